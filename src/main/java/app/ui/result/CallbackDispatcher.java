package app.ui.result;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.common.MapUtils2;
import app.common.ResourceStrings;

import receiver.connectivity.LocationProvidersReceiver;

import ui.core.EnumNames;

import app.fleet.list.VehicleGroupFragment;

import com.syleno.enduser.ui.base.BaseDialogFragment;
import com.syleno.enduser.ui.screens.auth.forgotdetails.ForgotDetailsFragment;
import com.syleno.enduser.ui.screens.auth.login.LoginActivity;
import com.syleno.enduser.ui.screens.features.trips.logbook.download.DownloadLogBookFragment;
import com.syleno.enduser.ui.screens.licenses.renewal.vehicle.LicensesRenewalVehicleFragment;
import com.syleno.enduser.ui.screens.pickers.dialogs.bottomsheets.BottomSheetImageSourcePicker;
import com.syleno.enduser.ui.screens.pickers.dialogs.bottomsheets.ResultImageSourcePicker;
import com.syleno.enduser.ui.screens.product_services.book_a_service.BookAServiceFragment;
import com.syleno.enduser.ui.screens.product_services.book_test_drive.BookTestDriveFragment;
import com.syleno.enduser.ui.screens.product_services.startprevent.StartPreventViewModel;
import com.syleno.enduser.ui.screens.product_services.tyres.GetQuoteFragment;
import com.syleno.mantelematics.R;
import com.google.android.material.button.MaterialButton;

import ct.utils.strings.StringRef;

import app.databinding.BookTestDriveBinding;
import app.databinding.BookAServiceBinding2;

import app.ui.imagesource.BottomSheetImageSourcePickerArgs;

import app.bookservice.tasks.BookAServiceActions;

import app.testdrive.BookTestDriveActionHandler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;



import scopes.ViewModelScopes;

import app.obbelor.ObbelorVehicleListFragment;

import infodialog.InfoDialog;

import androidx.core.os.BundleKt;

import kotlin.Pair;

import ui.base.dialog.BaseBindingDialogFragment;

import landing.LandingFragment;

import app.ui.LayoutUtils;

/**
 * Routes one callback to a host screen. The kind picks the branch in each method and fixes the
 * type that target is cast to. One instance serves one role only. Kind 0 means a
 * ForgotDetailsFragment as a result callback but a Lambda1 as a key resolver.
 */
public final class CallbackDispatcher implements ActivityResultCallback {
    public final int kind;
    public final Object target;

    /**
     * Nothing checks that kind and target agree. A wrong pairing throws ClassCastException in the
     * first branch that runs.
     */
    public CallbackDispatcher(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Each map entry is keyed by permission name and holds its granted flag. Kinds 1, 3, 4 and 5
     * have their own case. Kind 6, and any other kind sent here, takes the test-drive default.
     */
    public void handlePermissionResult(Map permissions) {
        switch (this.kind) {
            case 1: {
                // Keeps only the storage permissions that were granted. Map keys are unique, so at
                // most two entries can qualify.
                ArrayList arrayList = new ArrayList<>();
                for (Object t : permissions.entrySet()) {
                    Map.Entry entry = (Map.Entry) t;
                    if (Objects.equals(entry.getKey(), "android.permission.WRITE_EXTERNAL_STORAGE") && ((Boolean) entry.getValue()).booleanValue()
                            || Objects.equals(entry.getKey(), "android.permission.READ_EXTERNAL_STORAGE") && ((Boolean) entry.getValue()).booleanValue()) {
                        arrayList.add(t);
                    }
                }
                // Both storage permissions must be granted. A permission missing from the map
                // counts as not granted.
                if (arrayList.size() != 2) {
                    DownloadLogBookFragment t2 = (DownloadLogBookFragment) this.target;
                    // No rationale for either permission means the system will not ask again, or
                    // has not asked yet.
                    boolean shouldShowRequestPermissionRationale = t2.shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE") || t2.shouldShowRequestPermissionRationale("android.permission.READ_EXTERNAL_STORAGE");
                    int i4 = DownloadLogBookFragment.ZERO_VALUE;
                    InfoDialog infoDialog = new InfoDialog();
                    FragmentManager parentFragmentManager = t2.getParentFragmentManager();
                    String permissionDialogKey = t2.permissionDialogKey;
                    InfoDialog showDialog = EnumNames.showDialog(infoDialog, parentFragmentManager, permissionDialogKey, false);
                    showDialog.setMessage(new StringRef(Integer.valueOf(R.string.lbl_storage_permission), null, null, null, null, null, 62, null));
                    // Without a rationale the first button offers the settings screen, since a new
                    // request would not show a prompt.
                    showDialog.setFirstButtonText(!shouldShowRequestPermissionRationale ? new StringRef(Integer.valueOf(R.string.go_settings), null, null, null, null, null, 62, null) : new StringRef(Integer.valueOf(R.string.Ok), null, null, null, null, null, 62, null));
                    showDialog.setSecondButtonText(new StringRef(Integer.valueOf(R.string.back), null, null, null, null, null, 62, null));
                    // The rationale flag travels with the dialog under permissionRelayKey. It is
                    // read back from the dialog's extras.
                    showDialog.setExtras(BundleKt.bundleOf(new Pair[]{new Pair(t2.permissionRelayKey, Boolean.valueOf(shouldShowRequestPermissionRationale))}));
                    showDialog.setBtnsAllCaps(true);
                    FragmentManager parentFragmentManager2 = t2.getParentFragmentManager();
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
                // Only the camera permission is counted, so exactly one granted entry means it was
                // granted.
                if (arrayList2.size() == 1) {
                    LicensesRenewalVehicleFragment licensesRenewalVehicleFragment = (LicensesRenewalVehicleFragment) this.target;
                    int flags = LicensesRenewalVehicleFragment.FLAGS;
                    BaseDialogFragment barcodeScannerDialog = licensesRenewalVehicleFragment.createBarcodeScannerDialog();
                    FragmentManager parentFragmentManager3 = licensesRenewalVehicleFragment.getParentFragmentManager();
                    barcodeScannerDialog.show(parentFragmentManager3, licensesRenewalVehicleFragment.barcodeScannerDialogTag);
                } else {
                    LicensesRenewalVehicleFragment licensesRenewalVehicleFragment2 = (LicensesRenewalVehicleFragment) this.target;
                    int flags = LicensesRenewalVehicleFragment.FLAGS;
                    InfoDialog infoDialog2 = new InfoDialog();
                    FragmentManager parentFragmentManager4 = licensesRenewalVehicleFragment2.getParentFragmentManager();
                    String cameraPermissionDialogTag = licensesRenewalVehicleFragment2.cameraPermissionDialogTag;
                    InfoDialog showDialog2 = EnumNames.showDialog(infoDialog2, parentFragmentManager4, cameraPermissionDialogTag, false);
                    showDialog2.setMessage(ResourceStrings.getStringRef(R.string.global_generic_camera_perm, null));
                    showDialog2.setFirstButtonText(new StringRef(Integer.valueOf(R.string.Ok), null, null, null, null, null, 62, null));
                    showDialog2.setSecondButtonText(new StringRef(Integer.valueOf(R.string.Cancel), null, null, null, null, null, 62, null));
                    showDialog2.setBtnsAllCaps(true);
                    FragmentManager parentFragmentManager5 = licensesRenewalVehicleFragment2.getParentFragmentManager();
                    showDialog2.show(parentFragmentManager5, cameraPermissionDialogTag);
                }
                return;
            }
            case 4: {
                // An empty result counts as all granted
                boolean allGranted = true;
                // The flags are unboxed, so a null value throws NullPointerException. The loop
                // stops at the first denial.
                Iterator iterator = permissions.entrySet().iterator();
                while (iterator.hasNext()) {
                    if (!(Boolean) ((Map.Entry) iterator.next()).getValue()) {
                        allGranted = false;
                        break;
                    }
                }
                // A single denied permission shows the picker's info dialog under resultKey.
                if (!allGranted) {
                    BottomSheetImageSourcePicker t5 = (BottomSheetImageSourcePicker) this.target;
                    BaseBindingDialogFragment infoDialog3 = (InfoDialog) t5.pickerLazy.getValue();
                    FragmentManager parentFragmentManager6 = t5.getParentFragmentManager();
                    infoDialog3.show(parentFragmentManager6, t5.resultKey);
                } else {
                    BottomSheetImageSourcePicker t4 = (BottomSheetImageSourcePicker) this.target;
                    int flags = BottomSheetImageSourcePicker.FLAGS;
                    // A granted result sends result code 1 along with the caller's custom object
                    // from the picker args.
                    t4.sendResult(new ResultImageSourcePicker<>(1, ((BottomSheetImageSourcePickerArgs) t4.viewModelDelegate.getValue()).getCallerCustomObject()));
                }
                return;
            }
            case 5: {
                ArrayList arrayList3 = new ArrayList<>();
                for (Object t6 : permissions.entrySet()) {
                    Map.Entry entry2 = (Map.Entry) t6;
                    if (Objects.equals(entry2.getKey(), "android.permission.ACCESS_COARSE_LOCATION") && ((Boolean) entry2.getValue()).booleanValue()
                            || Objects.equals(entry2.getKey(), "android.permission.ACCESS_FINE_LOCATION") && ((Boolean) entry2.getValue()).booleanValue()) {
                        arrayList3.add(t6);
                    }
                }
                // Both coarse and fine location must be granted. A grant of only one counts as
                // denied.
                boolean z2 = arrayList3.size() == 2;
                // A null value in locationEnabledData counts as not enabled, the same as FALSE.
                if (z2 && Objects.equals(LocationProvidersReceiver.getLocationEnabledData().getValue(), Boolean.TRUE)) {
                    BookAServiceFragment bookAServiceFragment = (BookAServiceFragment) this.target;
                    boolean hasLocationManager = bookAServiceFragment.locationManager != null;
                    BookAServiceActions bookAServiceActions = new BookAServiceActions(bookAServiceFragment, 7);
                    // The location action runs only when a location manager exists. The containers
                    // swap either way.
                    if (hasLocationManager) {
                        bookAServiceActions.invoke();
                    }
                    // Hides the permission prompt and reveals the location search in its place.
                    LayoutUtils.fadeOutAndHide(((BookAServiceBinding2) bookAServiceFragment.getBinding()).permissionContainer, null);
                    LayoutUtils.fadeInAndShow(((BookAServiceBinding2) bookAServiceFragment.getBinding()).locationSearchContainer, null);
                } else if (!z2) {
                    BookAServiceFragment bookAServiceFragment2 = (BookAServiceFragment) this.target;
                    // Records the denied state before the rationale button is wired.
                    BookAServiceFragment.updatePermissionState(bookAServiceFragment2, true);
                    // When neither permission shows a rationale, the rationale button gets a
                    // throttled click action instead of a new request.
                    if (!bookAServiceFragment2.shouldShowRequestPermissionRationale("android.permission.ACCESS_COARSE_LOCATION")
                            && !bookAServiceFragment2.shouldShowRequestPermissionRationale("android.permission.ACCESS_FINE_LOCATION")) {
                        MaterialButton materialButton = ((BookAServiceBinding2) bookAServiceFragment2.getBinding()).bookServiceFragPermissionRationaleBtn;
                        MapUtils2.throttleClick(materialButton, new BookAServiceActions(bookAServiceFragment2, 4));
                    }
                } else {
                    // Both permissions are granted, but location is not enabled in the config.
                    BookAServiceFragment.updatePermissionState((BookAServiceFragment) this.target, false);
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
                // Same rules as kind 5, applied to the test-drive screen with its own action
                // codes.
                boolean z3 = arrayList4.size() == 2;
                // A null value in locationEnabledData counts as not enabled.
                if (z3 && Objects.equals(LocationProvidersReceiver.getLocationEnabledData().getValue(), Boolean.TRUE)) {
                    BookTestDriveFragment bookTestDriveFragment = (BookTestDriveFragment) this.target;
                    boolean hasLocationManager = bookTestDriveFragment.locationManager != null;
                    BookTestDriveActionHandler bookTestDriveActionHandler = new BookTestDriveActionHandler(bookTestDriveFragment, 8);
                    // The location action runs only when a location manager exists. The containers
                    // swap either way.
                    if (hasLocationManager) {
                        bookTestDriveActionHandler.invoke();
                    }
                    LayoutUtils.fadeOutAndHide(((BookTestDriveBinding) bookTestDriveFragment.getBinding()).permissionContainer, null);
                    LayoutUtils.fadeInAndShow(((BookTestDriveBinding) bookTestDriveFragment.getBinding()).locationSearchContainer, null);
                } else if (!z3) {
                    BookTestDriveFragment bookTestDriveFragment2 = (BookTestDriveFragment) this.target;
                    BookTestDriveFragment.updatePermissionRationale(bookTestDriveFragment2, true);
                    if (!bookTestDriveFragment2.shouldShowRequestPermissionRationale("android.permission.ACCESS_COARSE_LOCATION")
                            && !bookTestDriveFragment2.shouldShowRequestPermissionRationale("android.permission.ACCESS_FINE_LOCATION")) {
                        MaterialButton materialButton2 = ((BookTestDriveBinding) bookTestDriveFragment2.getBinding()).bookTestDriveFragPermissionRationaleBtn;
                        MapUtils2.throttleClick(materialButton2, new BookTestDriveActionHandler(bookTestDriveFragment2, 5));
                    }
                } else {
                    // Both permissions are granted, but location is not enabled in the config.
                    BookTestDriveFragment.updatePermissionRationale((BookTestDriveFragment) this.target, false);
                }
                return;
            }
        }
    }

    /**
     * Kind 9, and any kind not listed, takes the vehicle-group default. Every case acts only on
     * Activity.RESULT_OK (-1). Cancelled results do nothing.
     */
    public void handleActivityResult(ActivityResult activityResult) {
        switch (this.kind) {
            case 0:
                if (activityResult.getResultCode() == -1) {
                    Activity activity = ((ForgotDetailsFragment) this.target).getActivity();
                    // getActivity returns null once the fragment is detached, so nothing is
                    // finished then.
                    if (activity != null) {
                        activity.finish();
                    }
                }
                return;
            case 2:
                if (activityResult.getResultCode() == -1) {
                    LandingFragment landingFragment = (LandingFragment) this.target;
                    landingFragment.getCallManager();
                    FragmentActivity activity = landingFragment.getActivity();
                    // Opens the login screen from the landing screen's host activity.
                    landingFragment.startActivity(new Intent(activity, LoginActivity.class));
                }
                return;
            case 7:
                if (activityResult.getResultCode() == -1) {
                    ObbelorVehicleListFragment obbelorVehicleListFragment = (ObbelorVehicleListFragment) this.target;
                    int i4 = ObbelorVehicleListFragment.FLAG_NONE;
                    ((StartPreventViewModel) obbelorVehicleListFragment.viewModel.getValue()).toggleInhibit(true);
                }
                return;
            case 8:
                if (activityResult.getResultCode() == -1) {
                    Intent intent4 = activityResult.getData();
                    if (intent4 != null) {
                        GetQuoteFragment getQuoteFragment = (GetQuoteFragment) this.target;
                        String selectionType = intent4.getStringExtra("_e_selection_type");
                        String stringExtra = intent4.getStringExtra("extra_selected_value");
                        // Both extras are required. A result missing either one changes nothing.
                        if (stringExtra != null && selectionType != null) {
                            // Each selection type fills its own slot: VEHICLE_LIST 0, BRAND 1,
                            // MODEL 2, YEAR_MODEL 3. Unknown types are ignored.
                            switch (selectionType) {
                                case "YEAR_MODEL": {
                                    int i5 = GetQuoteFragment.DEFAULT_INDEX;
                                    getQuoteFragment.getViewModel().setSelectedValue(3, stringExtra);
                                    break;
                                }
                                case "BRAND": {
                                    int i6 = GetQuoteFragment.DEFAULT_INDEX;
                                    getQuoteFragment.getViewModel().setSelectedValue(1, stringExtra);
                                    break;
                                }
                                case "MODEL": {
                                    int i8 = GetQuoteFragment.DEFAULT_INDEX;
                                    getQuoteFragment.getViewModel().setSelectedValue(2, stringExtra);
                                    break;
                                }
                                case "VEHICLE_LIST": {
                                    int i7 = GetQuoteFragment.DEFAULT_INDEX;
                                    getQuoteFragment.getViewModel().setSelectedValue(0, stringExtra);
                                    break;
                                }
                                default:
                                    break;
                            }
                        }
                    }
                }
                return;
            default:
                if (activityResult.getResultCode() == -1) {
                    Intent intent = activityResult.getData();
                    if (intent != null) {
                        // A missing id extra is passed on as 0.
                        int intExtra = intent.getIntExtra("choosenVehicleId", 0);
                        Fragment vehicleGroupFragment = (VehicleGroupFragment) this.target;
                        Activity activity2 = vehicleGroupFragment.getActivity();
                        if (activity2 != null) {
                            // The chosen id is passed back to this activity's caller under the
                            // same extra name.
                            Intent intent2 = new Intent();
                            intent2.putExtra("choosenVehicleId", intExtra);
                            // setResult must come before finish, or the caller gets no result.
                            activity2.setResult(-1, intent2);
                        }
                        // The activity finishes even when the result could not be set.
                        Activity activity3 = vehicleGroupFragment.getActivity();
                        if (activity3 != null) {
                            activity3.finish();
                        }
                    }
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
            case 4:
                handlePermissionResult((Map) result);
                return;
            case 5:
                handlePermissionResult((Map) result);
                return;
            case 6:
                handlePermissionResult((Map) result);
                return;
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
