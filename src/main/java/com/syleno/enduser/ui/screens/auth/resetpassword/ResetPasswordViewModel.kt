/*
 * Checks a new password and its confirmation against five rules. It emits each result, and then
 * their conjunction, through MutableLiveEvent holders. It also launches the password-reset request
 * and the login with the new password in viewModelScope, under a ResetPasswordErrorHandler.
 * Several properties are second names for one holder: resetResult, resetResultLive and loginResult
 * are the same event, so reset and login replies reach the same observers, and resetError and
 * resetErrorLive share failures the same way.
 */
package com.syleno.enduser.ui.screens.auth.resetpassword

import com.syleno.enduser.ui.base.BaseViewModel

import events.MutableLiveEvent

import java.util.Locale
import java.util.regex.Pattern

import app.data.AuthRepository
import app.data.RegistrationRepository
import androidx.lifecycle.viewModelScope
import app.auth.resetPassword
import app.parcel.ResetPasswordErrorHandler
import app.parcel.runResetPasswordLogin
import app.parcel.runResetPasswordRequest
import com.syleno.enduser.data.selectaccount.AccountData
import com.syleno.enduser.network.apimodel.login.LoginModel
import com.syleno.enduser.network.requests.account.ResetPasswordData
import kotlinx.coroutines.launch

class ResetPasswordViewModel(
    val userRepository: RegistrationRepository,
    val loginRepository: AuthRepository,

    ) : BaseViewModel() {

    // LiveEvents for UI state updates
    private val _hasMinLength = MutableLiveEvent<Boolean>()
    val hasMinLengthLive = _hasMinLength

    private val _hasDigit = MutableLiveEvent<Boolean>()
    val hasDigitLive = _hasDigit

    private val _hasSpecialChar = MutableLiveEvent<Boolean>()
    val hasSpecialCharLive = _hasSpecialChar

    private val _hasMixedCase = MutableLiveEvent<Boolean>()
    val hasMixedCaseLive = _hasMixedCase

    private val _passwordsMatch = MutableLiveEvent<Boolean>()
    val passwordsMatchLive = _passwordsMatch

    private val _allRulesMet = MutableLiveEvent<Boolean>()
    val allRulesMetLive = _allRulesMet

    private val _isUsernameValid = MutableLiveEvent<Boolean>()
    val isUsernameValidLive = _isUsernameValid

    private val _isResetEnabled = MutableLiveEvent<Boolean>()
    val isResetEnabledLive = _isResetEnabled

    private val _resetResult = MutableLiveEvent<LoginModel?>()
    val resetResultLive = _resetResult

    private val _resetError = MutableLiveEvent<Throwable?>()
    val resetErrorLive = _resetError

    /** The holders under the names the reset-password coroutines and handler use. */
    @JvmField
    val resetError: MutableLiveEvent<Throwable?> = _resetError

    @JvmField
    val resetResult: MutableLiveEvent<LoginModel?> = _resetResult

    /** The login after the reset: its reply goes to resetResultLive. */
    val loginResult: MutableLiveEvent<LoginModel?> get() = _resetResult

    /** Set once the new password is stored; the screen then offers the login. */
    val loginData = MutableLiveEvent<LoginData>()

    val accountRepository: RegistrationRepository get() = userRepository

    /** Stores password as the new password of account (mobile_set_new_password). */
    fun resetPassword(account: AccountData, password: String) {
        // The job is tied to viewModelScope and is cancelled when the view model is cleared.
        viewModelScope.launch(ResetPasswordErrorHandler(this, this, 0)) {
            // The request carries the account's userId and country with the new password; the
            // account and the password are also passed on separately.
            runResetPasswordRequest(this@ResetPasswordViewModel, this@ResetPasswordViewModel,
                ResetPasswordData(account.userId, password, account.country), account, password, true)
        }
    }

    /** Logs in with the new password. */
    fun login(data: LoginData, signedIn: Boolean) {
        viewModelScope.launch(ResetPasswordErrorHandler(this, this, 0)) {
            runResetPasswordLogin(this@ResetPasswordViewModel, this@ResetPasswordViewModel, data, signedIn, true)
        }
    }

    /** The text watchers' entry: re-checks the rules for the two fields. */
    fun onInputChanged(newPassword: String, confirmPassword: String) = validatePasswords(newPassword, confirmPassword)

    companion object {
        fun isMixedCase(str: String): Boolean {
            // This only needs a character that changes when lowercased with the default locale:
            // "abc1" gives false, "ABC" and "aB" give true, and a blank string gives false.
            if (str.trim().length > 0 && str != str.lowercase(Locale.getDefault())) {
                return true
            }
            return false
        }
    }


    /**
     * Computes every rule from the current field texts and emits each one, even if it is
     * unchanged. The length rule counts characters after trimming, so "  Abc1!xy " (7 left) fails
     * the minimum of 8.
     */
    fun validatePasswords(newPassword: String, confirmPassword: String) {
        // --- Start of Actual Validation Rules ---
        val hasMinLengthValue = newPassword.trim().length >= 8
        // find() on this pattern is true when any digit appears, e.g. "Abcdefg1".
        val hasDigitValue = Pattern.compile(".*\\d.*").matcher(newPassword).find()
        // Only the listed symbols count, and the trailing hyphen is literal; characters such as
        // '.', ',' or '|' do not satisfy the rule.
        val hasSpecialCharValue = Pattern.compile("[\\[\\]?/<>~#!@$%^&*_=;:(){}+-]")
            .matcher(newPassword).find()
        val hasMixedCaseValue = ResetPasswordViewModel.isMixedCase(newPassword)
        // Two blank fields do not count as matching, even though they are equal.
        val passwordsMatchValue = !newPassword.isBlank() &&
                !confirmPassword.isBlank() && newPassword == confirmPassword
        // --- End of Actual Validation Rules ---

        // Update individual rule LiveEvents
        _hasMinLength.setValue(hasMinLengthValue)
        _hasDigit.setValue(hasDigitValue)
        _hasSpecialChar.setValue(hasSpecialCharValue)
        _hasMixedCase.setValue(hasMixedCaseValue)
        _passwordsMatch.setValue(passwordsMatchValue)

        // Update overall password rules met LiveEvent
        val allRulesMet =
            hasMinLengthValue && hasDigitValue && hasSpecialCharValue && hasMixedCaseValue && passwordsMatchValue
        // Emitted last, after the five single rules. For example, "Abcdef1!" typed twice passes
        // length 8, digit 1, symbol !, uppercase A and the match, so true is sent.
        _allRulesMet.setValue(allRulesMet)
    }


}
