/*
 * Click listener whose action code, fixed at construction, chooses what a click does to the target
 * object; the target must have the type that the chosen case casts to. The cases go back, navigate
 * up or finish a screen, disable a menu item, dismiss a dialog, clear a picker's search field and
 * hide the keyboard, or write a picked time into the test-drive form state. Codes without a case,
 * such as 3, 6, 7 or anything above 13, make a click do nothing.
 */
package com.syleno.enduser.ui.base;

import android.app.Activity;
import android.app.Dialog;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import app.databinding.CymeVikPickerBinding;
import app.databinding.ProvincePickerBinding;
import app.databinding.VehicleTypePickerBinding;


import app.testdrive.BookTestDriveVm;

import app.ui.LayoutUtils;

import com.syleno.enduser.ui.screens.features.alert.AlertsActivity;
import com.syleno.enduser.ui.screens.features.feeds.ActivityFeedActivity;
import com.syleno.enduser.ui.screens.features.trips.logbook.download.DownloadLogBookFragment;
import com.syleno.enduser.ui.screens.features.trips.simulator.IxveViaActivity;
import com.syleno.enduser.ui.screens.licenses.renewal.province.ProvincePickerFragment;
import com.syleno.enduser.ui.screens.licenses.renewal.vehicle.vehicle_type_picker.VehicleTypePickerFragment;
import com.syleno.enduser.ui.screens.product_services.book_test_drive.BookTestDriveFragment;
import com.syleno.enduser.ui.screens.product_services.book_test_drive.BookTestDriveViewModel;
import com.syleno.enduser.ui.screens.product_services.book_test_drive.dealership_model_picker.CymeVikPickerFragment;
import com.syleno.enduser.ui.screens.product_services.startprevent.obbelor_sms.ValreViaActivity;
import com.syleno.enduser.ui.screens.vehiclelist.VehicleGroupResultActivity;
import com.google.android.material.textfield.TextInputEditText;

import java.time.LocalTime;
import java.time.ZoneOffset;


public final class ClickActionListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick. If it does not match the runtime type of target, the cast in
     * that branch throws ClassCastException.
     */
    public final int action;
    public final Object target;

    public ClickActionListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object target = this.target;
        switch (this.action) {
            case 0:
                {
                    // The back press goes to the hosting activity. A detached fragment has none,
                    // so the click is ignored.
                    Fragment fragment = (BaseFragment) target;
                    Activity activity = fragment.getActivity();
                    if (activity != null) {
                        activity.onBackPressed();
                    }
                    return;
                }
            case 1:
                {
                    MenuItem menuItem = (MenuItem) target;
                    // A null menu item is tolerated. Otherwise the item is disabled, not hidden.
                    if (menuItem != null) {
                        menuItem.setEnabled(false);
                    }
                    return;
                }
            case 2:
                {
                    Dialog dialog = (Dialog) target;
                    dialog.dismiss();
                    return;
                }
            case 4:
                {
                    DownloadLogBookFragment fragment = (DownloadLogBookFragment) target;
                    // Pops this fragment's destination through its NavController instead of
                    // finishing the activity.
                    androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigateUp();
                    return;
                }
            case 5:
                {
                    Activity activity = (IxveViaActivity) target;
                    activity.finish();
                    return;
                }
            case 8:
                {
                    ProvincePickerFragment fragment = (ProvincePickerFragment) target;
                    // The search text is cleared even when the fragment has no activity. The
                    // keyboard is hidden only when an activity exists.
                    fragment.getBinding().provinceSearchInput.setText("");
                    androidx.fragment.app.FragmentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        TextInputEditText input = fragment.getBinding().provinceSearchInput;
                        LayoutUtils.hideKeyboard(activity, input);
                    }
                    return;
                }
            case 9:
                {
                    VehicleTypePickerFragment fragment = (VehicleTypePickerFragment) target;
                    // Does the same as case 8, for the vehicle-type search field.
                    fragment.getBinding().etSearchEditText.setText("");
                    androidx.fragment.app.FragmentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        TextInputEditText input = fragment.getBinding().etSearchEditText;
                        LayoutUtils.hideKeyboard(activity, input);
                    }
                    return;
                }
            case 10:
                {
                    BookTestDriveFragment fragment = (BookTestDriveFragment) target;
                    BookTestDriveViewModel model = fragment.getBookTestDriveViewModel();
                    // Keeps the current nanoseconds and takes the hour and minute from the picker
                    // with seconds set to zero. atOffset(UTC).toLocalTime() gives back the same
                    // local time. For example, picking 14:30 at 09:12:45.123 yields 14:30:00.123.
                    LocalTime time = LocalTime.now().withHour(fragment.getTimePicker().getHour()).withMinute(fragment.getTimePicker().getMinute())
                            .withSecond(0).atOffset(ZoneOffset.UTC).toLocalTime();
                    MutableLiveData formStateLiveData = model.getFormStateLiveData();
                    BookTestDriveVm currentFormState = model.getCurrentFormState();
                    // Copies the current form state with the new time as the only non-null
                    // argument. When there is no current state, the LiveData receives null.
                    formStateLiveData.setValue(currentFormState != null
                            ? BookTestDriveVm.copy$default(currentFormState, null, null, null, time, null, null, null, null, 247)
                            : null);
                    return;
                }
            case 11:
                {
                    CymeVikPickerFragment fragment = (CymeVikPickerFragment) target;
                    // Does the same as case 8, for the emailInput field of CymeVikPickerFragment.
                    fragment.getBinding().emailInput.setText("");
                    androidx.fragment.app.FragmentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        TextInputEditText input = fragment.getBinding().emailInput;
                        LayoutUtils.hideKeyboard(activity, input);
                    }
                    return;
                }
            case 12:
                {
                    // Cases 5, 12 and 13 each only finish their activity.
                    Activity activity = (ValreViaActivity) target;
                    activity.finish();
                    return;
                }
            case 13:
                {
                    Activity activity = (VehicleGroupResultActivity) target;
                    activity.finish();
                    return;
                }
        }
    }
}
