/*
 * Receives fragment results for AddDeviceActivity and acts on them through its view model or
 * through the platform permission and settings screens. In the barcode branch, a positive result
 * stores the scanned serial, marks SCANNING as done, switches the screen to the validating state
 * and starts the availability check. In the dialog branch, the first button either asks for
 * location permissions again or opens the app's system settings page, depending on a flag the
 * dialog relays back.
 */
package app.devices;


import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;


import com.syleno.enduser.ui.screens.features.nfc.AddDeviceActivity;
import com.syleno.enduser.ui.screens.features.nfc.AddDeviceViewModel;
import com.syleno.mantelematics.R;

import infodialog.InfoDialog;

// Kind 0 handles the scanned barcode; any other kind handles the answer of the location permission dialog.
public final class AddDeviceResultListener implements FragmentResultListener {
    public final int kind;
    public final AddDeviceActivity activity;

    public AddDeviceResultListener(AddDeviceActivity addDeviceActivity, int kind) {
        this.kind = kind;
        this.activity = addDeviceActivity;
    }

    @Override
    public final void onFragmentResult(String requestKey, Bundle bundle) {
        // Stays null unless the dialog relays extras; only the non-zero kind reads it.
        Boolean resultFlag = null;
        switch (this.kind) {
            case 0: {
                {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.activity, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(requestKey, "<anonymous parameter 0>");
                    // Intrinsics.areEqual accepts null, so a bundle without RESULT is treated like
                    // a non-positive result and ignored.
                    if (!kotlin.jvm.internal.Intrinsics.areEqual(bundle.getString("RESULT"), "POSITIVE")) {
                        return;
                    }
                    final AddDeviceViewModel viewModel = this.activity.getViewModel();
                    String s = bundle.getString("RESULT_VALUE", "");
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(s, "bundle.getString(RESULT_VALUE, \"\")");
                    // Runs before the posts below, so a later postValue to the same LiveData
                    // replaces any earlier pending value.
                    viewModel.resetVisibility();
                    viewModel.usingDefaultNext = true;
                    viewModel.stepStatuses.put(SetupStep.SCANNING, SetupStatus.SUCCESS);
                    viewModel.deviceSerial = s;
                    viewModel.scanProgressVisibility.postValue(8);
                    viewModel.scanningTextRes.postValue(Integer.valueOf(R.string.nfc_scanning_device));
                    viewModel.scanHintVisibility.postValue(8);
                    viewModel.statusVisibility.postValue(8);
                    viewModel.titleVisibility.postValue(8);
                    viewModel.instructionsVisibility.postValue(8);
                    viewModel.validatingVisibility.postValue(8);
                    viewModel.progressVisibility.postValue(8);
                    viewModel.retryVisibility.postValue(0);
                    // Posts 1 and then 2 in a row. If both land before the main thread runs,
                    // LiveData delivers only 2, so observers may never see state 1.
                    viewModel.stepState.postValue(1);
                    viewModel.useCameraTextRes.postValue(Integer.valueOf(R.string.use_camera));
                    viewModel.stepState.postValue(2);
                    viewModel.stepStatuses.put(SetupStep.VALIDATING, SetupStatus.STARTED);
                    viewModel.validatingVisibility.postValue(8);
                    viewModel.instructionsVisibility.postValue(8);
                    viewModel.configVisibility.postValue(8);
                    viewModel.testVisibility.postValue(8);
                    viewModel.apnVisibility.postValue(0);
                    viewModel.settingsVisibility.postValue(0);
                    viewModel.validatingTextRes.postValue(Integer.valueOf(R.string.nfc_validating_device));
                    // Started last, after deviceSerial and the VALIDATING status are in place.
                    viewModel.startAvailabilityCheck();
                    return;
                }
            }
            default: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.activity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(requestKey, "<anonymous parameter 0>");
                // getRelayResult may return null, in which case resultFlag stays null.
                Bundle extras = InfoDialog.DEFAULT_STYLE.getRelayResult(bundle);
                if (extras != null) {
                    resultFlag = extras.getBoolean(this.activity.getEnterDialogResultKey(), false);
                }
                // Only the first button acts; other result types reach the return with no effect.
                // A FALSE flag requests both location permissions again. TRUE or null, for example
                // when no extras were relayed, opens this app's details page in system settings
                // instead.
                if (kotlin.jvm.internal.Intrinsics.areEqual(InfoDialog.DEFAULT_STYLE.getResultType(bundle), "FIRST_BTN")) {
                    if (kotlin.jvm.internal.Intrinsics.areEqual(resultFlag, Boolean.FALSE)) {
                        androidx.core.app.ActivityCompat.requestPermissions(this.activity, new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"}, this.activity.getRequestCodeLocation());
                    } else {
                        final Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + this.activity.getPackageName()));
                        intent.addCategory("android.intent.category.DEFAULT");
                        // FLAG_ACTIVITY_NEW_TASK starts the settings screen as its own task.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        this.activity.startActivity(intent);
                    }
                }
                return;
            }
        }
    }
}
