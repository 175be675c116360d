/*
 * Binds a trip detail card with no bound expressions. The constructor maps 36 slots by id, passes
 * 19 of them to the parent in the order its constructor expects and casts the rest into locals. It
 * then clears the card's tag, tags the root and sets the single dirty bit. The other methods only
 * manage that flag under the object's lock, so hasPendingBindings() is true from construction
 * until executeBindings() runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syleno.mantelematics.R;

/**
 * Trip details Screen
 */
public final class TripDetailBinding extends CardScreenBinding {

    /**
     * Ids map to slots 1 through 35; slot 0 is the root, which is cast to CardView and handed to
     * the parent.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Starts at -1 until invalidateAll() sets it to 1; with no variables bound, that single bit is the only
     * dirty state.
     */
    public long mDirtyFlags = -1L;

    static {
        viewIds.put(R.id.img_cars, 1);
        viewIds.put(R.id.img_rotated_car, 2);
        viewIds.put(R.id.img_no_signal, 3);
        viewIds.put(R.id.vertical_line, 4);
        viewIds.put(R.id.lbl_your_location, 5);
        viewIds.put(R.id.prof, 6);
        viewIds.put(R.id.trip_driver_name, 7);
        viewIds.put(R.id.time, 8);
        viewIds.put(R.id.trip_start_time, 9);
        viewIds.put(R.id.location, 10);
        viewIds.put(R.id.txt_start_location, 11);
        viewIds.put(R.id.lbl_your_destination, 12);
        viewIds.put(R.id.time_two, 13);
        viewIds.put(R.id.trip_end_time, 14);
        viewIds.put(R.id.location_two, 15);
        viewIds.put(R.id.txt_destination_location, 16);
        viewIds.put(R.id.line_divider_loc, 17);
        viewIds.put(R.id.layout_top_menu, 18);
        viewIds.put(R.id.txt_duration, 19);
        viewIds.put(R.id.duration_vertical_line, 20);
        viewIds.put(R.id.ic_distance, 21);
        viewIds.put(R.id.txt_distance, 22);
        viewIds.put(R.id.distance_vertical_line, 23);
        viewIds.put(R.id.ic_odometer, 24);
        viewIds.put(R.id.txt_odometer, 25);
        viewIds.put(R.id.icon_address, 26);
        viewIds.put(R.id.add_notes, 27);
        viewIds.put(R.id.show_note, 28);
        viewIds.put(R.id.txt_trip_type, 29);
        viewIds.put(R.id.txtIcon, 30);
        viewIds.put(R.id.txt_trip_title, 31);
        viewIds.put(R.id.icon_edit, 32);
        viewIds.put(R.id.txtDeleteNoteContainer, 33);
        viewIds.put(R.id.txtDeleteNote, 34);
        viewIds.put(R.id.add_desc, 35);
    }

    public TripDetailBinding(View rootView) {
        // 36 is one more than the highest slot in the map, so slots 0 to 35 each have a place in
        // the returned array.
        this(rootView, androidx.databinding.ViewDataBinding.mapBindings(rootView, 36,
                null,
                viewIds));
    }

    private TripDetailBinding(View rootView, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: slot 35 (add_desc)
        // comes first and slot 29 (txt_trip_type) last, so moving a view to another slot means
        // updating its position here.
        super(null, rootView,
                (AppCompatTextView) bindings[35],
                (AppCompatButton) bindings[27],
                (CardView) bindings[0],
                (AppCompatTextView) bindings[26],
                (AppCompatImageView) bindings[3],
                (AppCompatImageView) bindings[2],
                (LinearLayoutCompat) bindings[6],
                (ConstraintLayout) bindings[28],
                (AppCompatTextView) bindings[7],
                (AppCompatTextView) bindings[14],
                (AppCompatTextView) bindings[9],
                (AppCompatTextView) bindings[34],
                (AppCompatTextView) bindings[16],
                (AppCompatTextView) bindings[22],
                (AppCompatTextView) bindings[19],
                (AppCompatTextView) bindings[25],
                (AppCompatTextView) bindings[11],
                (AppCompatTextView) bindings[31],
                (AppCompatTextView) bindings[29]);
        // These views are kept only as locals; each cast still throws ClassCastException at
        // construction if the layout gives that id another view type.
        View distanceVerticalLine = (View) bindings[23];
        View durationVerticalLine = (View) bindings[20];
        AppCompatTextView icDistance = (AppCompatTextView) bindings[21];
        AppCompatTextView icOdometer = (AppCompatTextView) bindings[24];
        AppCompatTextView iconEdit = (AppCompatTextView) bindings[32];
        FrameLayout imgCars = (FrameLayout) bindings[1];
        LinearLayoutCompat layoutTopMenu = (LinearLayoutCompat) bindings[18];
        AppCompatTextView lblYourDestination = (AppCompatTextView) bindings[12];
        AppCompatTextView lblYourLocation = (AppCompatTextView) bindings[5];
        View lineDividerLoc = (View) bindings[17];
        LinearLayoutCompat location = (LinearLayoutCompat) bindings[10];
        LinearLayoutCompat locationTwo = (LinearLayoutCompat) bindings[15];
        LinearLayoutCompat time = (LinearLayoutCompat) bindings[8];
        LinearLayoutCompat timeTwo = (LinearLayoutCompat) bindings[13];
        FrameLayout deleteNoteContainer = (FrameLayout) bindings[33];
        AppCompatTextView txtIcon = (AppCompatTextView) bindings[30];
        AppCompatImageView verticalLine = (AppCompatImageView) bindings[4];
        // Clears the tag on the parent's card field before the root is tagged with this binding.
        this.cardContent.setTag(null);
        // The root's dataBinding tag points back to this object, so the view can be traced to its
        // binding.
        rootView.setTag(R.id.dataBinding, this);
        // Sets the one dirty bit so hasPendingBindings() reports pending work until executeBindings() has run.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites the -1 start value with 1, the only bit this class uses.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * No observable fields are registered, so every change report returns false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean setVariable(Object variable) {
        // Ignores the argument and returns true, as there is no variable to hold.
        return true;
    }

    @Override
    public final void executeBindings() {
        // There are no expressions to write; clearing the flag is the whole bind and makes hasPendingBindings()
        // false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
