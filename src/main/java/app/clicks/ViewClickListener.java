/*
 * One click handler serves several unrelated views, and kind chooses how owner and arg are cast
 * and what the click does. Kind 0 hands a date picker's selection to a callback. Kind 1 runs an
 * optional action or, without one, finishes the activity. Kind 2 checks a password-change form
 * and, if every check passes, launches the update in the profile view model's scope. Any other
 * kind passes a list item to its adapter's click callback. The kind given to the constructor must
 * match the types passed as owner and arg, or the casts in onClick throw ClassCastException.
 */
package app.clicks;

import kotlinx.coroutines.CoroutineScope;
import coroutines.CoroutineMode;

import android.view.View;

import app.databinding.AuthFormBinding;
import app.obrovan.VehicleObroVanAdapter;
import app.obrovan.VehicleViewHolder;
import app.ui.navigation.DialogHelper;
import app.ui.password.PasswordFragment;

import com.syleno.enduser.data.obrovan.VehicleObroVanItem;
import com.syleno.enduser.ui.base.BaseActivity;
import com.syleno.enduser.ui.base.ViewModelExceptionHandler;
import com.syleno.enduser.ui.screens.features.profile.ProfileViewModel;
import com.syleno.mantelematics.R;
import com.google.android.material.datepicker.MaterialDatePicker;

import checks.Intrinsics;

import java.util.Locale;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import launcher.CoroutineLauncher;

import text.search.StringUtils;

import scopes.ViewModelScopes;

import kotlin.Unit;

public final class ViewClickListener implements View.OnClickListener {
    public final Object arg;
    /**
     * Selects the branch in onClick: 0, 1 and 2 have their own cases, and every other value,
     * negative ones included, takes the adapter branch.
     */
    public final int kind;
    public final Object owner;

    public ViewClickListener(Object owner, int kind, Object arg) {
        this.kind = kind;
        this.owner = owner;
        this.arg = arg;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        // unit stays null unless the kind 1 callback runs, and that branch uses this to decide
        // whether to finish the activity.
        Unit unit = null;
        Object arg = this.arg;
        Object owner = this.owner;

        switch (kind) {
            case 0: {
                MaterialDatePicker picker = (MaterialDatePicker) owner;
                Function1 function1 = (Function1) arg;

                Intrinsics.checkNotNullParameter("$this_applyCustomAttributes", picker);

                // A null selection means nothing has been picked, and then the click is ignored.
                Object value = picker.getSelection();

                if (value == null) break;

                // With no callback the selection is dropped; the value the callback returns is not
                // used.
                if (function1 != null) {
                    Unit result = (Unit) function1.invoke(value);
                    break;
                }
                break;
            }
            case 1: {
                Function0 onClick = (Function0) owner;
                BaseActivity activity = (BaseActivity) arg;
                BaseActivity.Companion companion = BaseActivity.Companion;
                Intrinsics.checkNotNullParameter("this$0", activity);

                // A null owner gives a null onClick, so the fallback is to finish the activity; a
                // non-null callback replaces finishing entirely.
                if (onClick != null) {
                    onClick.invoke();

                    unit = Unit.INSTANCE;
                }
                if (unit == null) {
                    activity.finish();
                    break;
                }
                break;
            }
            case 2: {
                PasswordFragment fragment = (PasswordFragment) owner;
                String illegalWords = (String) arg;
                int flags = PasswordFragment.DEFAULT_FLAGS;

                Intrinsics.checkNotNullParameter("this$0", fragment);
                Intrinsics.checkNotNullParameter("$illegalWords", illegalWords);

                // The new password comes from passwordInput, the repeat from codeInput, and the
                // old password from emailInput.
                String newPass = String.valueOf(fragment.getBinding().passwordInput.getText());

                String repeatPass = String.valueOf(fragment.getBinding().codeInput.getText());

                // Checks run in a fixed order, and only the first failure shows a dialog: old
                // empty, new empty, repeat empty, new shorter than 8, space, no uppercase, no
                // digit, no special character, illegal word, repeat mismatch.
                if (String.valueOf(fragment.getBinding().emailInput.getText()).length() == 0) {
                    DialogHelper infoDialogs = fragment.getInfoDialogs();
                    String string = fragment.getString(R.string.Please_enter_old_password);

                    Intrinsics.checkNotNullExpressionValue("getString(R.string.Please_enter_old_password)", string);
                    DialogHelper.showInfoDialog(infoDialogs, string, null, false, 14);
                } else {
                    int newLength = newPass.length();
                    if (newLength == 0) {
                        DialogHelper infoDialogs = fragment.getInfoDialogs();
                        String string = fragment.getString(R.string.Please_enter_new_password);

                        Intrinsics.checkNotNullExpressionValue("getString(R.string.Please_enter_new_password)", string);
                        DialogHelper.showInfoDialog(infoDialogs, string, null, false, 14);
                    } else {
                        int repeatLength = repeatPass.length();
                        if (repeatLength == 0) {
                            DialogHelper infoDialogs = fragment.getInfoDialogs();
                            String string = fragment.getString(R.string.Please_enter_repeat_password);

                            Intrinsics.checkNotNullExpressionValue("getString(R.string.Please_enter_repeat_password)", string);
                            DialogHelper.showInfoDialog(infoDialogs, string, null, false, 14);
                        } else {
                            int length = newPass.length();
                            // length counts UTF-16 chars, so "Abcde1!" (7) fails here and
                            // "Abcdef1!" (8) goes on to the next check.
                            if (length < 8) {
                                DialogHelper infoDialogs = fragment.getInfoDialogs();
                                String string = fragment.getString(R.string.Your_password_should_be_a_minimum_length_of_8_characters);

                                Intrinsics.checkNotNullExpressionValue(
                                    "getString(R.string.Your_\u2026m_length_of_8_characters)",
                                    string);

                                DialogHelper.showInfoDialog(infoDialogs, string, null, false, 14);
                            } else if (StringUtils.contains(newPass, " ", false)) {
                                DialogHelper infoDialogs = fragment.getInfoDialogs();
                                String string = fragment.getString(R.string.Your_password_should_not_have_spaces);
                                Intrinsics.checkNotNullExpressionValue(
                                    "getString(R.string.Your_\u2026d_should_not_have_spaces)",
                                    string);

                                DialogHelper.showInfoDialog(infoDialogs, string, null, false, 14);
                            } else {
                                Locale locale = Locale.ROOT;

                                String lowerCase = newPass.toLowerCase(locale);
                                Intrinsics.checkNotNullExpressionValue(
                                    "this as java.lang.String).toLowerCase(Locale.ROOT)",
                                    lowerCase);

                                // If lowercasing changes nothing, there is no uppercase letter:
                                // "abcdefg1!" equals its lowercase and is rejected, while
                                // "Abcdefg1!" passes.
                                if (Intrinsics.areEqual(newPass, lowerCase)) {
                                    DialogHelper infoDialogs = fragment.getInfoDialogs();
                                    String string = fragment.getString(R.string.Your_password_should_at_least_contain_1_uppsercase_characters);

                                    Intrinsics.checkNotNullExpressionValue(
                                        "getString(R.string.Your_\u2026_1_uppsercase_characters)",
                                        string);

                                    DialogHelper.showInfoDialog(infoDialogs, string, null, false, 14);
                                } else if (!Pattern.compile(".*\\d.*").matcher(newPass).find()) {
                                    DialogHelper infoDialogs = fragment.getInfoDialogs();
                                    String string = fragment.getString(R.string.Your_password_should_at_least_contain_1_numbers);

                                    Intrinsics.checkNotNullExpressionValue(
                                        "getString(R.string.Your_\u2026_least_contain_1_numbers)",
                                        string);

                                    DialogHelper.showInfoDialog(infoDialogs, string, null, false, 14);
                                } else if (!Pattern.compile("[\\[\\]?/<>~#!@$%^&*_=;:(){}+-]").matcher(newPass).find()) {
                                    DialogHelper infoDialogs = fragment.getInfoDialogs();
                                    String string = fragment.getString(R.string.Your_password_should_at_least_contain_1_special_characters_Supported);

                                    Intrinsics.checkNotNullExpressionValue(
                                        "getString(R.string.Your_\u2026ial_characters_Supported)",
                                        string);

                                    DialogHelper.showInfoDialog(infoDialogs, string, null, false, 14);
                                } else {
                                    String lowerCase2 = newPass.toLowerCase(locale);
                                    Intrinsics.checkNotNullExpressionValue(
                                        "this as java.lang.String).toLowerCase(Locale.ROOT)",
                                        lowerCase2);

                                    // Tests whether any word of illegalWords occurs inside the
                                    // lowercased password, ignoring case.
                                    if (containsIllegalWord(lowerCase2, illegalWords)) {
                                        DialogHelper infoDialogs = fragment.getInfoDialogs();
                                        String string = fragment.getString(R.string.Your_password_cant_contain_the_following_words);

                                        Intrinsics.checkNotNullExpressionValue(
                                            "getString(R.string.Your_\u2026tain_the_following_words)",
                                            string);

                                        DialogHelper.showInfoDialog(infoDialogs, string, null, false, 14);
                                    } else if (!Intrinsics.areEqual(newPass, repeatPass)) {
                                        DialogHelper infoDialogs = fragment.getInfoDialogs();
                                        String string = fragment.getString(R.string.Your_new_password_and_repeat_password_dont_match);

                                        Intrinsics.checkNotNullExpressionValue(
                                            "getString(R.string.Your_\u2026peat_password_dont_match)",
                                            string);

                                        DialogHelper.showInfoDialog(infoDialogs, string, null, false, 14);
                                    } else {
                                        ProfileViewModel viewModel = fragment.getViewModel();
                                        CoroutineScope coroutineScope = ViewModelScopes.viewModelScope(viewModel);
                                        CoroutineMode coroutineMode = CoroutineMode.DEFAULT;
                                        // The passwords are read from the binding again for the
                                        // request, and the new password is passed twice.
                                        String oldPassword = String.valueOf(fragment.getBinding().emailInput.getText());
                                        String newPassword = String.valueOf(fragment.getBinding().passwordInput.getText());

                                        // onClick returns at once; the update itself runs in the
                                        // coroutine launched into the view model's scope with
                                        // DEFAULT mode.
                                        CoroutineLauncher.launch(
                                            coroutineScope,
                                            new ViewModelExceptionHandler(viewModel, viewModel),
                                            coroutineMode,
                                            new profile.ProfileUpdateRequest(true, viewModel, null, viewModel, newPassword, oldPassword, newPassword));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            default: {
                // Any kind other than 0–2 lands here, so owner must be a VehicleObroVanAdapter
                // and arg a VehicleObroVanItem.
                VehicleObroVanAdapter adapter = (VehicleObroVanAdapter) owner;
                VehicleObroVanItem obroVanItem = (VehicleObroVanItem) arg;
                int defaultValue = VehicleViewHolder.DEFAULT_VALUE;

                Intrinsics.checkNotNullParameter("this$0", adapter);
                Intrinsics.checkNotNullParameter("$obroVanItem", obroVanItem);

                // adapter.onClick is invoked without a null check, so the adapter must have it set
                // before any click.
                adapter.onClick.invoke(obroVanItem);

                break;
            }
        }
    }

    /**
     * Splits illegalWords on runs of anything that is not a letter or digit, so "admin,
     * Password;user" gives admin, Password and user. The empty piece left by a leading separator
     * is skipped, and the first word found in password returns true. A list with no letters or
     * digits never matches.
     */
    private static boolean containsIllegalWord(String password, String illegalWords) {
        for (String word : illegalWords.split("[^\\p{L}\\p{N}]+")) {
            if (!word.isEmpty() && StringUtils.contains(password, word, true)) {
                return true;
            }
        }
        return false;
    }
}
