/*
 * Turns button taps in AddDeviceActivity into calls on its AddDeviceViewModel, or into opening the
 * barcode scan dialog. The kind value fixed at construction chooses the branch. The listener holds
 * no other state and fetches the view model again on each click.
 */
package app.devices;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.barcode.BarcodeScanDialog;
import app.util2.AnalyticsTracker;

import com.syleno.enduser.ui.base.BaseDialogFragment;
import com.syleno.enduser.ui.screens.features.nfc.AddDeviceActivity;
import com.syleno.enduser.ui.screens.features.nfc.AddDeviceViewModel;

import java.util.Iterator;
import java.util.List;

// Kind 0 retries the unfinished setup steps, or goes on when firstRun is set; any other kind opens the barcode scanner.
public final class AddDeviceClickListener implements View.OnClickListener {
    public final int kind;
    public final AddDeviceActivity activity;

    public AddDeviceClickListener(AddDeviceActivity addDeviceActivity, int kind) {
        this.kind = kind;
        this.activity = addDeviceActivity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0: {
                {
                    // This Kotlin runtime check throws NullPointerException if the activity
                    // reference is null.
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.activity, "this$0");
                    final AddDeviceViewModel viewModel = this.activity.getViewModel();
                    if (!viewModel.firstRun) {
                        // Walks statusSteps in order and stops at the first step whose status is
                        // NOTSTARTED or FAILURE. A step missing from stepStatuses yields null,
                        // which matches neither status and is skipped. Example: with SCANNING
                        // SUCCESS and VALIDATING FAILURE, it calls onOdometerNext and
                        // resetVisibility once, at VALIDATING. If no step qualifies, neither is
                        // called.
                        Iterator iterator = viewModel.statusSteps.iterator();
                        do {
                            if (!iterator.hasNext()) {
                                break;
                            }
                            Object step = iterator.next();
                            if ((viewModel.stepStatuses.get(((SetupStep) step))) != SetupStatus.NOTSTARTED && (viewModel.stepStatuses.get(((SetupStep) step))) != SetupStatus.FAILURE) {
                                continue;
                            }
                            viewModel.onOdometerNext();
                            viewModel.resetVisibility();
                            break;
                        }
                        while (true);
                        // Runs whether or not a step was resumed, so every retry tap restarts the
                        // scan timeout and logs the retry event.
                        viewModel.startScanTimeout();
                        AnalyticsTracker.logEvent(this.activity, "barcodeScanTryAgain", "clicked", null);
                        return;
                    }
                    // Throws if the tapped view is null, because its window token is needed next
                    // to hide the soft keyboard before onOdometerNext runs.
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(v, "it");
                    ((android.view.inputmethod.InputMethodManager) this.activity.getSystemService(android.content.Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
                    viewModel.onOdometerNext();
                    return;
                }
            }
            default: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.activity, "this$0");
                AnalyticsTracker.logEvent(this.activity, "scanBarcode", "clicked", null);
                // Without the CAMERA permission, the dialog is not opened on this tap. The
                // permission is requested under request code 50 instead, and the scanner opens
                // only on a later tap once the permission is granted.
                if (androidx.core.content.ContextCompat.checkSelfPermission(this.activity, "android.permission.CAMERA") != android.content.pm.PackageManager.PERMISSION_GRANTED) {
                    androidx.core.app.ActivityCompat.requestPermissions(this.activity, new String[]{"android.permission.CAMERA"}, 50);
                    return;
                }
                // Lazy.getValue returns the same instance after its first call, so repeated taps
                // reuse one BarcodeScanDialog, shown under the activity's tag.
                final BarcodeScanDialog barcodeDialog = this.activity.getBarcodeDialogLazy().getValue();
                final FragmentManager supportFragmentManager = this.activity.getSupportFragmentManager();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                barcodeDialog.show(supportFragmentManager, this.activity.getBarcodeDialogTag());
                return;
            }
        }
    }
}
