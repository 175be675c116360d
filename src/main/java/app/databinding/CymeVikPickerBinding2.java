/*
 * Binds the dealership vehicle picker screen to a BookTestDriveViewModel and serves as both the
 * error callback and the click handler for its views. setViewModel and LiveData change
 * notifications set bits in mDirtyFlags and request a rebind. executeBindings then snapshots and
 * clears those bits, observes the view model's selectedVehicle, enables the submit button only
 * while a vehicle is selected, and on an invalidating pass attaches the error callback and the
 * throttled submit listener. A submit click posts a copy of the current form state built with the
 * selected vehicle and pops the back stack, while an error text is emitted into the view model's
 * slotsFlow.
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
import androidx.navigation.fragment.NavHostFragment;
import app.common.ViewBindingsKt;
import app.listeners.ClickDispatcher;
import app.listeners.ClickHandler;
import app.listeners.ErrorCallback;
import app.listeners.ErrorCallbackHolder;
import app.testdrive.BookTestDriveVm;

import com.syleno.enduser.network.apimodel.oem.DealershipVehicleRes;
import com.syleno.enduser.ui.screens.product_services.book_test_drive.BookTestDriveViewModel;
import com.syleno.enduser.ui.screens.product_services.book_test_drive.dealership_model_picker.CymeVikPickerFragment;
import com.syleno.mantelematics.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class CymeVikPickerBinding2 extends CymeVikPickerBinding implements ErrorCallback, ClickHandler {

    public static final SparseIntArray viewsWithIds;
    /**
     * Built with this binding and id 1, and attached to the email input through
     * BindingAdapters.setErrorCallback so that errors reach onError.
     */
    public final ErrorCallbackHolder callback1;
    public long mDirtyFlags;
    /**
     * Built with id 2 and this binding as handler, and attached to the submit button as a
     * throttled click listener, so that presses arrive in onClick.
     */
    public final ClickDispatcher callback2;

    public CymeVikPickerBinding2(View root) {
        // The array has twelve slots; viewsWithIds places views in slots 3 to 11 by id, while
        // slots 0 to 2 (root layout, edit text, button) have no id entry.
        this(root, ViewDataBinding.mapBindings(root, 12, null, CymeVikPickerBinding2.viewsWithIds));
    }

    private CymeVikPickerBinding2(View root, Object[] mapBindings) {
        super(root, (ConstraintLayout) mapBindings[0], (RecyclerView) mapBindings[10], (MaterialButton) mapBindings[2], (TextInputEditText) mapBindings[1], (TextInputLayout) mapBindings[4], null);
        final Guideline endMargin = (Guideline) mapBindings[6];
        final Guideline startMargin = (Guideline) mapBindings[5];
        final Space topSeparator = (Space) mapBindings[9];
        final ConstraintLayout filterContainer = (ConstraintLayout) mapBindings[3];
        final TextInputEditText filterEditText = (TextInputEditText) mapBindings[1];
        final TextInputLayout filterLayout = (TextInputLayout) mapBindings[4];
        final AppCompatTextView subtitle = (AppCompatTextView) mapBindings[8];
        final AppCompatTextView title = (AppCompatTextView) mapBindings[7];
        final Space pickerBottom = (Space) mapBindings[11];
        final MaterialButton submitButton = (MaterialButton) mapBindings[2];
        mDirtyFlags = -1L;
        rootLayout.setTag(null);
        emailInput.setTag(null);
        submitButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The callbacks are created before invalidateAll, so the first executeBindings, which
        // takes the 0x8 branch, has non-null objects to attach.
        callback1 = new ErrorCallbackHolder(this, 1);
        callback2 = new ClickDispatcher(2, 0, this);
        invalidateAll();
    }

    @Override
    public final void setViewModel(final BookTestDriveViewModel viewModel) {
        super.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x4 is part of mask 0xD, so a new view model makes the next pass re-observe
            // selectedVehicle and recompute the button state.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a change arriving during this pass sets a
            // fresh bit and schedules another pass instead of being lost.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final BookTestDriveViewModel viewModel = super.viewModel;
        boolean b = false;
        // 0xD = 0x1 (selectedVehicle changed) | 0x4 (view model set) | 0x8 (invalidateAll); any
        // one of them recomputes whether the button is enabled.
        final long n = mDirtyFlags & 0xDL;
        if (n != 0x0L) {
            final androidx.lifecycle.MutableLiveData selectedVehicle;
            if (viewModel != null) {
                selectedVehicle = viewModel.selectedVehicle;
            }
            else {
                selectedVehicle = null;
            }
            // Registers local field 0 on the current LiveData, so that later value changes come
            // back through onFieldChange case 0 and set bit 0x1.
            this.updateLiveDataRegistration(0, selectedVehicle);
            final DealershipVehicleRes dealershipVehicleRes = this.getViewModelSelectedVehicle(selectedVehicle);
            // For example, with no view model, or with a selectedVehicle holding null, this is
            // false and the submit button is disabled.
            b = (dealershipVehicleRes != null);
        }
        // Only invalidateAll sets 0x8, so the callback and the listener are attached on the first
        // pass and after each later invalidateAll, not on every vehicle change.
        if ((mDirtyFlags & 0x8L) != 0x0L) {
            BindingAdapters.setErrorCallback(this.emailInput, this.callback1, null);
            ViewBindingsKt.setThrottledClickListener(this.submitButton, this.callback2);
        }
        if (n != 0x0L) {
            this.submitButton.setEnabled(b);
        }
    }

    private DealershipVehicleRes getViewModelSelectedVehicle(final androidx.lifecycle.MutableLiveData liveData) {
        return liveData != null ?
                (DealershipVehicleRes) liveData.getValue() :
                null;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final int n2, final Object o) {
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                return this.onChangeViewModelSelectedVehicle((androidx.lifecycle.LiveData) o, n2);
            }
        }
    }

    private boolean onChangeViewModelSelectedVehicle(final androidx.lifecycle.LiveData liveData, final int n) {
        // Only id 0 marks bit 0x1; returning true makes the base class schedule a rebind, while
        // any other id is reported as unhandled.
        if (n == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onClick(final int n) {
        // The click id is ignored because callback2 is the only click source, and nothing happens
        // while the fragment field is unset.
        boolean b = false;
        final CymeVikPickerFragment modelPickerFragment = this.fragment;
        if (modelPickerFragment != null) {
            b = true;
        }
        if (b) {
            final BookTestDriveViewModel bookTestDriveViewModel = modelPickerFragment.getBookTestDriveViewModel();
            final androidx.lifecycle.MutableLiveData formStateLiveData = bookTestDriveViewModel.getFormStateLiveData();
            final BookTestDriveVm currentFormState = bookTestDriveViewModel.getCurrentFormState();
            // Posts null when there is no current form state; postValue delivers later on the main
            // thread, so observers see the value after this click returns, and the back stack is
            // popped either way.
            formStateLiveData.postValue(currentFormState != null
                    ? BookTestDriveVm.copy$default(currentFormState, null, bookTestDriveViewModel.getSelectedVehicleMutable().getValue(), null, null, null, null, null, null, 253)
                    : null);
            NavHostFragment.findNavController(modelPickerFragment).popBackStack();
        }
    }

    @Override
    public final void onError(final int n, final CharSequence charSequence) {
        // Uses the binding's own viewModel rather than the fragment's; the id n is ignored, and
        // nothing is emitted when the view model or its slotsFlow is null.
        final BookTestDriveViewModel viewModel = super.viewModel;
        boolean b = false;
        if (viewModel != null) {
            b = true;
        }
        if (b) {
            final kotlinx.coroutines.flow.MutableSharedFlow slotsFlow = viewModel.slotsFlow;
            b = false;
            if (slotsFlow != null) {
                b = true;
            }
            if (b) {
                // tryEmit does not suspend, and its boolean result is not checked.
                slotsFlow.tryEmit(charSequence);
            }
        }
    }

    @Override
    public final boolean setVariable(final Object o) {
        return false;
    }

    static {
        (viewsWithIds = new SparseIntArray()).put(R.id.dealership_model_filter_container, 3);
        CymeVikPickerBinding2.viewsWithIds.put(R.id.dealership_model_filter_input_layout, 4);
        CymeVikPickerBinding2.viewsWithIds.put(R.id.book_test_drive_frag_start_margin, 5);
        CymeVikPickerBinding2.viewsWithIds.put(R.id.book_test_drive_frag_end_margin, 6);
        CymeVikPickerBinding2.viewsWithIds.put(R.id.dealership_model_frag_title, 7);
        CymeVikPickerBinding2.viewsWithIds.put(R.id.dealership_model_frag_subtitle, 8);
        CymeVikPickerBinding2.viewsWithIds.put(R.id.book_test_drive_frag_top_separator, 9);
        CymeVikPickerBinding2.viewsWithIds.put(R.id.rv_list, 10);
        CymeVikPickerBinding2.viewsWithIds.put(R.id.dealership_model_picker_bottom, 11);
    }
}
