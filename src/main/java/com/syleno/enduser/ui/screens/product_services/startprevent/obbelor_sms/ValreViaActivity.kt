/*
 * Runs an OTP check that confirms an obbelor request for one vehicle. On creation it registers
 * observers, reads the vehicle id and waiting flag from the intent, and requests an OTP unless the
 * view model is already waiting for an SMS. It then shows the phone number, or shows an error and
 * disables the actions if there is none. Submit passes the typed code to triggerSms, and resend
 * calls requestOtp again. An OTP response with code 1 starts a status fetch, and the observed
 * status decides between the retry dialog and the success dialog. Button clicks from both dialogs
 * come back as fragment results keyed by the same tags used to show them.
 */
package com.syleno.enduser.ui.screens.product_services.startprevent.obbelor_sms

import android.os.Bundle
import android.text.TextUtils
import androidx.activity.viewModels
import com.syleno.enduser.network.apimodel.InhibitSmsOtpResponse
import com.syleno.enduser.network.apimodel.SMSResultModel
import com.syleno.enduser.ui.base.BaseActivityWithBinding
import com.syleno.enduser.ui.dialog.generic.DialogType
import ct.utils.strings.StringRef
import com.syleno.mantelematics.R
import contactdialog.ContactDialog
import app.databinding.OtpVerificationBinding
import com.syleno.enduser.extension.observe
import com.syleno.enduser.network.apimodel.NewBaseResponse
import extensions.setSafeOnClickListener

class ValreViaActivity : BaseActivityWithBinding<OtpVerificationBinding>() {

    /**
     * Stays 0 if the intent has no "vehicleId" extra. It is sent as a string to triggerSms and
     * fetchInhibitStatus, and as an Int to requestOtp.
     */
    private var vehicleId: Int = 0
    private val statusViewModel: ObbelorStatusFetchViewModel by viewModels()
    private val smsViewModel: ValreViaViewModel by viewModels()

    override val layoutRes: Int = R.layout.activity_obbelor_sms

    override fun onCreated(savedInstanceState: Bundle?) {

        observeViewModel()
        initScreen()
        setupButtons()
        initDialogsListeners()
    }

    // setup buttons on click listeners
    private fun setupButtons() {
        binding.enterCode.requestFocus()
        // submit the entered code
        binding.btnSelectVehicles.setSafeOnClickListener {
            smsViewModel.triggerSms(vehicleId.toString(), binding.enterCode.text.toString())
        }

        // toolbar navigation by back press
        binding.toolbarLayout.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        // resend the code
        binding.btnResendCode.setSafeOnClickListener {
            smsViewModel.requestOtp(vehicleId)
        }
    }

    /**
     * Enables and disables the action buttons
     */
    private fun setActionsEnabled(enabled: Boolean) {
        binding.btnSelectVehicles.isEnabled = enabled
        binding.btnResendCode.isEnabled = enabled

        // Only the submit button is dimmed to 0.4 alpha; the resend button just loses isEnabled.
        if (enabled)
            binding.btnSelectVehicles.alpha = 1f
        else
            binding.btnSelectVehicles.alpha = 0.4f
    }

    // read intent extras and update ui elements respectively
    private fun readIntentExtras() {
        vehicleId = intent.getIntExtra("vehicleId", 0)
        // The flag is forwarded only when it is true, so an absent or false extra leaves the view
        // model's current waiting state unchanged.
        if (intent.getBooleanExtra("IsWaitingForSms", false)) {
            smsViewModel.setWaitingForSms(intent.getBooleanExtra("IsWaitingForSms", false))
        }
    }

    // on retry dialog result
    private fun onRetryDialogResult(requestCode: String, result: Bundle) {
        val buttonResult =
            ContactDialog.getClickedButton(result)

        // The first button (Ok) clears the field and requests a fresh OTP, and the second (Cancel)
        // closes the screen. Any other value does nothing.
        if (buttonResult == "FIRST_BTN") {
            binding.enterCode.setText("")
            smsViewModel.requestOtp(vehicleId)
        } else if (buttonResult == "SECOND_BTN") {
            finish()
        }
    }

    // on result for the final dialog
    private fun onFinalDialogResult(requestCode: String, result: Bundle) {
        val buttonResult =
            ContactDialog.getClickedButton(result)

        // The success dialog has only a first button and cannot be cancelled, so this is the only
        // path that closes the screen after success.
        if (buttonResult == "FIRST_BTN") {
            finish()
        }
    }

    // initialise screen elements and update UI
    private fun initScreen() {
        binding.toolbarLayout.toolbar.title = getString(R.string.start_prevent)
        setSupportActionBar(binding.toolbarLayout.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        // This must run before the waiting check below, because both that check and requestOtp
        // depend on vehicleId and the waiting flag.
        readIntentExtras()

        // An intent carrying IsWaitingForSms = true skips sending a new OTP when the screen opens.
        if (!smsViewModel.isWaitingForSms())
            smsViewModel.requestOtp(vehicleId)

        // observe obbelor status changes
        statusViewModel.inhibitStatus().observe(this) { status ->

            // get the status message from the response
            val statusMessage = status?.data?.firstOrNull()?.outStatus

            if (statusMessage != null) {
                // Any non-null outStatus without "invalid" counts as success. The error field is
                // checked separately, so both branches can fire for one response, and errors
                // without "invalid" are ignored here.
                if (statusMessage.contains("invalid")) {
                    showRetryDialog(statusViewModel.errorMessage(statusMessage))
                } else {
                    showFinalDialog()
                }
            }

            // get the error message from the response
            val errorMessage = status?.error

            if (errorMessage != null) {
                if (errorMessage.contains("invalid")) {
                    showRetryDialog(statusViewModel.errorMessage(errorMessage))
                }
            }
        }

        // With no phone number both buttons stay disabled, so only the toolbar back arrow or the
        // system back remains.
        if (!TextUtils.isEmpty(smsViewModel.phoneNumber())) {
            binding.phoneNumber.text = smsViewModel.phoneNumber()
            setActionsEnabled(true)
        }
        else {
            infoDialogs.showMessage(
                getString(R.string.PhoneNo_Error),
                getString(R.string.Error)
            )
            setActionsEnabled(false)
        }
    }

    // observe SMS and OTP results
    private fun observeViewModel() {
        observe(smsViewModel.smsResult(), ::onTriggerSMS)

        observe(smsViewModel.otpResponse(), ::onOtpResponse)

        // An error without a message falls back to the generic server-connection text.
        observe(smsViewModel.errorLive) { infoDialogs.showMessage(it.message ?: getString(R.string.Unable_to_connect_to_the_server)) }

    }

    private fun onOtpResponse(response: NewBaseResponse<List<InhibitSmsOtpResponse>>?) {
        // Code 1 moves on to fetching the obbelor status, and 130 offers a retry. Any other
        // code, or a null response, shows the server error or a fallback text.
        when (response?.errorCode) {
            1 -> {
                requestSmsCode()

            }
            130 -> {
                showRetryDialog(response.error ?: "An error occurred")
            }
            else -> {
                infoDialogs.showMessage(
                    response?.error ?: "An error occurred"
                )
            }
        }
    }

    private fun onTriggerSMS(result: SMSResultModel?) {
        // if there is an error, we show a common error dialog
        if (result?.error != null) {
            // A null result or one without an error leaves the screen unchanged; only errors are
            // shown, mapped through the status view model's errorMessage.
            result.error?.let { error ->
                infoDialogs.showMessage(
                    statusViewModel.errorMessage(error)
                )
            }
        }
    }

    // show request success dialog
    private val finalDialogTag = "FINAL_DIALOG"
    /**
     * Built on first use, so the dialog is created only when a success status arrives. It has no
     * close button and cannot be cancelled, so Ok is the only way out.
     */
    private val finalDialog by lazy {
        ContactDialog()
            .getDialog(supportFragmentManager, finalDialogTag)
            .setType(DialogType.INFO)
            .setCancelableDialog(false)
            .setMessage(
                StringRef(R.string.Your_Obbelor_request_was_successful)
            )
            .setFirstButtonText(
                StringRef(R.string.Ok)
            )
            .setShowCloseButton(false)
    }

    // show invalid code retry dialog
    private val retryDialogTag = "RETRY_DIALOG"
    /**
     * The message joins two string resources into plain text, passed as StringRef(null, text)
     * rather than as a resource id.
     */
    private val retryDialog by lazy {
        ContactDialog()
            .getDialog(supportFragmentManager, retryDialogTag)
            .setType(DialogType.INFO)
            .setCancelableDialog(false)
            .setTitle(StringRef(R.string.invalid_code))
            .setMessage(
                StringRef(null, getString(R.string.code_incorrect) + getString(R.string.press_ok_to_re_ente))
            )
            .setFirstButtonText(
                StringRef(R.string.Ok)
            )
            .setSecondButtonText(
                StringRef(R.string.Cancel)
            )
            .setShowCloseButton(false)
    }


    /**
     * Reuses the single lazily built instance under retryDialogTag, the same key the result
     * listener in initDialogsListeners watches.
     */
    private fun showRetryDialog(title: String) {
        retryDialog.show(supportFragmentManager, retryDialogTag)
    }

    private fun showFinalDialog() {
        finalDialog.show(supportFragmentManager, finalDialogTag)
    }

    // fetch the obbelor status of the vehicle
    private fun requestSmsCode() {
        // The status result comes back through the inhibitStatus observer registered in
        // initScreen.
        statusViewModel.fetchInhibitStatus(vehicleId.toString())
    }


    private fun initDialogsListeners() {
        // The listeners are tied to this activity's lifecycle, and their keys must match the tags
        // passed to show, or button clicks go unhandled.
        supportFragmentManager.setFragmentResultListener(
            retryDialogTag,
            this
        ) { requestCode, result -> onRetryDialogResult(requestCode, result) }

        supportFragmentManager.setFragmentResultListener(
            finalDialogTag,
            this
        ) { requestCode, result -> onFinalDialogResult(requestCode, result) }
    }
}
