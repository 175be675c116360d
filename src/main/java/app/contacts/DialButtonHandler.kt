/*
 * Acts on the dial-pad confirmation: when the first (OK) button was pressed, it opens the dialer
 * with the selected branch's number. If no app handles the dial intent, it shows an error dialog
 * instead.
 */
package app.contacts

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.syleno.mantelematics.R
import infodialog.InfoDialog

class DialButtonHandler(
    private val fragment: ContactUsEmailFragment
) : (String, Bundle) -> Unit {

    override fun invoke(requestKey: String, result: Bundle) {
        val style = InfoDialog.DEFAULT_STYLE.getClickedButton(result)
        if (style == "FIRST_BTN") {
            try {
                // ACTION_DIAL only pre-fills the dialer, so no call permission is needed.
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + fragment.selectedBranch.telephoneNumber))
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                fragment.startActivity(intent)
            } catch (ae: ActivityNotFoundException) {
                fragment.infoDialogs.showInfoDialog(
                    message = fragment.getString(R.string.Not_able_to_make_call),
                    cancelable = true
                )
            }
        }
    }
}
