package app.solvovel

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.syleno.enduser.data.country.Country
import com.syleno.mantelematics.R

/** A country's name as the sign-up form shows it. */
internal val Country.countryName: String
    get() = name

/**
 * "How did you hear about us?": the choices in a list; the chosen text goes to onSelected.
 */
internal fun SignUpFragment.openReferrerSelectionFull(anchor: View, onSelected: (String) -> Unit) {
    val choices = arrayOf(
        getString(R.string.global_family_or_friend),
        getString(R.string.signup_facebook),
        getString(R.string.signup_google),
        getString(R.string.global_car_dealership),
        getString(R.string.global_other),
    )
    AlertDialog.Builder(anchor.context)
        .setTitle(R.string.how_did_you_hear_about_syleno)
        .setItems(choices) { dialog, which ->
            onSelected(choices[which])
            dialog.dismiss()
        }
        .show()
}
