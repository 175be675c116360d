/*
 * Runs a payment reminder flow through a chain of dialogs that pass data to each other as fragment
 * results, and adds a few general UI helpers for subclasses. The reminder dialog's first button
 * opens the payment selector. The selector's choice leads to a warning dialog that holds the
 * chosen payment link, to an info dialog, or back to the reminder. The warning dialog either opens
 * the link or returns to the selector. The listeners that link these steps are registered in
 * onViewCreated, so results are only handled once the view exists.
 */
package com.syleno.enduser.ui.base

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.Display
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import androidx.core.graphics.drawable.DrawableCompat

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import infodialog.InfoDialog
import app.ui.navigation.DialogHelper
import app.ui.navigation.Navigator
import app.viewmodel.PayInfoDialog
import app.preferences.AuthPreferences
import com.syleno.enduser.ui.dialog.paymentnotice.selectpayment.SelectPaymentDialog
import transport.DeferredAction
import app.format.AppUtils

import com.syleno.enduser.network.apimodel.login.PaymentDetails
import com.syleno.mantelematics.R

import ct.utils.strings.StringRef

import java.util.ArrayList

/**
 * Open so screens can inherit the payment flow; the reminder is started from outside through the
 * internal paymentDialog builder.
 */
open class PaymentFragment : BaseHiltFragment() {

    /**
     * Set only by initToolbar, so it must not be read before that call.
     */
    private lateinit var finalToolbar: Toolbar
    lateinit var preferencesManager: AuthPreferences
    /**
     * Serves both as the fragment tag and as the result request key the reminder listener waits
     * on; the class simple name is appended, so different subclasses get different keys.
     */
    internal val PAYMENT_DIALOG = "PAYMENT_DIALOG_${javaClass.simpleName}"
    /**
     * Relay bundle keys for the reminder, read back by the PAYMENT_DIALOG listener.
     */
    private val PAYMENT_DETAILS_RESULT = "payment_result_${javaClass.simpleName}"
    private val PAYMENT_DETAILS_IS_FORCE = "payment_result_is_force${javaClass.simpleName}"
    /**
     * Warning dialog tag and request key, plus the relay keys for its details, force flag and
     * continue link.
     */
    private val PAYMENT_WARNING_DIALOG = "PAYMENT_WARNING_DIALOG_${javaClass.simpleName}"
    private val PAYMENT_WARNING_PAYMENT_DETAILS_RESULT = "payment_warning_details_${javaClass.simpleName}"
    private val PAYMENT_WARNING_DETAILS_IS_FORCE = "payment_warning_result_is_force${javaClass.simpleName}"
    private val PAYMENT_WARNING_CONTINUE_LINK = "payment_warning_continue_link${javaClass.simpleName}"
    /**
     * Handler() with no looper binds to the looper of the thread that builds the fragment;
     * logoutAlertDialog posts to it.
     */
    var mUIThreadHandler: Handler = Handler()
    lateinit var infoDialogs: DialogHelper
    lateinit var callManager: Navigator

    /**
     * forcePayment chooses the suspended-account title, message and button over the
     * friendly-reminder texts. The relay bundle sends the details and the flag on to the FIRST_BTN
     * branch of the PAYMENT_DIALOG listener.
     */
    internal fun paymentDialog(paymentDetails: PaymentDetails?, forcePayment:Boolean): InfoDialog {
        val infoDialog= InfoDialog()
        infoDialog.attach(parentFragmentManager, PAYMENT_DIALOG)
        infoDialog.setTitleText(if(forcePayment) StringRef(R.string.global_account_has_suspended) else StringRef(R.string.duepay_friendly_reminder_pay_your_outstanding))
        InfoDialog.putDefaultStyle(infoDialog)
        infoDialog.args.putInt(infoDialog.keyTitleGravity, Gravity.CENTER)
        infoDialog.setAutoCancel(false)
        infoDialog.setMessageText(if(forcePayment) StringRef(R.string.duepay_neglected_to_pay) else StringRef(R.string.duepay_did_you_forget_pay_monthly_subscription))
        infoDialog.setFirstBtnText(if(forcePayment) StringRef(R.string.duepay_make_payment_now) else StringRef(R.string.duepay_make_payment))
        infoDialog.setSecondBtnText(StringRef(R.string.global_ignore))
        infoDialog.setBtnsAllCaps(true)
        infoDialog.setRelayResult(
            bundleOf(
                PAYMENT_DETAILS_RESULT to paymentDetails,
                PAYMENT_DETAILS_IS_FORCE to forcePayment ))


        return infoDialog
    }

    /**
     * Reuses a dialog already added under PAYMENT_INFO_DIALOG, so a second tap does not build a
     * new instance; a new one gets its extras set as arguments.
     */
    private fun paymentInfoDialog(): PayInfoDialog {
        var payInfoDialog = PayInfoDialog()
        if (parentFragmentManager.findFragmentByTag("PAYMENT_INFO_DIALOG") == null) {
            payInfoDialog.extras.putString(
                "PAYMENT_INFO_DIALOG", "PAYMENT_INFO_DIALOG"
            )
            payInfoDialog.arguments = payInfoDialog.extras

        } else {

            payInfoDialog = parentFragmentManager.findFragmentByTag("PAYMENT_INFO_DIALOG") as PayInfoDialog
        }

        return payInfoDialog
    }


    /**
     * The continue link rides in the relay bundle, so the FIRST_BTN listener can open it; the
     * details and force flag let SECOND_BTN rebuild the selector.
     */
    private fun paymentWarningDialog(paymentDetails: PaymentDetails?, forcePayment:Boolean, continueLink:String?): InfoDialog {
        val infoDialog= InfoDialog().attach(parentFragmentManager, PAYMENT_WARNING_DIALOG)
        infoDialog.setTitleText(StringRef(R.string.global_warning))
        InfoDialog.putDefaultStyle(infoDialog)
        infoDialog.args.putInt(infoDialog.keyTitleGravity, Gravity.CENTER)
        infoDialog.setAutoCancel(false)
        infoDialog.setMessageText(StringRef(R.string.duepay_payment_takes_24hours))
        infoDialog.setFirstBtnText(StringRef(R.string.Continue))
        infoDialog.setSecondBtnText(StringRef(R.string.back))
        infoDialog.setBtnsAllCaps(true)
        infoDialog.setRelayResult(
            bundleOf(
                PAYMENT_WARNING_PAYMENT_DETAILS_RESULT to paymentDetails,
                PAYMENT_WARNING_DETAILS_IS_FORCE to forcePayment,
                PAYMENT_WARNING_CONTINUE_LINK to continueLink
            ))

        return infoDialog
    }

    /**
     * Same reuse pattern as paymentInfoDialog: an existing SELECT_PAYMENT_DIALOG fragment is
     * returned as is, and the caller then adds its details to extras.
     */
    private fun selectPaymentDialog(): SelectPaymentDialog {

        var paymentDialog = SelectPaymentDialog()

        if (parentFragmentManager.findFragmentByTag("SELECT_PAYMENT_DIALOG")==null) {
            paymentDialog.extras.putString("SELECT_PAYMENT_DIALOG", "SELECT_PAYMENT_DIALOG")
            paymentDialog.arguments = paymentDialog.extras

        } else {
            paymentDialog = parentFragmentManager.findFragmentByTag("SELECT_PAYMENT_DIALOG") as SelectPaymentDialog
        }

        return paymentDialog
    }

    /**
     * A null id gives an empty title. The host must be an AppCompatActivity, or the casts throw.
     * The navigation icon finishes the whole activity.
     */
    fun initToolbar(id: Int? = null, customToolbar: Toolbar) {
        finalToolbar = customToolbar
        customToolbar.setTitle(if (id != null) getString(id) else "")
        (getActivity() as AppCompatActivity).setSupportActionBar(customToolbar)

        (getActivity() as AppCompatActivity).getSupportActionBar()?.setDisplayHomeAsUpEnabled(true)
        (getActivity() as AppCompatActivity).getSupportActionBar()?.show()
        finalToolbar.setNavigationOnClickListener { requireActivity().finish() }
    }

    /**
     * i is a string resource id; the OK button has no listener, so tapping it only dismisses the
     * dialog.
     */
    fun showInfoDialog(i: Int) {
        androidx.appcompat.app.AlertDialog.Builder(
            requireActivity(),
            R.style.AppTheme_AlertDialog
        ).also { alert ->
            alert.setMessage(i)
            alert.setPositiveButton(R.string.Ok, null)
        }.create().show()
    }

    /**
     * The list is copied into an array because the builder takes an array. Checked item -1 means
     * nothing is preselected, and choosing a row calls listener with that row's index.
     */
    fun displaySingleChoiceDialog(
        title: String,
        values: ArrayList<String>,
        listener: DialogInterface.OnClickListener
    ) {
        val `val` = arrayOfNulls<String>(values.size)
        values.toArray(`val`)
        val builder =
            AlertDialog.Builder(getActivity() as Context, R.style.DialogOrangeHeader)
        builder.setTitle(title)
        builder.setSingleChoiceItems(
            `val`, -1, listener
        )
        builder.setCancelable(true)
        builder.setNegativeButton(R.string.Cancel, DialogDismissListener(1))
        val dialog = builder.create()
        dialog.show()
    }


    /**
     * JVM callers see this extension as hideKeyboardOfView; flag 0 hides the keyboard with no
     * extra conditions.
     */
    @JvmName("hideKeyboardOfView")
    fun View.hideKeyboard() {
        val inputMethodManager =
            this.getContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(this.windowToken, 0)
    }

    /**
     * Posting defers the DeferredAction to the handler's looper instead of running it inside the
     * caller's frame.
     */
    fun logoutAlertDialog(context: Context?, title: String, msg: String) {
        this.mUIThreadHandler.post(DeferredAction(this, title, msg, context, 5))
    }

    /**
     * Tinting is applied to the wrapped drawable, so callers must use the returned object, not d.
     */
    fun setTint(d: Drawable, color: Int): Drawable {
        val wrappedDrawable = DrawableCompat.wrap(d)
        DrawableCompat.setTint(wrappedDrawable, color)
        return wrappedDrawable
    }

    /**
     * Half the display height in pixels, e.g. 1920 tall gives 960; with no activity or display the
     * Point stays 0,0 and the result is 0.
     */
    val sizeofScreen: Int
        get() {
            val display: Display? = getActivity()?.getWindowManager()?.getDefaultDisplay()
            val size = Point()
            display?.getSize(size)
            return size.y / 2
        }

    /**
     * Shows nothing and ignores message; it at once reports false to listener.
     */
    fun showLoginMethodDialog(message: String, listener: ValueCallback) {
        listener.onValueChanged(false)
    }

    /**
     * Results are routed by request key, and SELECT_PAYMENT_DIALOG is the only key here without
     * the class-name suffix.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        this.infoDialogs = DialogHelper(parentFragmentManager)

        // Only FIRST_BTN is handled, so any other result from the reminder just ends the flow. A
        // missing relay flag falls back to false.
        setFragmentResultListener(PAYMENT_DIALOG) { _, bundle ->
        when( InfoDialog.getResultType(bundle)){
            "FIRST_BTN" -> {
                val paymentDetails = InfoDialog.getRelayResult(bundle)?.getParcelable<PaymentDetails>(PAYMENT_DETAILS_RESULT)
                val forcePayment = InfoDialog.getRelayResult(bundle)?.getBoolean(PAYMENT_DETAILS_IS_FORCE)
                val paymentDialog = selectPaymentDialog()
                paymentDialog.extras.putParcelable("args_payment_detail",  paymentDetails)
                paymentDialog.extras.putBoolean("args_payment_detail_is_force",  forcePayment?:false)
                paymentDialog.show(parentFragmentManager, "SELECT_PAYMENT_DIALOG")
            }
            }
        }

        // FIRST_BTN opens the stored payment link in a custom tab, but only while a context is
        // attached; SECOND_BTN returns to the selector with the same details.
        setFragmentResultListener(PAYMENT_WARNING_DIALOG) { _, bundle ->
        when( InfoDialog.getResultType(bundle)){

            "FIRST_BTN" -> {
                //Continue link
                val continueLink = InfoDialog.getRelayResult(bundle)?.getString(PAYMENT_WARNING_CONTINUE_LINK)
                //Open continue
                context?.let { nullSafeContext-> AppUtils.openCustomTab(nullSafeContext, Uri.parse(continueLink)) }
            }

            "SECOND_BTN" -> {
                //Go back to select payments
                val paymentDetails = InfoDialog.getRelayResult(bundle)?.getParcelable<PaymentDetails>(PAYMENT_WARNING_PAYMENT_DETAILS_RESULT)
                val forcePayment = InfoDialog.getRelayResult(bundle)?.getBoolean(PAYMENT_WARNING_DETAILS_IS_FORCE)
                val paymentDialog = selectPaymentDialog()
                paymentDialog.extras.putParcelable("args_payment_detail",  paymentDetails)
                paymentDialog.extras.putBoolean("args_payment_detail_is_force",  forcePayment?:false)
                paymentDialog.show(parentFragmentManager, "SELECT_PAYMENT_DIALOG")

            }
            }
        }

        // The selector returns its details under payment_details, the flag under Force and the
        // choice under RESULT. getBoolean gives false when Force is absent, and an unknown RESULT
        // does nothing.
        setFragmentResultListener("SELECT_PAYMENT_DIALOG") { _, bundle ->
            val paymentDetails = bundle.getParcelable<PaymentDetails>("payment_details")
            val forcePayment = bundle.getBoolean("Force")
            when (bundle.getString("RESULT")) {
                "Ozow" -> {

                    // Ozow and Vcs differ only in which provider's paymentLink the warning
                    // carries; a null provider gives a null link.
                    val payWarningDialog = paymentWarningDialog(paymentDetails, forcePayment, paymentDetails?.ozowo?.paymentLink)

                    payWarningDialog.show(parentFragmentManager, PAYMENT_WARNING_DIALOG)

                }
                "Vcs" -> {
                    val payWarningDialog = paymentWarningDialog(paymentDetails, forcePayment, paymentDetails?.vcs?.paymentLink)
                    payWarningDialog.show(parentFragmentManager, PAYMENT_WARNING_DIALOG)
                }
                "Pay" -> {

                    // The info dialog shows the reference and the Ozow balance even though the
                    // choice here is Pay.
                    val payInfoDialog = paymentInfoDialog()

                    payInfoDialog.extras.putAll(bundleOf(
                        "args_payment_info_reference" to paymentDetails?.reference,
                        "args_payment_info_balance" to paymentDetails?.ozowo?.balance)
                    )

                    payInfoDialog.show(parentFragmentManager, "PAYMENT_INFO_DIALOG")
                }

                "Back" -> {

                    // Back rebuilds the reminder with the same force flag, so a suspended account
                    // sees the suspended texts again.
                    val paymentDialog = paymentDialog(paymentDetails, forcePayment)
                    paymentDialog.show(parentFragmentManager, PAYMENT_DIALOG)
                }
            }
        }
    }
}
