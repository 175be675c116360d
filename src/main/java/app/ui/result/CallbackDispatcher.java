/*
 * Delivers Activity Result API results to fragment logic, using one callback class whose integer
 * kind picks both the expected result type and the case that handles it. The constructor fixes the
 * kind and a target, and each case casts the target to the fragment it works on. onActivityResult
 * casts the raw result and routes it: permission maps go to handlePermissionResult, and
 * ActivityResult objects go to handleActivityResult. Permission cases open a storage dialog, open
 * a barcode scanner or a camera dialog, or update the test-drive location UI. The result case
 * enables inhibit on the vehicle-list view model.
 */
package app.ui.result;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentManager;

import app.common.MapUtils2;
import app.common.ResourceStrings;

import receiver.connectivity.LocationProvidersReceiver;

import ui.core.EnumNames;


import com.syleno.enduser.ui.base.BaseDialogFragment;
import com.syleno.enduser.ui.screens.features.trips.logbook.download.DownloadLogBookFragment;
import com.syleno.enduser.ui.screens.licenses.renewal.vehicle.LicensesRenewalVehicleFragment;
import com.syleno.enduser.ui.screens.product_services.book_test_drive.BookTestDriveFragment;
import com.syleno.enduser.ui.screens.product_services.startprevent.StartPreventViewModel;
import com.syleno.mantelematics.R;
import com.google.android.material.button.MaterialButton;

import ct.utils.strings.StringRef;

import app.databinding.BookTestDriveBinding;



import app.testdrive.BookTestDriveActionHandler;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;




import app.obbelor.ObbelorVehicleListFragment;

import infodialog.InfoDialog;

import androidx.core.os.BundleKt;

import kotlin.Pair;



import app.ui.LayoutUtils;

/**
 * Each instance pairs one kind with one target, and the target's runtime type must match the cast
 * in that kind's case, or a ClassCastException is thrown when the result arrives.
 */
public final class CallbackDispatcher implements ActivityResultCallback {
    /**
     * Fixed at construction and never changed, so a given instance always casts its result the
     * same way and always runs the same case.
     */
    public final int kind;
    /**
     * Cast per case: DownloadLogBookFragment for kind 1, LicensesRenewalVehicleFragment for kind
     * 3, BookTestDriveFragment for the default case and ObbelorVehicleListFragment for kind 7.
     */
    public final Object target;

    public CallbackDispatcher(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Each map entry is keyed by permission name and holds its granted flag. Kinds 1 and 3 have
     * their own case. Kind 6, and any other kind sent here, takes the test-drive default. (No app
     * code builds kinds 4 and 5; their cases stand in CallbackDispatcherMerged.java.)
     */
    public void handlePermissionResult(Map permissions) {
        switch (this.kind) {
            case 1: {
                // Collects only the storage entries whose value is true, so the list size counts
                // granted storage permissions.
                ArrayList arrayList = new ArrayList<>();
                for (Object t : permissions.entrySet()) {
                    Map.Entry entry = (Map.Entry) t;
                    if (Objects.equals(entry.getKey(), "android.permission.WRITE_EXTERNAL_STORAGE") && ((Boolean) entry.getValue()).booleanValue()
                            || Objects.equals(entry.getKey(), "android.permission.READ_EXTERNAL_STORAGE") && ((Boolean) entry.getValue()).booleanValue()) {
                        arrayList.add(t);
                    }
                }
                // A size of 2 means both storage permissions were granted, and then nothing
                // happens. For example, {WRITE: true, READ: false} gives a size of 1 and shows the
                // dialog, and a map that lacks one key also falls short of 2.
                if (arrayList.size() != 2) {
                    DownloadLogBookFragment t2 = (DownloadLogBookFragment) this.target;
                    // On Android this check is false when the user chose not to be asked again or
                    // the permission was never requested, and it decides which label the first
                    // button gets.
                    boolean shouldShowRequestPermissionRationale = t2.shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE") || t2.shouldShowRequestPermissionRationale("android.permission.READ_EXTERNAL_STORAGE");
                    int i4 = DownloadLogBookFragment.ZERO_VALUE;
                    InfoDialog infoDialog = new InfoDialog();
                    FragmentManager parentFragmentManager = t2.getParentFragmentManager();
                    String permissionDialogKey = t2.permissionDialogKey;
                    InfoDialog showDialog = EnumNames.showDialog(infoDialog, parentFragmentManager, permissionDialogKey, false);
                    showDialog.setMessage(new StringRef(Integer.valueOf(R.string.lbl_storage_permission), null, null, null, null, null));
                    // If the rationale flag is false the first button reads "go settings", and if
                    // it is true it reads "Ok".
                    showDialog.setFirstButtonText(!shouldShowRequestPermissionRationale ? new StringRef(Integer.valueOf(R.string.go_settings), null, null, null, null, null) : new StringRef(Integer.valueOf(R.string.Ok), null, null, null, null, null));
                    showDialog.setSecondButtonText(new StringRef(Integer.valueOf(R.string.back), null, null, null, null, null));
                    // The rationale flag is stored in the dialog's extras under
                    // permissionRelayKey, so code that reads those extras can tell which
                    // first-button label was shown.
                    showDialog.setExtras(BundleKt.bundleOf(new Pair[]{new Pair(t2.permissionRelayKey, Boolean.valueOf(shouldShowRequestPermissionRationale))}));
                    showDialog.setBtnsAllCaps(true);
                    FragmentManager parentFragmentManager2 = t2.getParentFragmentManager();
                    // The dialog is shown with the same permissionDialogKey tag that was passed to
                    // EnumNames.showDialog above.
                    showDialog.show(parentFragmentManager2, permissionDialogKey);
                }
                return;
            }
            case 3: {
                ArrayList arrayList2 = new ArrayList<>();
                for (Object t3 : permissions.entrySet()) {
                    Map.Entry entry = (Map.Entry) t3;
                    if (Objects.equals(entry.getKey(), "android.permission.CAMERA") && ((Boolean) entry.getValue()).booleanValue()) {
                        arrayList2.add(t3);
                    }
                }
                // Exactly one matching entry means CAMERA mapped to true. A denial or a missing
                // CAMERA key leaves the list empty and leads to the explanatory dialog.
                if (arrayList2.size() == 1) {
                    LicensesRenewalVehicleFragment licensesRenewalVehicleFragment = (LicensesRenewalVehicleFragment) this.target;
                    int flags = LicensesRenewalVehicleFragment.FLAGS;
                    // With camera access granted, the fragment's barcode scanner dialog opens
                    // under barcodeScannerDialogTag.
                    BaseDialogFragment barcodeScannerDialog = licensesRenewalVehicleFragment.createBarcodeScannerDialog();
                    FragmentManager parentFragmentManager3 = licensesRenewalVehicleFragment.getParentFragmentManager();
                    barcodeScannerDialog.show(parentFragmentManager3, licensesRenewalVehicleFragment.barcodeScannerDialogTag);
                } else {
                    LicensesRenewalVehicleFragment licensesRenewalVehicleFragment2 = (LicensesRenewalVehicleFragment) this.target;
                    int flags = LicensesRenewalVehicleFragment.FLAGS;
                    InfoDialog infoDialog2 = new InfoDialog();
                    FragmentManager parentFragmentManager4 = licensesRenewalVehicleFragment2.getParentFragmentManager();
                    String cameraPermissionDialogTag = licensesRenewalVehicleFragment2.cameraPermissionDialogTag;
                    // Camera access was refused, so an InfoDialog with the generic
                    // camera-permission message and Ok/Cancel buttons is shown under
                    // cameraPermissionDialogTag.
                    InfoDialog showDialog2 = EnumNames.showDialog(infoDialog2, parentFragmentManager4, cameraPermissionDialogTag, false);
                    showDialog2.setMessage(ResourceStrings.getStringRef(R.string.global_generic_camera_perm, null));
                    showDialog2.setFirstButtonText(new StringRef(Integer.valueOf(R.string.Ok), null, null, null, null, null));
                    showDialog2.setSecondButtonText(new StringRef(Integer.valueOf(R.string.Cancel), null, null, null, null, null));
                    showDialog2.setBtnsAllCaps(true);
                    FragmentManager parentFragmentManager5 = licensesRenewalVehicleFragment2.getParentFragmentManager();
                    showDialog2.show(parentFragmentManager5, cameraPermissionDialogTag);
                }
                return;
            }
            default: {
                ArrayList arrayList4 = new ArrayList<>();
                for (Object t7 : permissions.entrySet()) {
                    Map.Entry entry3 = (Map.Entry) t7;
                    if (Objects.equals(entry3.getKey(), "android.permission.ACCESS_COARSE_LOCATION") && ((Boolean) entry3.getValue()).booleanValue()
                            || Objects.equals(entry3.getKey(), "android.permission.ACCESS_FINE_LOCATION") && ((Boolean) entry3.getValue()).booleanValue()) {
                        arrayList4.add(t7);
                    }
                }
                // z3 is true only when both coarse and fine location map to true. For example,
                // {COARSE: true, FINE: false} counts 1 and makes z3 false.
                boolean z3 = arrayList4.size() == 2;
                // Both permissions must be granted and the location-enabled live data must hold
                // exactly TRUE. A value of false or null sends a granted result to the last branch
                // instead.
                if (z3 && Objects.equals(LocationProvidersReceiver.getLocationEnabledData().getValue(), Boolean.TRUE)) {
                    BookTestDriveFragment bookTestDriveFragment = (BookTestDriveFragment) this.target;
                    // The handler built with code 8 runs only when the fragment already holds a
                    // locationManager, but the container swap below happens in either case.
                    boolean hasLocationManager = bookTestDriveFragment.locationManager != null;
                    BookTestDriveActionHandler bookTestDriveActionHandler = new BookTestDriveActionHandler(bookTestDriveFragment, 8);
                    if (hasLocationManager) {
                        bookTestDriveActionHandler.invoke();
                    }
                    // The permission prompt fades out and the location search fades in.
                    LayoutUtils.fadeOutAndHide(bookTestDriveFragment.getBinding().permissionContainer, null);
                    LayoutUtils.fadeInAndShow(bookTestDriveFragment.getBinding().locationSearchContainer, null);
                } else if (!z3) {
                    BookTestDriveFragment bookTestDriveFragment2 = (BookTestDriveFragment) this.target;
                    // When permission is missing, the rationale state is turned on.
                    BookTestDriveFragment.updatePermissionRationale(bookTestDriveFragment2, true);
                    // If neither location permission should show a rationale, the rationale button
                    // gets a throttled click handler built with code 5. If either should show one,
                    // the button's listener stays as it was.
                    if (!bookTestDriveFragment2.shouldShowRequestPermissionRationale("android.permission.ACCESS_COARSE_LOCATION")
                            && !bookTestDriveFragment2.shouldShowRequestPermissionRationale("android.permission.ACCESS_FINE_LOCATION")) {
                        MaterialButton materialButton2 = bookTestDriveFragment2.getBinding().bookTestDriveFragPermissionRationaleBtn;
                        MapUtils2.throttleClick(materialButton2, new BookTestDriveActionHandler(bookTestDriveFragment2, 5));
                    }
                } else {
                    // Permission is granted but location is not reported as enabled, so the
                    // rationale state is turned off and the permission container stays visible.
                    BookTestDriveFragment.updatePermissionRationale((BookTestDriveFragment) this.target, false);
                }
                return;
            }
        }
    }

    /**
     * Kind 9, and any kind not listed, takes the vehicle-group default. Every case acts only on
     * Activity.RESULT_OK (-1). Cancelled results do nothing. (Only kind 7 is built by app code; kinds 0, 2, 8 and 9
     * stand in CallbackDispatcherMerged.java.)
     */
    public void handleActivityResult(ActivityResult activityResult) {
        switch (this.kind) {
            case 7:
                // Activity.RESULT_OK is -1, so a cancelled result (0) skips the case.
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    ObbelorVehicleListFragment obbelorVehicleListFragment = (ObbelorVehicleListFragment) this.target;
                    int i4 = ObbelorVehicleListFragment.FLAG_NONE;
                    // Inhibit is switched on through the vehicle-list fragment's view model.
                    obbelorVehicleListFragment.getViewModel().toggleInhibit(true);
                }
                return;
        }
    }

    /**
     * Kinds 0, 2, 7, 8 and 9 expect an ActivityResult. Kinds 1 and 3 to 6 expect a permission map.
     * Any other kind expects a single Boolean for the notification permission (its handler stands in
     * CallbackDispatcherMerged.java).
     */
    @Override
    public void onActivityResult(Object result) {
        // The kind picks the handler and the type of the result
        switch (this.kind) {
            // Each cast must match what the launcher delivers for this kind, and a mismatched
            // result type throws a ClassCastException before any handler runs.
            case 0:
                handleActivityResult((ActivityResult) result);
                return;
            case 1:
                handlePermissionResult((Map) result);
                return;
            case 2:
                handleActivityResult((ActivityResult) result);
                return;
            case 3:
                handlePermissionResult((Map) result);
                return;
            // Kinds 4, 5 and 6 have no case of their own in handlePermissionResult, so they reach
            // its default location case and need a BookTestDriveFragment target.
            case 4:
                handlePermissionResult((Map) result);
                return;
            case 5:
                handlePermissionResult((Map) result);
                return;
            case 6:
                handlePermissionResult((Map) result);
                return;
            // Kind 7 is the only ActivityResult kind with its own case in handleActivityResult.
            case 7:
                handleActivityResult((ActivityResult) result);
                return;
            case 8:
                handleActivityResult((ActivityResult) result);
                return;
            case 9:
                handleActivityResult((ActivityResult) result);
                return;
        }
    }
}
