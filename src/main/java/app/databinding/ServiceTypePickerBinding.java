/*
 * Binds the service type picker: a root layout, a list and a submit button that is enabled only
 * while the view model's selectedCenter LiveData holds a value. Dirty bits are 1 for a
 * selectedCenter change, 4 for setViewModel() and 8 for invalidateAll(). executeBindings() rereads
 * and re-registers selectedCenter for any of these bits and attaches the click listener only on
 * bit 8. A submit click writes the chosen center into the shared UI state and pops the picker off
 * the navigation back stack.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.bookservice.tasks.BookAServiceVM;
import app.common.ComposeUtils;
import app.common.ViewBindingsKt;
import app.listeners.ClickDispatcher;
import app.listeners.ClickHandler;

import com.syleno.enduser.network.apimodel.oem.ServiceTypeRes;
import com.syleno.enduser.ui.screens.product_services.book_a_service.BookAServiceViewModel;
import com.syleno.enduser.ui.screens.product_services.book_a_service.service_type_picker.ServiceTypePickerFragment;
import com.syleno.mantelematics.R;
import com.google.android.material.button.MaterialButton;

public final class ServiceTypePickerBinding extends BookAServiceBinding implements ClickHandler {
    public static final SparseIntArray sViewsWithIds;
    public final ClickDispatcher clickCallback;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.service_type_frag_start_margin, 2);
        sparseIntArray.put(R.id.service_type_frag_end_margin, 3);
        sparseIntArray.put(R.id.service_type_frag_title, 4);
        sparseIntArray.put(R.id.service_type_frag_subtitle, 5);
        sparseIntArray.put(R.id.service_type_frag_top_separator, 6);
        sparseIntArray.put(R.id.rv_list, 7);
        sparseIntArray.put(R.id.service_type_picker_bottom, 8);
    }

    public ServiceTypePickerBinding(View view) {
        this(null, view, androidx.databinding.ViewDataBinding.mapBindings(view, 9, null, sViewsWithIds));
    }

    private ServiceTypePickerBinding(Object bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, (ConstraintLayout) objArr[0], (RecyclerView) objArr[7], (MaterialButton) objArr[1]);
        this.mDirtyFlags = -1L;
        this.mRootLayout.setTag(null);
        this.mSubmitButton.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // The id 1 given here reaches onClick(), which handles every id the same way.
        this.clickCallback = new ClickDispatcher(1, 0, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        BookAServiceViewModel bookAServiceViewModel = this.mViewModel;
        // 13 is 8+4+1, so a selectedCenter change, a new view model or a full pass each recompute
        // the enabled state.
        long j = 13 & dirtyFlags;
        boolean z2 = false;
        if (j != 0) {
            androidx.lifecycle.MutableLiveData selectedCenter;
            if (bookAServiceViewModel != null) {
                selectedCenter = bookAServiceViewModel.selectedCenter;
            } else {
                selectedCenter = null;
            }
            // Slot 0 must match the i == 0 branch in onFieldChange().
            updateLiveDataRegistration(0, selectedCenter);
            ServiceTypeRes d2 = selectedCenter != null ? (ServiceTypeRes) selectedCenter.getValue() : null;
            // Example: a selected ServiceTypeRes enables the button, while a null value, null
            // LiveData or null view model leaves z2 false and disables it.
            if (d2 != null) {
                z2 = true;
            }
        }
        if (j != 0) {
            this.mSubmitButton.setEnabled(z2);
        }
        // Bit 8 comes only from invalidateAll() and the initial -1, so the listener is set once
        // per full pass.
        if ((8 & dirtyFlags) != 0) {
            ViewBindingsKt.setThrottledClickListener(this.mSubmitButton, this.clickCallback);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // 8 alone still matches the 13 mask, so a full pass rebinds both the enabled state and
            // the listener.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, int i2, Object obj) {
        // Slot 0 is the only registration this binding makes, for selectedCenter.
        if (i != 0) {
            return false;
        }
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(Object obj) {
        return false;
    }

    @Override // app.databinding.BookAServiceBinding
    public final void setViewModel(BookAServiceViewModel bookAServiceViewModel) {
        this.mViewModel = bookAServiceViewModel;
        synchronized (this) {
            // Bit 4 falls in mask 13, so the next pass moves the slot 0 registration onto the new
            // view model's selectedCenter.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(30);
        requestRebind();
    }

    @Override // app.listeners.ClickHandler
    public final void onClick(int i) {
        // With no fragment set, a click does nothing; the id argument is never read.
        ServiceTypePickerFragment serviceTypePickerFragment = this.mFragment;
        if (serviceTypePickerFragment != null) {
            BookAServiceViewModel bookAServiceViewModel = serviceTypePickerFragment.getBookAServiceViewModel();
            androidx.lifecycle.MutableLiveData mutableUiState = bookAServiceViewModel.mutableUiState;
            BookAServiceVM d2 = bookAServiceViewModel.getCurrentState();
            // The selected center is read from mutableSelectedCenter, not the selectedCenter
            // observed in executeBindings(). When getCurrentState() gives null, null is posted as the new state.
            mutableUiState.postValue(d2 != null ? BookAServiceVM.copy$default(d2, null, bookAServiceViewModel.mutableSelectedCenter.getValue(), null, null, null, null, null, null, null, 509) : null);
            // postValue() only schedules the update on the main thread, so the back-stack pop runs
            // before observers see the new state.
            ComposeUtils.findNavController(serviceTypePickerFragment).popBackStack();
        }
    }
}
