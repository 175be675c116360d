/*
 * Binds a trip card (start and end texts, a view icon, a logbook type label with its change
 * button, and a notes field) with no expressions to evaluate. The constructor maps the card's
 * views by id, passes them to CardContentBinding and marks the binding dirty. executeBindings only
 * clears the flags, and setVariable accepts a Trip without using it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.syleno.enduser.data.trips.Trip;
import com.syleno.mantelematics.R;

public final class TripItemBinding
extends CardContentBinding {
    /**
     * Slot 0 is the root card and the eight ids take slots 1 to 8, giving the 9 slots passed to
     * mapBindings.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.item_trips_tv_start, 1);
        sViewsWithIds.put(R.id.item_trips_tv_end, 2);
        sViewsWithIds.put(R.id.item_trips_iv_view, 3);
        sViewsWithIds.put(R.id.item_trips_v_divider, 4);
        sViewsWithIds.put(R.id.item_trips_tv_note_type_label, 5);
        sViewsWithIds.put(R.id.item_logbook_type_label, 6);
        sViewsWithIds.put(R.id.item_change_logBook_type, 7);
        sViewsWithIds.put(R.id.item_trips_et_notes, 8);
    }

    public TripItemBinding(@NonNull View view) {
        this(view, TripItemBinding.mapBindings(view, 9, null, sViewsWithIds));
    }

    private TripItemBinding(@NonNull View view, @NonNull Object[] arrobject) {
        // The superclass takes the views in its own order: card, change button, type label, notes,
        // icon, end text, start text.
        super(null, view, (CardView)arrobject[0], (AppCompatButton)arrobject[7], (TextView)arrobject[6], (AppCompatEditText)arrobject[8], (ImageView)arrobject[3], (AppCompatTextView)arrobject[2], (AppCompatTextView)arrobject[1]);
        TextView textView = (TextView)arrobject[5];
        View view2 = (View)arrobject[4];
        this.cardView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) return false;
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks the pending first pass until executeBindings clears it.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int n, int n2, Object object) {
        return false;
    }

    @Override
    public final boolean setVariable(Object object) {
        // The cast throws ClassCastException for anything that is neither a Trip nor null;
        // otherwise the value is dropped and true is returned.
        Trip trip = (Trip)object;
        return true;
    }
}
