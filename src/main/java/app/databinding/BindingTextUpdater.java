/*
 * Writes text from an edited view back into a view model's LiveData, the reverse half of two-way
 * data binding. When onChange() is called, it picks one of two bindings by mode, reads the input's
 * text through BindingAdapters.getText, and sets that text on the matching MutableLiveData.
 */
package app.databinding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import app.async.BindingAdapters;

import com.syleno.enduser.ui.screens.features.nfc.AddDeviceViewModel;
import com.syleno.enduser.ui.screens.home.HomeViewModel;

public final class BindingTextUpdater implements InverseBindingListener {
    /**
     * 0 selects the NFC add-device binding and any other value selects the home binding, so the
     * binding passed in must be of the type the mode implies, or the cast throws
     * ClassCastException.
     */
    public final int mode;
    public final ViewDataBinding binding;

    public BindingTextUpdater(ViewDataBinding binding, int mode) {
        this.mode = mode;
        this.binding = binding;
    }

    @Override
    public final void onChange() {
        String text;
        int flag = this.mode;
        ViewDataBinding target = this.binding;
        androidx.lifecycle.MutableLiveData liveData;
        if (flag == 0) {
            NfcAddDeviceBindingImpl fragmentNfcAddDeviceBinding = (NfcAddDeviceBindingImpl)target;
            text = BindingAdapters.getText(fragmentNfcAddDeviceBinding.inputEditText);
            AddDeviceViewModel addDeviceViewModel = fragmentNfcAddDeviceBinding.viewModel;
            // flag is reused as a boolean: it is first 1 when the view model exists, and then 1
            // when its LiveData exists.
            flag = 0;
            if (addDeviceViewModel != null) {
                flag = 1;
            }

            if (flag != 0) {
                liveData = addDeviceViewModel.getOdometerText();
                if (liveData != null) {
                    flag = 1;
                } else {
                    flag = 0;
                }

                if (flag != 0) {
                    // Skipped when the view model or its odometer LiveData is null; the text read
                    // above is then dropped.
                    liveData.setValue(text);
                }
            }
        } else {
            HomeBinding3 homeBinding = (HomeBinding3)target;
            String query = BindingAdapters.getText(homeBinding.searchInput);
            HomeViewModel homeViewModel = homeBinding.viewModel;
            // Same null checks as the NFC branch, applied to the home view model and its search
            // LiveData.
            flag = 0;
            if (homeViewModel != null) {
                flag = 1;
            }

            if (flag != 0) {
                liveData = homeViewModel.getSearchText();
                if (liveData != null) {
                    flag = 1;
                } else {
                    flag = 0;
                }

                if (flag != 0) {
                    // setValue, unlike postValue, must run on the main thread.
                    liveData.setValue(query);
                }
            }
        }

    }
}
