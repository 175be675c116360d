/*
 * Checks a new password against length, digit, symbol, uppercase and confirmation rules, then
 * resets it through UserRepository and can log in through LoginRepository. Each outcome is
 * published once through a SingleLiveEvent that is exposed as read-only LiveData. validatePassword
 * can be called on every edit and drives enableResetPassword. A successful reset emits a LoginData
 * that can then be passed to login. Both network calls are registered with addToDisposeBag and
 * show and hide the progress dialog from BaseViewModel.
 */
package com.syleno.enduser.ui.screens.resetpassword

import androidx.lifecycle.LiveData
import com.syleno.enduser.data.selectaccount.AccountData
import com.syleno.enduser.network.apimodel.login.LoginModel
import com.syleno.enduser.ui.base.BaseViewModel
import java.util.Locale
import repository.LoginRepository
import repository.UserRepository
import request.ResetPasswordRequest
import util.SingleLiveEvent
import util.VehicleIconMapper

class ResetPasswordViewModel(
    private val userRepository: UserRepository,
    private val loginRepository: LoginRepository,
) : BaseViewModel() {

    companion object {
        private const val MINIMUM_CHAR = 8
        private const val REGEX_MIN_ONE_NUMBER = ".*\\d.*"
        /**
         * The hyphen just before the closing bracket is literal, so it counts as a symbol along
         * with the other listed characters.
         */
        private const val REGEX_MIN_ONE_SPECIAL_CHAR = ".*[\\[\\]?/<>~#!@\$%^&*_=;:(){}+-].*"
    }

    /**
     * validatePassword sets each of the five flags from here to showNotMatchedError to true when
     * its rule is satisfied. For example, a 10-character password gives true for
     * showMinimumCharError.
     */
    private val _showMinimumCharError = SingleLiveEvent<Boolean>()
    val showMinimumCharError: LiveData<Boolean> = _showMinimumCharError

    private val _showNotContainNumberError = SingleLiveEvent<Boolean>()
    val showNotContainNumberError: LiveData<Boolean> = _showNotContainNumberError

    private val _showNotContainSymbolError = SingleLiveEvent<Boolean>()
    val showNotContainSymbolError: LiveData<Boolean> = _showNotContainSymbolError

    private val _showNotContainUppercaseError = SingleLiveEvent<Boolean>()
    val showNotContainUppercaseError: LiveData<Boolean> = _showNotContainUppercaseError

    private val _showNotMatchedError = SingleLiveEvent<Boolean>()
    val showNotMatchedError: LiveData<Boolean> = _showNotMatchedError

    private val _enableResetPassword = SingleLiveEvent<Boolean>()
    val enableResetPassword: LiveData<Boolean> = _enableResetPassword

    private val _resetPasswordSuccess = SingleLiveEvent<LoginData>()
    val resetPasswordSuccess: LiveData<LoginData> = _resetPasswordSuccess

    private val _resetPasswordError = SingleLiveEvent<Throwable>()
    val resetPasswordError: LiveData<Throwable> = _resetPasswordError

    private val _loginSuccess = SingleLiveEvent<LoginModel>()
    val loginSuccess: LiveData<LoginModel> = _loginSuccess

    private val _loginFailed = SingleLiveEvent<Throwable>()
    val loginFailed: LiveData<Throwable> = _loginFailed

    private fun isMoreThanMinimumChar(password: String): Boolean {
        // Length is counted after trimming, so "  abcdefg  " counts as 7 and fails the 8-character
        // minimum.
        return password.trim().length >= MINIMUM_CHAR
    }

    private fun isContainNumber(password: String): Boolean {
        return VehicleIconMapper.matches(password, REGEX_MIN_ONE_NUMBER)
    }

    private fun isContainSymbol(password: String): Boolean {
        return VehicleIconMapper.matches(password, REGEX_MIN_ONE_SPECIAL_CHAR)
    }

    private fun isContainUppercase(password: String): Boolean {
        // The trim only rejects blank input, and the comparison uses the untrimmed string. So
        // "abc1!" equals its lowercase form and fails, while "Abc1!" passes.
        return password.trim().isNotEmpty() && password != password.lowercase(Locale.getDefault())
    }

    private fun isMatched(password: String, confirm: String): Boolean {
        // Equality is exact and untrimmed, so "Pass1!xy" and "Pass1!xy " do not match.
        return password.isNotBlank() && confirm.isNotBlank() && password == confirm
    }

    /**
     * Combines the same five checks that validatePassword publishes one by one, so reset is
     * enabled only when every rule holds at once.
     */
    private fun isFulfilled(password: String, confirm: String): Boolean {
        return isMoreThanMinimumChar(password) && isContainNumber(password) && isContainSymbol(
            password
        ) && isContainUppercase(password) && isMatched(password, confirm)
    }

    fun validatePassword(password: String, confirmPassword: String) {
        _showMinimumCharError.value = isMoreThanMinimumChar(password)
        _showNotContainNumberError.value = isContainNumber(password)
        _showNotContainSymbolError.value = isContainSymbol(password)
        _showNotContainUppercaseError.value = isContainUppercase(password)
        _showNotMatchedError.value = isMatched(password, confirmPassword)
        _enableResetPassword.value = isFulfilled(password, confirmPassword)
    }

    fun login(loginData: LoginData, isKeepMeLoginChecked: Boolean) {
        // This login always passes isDontSendPassword as true and userId as null, and takes the
        // country from the given LoginData.
        addToDisposeBag(loginRepository.login(
            userName = loginData.accountName,
            password = loginData.password,
            keepMeLogin = isKeepMeLoginChecked,
            isDontSendPassword = true,
            userId = null,
            countryCode = loginData.country,
        ).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnSubscribe {
            showProgressDialog()
        }.doOnSuccess {
            hideProgressDialog()
        }.doFinally {
            hideProgressDialog()
        }.subscribe({
            // Because of observeOn, both subscribe callbacks run on the main thread, which lets
            // them set the event values directly.
            _loginSuccess.value = it
        }, {
            _loginFailed.value = it
        }))
    }

    fun reset(newPassword: String, accountData: AccountData) {
        // The request identifies the account by userId and country, while the success payload
        // below uses the account name instead.
        val request = ResetPasswordRequest(
            accountData.userId,
            newPassword,
            accountData.country,
        )

        addToDisposeBag(
            userRepository.resetPassword(request).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).doOnSubscribe {
                    showProgressDialog()
                }.doOnComplete {
                    hideProgressDialog()
                }.doOnTerminate {
                    hideProgressDialog()
                }.subscribe({
                    // Built from the account name, the country and the new password; login reads
                    // accountName, password and country from a LoginData.
                    _resetPasswordSuccess.value = LoginData(
                        accountData.name, accountData.country, newPassword
                    )
                }, {
                    _resetPasswordError.value = it
                })
        )
    }
}
