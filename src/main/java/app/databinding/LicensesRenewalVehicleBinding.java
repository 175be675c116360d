package app.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import app.lanlenia.RenewalActions;

import com.syleno.enduser.ui.screens.licenses.renewal.vehicle.LicensesRenewalVehicleViewModel;
import com.syleno.enduser.ui.screens.licenses.renewal.vehicle.vehicle_type_picker.VehicleTypePickerViewModel;
import com.syleno.enduser.ui.screens.pickers.vehicle_picker.VeldeRexViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The 3 passed to super differs from the 0 used by the bindings that observe nothing. The view
 * fields carry the names the binding (LicRenVehicleBinding) reads; the variables are set through
 * their setters (the fragment's property syntax reaches them).
 */
public abstract class LicensesRenewalVehicleBinding extends androidx.databinding.ViewDataBinding {
    /** The continue button. */
    public final MaterialButton button;
    /** The tare error text. */
    public final AppCompatTextView licrenVehicleInvalidTv;
    public final AppCompatTextView footerText;
    /** The expiry date field. */
    public final AppCompatEditText plateNumberEt2;
    protected RenewalActions mFragmentHandler;
    protected LicensesRenewalVehicleViewModel mRenewalViewModel;
    protected VehicleTypePickerViewModel mTypePickerViewModel;
    protected VeldeRexViewModel mPickerViewModel;
    /** The tare field. */
    public final TextInputEditText tvTitle;
    /** The registration (vehicle picker) field. */
    public final TextInputEditText vehicleTilVehicleEt;
    /** The tare field's layout. */
    public final TextInputLayout licrenVehicleTilVehicle;
    /** The vehicle type (picker) field. */
    public final TextInputEditText vehicleTilVehicleTypeEt;
    /** The disc scanner button. */
    public final MaterialButton isValid;
    /** The terms check box. */
    public final CheckBox checkbox;
    /** The expiry date label. */
    public final AppCompatTextView plateNumberEt;

    /**
     * Views are assigned by position. There are three TextInputEditText arguments (start date, end
     * date, notes) and three AppCompatTextView arguments (title, error, footer), so a swap among
     * them still compiles.
     */
    public LicensesRenewalVehicleBinding(Object obj, View view, MaterialButton materialButton, CheckBox checkBox, AppCompatTextView appCompatTextView, AppCompatEditText appCompatEditText, TextInputEditText textInputEditText, TextInputEditText textInputEditText2, TextInputEditText textInputEditText3, MaterialButton materialButton2, AppCompatTextView appCompatTextView2, TextInputLayout textInputLayout, AppCompatTextView appCompatTextView3) {
        super(3, view, obj);
        this.button = materialButton;
        this.checkbox = checkBox;
        this.plateNumberEt = appCompatTextView;
        this.plateNumberEt2 = appCompatEditText;
        this.tvTitle = textInputEditText;
        this.vehicleTilVehicleEt = textInputEditText2;
        this.vehicleTilVehicleTypeEt = textInputEditText3;
        this.isValid = materialButton2;
        this.licrenVehicleInvalidTv = appCompatTextView2;
        this.licrenVehicleTilVehicle = textInputLayout;
        this.footerText = appCompatTextView3;
    }

    public RenewalActions getRenewalActions() {
        return mFragmentHandler;
    }

    public LicensesRenewalVehicleViewModel getLicensesViewModel() {
        return mRenewalViewModel;
    }

    public VehicleTypePickerViewModel getVehicleTypeViewModel() {
        return mTypePickerViewModel;
    }

    public VeldeRexViewModel getVeldeRexViewModel() {
        return mPickerViewModel;
    }

    public abstract void setRenewalActions(RenewalActions renewalActions);

    public abstract void setLicensesViewModel(LicensesRenewalVehicleViewModel licensesViewModel);

    public abstract void setVeldeRexViewModel(VeldeRexViewModel veldeRexViewModel);

    public abstract void setVehicleTypeViewModel(VehicleTypePickerViewModel vehicleTypePickerViewModel);
}
