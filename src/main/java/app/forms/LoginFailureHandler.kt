/*
 * Adapts four LoginFragment handlers to one Function1 so each can be passed where a one-argument
 * callback is expected. The kind value picks both the method name and signature the reference
 * reports and the branch that invoke runs: 0 is the disclaimer, 1 login success, 2 login failure
 * and 3 validation error. Each branch casts its argument to the type its handler takes and does
 * nothing when it is null. Every branch reads the fragment back from the bound receiver and works
 * through its view model, preferences, fragment manager and dialog helpers, so a receiver that is
 * not a LoginFragment makes those casts throw.
 */
package app.forms

import app.common.ResourceStrings
import app.preferences.AuthPreferences
import app.util2.AnalyticsTracker
import com.syleno.enduser.app.common.dependencyinjection.application.service.network.InternalException
import com.syleno.enduser.network.apimodel.login.AccountStatus
import com.syleno.enduser.network.apimodel.login.LoginModel
import com.syleno.mantelematics.R
import ct.utils.strings.StringRef
import kotlin.jvm.internal.FunctionReference
import ui.core.EnumNames
import util.AppUtils
import infodialog.InfoDialog

// Bound reference to one of the LoginFragment handlers, chosen by kind
class LoginFailureHandler(private val kind: Int, receiver: Any?) : FunctionReference(
    1, receiver, LoginFragment::class.java,
    when (kind) {
        /**
         * Each name here must stay paired with the signature string for the same kind below, since
         * together they identify the bound method; kind 0 takes the else entry.
         */
        1 -> "handleLoginSuccess"
        2 -> "handleLoginFailure"
        3 -> "handleValidationError"
        else -> "handleShowDisclaimerMessage"
    },
    when (kind) {
        // Descriptors use JVM notation, so the Integer and Boolean parameters appear boxed to
        // match the nullable types the handlers take.
        1 -> "handleLoginSuccess(Lcom/syleno/enduser/network/apimodel/login/LoginModel;)V"
        2 -> "handleLoginFailure(Ljava/lang/Throwable;)V"
        3 -> "handleValidationError(Ljava/lang/Integer;)V"
        else -> "handleShowDisclaimerMessage(Ljava/lang/Boolean;)V"
    },
    0
), Function1<Any?, Any?> {
    // Each branch casts p1 to its own type, so a value of the wrong type throws ClassCastException
    // rather than being ignored.
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // The disclaimer is shown only when show is true and the fragment still has a
                // context; showDisclaimer is then set back to false, so each request is used once
                // rather than shown again when the value is read later.
                val show = p1 as Boolean?
                if (show == true && (receiver as LoginFragment).context != null) {
                    val disclaimerDialog = (receiver as LoginFragment).createDisclaimerDialog()
                    disclaimerDialog.show((receiver as LoginFragment).parentFragmentManager, (receiver as LoginFragment).disclaimerDialogTag)
                    (receiver as LoginFragment).getLoginViewModel().showDisclaimer.value = false
                }
            }
            1 -> {
                // A null model skips everything, including the signed-in preference write.
                val loginModel = p1 as LoginModel?
                loginModel?.let {
                    val preferencesManager = (receiver as LoginFragment).preferencesManager
                    // The view model's isSignedIn flag, or false when it is unset, is stored
                    // before any branching, so it is saved whatever account status follows.
                    AuthPreferences.putPreference(preferencesManager.authPrefs, "isUserSignedIn", (receiver as LoginFragment).getLoginViewModel().isSignedIn.value ?: false)
                    // Checks run in order, so payment details take priority over account status:
                    // out_result false with details opens the payment dialog, and true with
                    // details shows them inline. out_disabled is consulted only when details are
                    // absent or out_result is null. For example, out_result null with details
                    // present and status ALLOWED ends in showPaymentDetails(null, "", false). A
                    // WARNING status shows its reason only when warningShown is already true;
                    // otherwise it goes on to the later checks.
                    if (it.out_result == false && it.paymentDetails != null) {
                        val paymentDialog = (receiver as LoginFragment).paymentDialog(it.paymentDetails, true)
                        paymentDialog.show((receiver as LoginFragment).parentFragmentManager, (receiver as LoginFragment).PAYMENT_DIALOG)
                    } else if (it.out_result == true && it.paymentDetails != null) {
                        (receiver as LoginFragment).showPaymentDetails(it.paymentDetails, "", false)
                    } else if (it.out_disabled == AccountStatus.WARNING.value && (receiver as LoginFragment).getLoginViewModel().warningShown.value == true) {
                        (receiver as LoginFragment).showPaymentDetails(null, it.out_disable_reason ?: "", true)
                    } else if (it.out_disabled == AccountStatus.ALLOWED.value) {
                        (receiver as LoginFragment).showPaymentDetails(null, "", false)
                    } else if (it.out_disabled == AccountStatus.DISABLED.value) {
                        // A DISABLED account with no reason shows nothing.
                        it.out_disable_reason?.let { it1 -> (receiver as LoginFragment).infoDialogs.showInfoDialog(it1) }
                    } else {
                        (receiver as LoginFragment).showPaymentDetails(null, "", false)
                    }
                }
            }
            2 -> {
                // Each exception type picks its own message source. ServerError prefers messageRef
                // over message, the reverse of the credential cases, and any other throwable shows
                // its message or the generic server error string.
                val error = p1 as Throwable?
                error?.let { throwable ->
                    when (throwable) {
                        is InternalException.IncorrectCredentials -> {
                            // Here message text wins over messageRef, with the generic server
                            // error string last; only this case passes an error code to
                            // showErrorDialog.
                            val errorCode = throwable.errorCode
                            val finalRef = throwable.message?.let { ResourceStrings.fromString(it) }
                                ?: throwable.messageRef
                                ?: ResourceStrings.fromResource(R.string.Unable_to_connect_to_the_server, null)
                            (receiver as LoginFragment).showErrorDialog(errorCode, finalRef)
                        }
                        is InternalException.IncorrectPasswordOrCountry -> {
                            // Same order as above, but no error code is passed.
                            val finalRef = throwable.message?.let { ResourceStrings.fromString(it) }
                                ?: throwable.messageRef
                                ?: ResourceStrings.fromResource(R.string.Unable_to_connect_to_the_server, null)
                            (receiver as LoginFragment).showErrorDialog(null, finalRef)
                        }
                        is InternalException.AccountBlocked -> {
                            (receiver as LoginFragment).infoDialogs.showInfoDialog(throwable.message ?: (receiver as LoginFragment).getString(R.string.Account_blocked))
                        }
                        is InternalException.AccountDisabledOrLocked -> {
                            (receiver as LoginFragment).infoDialogs.showInfoDialog(throwable.message ?: (receiver as LoginFragment).getString(R.string.Error))
                        }
                        is InternalException.MultipleIncorrectPassword -> {
                            // All three strings come from resources localized to the selected
                            // country's languageApiCode rather than the app locale; when the
                            // fragment has no context, each stringParam is null.
                            EnumNames.showDialog(InfoDialog(), (receiver as LoginFragment).parentFragmentManager, (receiver as LoginFragment).forgotPasswordDialogTag, true).apply {
                                setMessage(StringRef(stringParam = (receiver as LoginFragment).context?.let { AppUtils.getLocalizedResources(
                                    it, (receiver as LoginFragment).getLoginViewModel().selectedCountry.value?.languageApiCode).getString(R.string.You_have_exceeded_the_number_of_attempts) }))
                                setFirstButtonText(StringRef(stringParam = (receiver as LoginFragment).context?.let { AppUtils.getLocalizedResources(
                                    it, (receiver as LoginFragment).getLoginViewModel().selectedCountry.value?.languageApiCode).getString(R.string.Ok) }))
                                setSecondButtonText(StringRef(stringParam = (receiver as LoginFragment).context?.let { AppUtils.getLocalizedResources(
                                    it, (receiver as LoginFragment).getLoginViewModel().selectedCountry.value?.languageApiCode).getString(R.string.Cancel) }))
                            }.show((receiver as LoginFragment).parentFragmentManager, (receiver as LoginFragment).forgotPasswordDialogTag)
                        }
                        is InternalException.IncorrectPasswordShowYouTubeAlert -> {
                            (receiver as LoginFragment).context?.let {
                                // The analytics event is sent only while a context exists, but the
                                // dialog below is built either way.
                                AnalyticsTracker.trackEvent(it, "youtubeLoginFailed", "clicked", null)
                            }
                            EnumNames.showDialog(InfoDialog(), (receiver as LoginFragment).parentFragmentManager, (receiver as LoginFragment).youtubeDialogTag, true).apply {
                                setMessage(StringRef(stringParam = (receiver as LoginFragment).context?.let { AppUtils.getLocalizedResources(
                                    it, (receiver as LoginFragment).getLoginViewModel().selectedCountry.value?.languageApiCode).getString(R.string.Struggling_login) }))
                                setFirstButtonText(StringRef(stringParam = (receiver as LoginFragment).context?.let { AppUtils.getLocalizedResources(
                                    it, (receiver as LoginFragment).getLoginViewModel().selectedCountry.value?.languageApiCode).getString(R.string.tap_here_to_learn_how) }))
                                setSecondButtonText(StringRef(stringParam = (receiver as LoginFragment).context?.let { AppUtils.getLocalizedResources(
                                    it, (receiver as LoginFragment).getLoginViewModel().selectedCountry.value?.languageApiCode).getString(R.string.Cancel) }))
                                setBtnsAllCaps(false)
                            }.show((receiver as LoginFragment).parentFragmentManager, (receiver as LoginFragment).youtubeDialogTag)
                        }
                        is InternalException.ServerError -> {
                            (receiver as LoginFragment).infoDialogs.showInfoDialog(throwable.messageRef?.getString((receiver as LoginFragment).resources) ?: throwable.message ?: (receiver as LoginFragment).getString(
                                R.string.Unable_to_connect_to_the_server))
                        }
                        else -> {
                            (receiver as LoginFragment).infoDialogs.showInfoDialog(throwable.message ?: (receiver as LoginFragment).getString(R.string.Unable_to_connect_to_the_server))
                        }
                    }
                }
            }
            else -> {
                // p1 is a string resource id, resolved with getString, and the dialog gets only a
                // second button labelled Ok; a null id shows nothing.
                val id = p1 as Int?
                id?.let {
                    EnumNames.showDialog(InfoDialog(), (receiver as LoginFragment).parentFragmentManager, (receiver as LoginFragment).validationErrorDialogTag, true).apply {
                        setMessage(StringRef(stringParam = (receiver as LoginFragment).getString(it)))
                        setSecondButtonText(StringRef(refParam = R.string.Ok))
                    }.show((receiver as LoginFragment).parentFragmentManager, (receiver as LoginFragment).validationErrorDialogTag)
                }
            }
        }
    }
}
