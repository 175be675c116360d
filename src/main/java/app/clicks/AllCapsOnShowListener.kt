/*
 * Sets all-caps on an AlertDialog's positive and negative buttons once it is shown; the cast
 * throws for any other dialog type.
 */
package app.clicks

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

class AllCapsOnShowListener(
    val allCaps: Boolean,
) : DialogInterface.OnShowListener {
    public override fun onShow(dialog: DialogInterface?) {
        val ios = dialog as AlertDialog
        ios.getButton(DialogInterface.BUTTON_POSITIVE).setAllCaps(allCaps)
        ios.getButton(DialogInterface.BUTTON_NEGATIVE).setAllCaps(allCaps)
    }
}
