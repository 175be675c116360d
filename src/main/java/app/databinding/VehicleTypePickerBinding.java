/*
 * Holds the views of a vehicle type picker (root layout, type list, search field with its input
 * layout, and a continue button), plus the fragment and the view model the layout binds to.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syleno.enduser.ui.screens.licenses.renewal.vehicle.vehicle_type_picker.VehicleTypePickerFragment;
import com.syleno.enduser.ui.screens.licenses.renewal.vehicle.vehicle_type_picker.VehicleTypePickerViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class VehicleTypePickerBinding
extends ViewDataBinding {
    /**
     * Nothing in this class assigns these; they stay null until set from outside.
     */
    public VehicleTypePickerFragment mFragment;
    public VehicleTypePickerViewModel mViewModel;
    public final ConstraintLayout fragmentRoot;
    public final RecyclerView rvVehicleTypes;
    public final TextInputEditText etSearchEditText;
    public final TextInputLayout etSearchTextInputLayout;
    public final MaterialButton continueButton;

    /**
     * Unlike the other bindings here, this constructor takes the view first and the binding
     * component object last. The button is the third argument, even though it is stored last.
     */
    public VehicleTypePickerBinding(View view, ConstraintLayout constraintLayout, RecyclerView recyclerView, MaterialButton materialButton, TextInputEditText textInputEditText, TextInputLayout textInputLayout, Object object) {
        super(1, view, object);
        this.fragmentRoot = constraintLayout;
        this.rvVehicleTypes = recyclerView;
        this.etSearchEditText = textInputEditText;
        this.etSearchTextInputLayout = textInputLayout;
        this.continueButton = materialButton;
    }

    public abstract void setViewModel(VehicleTypePickerViewModel viewModel);
}
