/*
 * Binds a layout that offers two cards, a camera card and a pick card, under a title. The
 * constructor collects the root and ten identified views into an array with mapBindings, hands the
 * two cards and the title to DualCardBinding, registers itself as the root's binding and marks
 * itself dirty. The layout carries no variables, so executeBindings only clears the dirty flags
 * that invalidateAll and hasPendingBindings share under the same lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.syleno.mantelematics.R;

public final class ImageSourcePickerBinding extends DualCardBinding {

    /**
     * Maps each view ID to its slot in the bindings array; slot 0 belongs to the root view, so the
     * IDs start at 1.
     */
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    static {
        VIEW_ID_MAP.put(R.id.bs_img_src_picker_start_margin, 1);
        VIEW_ID_MAP.put(R.id.bs_img_src_picker_end_margin, 2);
        VIEW_ID_MAP.put(R.id.bs_img_src_picker_title, 3);
        VIEW_ID_MAP.put(R.id.bs_img_src_picker_cam_card_view, 4);
        VIEW_ID_MAP.put(R.id.bs_img_src_picker_cam_icon, 5);
        VIEW_ID_MAP.put(R.id.bs_img_src_picker_cam_label, 6);
        VIEW_ID_MAP.put(R.id.bs_img_src_picker_separator, 7);
        VIEW_ID_MAP.put(R.id.bs_img_src_picker_pick_card_view, 8);
        VIEW_ID_MAP.put(R.id.bs_img_src_picker_pick_icon, 9);
        VIEW_ID_MAP.put(R.id.bs_img_src_picker_pick_label, 10);
    }


    /**
     * Starts at -1, with every bit set, so hasPendingBindings() reports pending work from construction onward.
     */
    public long dirtyFlags = -1L;

    public ImageSourcePickerBinding(View view) {
        // 11 slots: the root at 0 plus the ten mapped IDs at 1 to 10.
        this(view, ViewDataBinding.mapBindings(view, 11, null, VIEW_ID_MAP));
    }

    private ImageSourcePickerBinding(View view, Object[] bindings) {
        // Slots 4, 8 and 3 are the camera card, the pick card and the title, per VIEW_ID_MAP.
        super(null, view,
                (CardView) bindings[4],
                (CardView) bindings[8],
                (AppCompatTextView) bindings[3]);

        // Views without a binding field are still type-checked here.
        AppCompatImageView camIcon = (AppCompatImageView) bindings[5];
        AppCompatTextView camLabel = (AppCompatTextView) bindings[6];
        Guideline endMargin = (Guideline) bindings[2];
        AppCompatImageView pickIcon = (AppCompatImageView) bindings[9];
        AppCompatTextView pickLabel = (AppCompatTextView) bindings[10];
        FrameLayout separator = (FrameLayout) bindings[7];
        Guideline startMargin = (Guideline) bindings[1];

        ((ConstraintLayout) bindings[0]).setTag(null);

        // Registers this binding on the root under R.id.dataBinding before invalidateAll runs.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * No expressions exist to evaluate, so a binding pass consists only of resetting the flags to
     * 0.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }


    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings() return true. requestRebind() is called after the lock is released.
            dirtyFlags = 1L;
        }
        requestRebind();
    }


    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Also true for the initial -1, until executeBindings() resets the flags to 0.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }



    /**
     * Accepts and ignores any argument, returning true.
     */
    @Override
    public final boolean setVariable(Object variable) {

        return true;
    }

    /**
     * Returning false means no observed field ever marks this binding dirty.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
