package app.protector

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.databinding.CarProtectorBinding
import app.databinding.ThreeImageTextBinding
import com.syleno.mantelematics.R

/*
 * The views of the Protector screens, found by their ids in the layouts, under the names the
 * fragments use.
 */

private fun ViewDataBinding.view(id: Int): View = root.findViewById<View>(id)!!

val ThreeImageTextBinding.imgMedicalAssistance: View get() = view(R.id.imgMedicalAssistance)
val ThreeImageTextBinding.medicalLabel: View get() = view(R.id.textViewMedical)
val ThreeImageTextBinding.imgTow: View get() = view(R.id.imgTow)
val ThreeImageTextBinding.towLabel: View get() = view(R.id.textViewTow)
val ThreeImageTextBinding.imgAccident: View get() = view(R.id.imgAccident)
val ThreeImageTextBinding.accidentLabel: View get() = view(R.id.textViewAccident)

val CarProtectorBinding.iconImage: ImageView get() = view(R.id.imgProtector) as ImageView
val CarProtectorBinding.titleText: TextView get() = view(R.id.carProtector) as TextView
val CarProtectorBinding.subtitleText: TextView get() = view(R.id.msgPutYourFamily) as TextView
val CarProtectorBinding.footerText: TextView get() = view(R.id.theServiceWillbeActivated) as TextView
val CarProtectorBinding.subscribeNow: View get() = view(R.id.subscribeNow)

val app.databinding.TextFieldsBinding.send: View get() = view(R.id.send)

/** The text typed in the call-back form field with this id. */
fun app.databinding.TextFieldsBinding.fieldText(id: Int): String = (view(id) as TextView).text?.toString().orEmpty()

/** The fragment itself: a details form shown in place of the subscribe screen closes itself. */
fun androidx.fragment.app.Fragment.findNavControllerOrFragment(): androidx.fragment.app.Fragment = this

/** Closes the form: a dialog is dismissed, a screen goes back to the previous one. */
fun androidx.fragment.app.Fragment.cancelDialog() {
    val dialog = this as? androidx.fragment.app.DialogFragment
    if (dialog != null) dialog.dismiss() else if (isAdded) parentFragmentManager.popBackStack()
}

fun androidx.fragment.app.Fragment.toast(text: String) {
    context?.let { android.widget.Toast.makeText(it, text, android.widget.Toast.LENGTH_SHORT).show() }
}

/*
 * The screens the Protector activity shows: the account's happy-button services, or the
 * subscribe screen (then the call-back form).
 */
fun ProtectorFragment.Companion.newInstance(happyButtons: com.syleno.enduser.network.apimodel.HappyButtonListResponse): ProtectorFragment =
    ProtectorFragment().apply { arguments = android.os.Bundle().apply { putParcelable("ARG_HAPPY_BUTTON", happyButtons) } }

fun SubscribeProtectorFragment.Companion.newInstance(requestSent: Boolean): SubscribeProtectorFragment =
    SubscribeProtectorFragment().apply { arguments = android.os.Bundle().apply { putBoolean("isSunscribeRequestSent", requestSent) } }

private const val PROTECTOR_POLICY_KEY = "protector_policy_accepted"

fun app.preferences.AuthPreferences.isProtectorPolicyAccepted(): Boolean = authPrefs.getBoolean(PROTECTOR_POLICY_KEY, false)

fun app.preferences.AuthPreferences.setProtectorPolicyAccepted(accepted: Boolean) {
    authPrefs.edit().putBoolean(PROTECTOR_POLICY_KEY, accepted).apply()
}
