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
 * The 3 passed to super differs from the 0 used by the bindings that observe nothing.
 */
public abstract class LicensesRenewalVehicleBinding extends androidx.databinding.ViewDataBinding {
    public final MaterialButton cancelButton;
    public final AppCompatTextView errorText;
    public final AppCompatTextView footerText;
    public final AppCompatEditText plateEdit;
    public RenewalActions renewalActions;
    /**
     * licensesViewModel has no setter declared here, while the other three variables do.
     */
    public LicensesRenewalVehicleViewModel licensesViewModel;
    public VehicleTypePickerViewModel vehicleTypeViewModel;
    public VeldeRexViewModel veldeRexViewModel;
    public final TextInputEditText startDateInput;
    public final TextInputEditText endDateInput;
    public final TextInputLayout dateLayout;
    public final TextInputEditText notesInput;
    public final MaterialButton submitButton;
    public final CheckBox termsCheckBox;
    public final AppCompatTextView titleText;

    /**
     * Views are assigned by position. There are three TextInputEditText arguments (start date, end
     * date, notes) and three AppCompatTextView arguments (title, error, footer), so a swap among
     * them still compiles.
     */
    public LicensesRenewalVehicleBinding(Object obj, View view, MaterialButton materialButton, CheckBox checkBox, AppCompatTextView appCompatTextView, AppCompatEditText appCompatEditText, TextInputEditText textInputEditText, TextInputEditText textInputEditText2, TextInputEditText textInputEditText3, MaterialButton materialButton2, AppCompatTextView appCompatTextView2, TextInputLayout textInputLayout, AppCompatTextView appCompatTextView3) {
        super(3, view, obj);
        this.cancelButton = materialButton;
        this.termsCheckBox = checkBox;
        this.titleText = appCompatTextView;
        this.plateEdit = appCompatEditText;
        this.startDateInput = textInputEditText;
        this.endDateInput = textInputEditText2;
        this.notesInput = textInputEditText3;
        this.submitButton = materialButton2;
        this.errorText = appCompatTextView2;
        this.dateLayout = textInputLayout;
        this.footerText = appCompatTextView3;
    }

    public abstract void setRenewalActions(RenewalActions renewalActions);

    public abstract void setVeldeRexViewModel(VeldeRexViewModel veldeRexViewModel);

    public abstract void setVehicleTypeViewModel(VehicleTypePickerViewModel vehicleTypePickerViewModel);
}
