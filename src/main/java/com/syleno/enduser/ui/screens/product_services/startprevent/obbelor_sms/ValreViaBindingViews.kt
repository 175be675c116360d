package com.syleno.enduser.ui.screens.product_services.startprevent.obbelor_sms

import android.text.InputType
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import app.databinding.OtpVerificationBinding
import com.syleno.mantelematics.R

/*
 * The views of the immobilise-by-SMS screen (layout activity_obbelor_sms, bound by
 * OtpVerificationBinding), under the names ValreViaActivity uses.
 */

/** The screen's root view. */
private val OtpVerificationBinding.screenRoot: View
    get() = (this as androidx.databinding.ViewDataBinding).root

val OtpVerificationBinding.btnSelectVehicles: AppCompatButton
    get() = screenRoot.findViewById<AppCompatButton>(R.id.btn_select_vehicles)!!

val OtpVerificationBinding.btnResendCode: View
    get() = screenRoot.findViewById<View>(R.id.btn_resend_code)!!

val OtpVerificationBinding.phoneNumber: TextView
    get() = screenRoot.findViewById<TextView>(R.id.txt_opt_number)!!

/** The toolbar include; its `toolbar` is the screen's toolbar. */
val OtpVerificationBinding.toolbarLayout: ToolbarHolder
    get() = ToolbarHolder(screenRoot.findViewById(R.id.toolbar) ?: innerBinding.toolbar)

class ToolbarHolder(val toolbar: Toolbar)

/**
 * The code entry. The layout reserves its place (otp_view); a numeric text field is put there the
 * first time it is asked for, and the same field is returned afterwards.
 */
val OtpVerificationBinding.enterCode: EditText
    get() {
        val existing = screenRoot.findViewWithTag<EditText>(CODE_FIELD_TAG)
        if (existing != null) return existing
        val slot = screenRoot.findViewById<View>(R.id.otp_view)!!
        val field = EditText(screenRoot.context).apply {
            tag = CODE_FIELD_TAG
            inputType = InputType.TYPE_CLASS_NUMBER
            layoutParams = slot.layoutParams
        }
        val parent = slot.parent as android.view.ViewGroup
        val index = parent.indexOfChild(slot)
        slot.visibility = View.GONE
        parent.addView(field, index)
        return field
    }

private const val CODE_FIELD_TAG = "valrevia_code_field"

/** Shows [message] (under [title], when given) in an info dialog that a tap outside closes. */
fun app.ui.navigation.DialogHelper.showMessage(message: String, title: String? = null) {
    app.ui.navigation.DialogHelper.showMessageDialog(this, message, title.orEmpty(), true, if (title == null) 6 else 4)
}
