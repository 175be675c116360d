/*
 * Maps a trip destination card onto CardLayoutBinding. The public constructor gathers eight slots
 * by id. The private constructor casts them into the card, the content layout and four text
 * fields, and checks the types of the car image and the divider. It then tags the root and
 * requests the first rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;

import com.syleno.mantelematics.R;

/**
 * Card for a trip destination; it binds no data, so executeBindings() only clears the flags.
 */
public final class TripDestinationBinding extends CardLayoutBinding {
    /**
     * Slot 0 is the root CardView and ids fill slots 1 to 7, so mapBindings gets a size of 8.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.layout_parent, 1);
        viewIdMap.put(R.id.total_count, 2);
        viewIdMap.put(R.id.img_rotated_car, 3);
        viewIdMap.put(R.id.line_divider_loc, 4);
        viewIdMap.put(R.id.lbl_group_name, 5);
        viewIdMap.put(R.id.lbl_group_description, 6);
        viewIdMap.put(R.id.txt_destination_location, 7);
    }

    public TripDestinationBinding(View root) {
        this(root, mapBindings(root, 8, null, viewIdMap));
    }

    private TripDestinationBinding(View root, Object[] bindings) {
        // The text fields are filled out of slot order: the description (6) becomes the title, the
        // group name (5) the subtitle, the total count (2) the detail and the destination location
        // (7) the count. A change here must keep this pairing, since all four share one type.
        super(
                null,
                root,
                (CardView) bindings[0],
                (LinearLayoutCompat) bindings[1],
                (AppCompatTextView) bindings[6],
                (AppCompatTextView) bindings[5],
                (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[7]);

        // Type checks for views that this binding does not keep
        AppCompatImageView rotatedCarImage = (AppCompatImageView) bindings[3];
        // Cast to plain View, so any view type passes in slot 4.
        View dividerLine = (View) bindings[4];

        // Clears the card's tag after mapping and registers this binding on the root.
        cardView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Leaves dirtyFlags at 1, so hasPendingBindings() is true until the next
            // executeBindings().
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object obj) {
        return false;
    }

    @Override
    public final boolean setVariable(@Nullable Object object) {
        // Any variable is ignored and true is returned.
        return true;
    }
}
