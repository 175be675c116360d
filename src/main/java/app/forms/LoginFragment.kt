/*
 * Drives the login screen by binding the login view model and this fragment into the layout and
 * passing tab choices and dialog results to the view model. It turns the view model's one-shot
 * events into dialogs, password recovery or the payment flow. Fragment results are keyed by the
 * dialog tags declared below, so a dialog shown under a tag is answered by the listener registered
 * for that same key. All observers and listeners are set up in onCreated, once per created view.
 */
package app.forms

import android.content.Intent
import android.os.Bundle

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels

import app.util2.AnalyticsTracker
import app.ui.navigation.Navigator

import extensions.TabLayouts
import app.databinding.LoginBindingBase
import helpers.AppHelpers

import app.common.EventObserver

import com.syleno.enduser.data.country.Country
import com.syleno.enduser.network.apimodel.login.PaymentDetails
import com.syleno.enduser.ui.base.BaseBindingFragment
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.enduser.ui.base.ValueCallback
import com.syleno.enduser.ui.screens.auth.forgotdetails.ForgotDetailsActivity
import com.syleno.enduser.ui.screens.auth.login.LoginViewModel
import com.syleno.mantelematics.R

import ct.utils.strings.StringRef

import util.AppUtils

import infodialog.InfoDialog

class LoginFragment : BaseBindingFragment<LoginBindingBase>(), ValueCallback, LoginState {

    val loginViewModel: LoginViewModel by viewModels()

    val validationErrorDialogTag = "VALIDATION_ERROR_DIALOG"
    @JvmField val disclaimerDialogTag = "DISCLAIMER_DIALOG"
    val forgotPasswordDialogTag = "FORGOT_PASSWORD_DIALOG"
    private val detailDialogTag = "DETAIL_DIALOG"
    val detailDialogResultKey = "DETAIL_DIALOG_RESULT"
    val youtubeDialogTag = "YOUTUBE_DIALOG"

    override val layoutRes: Int = R.layout.fragment_login_new

    override val viewModel: BaseViewModel get() {
        return loginViewModel
    }

    /** For the screen's Kotlin callbacks; Java bindings read the property's getter. */
    @JvmName("loginViewModelOf")
    fun getLoginViewModel(): LoginViewModel = loginViewModel

    override fun onCreated(savedInstanceState: Bundle?) {
        // Gives the layout's LiveData bindings the view's lifecycle, so they stop updating once
        // the view is destroyed.
        getBinding().lifecycleOwner = viewLifecycleOwner
        getBinding().loginViewModelparam = loginViewModel
        getBinding().loginState = this;
        val etAccount = getBinding().etAccount
        etAccount.requestFocus()
        etAccount.setSelection(etAccount.length())
        // Tab position n selects mock login mode n for positions 0 to 2; any other position is
        // ignored, and the listener returns true either way.
        TabLayouts.addTabSelectedListener(getBinding().tabLayout) { tab ->
            when (tab.position) {
                1 -> {
                    loginViewModel.onMockLoginSelected(1)
                }

                0 -> {
                    loginViewModel.onMockLoginSelected(0)
                }

                2 -> {
                    loginViewModel.onMockLoginSelected(2)
                }
            }
            true
        }
        initToolbar(R.string.empty, getBinding().toolbar)

        // If the bundle holds no Country under selection, the selected country becomes null.
        setFragmentResultListener("COUNTRY_SELECTION_DIALOG") { _, bundle ->
            loginViewModel.selectedCountry.setValue(bundle.getParcelable<Country>("selection"))
        }

        // Any result under this key counts as acceptance: the checked state becomes true and
        // onChecked runs.
        setFragmentResultListener(disclaimerDialogTag) { _, _ ->
            onValueChanged(true)
        }

        setFragmentResultListener(forgotPasswordDialogTag) { _, _ ->
            openForgotPassword()
        }

        setFragmentResultListener(youtubeDialogTag) { _, _ ->
        }
        // showErrorDialog shows its dialog under detailDialogTag, so any result from that dialog
        // opens password recovery.
        setFragmentResultListener(detailDialogTag) { _, _ ->
            openForgotPassword()
        }

        val viewModel = loginViewModel
        // Clears values the view model kept from an earlier view, so the observers added below
        // don't act on a stale action, event or login result when they attach.
        viewModel.pendingAction.setValue(null)
        viewModel.pendingEvent.setValue(null)
        viewModel.loginResult.setValue(null)
        EventObserver.observeEvent(this, viewModel.disclaimerEvent) {
            openDisclaimerDialog()
        }

        // True selects tab 1 and false selects tab 0; if that tab doesn't exist nothing is
        // selected.
        EventObserver.observeEvent(this, viewModel.allowSubuserLogin) { isSubuser ->
            getBinding().tabLayout.getTabAt(if (isSubuser) 1 else 0)?.select()
        }

        EventObserver.observeEvent(this, viewModel.errorMessage) { message ->
            showErrorDialog(null, StringRef(null, message))
        }

        EventObserver.observeEvent(this, viewModel.forgotPasswordEvent) {
            openForgotPassword()
        }

        EventObserver.observeEvent(this, viewModel.loginError) { error ->
            showErrorDialog(error.first, error.second)
        }

        // Payment details from this event carry no id and are not marked latest.
        EventObserver.observeEvent(this, viewModel.paymentDetailsEvent) { details ->
            showPaymentDetails(details, null, false)
        }

        // The outcome of a login request: Home (or the account's payment notice), the server's
        // refusal, or the form's own validation message.
        EventObserver.observeEvent(this, viewModel.loginResult, LoginFailureHandler(1, this))
        // The same handler type serves three sources, told apart by its number: 1 for login
        // results, 2 for exceptions, 3 for error string resources.
        EventObserver.observeEvent(this, viewModel.exception, LoginFailureHandler(2, this))
        EventObserver.observeEvent(this, viewModel.errorMessageRes, LoginFailureHandler(3, this))

        context?.apply {
            AnalyticsTracker.trackEvent(this, "login", "clicked", null)
        }
    }

    /**
     * Writes the value to both checked fields, but onChecked only runs when the value is true.
     */
    override fun onValueChanged(value: Boolean) {
        loginViewModel.checkedState.setValue(value)
        loginViewModel.checkedValue.setValue(value)
        if (value) {
            loginViewModel.onChecked()
        }
    }

    /**
     * integer is relayed back in the dialog result under detailDialogResultKey and may be null;
     * with a null ref no message is set.
     */
    fun showErrorDialog(integer: Int?, ref: StringRef?) {
        val dialog = InfoDialog()

        val tag = detailDialogTag
        val detailsFragment = dialog.prepare(parentFragmentManager, tag)
        InfoDialog.putDefaultStyle(detailsFragment)
        detailsFragment.setAutoCancel(true)
        ref?.let { detailsFragment.setMessage(it) }

        // Button texts follow the language of the selected country, when there is one
        val firstButtonText = context?.let { context ->
            AppUtils.getLocalizedResources(
                context,
                loginViewModel.selectedCountry.value?.languageApiCode
            )
                .getString(R.string.forgot_details_title)
        }
        // When the fragment has no context both button texts are null; a selected country without
        // a languageApiCode passes null to getLocalizedResources.
        detailsFragment.setFirstButtonText(StringRef(null, firstButtonText))
        val secondButtonText = context?.let { context ->
            AppUtils.getLocalizedResources(
                context,
                loginViewModel.selectedCountry.value?.languageApiCode
            )
                .getString(R.string.try_again)
        }
        detailsFragment.setSecondButtonText(StringRef(null, secondButtonText))

        val resultKey = detailDialogResultKey
        detailsFragment.setRelayResult(
            bundleOf(
                resultKey to integer
            )
        )
        detailsFragment.setBtnsAllCaps(false)
        detailsFragment.show(parentFragmentManager, tag)
    }

    /**
     * Builds and configures the disclaimer dialog under disclaimerDialogTag but does not call show
     * here; the disclaimer event observer discards the returned dialog.
     */
    fun openDisclaimerDialog(): InfoDialog {
        val dialog = AppHelpers.prepareDialog(InfoDialog(), parentFragmentManager, disclaimerDialogTag, true)
        dialog.setMessage(
            StringRef(
                null,
                getString(R.string.You_are_responsible_for_maintaining_the_confidentiality_of_your_usernames)
            )
        )
        dialog.setFirstButtonText(StringRef(R.string.Accept))
        dialog.setSecondButtonText(StringRef(R.string.Decline))
        dialog.setBtnsAllCaps(false)
        return dialog
    }

    /** The disclaimer dialog, ready to show under disclaimerDialogTag. */
    fun createDisclaimerDialog(): InfoDialog = openDisclaimerDialog()

    /**
     * Starts the password-recovery activity with a ForgotPassword action under the extra.action
     * key, carrying localized title and description strings.
     */
    fun openForgotPassword() {
        val action = ForgotDetailsActivity.Action.ForgotPassword(
            getString(R.string.forgot_my_password),
            getString(R.string.forgot_password_desc)
        )
        val intent = Intent(context, ForgotDetailsActivity::class.java)
        intent.putExtra("extra.action", action)
        startActivity(intent)
    }

    /**
     * Forwards to Navigator.startPaymentFlow with this fragment's activity, using a LoginLambda
     * built from this fragment and 0 as the callback.
     */
    fun showPaymentDetails(paymentDetails: PaymentDetails?, id: String?, latest: Boolean) {
        Navigator.startPaymentFlow(
            activity,
            paymentDetails,
            id,
            LoginLambda(this, 0),
            latest
        )
    }

}
