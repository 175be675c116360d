/*
 * Shows a thank-you dialog once a quote request succeeds, using the fragment manager and dialog
 * tag of the given GetQuoteFragment; a null or false flag shows nothing.
 */
package app.dispatch

import com.syleno.enduser.ui.screens.product_services.tyres.GetQuoteFragment
import com.syleno.mantelematics.R
import ct.utils.strings.StringRef
import infodialog.InfoDialog
import helpers.AppHelpers.prepareDialog

class HandleSuccessFunction(private val receiver: GetQuoteFragment) :
    (Boolean?) -> Unit {
    override fun invoke(success: Boolean?) {
        // Only an explicit true counts, so a null flag is handled the same as false.
        if (success == true) {
            val infoDialog = InfoDialog()
            val parentFragmentManager = receiver.parentFragmentManager
            val tag = receiver.dialogTag
            val dialog = prepareDialog(infoDialog, parentFragmentManager, tag, false)
            dialog.setMessage(message = StringRef(R.string.Thank_you_we_will_contact_you_shortly))
            dialog.setFirstButtonText(StringRef(R.string.Ok))
            dialog.setBtnsAllCaps(false)
            // Shows the dialog with the same fragment manager and tag that were passed to
            // prepareDialog.
            dialog.show(receiver.parentFragmentManager, tag)
        }
    }
}
