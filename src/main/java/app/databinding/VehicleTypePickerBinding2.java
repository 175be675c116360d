/*
 * Ties the vehicle type picker layout to its view model and fragment. The search field's text
 * callback passes the text to the view model's filter. The selectedType LiveData is registered in
 * slot 0 on each pass that touches the view model and decides whether the continue button is
 * enabled. Its changes return through onFieldChange as bit 0x1 and trigger a new pass. A continue
 * click has the fragment's view model confirm the selection, then pops the navigation back stack.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.async.BindingAdapters;
import app.common.ComposeUtils;
import app.common.ViewBindingsKt;
import app.listeners.ClickDispatcher;
import app.listeners.ClickHandler;
import app.listeners.ErrorCallback;
import app.listeners.ErrorCallbackHolder;

import com.syleno.enduser.network.apimodel.license.LicenseVehicleTypesRes;
import com.syleno.enduser.ui.screens.licenses.renewal.vehicle.vehicle_type_picker.VehicleTypePickerFragment;
import com.syleno.enduser.ui.screens.licenses.renewal.vehicle.vehicle_type_picker.VehicleTypePickerViewModel;
import com.syleno.mantelematics.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binds the vehicle type picker. Search text goes to the view model, the continue button is
 * enabled only once a type is selected, and a click saves the selection and navigates. Dirty bits:
 * 0x1 selectedType, 0x4 view model, 0x8 full refresh from invalidateAll().
 */
public final class VehicleTypePickerBinding2 extends VehicleTypePickerBinding implements ErrorCallback, ClickHandler {

    /**
     * Plain views mapped to slots 3 to 11. Slots 0 to 2 are the root, the search field and the
     * continue button.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewIds.put(R.id.vehicle_filter_container, 3);
        sViewIds.put(R.id.vehicle_filter_input_layout, 4);
        sViewIds.put(R.id.book_test_drive_frag_start_margin, 5);
        sViewIds.put(R.id.book_test_drive_frag_end_margin, 6);
        sViewIds.put(R.id.vehicle_frag_title, 7);
        sViewIds.put(R.id.vehicle_frag_subtitle, 8);
        sViewIds.put(R.id.book_test_drive_frag_top_separator, 9);
        sViewIds.put(R.id.rv_list, 10);
        sViewIds.put(R.id.vehicle_picker_bottom, 11);
    }

    /**
     * Text callback with source id 1, attached to the search field on the full refresh. Its events
     * reach onError.
     */
    public final ErrorCallbackHolder textChangedCallback;
    /**
     * Continue click callback with source id 2. onClick ignores the id, since this is the only
     * click source.
     */
    public final ClickDispatcher continueClickCallback;

    public VehicleTypePickerBinding2(View view) {
        this(view, ViewDataBinding.mapBindings(view, 12, null, sViewIds));
    }

    private VehicleTypePickerBinding2(View view, Object[] bindings) {
        super(view, (ConstraintLayout) bindings[0], (RecyclerView) bindings[10], (MaterialButton) bindings[2], (TextInputEditText) bindings[1], (TextInputLayout) bindings[4], null);
        Guideline guideline2 = (Guideline) bindings[6];
        Guideline guideline3 = (Guideline) bindings[5];
        Space space2 = (Space) bindings[9];
        ConstraintLayout layout1 = (ConstraintLayout) bindings[0];
        RecyclerView recyclerView = (RecyclerView) bindings[10];
        ConstraintLayout layout2 = (ConstraintLayout) bindings[3];
        TextInputEditText inputEditText = (TextInputEditText) bindings[1];
        TextInputLayout layout3 = (TextInputLayout) bindings[4];
        AppCompatTextView view2 = (AppCompatTextView) bindings[8];
        AppCompatTextView view3 = (AppCompatTextView) bindings[7];
        Space space3 = (Space) bindings[11];
        this.fragmentRoot.setTag(null);
        this.etSearchEditText.setTag(null);
        this.continueButton.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Both callbacks exist before invalidateAll(), so the first pass, on bit 0x8, can attach
        // them.
        this.textChangedCallback = new ErrorCallbackHolder(this, 1);
        this.continueClickCallback = new ClickDispatcher(2, 0, this);
        this.invalidateAll();
    }

    /**
     * Slot 0 is selectedType. A change of its value (fieldId 0) sets bit 0x1 and returns true;
     * anything else returns false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        boolean changed = false;
        switch(localFieldId) {
            case 0: {
                androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData) object;
                if(fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags |= 1L;
                    }

                    changed = true;
                }

                return changed;
            }
        }

        return changed;
    }

    /**
     * Does nothing without a fragment. Otherwise it confirms the selection on the fragment's view
     * model first, so the selection is recorded before the navigation controller pops the back
     * stack and leaves this screen.
     */
    @Override
    public final void onClick(int sourceId) {
        VehicleTypePickerFragment fragment = this.mFragment;
        if(fragment == null) {
            return;
        }

        VehicleTypePickerViewModel pickerViewModel = fragment.getViewModel();
        pickerViewModel.confirmSelection();
        androidx.navigation.fragment.NavHostFragment.findNavController(fragment).popBackStack();
    }

    /**
     * Receives the search text from textChangedCallback and passes it to filter on mViewModel,
     * unlike onClick, which goes through the fragment. With no view model set, the text is
     * dropped.
     */
    @Override
    public final void onError(int sourceId, CharSequence charSequence) {
        VehicleTypePickerViewModel pickerViewModel = this.mViewModel;
        if(pickerViewModel != null) {
            pickerViewModel.filter(charSequence);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        VehicleTypePickerViewModel pickerViewModel = this.mViewModel;
        boolean hasValue = false;
        // 0xd covers selectedType, view model and full refresh. Example: a view model whose
        // selectedType holds a value gives hasValue true and enables the button. A null view
        // model, a null LiveData or a null value leaves it disabled.
        long valueDirty = 0xdL & dirtyFlags;
        if(valueDirty != 0L) {
            androidx.lifecycle.LiveData liveData;
            if(pickerViewModel != null) {
                liveData = pickerViewModel.getSelectedType();
            }
            else {
                liveData = null;
            }

            // Registers the LiveData in slot 0, replacing any earlier registration, so its value
            // changes come back through onFieldChange.
            this.updateLiveDataRegistration(0, liveData);
            if((liveData != null ? (LicenseVehicleTypesRes) liveData.getValue() : null) != null) {
                hasValue = true;
            }
        }

        // Text and click listeners are attached only on the full refresh from invalidateAll().
        if((dirtyFlags & 8L) != 0L) {
            BindingAdapters.setErrorCallback(this.etSearchEditText, this.textChangedCallback, null);
            ViewBindingsKt.setThrottledClickListener(this.continueButton, this.continueClickCallback);
        }

        // Written under the same mask it was computed under, so a full refresh with no view model
        // disables the button.
        if(valueDirty != 0L) {
            this.continueButton.setEnabled(hasValue);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0L) {
                return true;
            }

            return false;
        }
    }

    /**
     * Replaces pending bits with 8, which is inside mask 0xd, so the first pass both attaches the
     * listeners and sets the button's enabled state.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 8L;
        }

        this.requestRebind();
    }

    /**
     * Stores the view model and sets bit 0x4. The next pass re-reads getSelectedType() and moves
     * the slot 0 registration to the new LiveData.
     */
    @Override
    public final void setViewModel(VehicleTypePickerViewModel vehicleTypePickerViewModel) {
        this.mViewModel = vehicleTypePickerViewModel;
        synchronized(this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(30);
        this.requestRebind();
    }

    /**
     * Returns false for any object; the view model is set only through setViewModel().
     */
    @Override
    public final boolean setVariable(Object object) {
        return false;
    }
}
