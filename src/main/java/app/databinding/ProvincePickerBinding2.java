/*
 * Drives the province picker screen. setViewModel stores the view model, ORs in bit 0x4, notifies
 * property 30 and requests a rebind. executeBindings observes the view model's selectedProvince
 * LiveData as local field 0, so its changes reach onFieldChange and set bit 0x1. The next button
 * is enabled only while that LiveData holds a non-null value. On the first pass, bit 8, a
 * throttled click listener goes on the next button and an error callback on the search input.
 * onError sends its message to viewModel.filter, and onClick confirms the selection through the
 * host fragment's view model before popping the back stack.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.async.BindingAdapters;
import app.common.ViewBindingsKt;
import app.fragments2.FragmentHost;
import app.listeners.ClickDispatcher;
import app.listeners.ClickHandler;
import app.listeners.ErrorCallback;
import app.listeners.ErrorCallbackHolder;

import com.syleno.enduser.ui.screens.licenses.renewal.province.ProvincePickerFragment;
import com.syleno.enduser.ui.screens.licenses.renewal.province.ProvincePickerViewModel;
import com.syleno.mantelematics.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

// Binding for ProvincePickerBinding (data-bound layout).
public final class ProvincePickerBinding2 extends ProvincePickerBinding implements ErrorCallback, ClickHandler {
  /**
   * Slots 3 to 11 are looked up by id; slots 0, 1 and 2 hold the root layout, the search input and
   * the next button.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.province_filter_container, 3);
    sViewsWithIds.put(R.id.til_filter_province, 4);
    sViewsWithIds.put(R.id.gl_start, 5);
    sViewsWithIds.put(R.id.gl_end, 6);
    sViewsWithIds.put(R.id.tv_province_list, 7);
    sViewsWithIds.put(R.id.tv_select_province, 8);
    sViewsWithIds.put(R.id.space_top, 9);
    sViewsWithIds.put(R.id.rv_list, 10);
    sViewsWithIds.put(R.id.space_bottom, 11);
  }
  public final ErrorCallbackHolder mErrorCallback1;
  public final ClickDispatcher mClickCallback2;
  public ProvincePickerBinding2(View root) {
    // Twelve slots cover indexes 0 to 11.
    this(root, ViewDataBinding.mapBindings(root, 12, null, sViewsWithIds));
  }
  private ProvincePickerBinding2(View root, Object[] bindings) {
    // The filter TextInputLayout comes from slot 4; the last superclass argument is null.
    super(root, (ConstraintLayout) bindings[0], (RecyclerView) bindings[10], (MaterialButton) bindings[2],
        (TextInputEditText) bindings[1], (TextInputLayout) bindings[4], null);
    this.nextButton.setTag(null);
    this.provinceSearchInput.setTag(null);
    this.rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Both callbacks are given this binding, which implements ErrorCallback and ClickHandler; they
    // are created before invalidateAll so that the first pass can install them.
    mErrorCallback1 = new ErrorCallbackHolder(this, 1);
    mClickCallback2 = new ClickDispatcher(2, 0, this);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 8 is the only bit that installs listeners, and it is also in the 0xd mask, so the
      // first pass sets the button state as well.
      mDirtyFlags = 8L;
    }
    requestRebind();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }
  @Override
  public boolean setVariable(Object variable) {
    return false;
  }
  @Override
  public void setViewModel(ProvincePickerViewModel viewModel) {
    // The field is stored before the flag is raised, so the scheduled pass reads the new view
    // model.
    this.viewModel = viewModel;
    synchronized(this) {
      // Bit 0x4 is in the 0xd mask, so a new view model recomputes whether the next button is
      // enabled.
      mDirtyFlags |= 0x4L;
    }
    // Observers of property id 30 are told that the view model changed.
    notifyPropertyChanged(30);
    super.requestRebind();
  }
  @Override
  public void onError(int fieldId, CharSequence message) {
    // viewModel
    ProvincePickerViewModel viewModel = this.viewModel;
    // With no view model yet, the message is dropped.
    if (viewModel != null) {
      // viewModel.selectionFlow
      {
        String.valueOf(message);
        // The message is passed to filter unchanged, including when it is null.
        viewModel.filter(message);
      }
    }
  }
  @Override
  public boolean onFieldChange(int localFieldId, int fieldId, Object object) {
    // Local field 0 is the selectedProvince LiveData registered in executeBindings; every other id
    // is ignored.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelSelectedProvince(((androidx.lifecycle.LiveData) object), fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelSelectedProvince(androidx.lifecycle.LiveData viewModelSelectedProvince,
      int fieldId) {
    // A LiveData value change arrives with fieldId 0 and sets bit 0x1, which is in the 0xd mask,
    // so the button state is recomputed.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void onClick(int id) {
      // The click id is not used; a null provinceAdapter makes the click do nothing.
      FragmentHost provinceAdapter = this.provinceAdapter;
      if(provinceAdapter != null){
        // Throws ClassCastException if the host is any other FragmentHost.
        ProvincePickerFragment fragment = (ProvincePickerFragment) provinceAdapter;
        ProvincePickerViewModel viewModel = fragment.getViewModel();
        // hand the selected province over as the result, then leave the picker
        viewModel.confirmSelection();
        androidx.navigation.fragment.NavHostFragment.findNavController(fragment).popBackStack();
      }
  }
  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    boolean hasSelectedProvince = false;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // viewModel
    ProvincePickerViewModel viewModel = this.viewModel;

    // 0xd combines 0x1 (LiveData value), 0x4 (view model) and 0x8 (full invalidate).
    if ((dirtyFlags & 0xdL) != 0) {
      androidx.lifecycle.LiveData viewModelSelectedProvince = null;
      if (viewModel != null) {
        // viewModel.selectedProvince
        viewModelSelectedProvince = viewModel.getSelectedProvince();
      }
      // Re-registering local field 0 moves observation to the current LiveData; passing null ends
      // observation of the previous one.
      updateLiveDataRegistration(0, viewModelSelectedProvince);
      // For example, a LiveData holding null or a missing view model both give false, which
      // disables the next button.
      hasSelectedProvince = (viewModelSelectedProvince != null ? viewModelSelectedProvince.getValue() : null) != (null);
    }

    if ((dirtyFlags & 0xdL) != 0) {
      // targetView:nextButton
      nextButton.setEnabled(hasSelectedProvince);
    }
    // The listeners are set only on a full invalidate, because the callback objects are final and
    // never change.
    if ((dirtyFlags & 8L) != 0) {
      // targetView:nextButton
      ViewBindingsKt.setThrottledClickListener(this.nextButton, mClickCallback2);
      // targetView:provinceSearchInput
      BindingAdapters.setErrorCallback(this.provinceSearchInput, mErrorCallback1, null);
    }
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
