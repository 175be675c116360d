package com.syleno.enduser.ui.screens.auth.resetpassword

import com.syleno.enduser.ui.base.BaseViewModel

import events.MutableLiveEvent

import java.util.Locale
import java.util.regex.Pattern

import app.data.AuthRepository
import app.data.RegistrationRepository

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

    private val _resetResult = MutableLiveEvent<Boolean?>()
    val resetResultLive = _resetResult

    private val _resetError = MutableLiveEvent<String?>()
    val resetErrorLive = _resetError

    companion object {
        fun isMixedCase(str: String): Boolean {
            // Blank or whitespace-only input is never mixed case. Otherwise this is true whenever
            // lowercasing changes the string: "Abc" and "ABC" give true, "abc" gives false.
            if (str.trim().length > 0 && str != str.lowercase(Locale.getDefault())) {
                return true
            }
            return false
        }
    }


    fun validatePasswords(newPassword: String, confirmPassword: String) {
        // --- Start of Actual Validation Rules ---
        val hasMinLengthValue = newPassword.trim().length >= 8
        // find() succeeds on any single digit anywhere in the string.
        val hasDigitValue = Pattern.compile(".*\\d.*").matcher(newPassword).find()
        // One character from this set is enough. The trailing '-' is literal because it closes the
        // class.
        val hasSpecialCharValue = Pattern.compile("[\\[\\]?/<>~#!@$%^&*_=;:(){}+-]")
            .matcher(newPassword).find()
        val hasMixedCaseValue = ResetPasswordViewModel.isMixedCase(newPassword)
        // Blank passwords never count as matching, even when both fields are equal.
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
        // True only when all five rules above hold on the same input.
        _allRulesMet.setValue(allRulesMet)
    }


}
