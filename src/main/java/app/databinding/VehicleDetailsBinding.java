/*
 * Binds the home screen's vehicle details panel, where the only live binding is the loading view's
 * visibility, driven by a StateFlow from the HomeViewModel. The constructor maps 74 views, passes
 * them to the base binding, clears two views' tags and calls invalidateAll(). Each
 * executeBindings() pass re-registers the view model's progress visibility flow under field id 0
 * and applies its value to the loading view. When the flow emits, onFieldChange() sets bit 1 so
 * the next pass repeats the update. Every other view is only handed to the base class and is not
 * touched here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBindingKtx;
import androidx.recyclerview.widget.RecyclerView;


import com.syleno.enduser.ui.screens.home.HomeViewModel;
import com.syleno.mantelematics.R;

import ct.uicomponents.LoadingViewSyleNo;

public final class VehicleDetailsBinding extends HomeScreenBinding {
    /**
     * Starts as -1 so hasPendingBindings() is true before invalidateAll() sets it to 4.
     */
    public long dirtyFlags = -1;
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Slots 2 through 73 are mapped by id. The root at 0 and the loading view at 1 are not
        // listed, so mapBindings() finds them by their tags, which the constructor clears
        // afterwards.
        viewsWithIds.put(R.id.layout_map_slide_down, 2);
        viewsWithIds.put(R.id.img_state_vehicle_container, 3);
        viewsWithIds.put(R.id.img_state_vehicle, 4);
        viewsWithIds.put(R.id.bmd_state_vehicle_last_ignition, 5);
        viewsWithIds.put(R.id.imgDailyTrip, 6);
        viewsWithIds.put(R.id.imgNav, 7);
        viewsWithIds.put(R.id.imgShare, 8);
        viewsWithIds.put(R.id.txt_reg_no, 9);
        viewsWithIds.put(R.id.txt_name_desc, 10);
        viewsWithIds.put(R.id.txt_vehicle_description, 11);
        viewsWithIds.put(R.id.txt_vehicle_last_updated, 12);
        viewsWithIds.put(R.id.layout_info, 13);
        viewsWithIds.put(R.id.divider_vehicle_desc, 14);
        viewsWithIds.put(R.id.layout_date, 15);
        viewsWithIds.put(R.id.lbl_txt_day, 16);
        viewsWithIds.put(R.id.txt_date, 17);
        viewsWithIds.put(R.id.layout_time, 18);
        viewsWithIds.put(R.id.lbl_txt_time, 19);
        viewsWithIds.put(R.id.txt_time, 20);
        viewsWithIds.put(R.id.layout_odometer, 21);
        viewsWithIds.put(R.id.lbl_txt_odometer, 22);
        viewsWithIds.put(R.id.txt_odometer, 23);
        viewsWithIds.put(R.id.layout_clock, 24);
        viewsWithIds.put(R.id.lbl_txt_clock, 25);
        viewsWithIds.put(R.id.txt_clock, 26);
        viewsWithIds.put(R.id.layout_speed, 27);
        viewsWithIds.put(R.id.lbl_txt_speed, 28);
        viewsWithIds.put(R.id.txt_speed, 29);
        viewsWithIds.put(R.id.layout_driver, 30);
        viewsWithIds.put(R.id.lbl_txt_driver, 31);
        viewsWithIds.put(R.id.txt_driver, 32);
        viewsWithIds.put(R.id.layout_temperature, 33);
        viewsWithIds.put(R.id.lbl_txt_temperature, 34);
        viewsWithIds.put(R.id.txt_temperature, 35);
        viewsWithIds.put(R.id.layout_temperature2, 36);
        viewsWithIds.put(R.id.lbl_txt_temperature2, 37);
        viewsWithIds.put(R.id.txt_temperature2, 38);
        viewsWithIds.put(R.id.layout_temperature3, 39);
        viewsWithIds.put(R.id.lbl_txt_temperature3, 40);
        viewsWithIds.put(R.id.txt_temperature3, 41);
        viewsWithIds.put(R.id.layout_temperature4, 42);
        viewsWithIds.put(R.id.lbl_txt_temperature4, 43);
        viewsWithIds.put(R.id.txt_temperature4, 44);
        viewsWithIds.put(R.id.layout_fuel, 45);
        viewsWithIds.put(R.id.lbl_txt_fuel, 46);
        viewsWithIds.put(R.id.txt_fuel, 47);
        viewsWithIds.put(R.id.divider_fuel_level, 48);
        viewsWithIds.put(R.id.layout_location, 49);
        viewsWithIds.put(R.id.layout_latitude, 50);
        viewsWithIds.put(R.id.lbl_txt_lat, 51);
        viewsWithIds.put(R.id.txt_latitude, 52);
        viewsWithIds.put(R.id.layout_longitude, 53);
        viewsWithIds.put(R.id.lbl_txt_lon, 54);
        viewsWithIds.put(R.id.txt_longitude, 55);
        viewsWithIds.put(R.id.divider_lat_lon, 56);
        viewsWithIds.put(R.id.layout_taxi, 57);
        viewsWithIds.put(R.id.txt_taxi, 58);
        viewsWithIds.put(R.id.txt_taxi_service_status, 59);
        viewsWithIds.put(R.id.layout_taxi_fare, 60);
        viewsWithIds.put(R.id.tv_taxi_fare, 61);
        viewsWithIds.put(R.id.txt_taxi_fare_count, 62);
        viewsWithIds.put(R.id.divider_taxi, 63);
        viewsWithIds.put(R.id.layout_battery_status, 64);
        viewsWithIds.put(R.id.tv_vehicle_battery, 65);
        viewsWithIds.put(R.id.iv_battery_charge_status, 66);
        viewsWithIds.put(R.id.layout_battery_percentage, 67);
        viewsWithIds.put(R.id.iv_battery_percentage, 68);
        viewsWithIds.put(R.id.tv_battery_percentage, 69);
        viewsWithIds.put(R.id.divider_battery, 70);
        viewsWithIds.put(R.id.layout_action, 71);
        viewsWithIds.put(R.id.tv_actions, 72);
        viewsWithIds.put(R.id.rv_actions, 73);
    }

    public VehicleDetailsBinding(View view) {
        this(view, androidx.databinding.ViewDataBinding.mapBindings(view, 74, null, viewsWithIds));
    }

    private VehicleDetailsBinding(View view, Object[] views) {
        // There are 74 slots, one past the highest mapped index 73. The casts are the super()
        // arguments because the base takes the views as arguments.
        // Arguments are positional and many share the type AppCompatTextView. A swapped pair still
        // compiles but binds the wrong view, so keep the order matched to the base constructor's
        // parameters.
        super(null, view, (AppCompatTextView) views[5], (View) views[56], (AppCompatImageView) views[6], (AppCompatImageView) views[7], (AppCompatImageView) views[8], (AppCompatImageView) views[4],
                (ConstraintLayout) views[3], (AppCompatImageView) views[66], (AppCompatImageView) views[68], (ConstraintLayout) views[71], (ConstraintLayout) views[67],
                (ConstraintLayout) views[64], (ConstraintLayout) views[24], (ConstraintLayout) views[15], (ConstraintLayout) views[30], (ConstraintLayout) views[45], (LinearLayoutCompat) views[2], (ConstraintLayout) views[21],
                (ConstraintLayout) views[27], (ConstraintLayout) views[57], (ConstraintLayout) views[60], (ConstraintLayout) views[33], (ConstraintLayout) views[36], (ConstraintLayout) views[39],
                (ConstraintLayout) views[42], (ConstraintLayout) views[18], (ConstraintLayout) views[0], (AppCompatTextView) views[46], (LoadingViewSyleNo) views[1], (RecyclerView) views[73], (AppCompatTextView) views[69],
                (AppCompatTextView) views[26], (AppCompatTextView) views[17], (AppCompatTextView) views[32], (AppCompatTextView) views[47], (AppCompatTextView) views[52], (AppCompatTextView) views[55], (AppCompatTextView) views[10], (AppCompatTextView) views[23],
                (AppCompatTextView) views[9], (AppCompatTextView) views[29], (AppCompatTextView) views[62], (AppCompatTextView) views[59],
                (AppCompatTextView) views[35], (AppCompatTextView) views[38], (AppCompatTextView) views[41],
                (AppCompatTextView) views[44], (AppCompatTextView) views[20], (AppCompatTextView) views[11],
                (AppCompatTextView) views[12]);
        // Tags set for the binder's view lookup are cleared once the lookup is done.
        this.cardEighteen.setTag(null);
        this.loadingView.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding so it can be retrieved from
        // the view.
        view.setTag(R.id.dataBinding, this);
        // invalidateAll() sets bit 4, so the first pass updates the loading view.
        invalidateAll();
    }


    @Override 
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once, outside the lock; a null view model leaves the flow null.
        HomeViewModel homeViewModel = this.viewModel;
        // Mask 7 covers bit 1 (progress flow changed, from onFieldChange()) and bit 4 (full rebind, from invalidateAll()).
        // For example, flags 4 gives changed 4 and the view is updated, while flags 0 skips it.
        long changed = flags & 7;
        int visibility = 0;
        if (changed != 0) {
            // With no view model the flow is null, and the registration for field 0 is given null.
            kotlinx.coroutines.flow.StateFlow progressVisibility = homeViewModel != null ? homeViewModel.get_detailVehicleProgressVisibility() : null;
            // Field id 0 here must equal the id onFieldChange() accepts, or flow changes will not mark bit 1.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, progressVisibility);
            // safeUnbox turns a null flow or a null value into 0, which is View.VISIBLE, so
            // without a value the loading view is shown. A value of View.GONE hides it.
            visibility = androidx.databinding.ViewDataBinding.safeUnbox(progressVisibility != null ? (Integer) progressVisibility.getValue() : null);
        }
        if (changed != 0) {
            // Skipped on passes with no relevant bit, so the view keeps whatever visibility was
            // last applied.
            this.loadingView.setVisibility(visibility);
        }
    }

    @Override 
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit remains, including the initial -1, until executeBindings() clears
            // the flags.
            return this.dirtyFlags != 0;
        }
    }

    @Override 
    public final void invalidateAll() {
        synchronized (this) {
            // Replacing the flags instead of OR-ing them is enough, because bit 4 makes
            // executeBindings() redo the only binding.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override 
    public final boolean onFieldChange(int i, int i2, Object obj) {
        // Only field id 0, the progress flow registered in executeBindings(), is observed; other
        // ids return false.
        if (i != 0) {
            return false;
        }
        // The flow argument is not read; only the ids decide whether a pass is needed.
        kotlinx.coroutines.flow.StateFlow progressVisibility = (kotlinx.coroutines.flow.StateFlow) obj;
        // Change id 0 sets bit 1; any other id returns false and leaves the flags unchanged.
        if (i2 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(Object obj) {
        // setVariable() refuses every variable.
        return false;
    }
}
