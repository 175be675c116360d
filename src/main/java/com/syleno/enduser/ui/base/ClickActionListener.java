package com.syleno.enduser.ui.base;

import android.app.Activity;
import android.app.Dialog;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.t0_2;
import androidx.lifecycle.MutableLiveData;

import app.util2.AnalyticsTracker;

import app.databinding.CymeVikPickerBinding;
import app.databinding.ProvincePickerBinding;
import app.databinding.VehicleTypePickerBinding;

import dialogs.ConfirmDialog;

import app.testdrive.BookTestDriveVm;

import app.ui.LayoutUtils;

import app.common.ResourceStrings;

import com.syleno.enduser.ui.screens.features.alert.AlertsActivity;
import com.syleno.enduser.ui.screens.features.feeds.ActivityFeedActivity;
import com.syleno.enduser.ui.screens.features.trips.TripsHomeFragment;
import com.syleno.enduser.ui.screens.features.trips.logbook.download.DownloadLogBookFragment;
import com.syleno.enduser.ui.screens.features.trips.simulator.IxveViaActivity;
import com.syleno.enduser.ui.screens.home.bottom_menu.BottomMenuDetailsFragment;
import com.syleno.enduser.ui.screens.home.bottom_menu.BottomMenuMapsFragment;
import com.syleno.enduser.ui.screens.licenses.renewal.province.ProvincePickerFragment;
import com.syleno.enduser.ui.screens.licenses.renewal.vehicle.vehicle_type_picker.VehicleTypePickerFragment;
import com.syleno.enduser.ui.screens.product_services.book_test_drive.BookTestDriveFragment;
import com.syleno.enduser.ui.screens.product_services.book_test_drive.BookTestDriveViewModel;
import com.syleno.enduser.ui.screens.product_services.book_test_drive.dealership_model_picker.CymeVikPickerFragment;
import com.syleno.enduser.ui.screens.product_services.startprevent.obbelor_sms.ValreViaActivity;
import com.syleno.enduser.ui.screens.vehiclelist.VehicleGroupResultActivity;
import com.google.android.material.textfield.TextInputEditText;

import ct.uicomponents.navigation_drawer.expandable_row.NavDrawerExpandableRow;

import j$.time.LocalTime;
import j$.time.ZoneOffset;

import java.util.Iterator;

/**
 * Shared click handler. action picks the behavior, and target must have the type that case casts
 * to. Otherwise the cast throws ClassCastException.
 */
public final class ClickActionListener implements View.OnClickListener {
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
                    Fragment fragment = (BaseFragment) target;
                    // The fragment may be detached, so back is pressed only when an activity
                    // exists.
                    androidx.activity.l_2 activity = fragment.getActivity();
                    if (activity != null) {
                        activity.onBackPressed();
                    }
                    return;
                }
            case 1:
                {
                    MenuItem menuItem = (MenuItem) target;
                    // A null menu item is tolerated. Otherwise the item is disabled.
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
            case 3:
                {
                    TripsHomeFragment fragment = (TripsHomeFragment) target;
                    // Shows the confirm dialog when needed. Otherwise it closes the activity, if
                    // one is attached.
                    if (fragment.shouldShowConfirmDialog()) {
                        ConfirmDialog confirmDialog = fragment.getConfirmDialog();
                        t0_2 parentFragmentManager = fragment.getParentFragmentManager();
                        confirmDialog.show(parentFragmentManager, fragment.confirmDialogTag);
                    } else {
                        Activity activity = fragment.getActivity();
                        if (activity != null) {
                            activity.finish();
                        }
                    }
                    return;
                }
            case 4:
                {
                    DownloadLogBookFragment fragment = (DownloadLogBookFragment) target;
                    bd.ae_2.g(fragment).p();
                    return;
                }
            case 5:
                {
                    Activity activity = (IxveViaActivity) target;
                    activity.finish();
                    return;
                }
            case 6:
                BottomMenuDetailsFragment.handleClick((BottomMenuDetailsFragment) target, view);
                return;
            case 7:
                BottomMenuMapsFragment.handleClick((BottomMenuMapsFragment) target, view);
                return;
            case 8:
                {
                    // The filter is cleared even when detached. The keyboard is hidden only while
                    // an activity exists.
                    ProvincePickerFragment fragment = (ProvincePickerFragment) target;
                    ((ProvincePickerBinding) fragment.getBinding()).etFilterProvince.setText("");
                    androidx.fragment.app.a0_2 activity = fragment.getActivity();
                    if (activity != null) {
                        TextInputEditText input = ((ProvincePickerBinding) fragment.getBinding()).etFilterProvince;
                        LayoutUtils.hideKeyboard(activity, input);
                    }
                    return;
                }
            case 9:
                {
                    VehicleTypePickerFragment fragment = (VehicleTypePickerFragment) target;
                    ((VehicleTypePickerBinding) fragment.getBinding()).vehicleFilterInput.setText("");
                    androidx.fragment.app.a0_2 activity = fragment.getActivity();
                    if (activity != null) {
                        TextInputEditText input = ((VehicleTypePickerBinding) fragment.getBinding()).vehicleFilterInput;
                        LayoutUtils.hideKeyboard(activity, input);
                    }
                    return;
                }
            case 10:
                {
                    BookTestDriveFragment fragment = (BookTestDriveFragment) target;
                    BookTestDriveViewModel model = fragment.getBookTestDriveViewModel();
                    // r() sets the hour and s() the minute. atOffset(UTC).toLocalTime() keeps the
                    // same clock time, so picker values 14 and 30 give 14:30 with zero seconds.
                    LocalTime time = LocalTime.now().withHour(fragment.getTimePicker().r()).withMinute(fragment.getTimePicker().s())
                            .withSecond(0).atOffset(ZoneOffset.UTC).toLocalTime();
                    MutableLiveData formStateLiveData = model.formStateLiveData;
                    BookTestDriveVm currentFormState = model.getCurrentFormState();
                    // Mask 247 has every bit set except bit 3. So only the fourth argument, the
                    // time, replaces the current value. A null form state posts null.
                    formStateLiveData.k(currentFormState != null
                            ? BookTestDriveVm.copy$default(currentFormState, null, null, null, time, null, null, null, null, 247)
                            : null);
                    return;
                }
            case 11:
                {
                    // Same order as the province picker: clear the filter, then hide the keyboard
                    // if attached.
                    CymeVikPickerFragment fragment = (CymeVikPickerFragment) target;
                    ((CymeVikPickerBinding) fragment.getBinding()).cymeVikFilterInput.setText("");
                    androidx.fragment.app.a0_2 activity = fragment.getActivity();
                    if (activity != null) {
                        TextInputEditText input = ((CymeVikPickerBinding) fragment.getBinding()).cymeVikFilterInput;
                        LayoutUtils.hideKeyboard(activity, input);
                    }
                    return;
                }
            case 12:
                {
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
            case 14:
                {
                    com.google.android.material.textfield.c_2 delegate = (com.google.android.material.textfield.c_2) target;
                    EditText editText = delegate.i;
                    // Nothing happens if the delegate has no field. A null Editable skips the
                    // clear, but q() still runs.
                    if (editText != null) {
                        Editable text = editText.getText();
                        if (text != null) {
                            text.clear();
                        }
                        delegate.q();
                    }
                    return;
                }
            case 15:
                ((com.google.android.material.textfield.i_2) target).u();
                return;
            case 16:
                {
                    com.google.android.material.textfield.s_2 delegate = (com.google.android.material.textfield.s_2) target;
                    EditText editText = delegate.f;
                    if (editText != null) {
                        // The selection end is read before the switch and put back after, so the
                        // cursor keeps its place. A negative value is not restored.
                        int selectionEnd = editText.getSelectionEnd();
                        EditText current = delegate.f;
                        // toggles between hidden and visible password text
                        if (current != null && current.getTransformationMethod() instanceof PasswordTransformationMethod) {
                            delegate.f.setTransformationMethod(null);
                        } else {
                            delegate.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        }
                        if (selectionEnd >= 0) {
                            delegate.f.setSelection(selectionEnd);
                        }
                        delegate.q();
                    }
                    return;
                }
            default:
                {
                    NavDrawerExpandableRow row = (NavDrawerExpandableRow) target;
                    // expanded ends false if any toggled child was visible before the click. If
                    // there is only one child, it stays true.
                    boolean expanded = true;
                    int index = 0;
                    // the first child stays as it is, the others are toggled
                    for (Iterator iterator = AnalyticsTracker.getChildren(row).iterator(); iterator.hasNext();) {
                        Object next = iterator.next();
                        int nextIndex = index + 1;
                        if (index < 0) {
                            bd.d2_2.y();
                            throw null;
                        }
                        View child = (View) next;
                        if (index > 0) {
                            if (child.getVisibility() == View.VISIBLE) {
                                ResourceStrings.collapse(child, null);
                                expanded = false;
                            } else {
                                ResourceStrings.expand(child, null);
                            }
                        }
                        index = nextIndex;
                    }
                    row.expanded = expanded;
                    row.onExpandedChanged(expanded);
                    return;
                }
        }
    }
}
