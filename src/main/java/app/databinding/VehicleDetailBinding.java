/*
 * Locates the views of a vehicle detail row and hands ten of them to the superclass. These are a
 * status image, an insert container, the left and right title groups and the registration text.
 * There are no expressions: executeBindings() only clears the flags, and invalidateAll() sets bit
 * 2 and requests a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.syleno.mantelematics.R;

public final class VehicleDetailBinding extends MultiRowBinding {
    public static final SparseIntArray VIEW_ID_INDEX = new SparseIntArray();
    public long mDirtyFlags;

    public VehicleDetailBinding(View view) {
        // Eighteen slots: slot 0 is the tagged root and slots 1 to 17 are found by id.
        this(view, ViewDataBinding.mapBindings(view, 18, null, VIEW_ID_INDEX));
    }

    // Takes the views mapped once by the public constructor.
    private VehicleDetailBinding(View view, Object[] bindings) {
        // The superclass gets slot 3, then 17, then 7 to 10, then 12 to 15; slots 1, 2, 4, 5, 6,
        // 11 and 16 are located but not kept.
        super((Object) null, view, (AppCompatImageView) bindings[3], (LinearLayoutCompat) bindings[17], (LinearLayoutCompat) bindings[7], (AppCompatImageView) bindings[8], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[10], (AppCompatImageView) bindings[12], (AppCompatTextView) bindings[13], (AppCompatTextView) bindings[14], (AppCompatTextView) bindings[15]);
        // invalidateAll() below overwrites this with the single initial bit 2.
        this.mDirtyFlags = -1;
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        // Lets the binding be looked up later from its root view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    static {
        VIEW_ID_INDEX.put(R.id.rlTop, 1);
        VIEW_ID_INDEX.put(R.id.rlImageView, 2);
        VIEW_ID_INDEX.put(R.id.imgStatus, 3);
        VIEW_ID_INDEX.put(R.id.imgCar, 4);
        VIEW_ID_INDEX.put(R.id.rlRange, 5);
        VIEW_ID_INDEX.put(R.id.llRange, 6);
        VIEW_ID_INDEX.put(R.id.temp_list_title_left, 7);
        VIEW_ID_INDEX.put(R.id.temp_list_title_left_icon, 8);
        VIEW_ID_INDEX.put(R.id.temp_list_title_left_label, 9);
        VIEW_ID_INDEX.put(R.id.temp_list_title_left_values, 10);
        VIEW_ID_INDEX.put(R.id.temp_list_title_right, 11);
        VIEW_ID_INDEX.put(R.id.temp_list_title_right_icon, 12);
        VIEW_ID_INDEX.put(R.id.temp_list_title_right_label, 13);
        VIEW_ID_INDEX.put(R.id.temp_list_title_right_values, 14);
        VIEW_ID_INDEX.put(R.id.txtRegistration, 15);
        VIEW_ID_INDEX.put(R.id.viewHorizontal, 16);
        VIEW_ID_INDEX.put(R.id.insertView, 17);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so the pass only clears the pending bits.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, int i2, Object obj) {
        // No fields are observed.
        return false;
    }

    @Override
    public final boolean setVariable(Object obj) {
        // No variable can be set through the generic path.
        return false;
    }
}
