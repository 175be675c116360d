/*
 * Runs the code-request and code-check calls through UserRepository and turns their outcomes into
 * one-shot events for the fragment. verifyOtp sends the entered code. It routes the returned
 * accounts by the given action to the list, username-result or single-account event, and a failure
 * goes to error. Both call chains include showProgressDialog and hideProgressDialog calls. Each
 * chain adds its subscription to the dispose bag of BaseViewModel.
 */
package com.syleno.enduser.ui.screens.forgotdetailotp

import android.app.Application
import androidx.lifecycle.LiveData
import com.syleno.enduser.data.useraccount.UserAccount
import com.syleno.enduser.network.requests.account.RequestOtpData
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.enduser.ui.screens.forgotdetails.ForgotDetailsActivity
import common.Analytics
import livedata.SingleLiveEvent
import repository.UserRepository

class ForgotDetailOtpViewModel(
    private val mApplication: Application,
    private val userRepository: UserRepository,
) : BaseViewModel() {

    /**
     * Each event is held in a private SingleLiveEvent and exposed as read-only LiveData, so only
     * this class can post values.
     */
    private val _accountResult: SingleLiveEvent<UserAccount> = SingleLiveEvent()
    val accountResult: LiveData<UserAccount> = _accountResult

    private val _secondAccount: SingleLiveEvent<UserAccount> = SingleLiveEvent()
    val secondAccount: LiveData<UserAccount> = _secondAccount

    private val _accountList: SingleLiveEvent<List<UserAccount>> = SingleLiveEvent()
    val accountList: LiveData<List<UserAccount>> = _accountList

    private val _error: SingleLiveEvent<Throwable> = SingleLiveEvent()
    val error: LiveData<Throwable> = _error

    private val _success: SingleLiveEvent<Unit> = SingleLiveEvent()

    private val _resendError: SingleLiveEvent<Throwable> = SingleLiveEvent()

    /**
     * Sends the request for the same contact again; completion posts to the private _success event
     * and failure to _resendError.
     */
    fun requestOtp(requestOtpData: RequestOtpData) {

        val disposable = userRepository.requestOtp(
            requestOtpData
        )
            .o(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .j(io.reactivex.schedulers.Schedulers.io())
            .f { showProgressDialog() }
            .d { hideProgressDialog() }
            .c { hideProgressDialog() }
            .m(
                {
                    _success.call()
                },
                {
                    _resendError.o(it)
                }
            )

        // Registered so the subscription is tied to the view model's dispose bag instead of being
        // left running.
        addToDisposeBag(
            disposable
        )
    }

    /**
     * The action affects only the routing of the result; the request is built from requestOtpData
     * and the code alone.
     */
    fun verifyOtp(
        requestOtpData: RequestOtpData,
        otpCode: String,
        action: ForgotDetailsActivity.Action?,
    ) {
        val disposable = userRepository.verifyOtp(
            requestOtpData.toVerifyOtpRequest(
                otpCode
            )
        )
            .o(io.reactivex.schedulers.Schedulers.io())
            .s(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .g { showProgressDialog() }
            .h { hideProgressDialog() }
            .e { hideProgressDialog() }
            .q(
                {
                    // ForgotUsername goes to handleUsernameAccounts; any other action, null
                    // included, goes to handleAccounts, and the two differ only in which event
                    // receives a single account.
                    when (action) {
                        is ForgotDetailsActivity.Action.ForgotUsername -> {
                            handleUsernameAccounts(it)
                        }

                        else -> {
                            handleAccounts(it)
                        }
                    }
                    // Logged after routing, under the same event name as failures but with a
                    // different status label.
                    Analytics.logEvent(mApplication, "submitForgetDetailsOTP", "apisuccess", mapOf("apiName" to "profile_forgot_password_send_otp"))
                },
                {
                    // Logged before the error is posted; the fragment shows the same message
                    // whatever the throwable is.
                    Analytics.logEvent(mApplication, "submitForgetDetailsOTP", "apifailed", mapOf("apiName" to "profile_forgot_password_send_otp"))
                    _error.o(it)
                }
            )

        addToDisposeBag(
            disposable
        )
    }

    /**
     * Example: a list of 3 posts all 3 to _accountList, while a list of 1 posts that one account
     * to _secondAccount.
     */
    private fun handleAccounts(users: List<UserAccount>) {
        if (users.size > 1) {
            _accountList.o(users)
        } else {
            _secondAccount.o(users.first())
        }
    }

    /**
     * Same split as handleAccounts, but a single account goes to _accountResult, which the
     * fragment sends to the username screen.
     */
    private fun handleUsernameAccounts(users: List<UserAccount>) {
        if (users.size > 1) {
            _accountList.o(users)
        } else {
            _accountResult.o(users.first())
        }
    }
}
