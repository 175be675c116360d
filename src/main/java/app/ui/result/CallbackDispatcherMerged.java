/*
 * Routes one callback to one of several handlers, chosen by the kind number and the target object
 * fixed at construction. Key events become text-editing commands. Kind 0 maps them with a
 * command-modifier predicate; every other kind maps Ctrl, Shift and Alt shortcuts and hands
 * unmatched keys to a wrapped CallbackDispatcher. Permission results are handled for the
 * notification prompt, the image-source picker and the service-booking location screen. Activity
 * results are handled for several screens. Each method casts target to the type its kind expects,
 * so a kind paired with the wrong target fails with a ClassCastException on the first call.
 */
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
import app.common.TimeIntervals;

import app.config.CompareConfigsKt;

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

import ct.uicomponents.permissions.NotificationsPermissionChecker;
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

import functions.Lambda0;
import functions.Lambda1;

import app.utils.KeyCommand;
import app.utils.KeyCommandResolver;
import app.utils.KeyCode;

import app.input.KeyEventWrapper;
import app.input.KeyMatcher;
import app.input.ViewModelScopes;

import app.obbelor.ObbelorVehicleListFragment;

import infodialog.InfoDialog;

import extras.Extras;

import tuples.Tuple2;

import ui.base.dialog.BaseBindingDialogFragment;

import landing.LandingFragment;

import app.ui.LayoutUtils;

/**
 * The key-command resolver that R8 merged into CallbackDispatcher (Compose text fields' Ctrl/Shift/Alt word and line
 * commands), moved here from CallbackDispatcher.java; its library classes stand under names that exist nowhere here, so this
 * file stays out of the build (left-out.txt).
 */
public final class CallbackDispatcherMerged implements KeyCommandResolver {
    /**
     * Chooses the branch in every method, but the numbers mean different things per method: kind 0
     * is the base key mapping in resolveKeyCommand and the forgot-details result in
     * handleActivityResult.
     */
    public final int kind;
    /**
     * Holds whatever the chosen branch casts it to: a Lambda1 predicate or a CallbackDispatcher
     * for key events, a NotificationsPermissionChecker, the image-source picker, or the fragment
     * whose result is handled.
     */
    public final Object target;

    /**
     * Neither argument is checked here; a wrong kind or a null target only fails later, when a
     * method casts or dereferences target.
     */
    public CallbackDispatcherMerged(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Returns the command for the event, or null when the key is not mapped. Kind 0 returns null
     * with no fallback, while other kinds ask the wrapped dispatcher before giving up.
     */
    @Override // app.utils.KeyCommandResolver
    public KeyCommand resolveKeyCommand(KeyEvent keyEvent) {
        // Kind 0 returns directly and never reads this variable. In the other kinds every branch
        // overwrites it except Ctrl+Space, which is the only way the initial value is returned.
        KeyCommand keyCommand = KeyCommand.DELETE_PREV_CHAR;
        switch (this.kind) {
            case 0: {
                // The predicate decides from the wrapped event whether the platform's command
                // modifier is held, so the same mapping can serve different modifier keys.
                Lambda1 isCommandModifier = (Lambda1) this.target;
                boolean commandPressed = (Boolean) isCommandModifier.invoke(new KeyEventWrapper(keyEvent));
                // When the command modifier and Shift are both held, the whole block is skipped
                // and only Z is recognised below. Command+Shift+Z therefore gives REDO, and
                // command+Shift+C gives null.
                if (!commandPressed || !keyEvent.isShiftPressed()) {
                    // The predicate is asked again; this branch handles the command modifier
                    // without Shift.
                    if ((Boolean) isCommandModifier.invoke(new KeyEventWrapper(keyEvent))) {
                        long keyCodeOf = ViewModelScopes.keyCodeOf(keyEvent);
                        // INSERT counts as copy as well as C. V is not matched here: it falls out
                        // of this block to the shared PASTE return.
                        if (KeyMatcher.matches(keyCodeOf, KeyCode.C) || KeyMatcher.matches(keyCodeOf, KeyCode.INSERT)) {
                            return KeyCommand.COPY;
                        }
                        if (!KeyMatcher.matches(keyCodeOf, KeyCode.V)) {
                            if (KeyMatcher.matches(keyCodeOf, KeyCode.X)) {
                                return KeyCommand.CUT;
                            }
                            if (KeyMatcher.matches(keyCodeOf, KeyCode.A)) {
                                return KeyCommand.SELECT_ALL;
                            }
                            if (KeyMatcher.matches(keyCodeOf, KeyCode.Y)) {
                                return KeyCommand.REDO;
                            }
                            if (KeyMatcher.matches(keyCodeOf, KeyCode.Z)) {
                                return KeyCommand.UNDO;
                            }
                            // Any other key with the command modifier yields null, so, for
                            // example, command+B is left unhandled rather than treated as an
                            // unmodified key.
                            return null;
                        }
                    } else {
                        // Ctrl without the command modifier maps to nothing in this kind.
                        if (keyEvent.isCtrlPressed()) {
                            return null;
                        }
                        // Shift turns the navigation keys into their selecting forms. Shift+INSERT
                        // is the one key that falls through to PASTE.
                        if (keyEvent.isShiftPressed()) {
                            long keyCodeOf3 = ViewModelScopes.keyCodeOf(keyEvent);
                            if (KeyMatcher.matches(keyCodeOf3, KeyCode.DPAD_LEFT)) {
                                return KeyCommand.SELECT_LEFT_CHAR;
                            }
                            if (KeyMatcher.matches(keyCodeOf3, KeyCode.DPAD_RIGHT)) {
                                return KeyCommand.SELECT_RIGHT_CHAR;
                            }
                            if (KeyMatcher.matches(keyCodeOf3, KeyCode.DPAD_UP)) {
                                return KeyCommand.SELECT_UP;
                            }
                            if (KeyMatcher.matches(keyCodeOf3, KeyCode.DPAD_DOWN)) {
                                return KeyCommand.SELECT_DOWN;
                            }
                            if (KeyMatcher.matches(keyCodeOf3, KeyCode.PAGE_UP)) {
                                return KeyCommand.SELECT_PAGE_UP;
                            }
                            if (KeyMatcher.matches(keyCodeOf3, KeyCode.PAGE_DOWN)) {
                                return KeyCommand.SELECT_PAGE_DOWN;
                            }
                            if (KeyMatcher.matches(keyCodeOf3, KeyCode.MOVE_HOME)) {
                                return KeyCommand.SELECT_LINE_START;
                            }
                            if (KeyMatcher.matches(keyCodeOf3, KeyCode.MOVE_END)) {
                                return KeyCommand.SELECT_LINE_END;
                            }
                            if (!KeyMatcher.matches(keyCodeOf3, KeyCode.INSERT)) {
                                return null;
                            }
                        } else {
                            // With no modifier, the arrows, paging, Home/End, Enter and the delete
                            // keys map to plain movement and editing commands.
                            long keyCodeOf4 = ViewModelScopes.keyCodeOf(keyEvent);
                            if (KeyMatcher.matches(keyCodeOf4, KeyCode.DPAD_LEFT)) {
                                return KeyCommand.LEFT_CHAR;
                            }
                            if (KeyMatcher.matches(keyCodeOf4, KeyCode.DPAD_RIGHT)) {
                                return KeyCommand.RIGHT_CHAR;
                            }
                            if (KeyMatcher.matches(keyCodeOf4, KeyCode.DPAD_UP)) {
                                return KeyCommand.UP;
                            }
                            if (KeyMatcher.matches(keyCodeOf4, KeyCode.DPAD_DOWN)) {
                                return KeyCommand.DOWN;
                            }
                            if (KeyMatcher.matches(keyCodeOf4, KeyCode.PAGE_UP)) {
                                return KeyCommand.PAGE_UP;
                            }
                            if (KeyMatcher.matches(keyCodeOf4, KeyCode.PAGE_DOWN)) {
                                return KeyCommand.PAGE_DOWN;
                            }
                            if (KeyMatcher.matches(keyCodeOf4, KeyCode.MOVE_HOME)) {
                                return KeyCommand.LINE_START;
                            }
                            if (KeyMatcher.matches(keyCodeOf4, KeyCode.MOVE_END)) {
                                return KeyCommand.LINE_END;
                            }
                            if (KeyMatcher.matches(keyCodeOf4, KeyCode.ENTER)) {
                                return KeyCommand.NEW_LINE;
                            }
                            if (KeyMatcher.matches(keyCodeOf4, KeyCode.DEL)) {
                                return KeyCommand.DELETE_PREV_CHAR;
                            }
                            if (KeyMatcher.matches(keyCodeOf4, KeyCode.FORWARD_DEL)) {
                                return KeyCommand.DELETE_NEXT_CHAR;
                            }
                            // The dedicated paste key skips the remaining checks and reaches the
                            // shared PASTE return.
                            if (!KeyMatcher.matches(keyCodeOf4, KeyCode.PASTE_KEY)) {
                                if (KeyMatcher.matches(keyCodeOf4, KeyCode.CUT_KEY)) {
                                    return KeyCommand.CUT;
                                }
                                if (KeyMatcher.matches(keyCodeOf4, KeyCode.COPY_KEY)) {
                                    return KeyCommand.COPY;
                                }
                                if (KeyMatcher.matches(keyCodeOf4, KeyCode.TAB)) {
                                    return KeyCommand.TAB;
                                }
                                return null;
                            }
                        }
                    }
                    // Reached from three paths: command+V, Shift+INSERT and the unmodified paste
                    // key.
                    return KeyCommand.PASTE;
                }
                // Command+Shift path: only Z is recognised.
                if (!KeyMatcher.matches(ViewModelScopes.keyCodeOf(keyEvent), KeyCode.Z)) {
                    return null;
                }
                return KeyCommand.REDO;
            }
            // The Shift+Ctrl test must come before the Ctrl-only test, which would otherwise catch
            // the same events and lose the word-selection commands.
            default:
                if (keyEvent.isShiftPressed() && keyEvent.isCtrlPressed()) {
                    long keyCodeOf5 = ViewModelScopes.keyCodeOf(keyEvent);
                    if (KeyMatcher.matches(keyCodeOf5, KeyCode.DPAD_LEFT)) {
                        keyCommand = KeyCommand.SELECT_LEFT_WORD;
                    } else if (KeyMatcher.matches(keyCodeOf5, KeyCode.DPAD_RIGHT)) {
                        keyCommand = KeyCommand.SELECT_RIGHT_WORD;
                    } else if (KeyMatcher.matches(keyCodeOf5, KeyCode.DPAD_UP)) {
                        keyCommand = KeyCommand.SELECT_PREV_PARAGRAPH;
                    } else if (KeyMatcher.matches(keyCodeOf5, KeyCode.DPAD_DOWN)) {
                        keyCommand = KeyCommand.SELECT_NEXT_PARAGRAPH;
                    } else {
                        keyCommand = null;
                    }
                } else if (keyEvent.isCtrlPressed()) {
                    // Ctrl without Shift: the arrows move by word or paragraph, and the delete
                    // keys remove a whole word. Escape maps to DESELECT.
                    long keyCodeOf6 = ViewModelScopes.keyCodeOf(keyEvent);
                    if (KeyMatcher.matches(keyCodeOf6, KeyCode.DPAD_LEFT)) {
                        keyCommand = KeyCommand.LEFT_WORD;
                    } else if (KeyMatcher.matches(keyCodeOf6, KeyCode.DPAD_RIGHT)) {
                        keyCommand = KeyCommand.RIGHT_WORD;
                    } else if (KeyMatcher.matches(keyCodeOf6, KeyCode.DPAD_UP)) {
                        keyCommand = KeyCommand.PREV_PARAGRAPH;
                    } else if (KeyMatcher.matches(keyCodeOf6, KeyCode.DPAD_DOWN)) {
                        keyCommand = KeyCommand.NEXT_PARAGRAPH;
                    } else if (!KeyMatcher.matches(keyCodeOf6, KeyCode.SPACE)) {
                        // A match on SPACE keeps the initial DELETE_PREV_CHAR
                        if (KeyMatcher.matches(keyCodeOf6, KeyCode.FORWARD_DEL)) {
                            keyCommand = KeyCommand.DELETE_NEXT_WORD;
                        } else if (KeyMatcher.matches(keyCodeOf6, KeyCode.DEL)) {
                            keyCommand = KeyCommand.DELETE_PREV_WORD;
                        } else if (KeyMatcher.matches(keyCodeOf6, KeyCode.ESCAPE)) {
                            keyCommand = KeyCommand.DESELECT;
                        } else {
                            keyCommand = null;
                        }
                    }
                } else if (keyEvent.isShiftPressed()) {
                    // Reached only without Ctrl, so Shift+Home and Shift+End select toward the
                    // start or end here. Other Shift keys go to the fallback.
                    long keyCodeOf7 = ViewModelScopes.keyCodeOf(keyEvent);
                    if (KeyMatcher.matches(keyCodeOf7, KeyCode.MOVE_HOME)) {
                        keyCommand = KeyCommand.SELECT_HOME;
                    } else if (KeyMatcher.matches(keyCodeOf7, KeyCode.MOVE_END)) {
                        keyCommand = KeyCommand.SELECT_END;
                    } else {
                        keyCommand = null;
                    }
                } else if (keyEvent.isAltPressed()) {
                    // Alt alone, without Ctrl or Shift, turns DEL and FORWARD_DEL into deletions
                    // to the line start or end.
                    long keyCodeOf8 = ViewModelScopes.keyCodeOf(keyEvent);
                    if (KeyMatcher.matches(keyCodeOf8, KeyCode.DEL)) {
                        keyCommand = KeyCommand.DELETE_FROM_LINE_START;
                    } else if (KeyMatcher.matches(keyCodeOf8, KeyCode.FORWARD_DEL)) {
                        keyCommand = KeyCommand.DELETE_TO_LINE_END;
                    } else {
                        keyCommand = null;
                    }
                } else {
                    // A key with no Ctrl, Shift or Alt is always left to the wrapped resolver.
                    keyCommand = null;
                }
                // Unmatched keys fall back to the wrapped resolver
                return keyCommand == null ? ((CallbackDispatcher) this.target).resolveKeyCommand(keyEvent) : keyCommand;
        }
    }

    /** The notification-permission branch (any kind above 9) of CallbackDispatcher.onActivityResult, moved here with it. */
    public void onNotificationPermissionResult(Object result) {
        // The switch has only a default case, so kind is ignored and every instance runs this
        // branch. The result is unboxed as a Boolean, and a granted permission does nothing.
        switch (this.kind) {
            default: {
                Boolean granted = (Boolean) result;
                if (!granted) {
                    NotificationsPermissionChecker checker = (NotificationsPermissionChecker) this.target;
                    // If the system would still show a rationale, only the denial callback runs
                    // and no dialog appears.
                    boolean shouldShowRequestPermissionRationale = checker.fragment.shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS");
                    Lambda0 onDenied = checker.onDenied;
                    if (shouldShowRequestPermissionRationale) {
                        onDenied.invoke();
                    } else {
                        // forceShow skips the interval rules. Otherwise an interval of zero or
                        // less turns the dialog off entirely, and a positive one needs that much
                        // time to have passed since lastShownAt. Both early returns also skip
                        // onDenied. Example: a provider returning 0 returns here with nothing
                        // shown or called.
                        if (!checker.forceShow) {
                            Lambda0 intervalProvider = checker.intervalProvider;
                            if (((Number) intervalProvider.invoke()).longValue() <= 0L) {
                                return;
                            }
                            long interval = ((Number) intervalProvider.invoke()).longValue();
                            if (!TimeIntervals.isElapsed(checker.lastShownAt, interval)) {
                                return;
                            }
                        }
                        // The dialog is prepared and shown under the checker's tag in the
                        // fragment's parent manager, cannot be dismissed, and offers an
                        // app-settings button and a cancel button.
                        InfoDialog infoDialog = new InfoDialog();
                        Fragment fragment = checker.fragment;
                        FragmentManager parentFragmentManager = fragment.getParentFragmentManager();
                        String dialogTag = checker.dialogTag;
                        InfoDialog dialog = infoDialog.prepare(parentFragmentManager, dialogTag);
                        dialog.setTitle(ResourceStrings.getStringRef(R.string.permission_notifications_title, null));
                        InfoDialog.applyDefaultStyle(dialog);
                        dialog.setDismissible(false);
                        dialog.setMessage(ResourceStrings.getStringRef(R.string.permission_notifications_message, null));
                        dialog.setFirstButtonText(ResourceStrings.getStringRef(R.string.global_app_settings, null));
                        dialog.setSecondButtonText(ResourceStrings.getStringRef(R.string.global_cancel, null));
                        dialog.setBtnsAllCaps(true);
                        FragmentManager parentFragmentManager2 = fragment.getParentFragmentManager();
                        dialog.show(parentFragmentManager2, dialogTag);
                        // The denial callback runs after the dialog is shown. Clearing forceShow
                        // makes the next denial subject to the interval check again.
                        onDenied.invoke();
                        checker.forceShow = false;
                    }
                }
                return;
            }
        }
    }

    /** Kinds 4 and 5 of CallbackDispatcher.handlePermissionResult (the image-source picker, book-a-service location); no app code builds them. */
    public void handlePermissionResult(Map permissions) {
        // Only kinds 4 and 5 act; any other kind falls out of the switch and does nothing.
        switch (this.kind) {
            case 4: {
                // An empty result counts as all granted
                boolean allGranted = true;
                // The loop stops at the first denied entry. A map with no entries leaves
                // allGranted true.
                Iterator iterator = permissions.entrySet().iterator();
                while (iterator.hasNext()) {
                    if (!(Boolean) ((Map.Entry) iterator.next()).getValue()) {
                        allGranted = false;
                        break;
                    }
                }
                // On any denial, the picker's lazily created InfoDialog is shown in its parent
                // manager, with the picker's resultKey as the tag.
                if (!allGranted) {
                    BottomSheetImageSourcePicker t5 = (BottomSheetImageSourcePicker) this.target;
                    BaseBindingDialogFragment infoDialog3 = (InfoDialog) t5.pickerLazy.getValue();
                    FragmentManager parentFragmentManager6 = t5.getParentFragmentManager();
                    infoDialog3.show(parentFragmentManager6, t5.resultKey);
                } else {
                    BottomSheetImageSourcePicker t4 = (BottomSheetImageSourcePicker) this.target;
                    int flags = BottomSheetImageSourcePicker.FLAGS;
                    // Once all are granted, the picker sends a result with code 1, carrying the
                    // caller's custom object from its arguments.
                    t4.sendResult(new ResultImageSourcePicker<>(1, ((BottomSheetImageSourcePickerArgs) t4.viewModelDelegate.getValue()).getCallerCustomObject()));
                }
                return;
            }
            case 5: {
                // Only entries that are both a location permission and granted are kept.
                ArrayList arrayList3 = new ArrayList<>();
                for (Object t6 : permissions.entrySet()) {
                    Map.Entry entry2 = (Map.Entry) t6;
                    if (Objects.equals(entry2.getKey(), "android.permission.ACCESS_COARSE_LOCATION") && ((Boolean) entry2.getValue()).booleanValue()
                            || Objects.equals(entry2.getKey(), "android.permission.ACCESS_FINE_LOCATION") && ((Boolean) entry2.getValue()).booleanValue()) {
                        arrayList3.add(t6);
                    }
                }
                // Map keys are unique, so a size of 2 means both coarse and fine were granted.
                // Example: fine granted and coarse denied keeps one entry, so z2 is false and the
                // denied branch runs.
                boolean z2 = arrayList3.size() == 2;
                // Both permissions granted is not enough: the shared location-enabled value must
                // also be exactly TRUE, and false or null goes to the last branch.
                if (z2 && Objects.equals(LocationProvidersReceiver.getLocationEnabledData().getValue(), Boolean.TRUE)) {
                    BookAServiceFragment bookAServiceFragment = (BookAServiceFragment) this.target;
                    // The action with code 7 runs only when the fragment has a location manager.
                    // The containers swap either way, hiding the permission prompt and showing
                    // location search.
                    boolean hasLocationManager = bookAServiceFragment.locationManager != null;
                    BookAServiceActions bookAServiceActions = new BookAServiceActions(bookAServiceFragment, 7);
                    if (hasLocationManager) {
                        bookAServiceActions.invoke();
                    }
                    LayoutUtils.fadeOutAndHide(((BookAServiceBinding2) bookAServiceFragment.getBinding()).permissionContainer, null);
                    LayoutUtils.fadeInAndShow(((BookAServiceBinding2) bookAServiceFragment.getBinding()).locationSearchContainer, null);
                } else if (!z2) {
                    BookAServiceFragment bookAServiceFragment2 = (BookAServiceFragment) this.target;
                    // Marks the permission as missing. When neither permission would show a
                    // rationale, the rationale button gets a throttled click handler built with
                    // action code 4.
                    BookAServiceFragment.updatePermissionState(bookAServiceFragment2, true);
                    if (!bookAServiceFragment2.shouldShowRequestPermissionRationale("android.permission.ACCESS_COARSE_LOCATION")
                            && !bookAServiceFragment2.shouldShowRequestPermissionRationale("android.permission.ACCESS_FINE_LOCATION")) {
                        MaterialButton materialButton = ((BookAServiceBinding2) bookAServiceFragment2.getBinding()).bookServiceFragPermissionRationaleBtn;
                        MapUtils2.throttleClick(materialButton, new BookAServiceActions(bookAServiceFragment2, 4));
                    }
                } else {
                    // Both permissions granted but location not enabled: the permission state is
                    // marked as not missing, and no container changes.
                    BookAServiceFragment.updatePermissionState((BookAServiceFragment) this.target, false);
                }
                return;
            }
        }
    }

    /** Kinds 0, 2, 8 and 9 of CallbackDispatcher.handleActivityResult (forgot details, landing, get-quote, vehicle group); no app code builds them. */
    public void handleActivityResult(ActivityResult activityResult) {
        // Every branch acts only when the result code is -1, the value of Activity.RESULT_OK;
        // cancelled or other results are ignored.
        switch (this.kind) {
            case 0:
                if (activityResult.getResultCode() == -1) {
                    // The fragment may already be detached, so a null activity simply skips the
                    // finish.
                    Activity activity = ((ForgotDetailsFragment) this.target).getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                }
                return;
            case 2:
                if (activityResult.getResultCode() == -1) {
                    LandingFragment landingFragment = (LandingFragment) this.target;
                    // The returned call manager is not used. The login screen is then started, and
                    // the current activity is not finished.
                    landingFragment.getCallManager();
                    FragmentActivity activity = landingFragment.getActivity();
                    landingFragment.startActivity(new Intent(activity, LoginActivity.class));
                }
                return;
            case 8:
                if (activityResult.getResultCode() == -1) {
                    // Both extras must be present. The selection type picks the slot: VEHICLE_LIST
                    // 0, BRAND 1, MODEL 2, YEAR_MODEL 3. Example: type BRAND with value X calls
                    // setSelectedValue(1, X), and an unknown type is ignored.
                    Intent intent4 = activityResult.getData();
                    if (intent4 != null) {
                        GetQuoteFragment getQuoteFragment = (GetQuoteFragment) this.target;
                        String selectionType = intent4.getStringExtra("_e_selection_type");
                        String stringExtra = intent4.getStringExtra("extra_selected_value");
                        if (stringExtra != null && selectionType != null) {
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
            // Every kind not listed above lands here, including 9.
            default:
                if (activityResult.getResultCode() == -1) {
                    Intent intent = activityResult.getData();
                    if (intent != null) {
                        // A missing extra reads as 0, and that 0 is passed on just like a real id.
                        int intExtra = intent.getIntExtra("choosenVehicleId", 0);
                        Fragment vehicleGroupFragment = (VehicleGroupFragment) this.target;
                        Activity activity2 = vehicleGroupFragment.getActivity();
                        if (activity2 != null) {
                            // The id is forwarded to this activity's own caller with RESULT_OK
                            // before it finishes. Both steps skip silently when the fragment has
                            // no activity.
                            Intent intent2 = new Intent();
                            intent2.putExtra("choosenVehicleId", intExtra);
                            activity2.setResult(-1, intent2);
                        }
                        Activity activity3 = vehicleGroupFragment.getActivity();
                        if (activity3 != null) {
                            activity3.finish();
                        }
                    }
                }
                return;
        }
    }
}
