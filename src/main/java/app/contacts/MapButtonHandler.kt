/*
 * Acts on the map confirmation: on OK it parses the selected branch's latitude and longitude and
 * hands them, with a MapOpenAction, to MapHelpers. Coordinates that fail to parse show a generic
 * error dialog instead.
 */
package app.contacts

import android.os.Bundle
import com.syleno.mantelematics.R
import infodialog.InfoDialog
import app.components.MapHelpers

class MapButtonHandler(
    private val fragment: ContactUsEmailFragment
) : (String, Bundle) -> Unit {

    override fun invoke(requestKey: String, result: Bundle) {
        val style = InfoDialog.DEFAULT_STYLE.getClickedButton(result)
        if (style == "FIRST_BTN") {
            try {
                fragment.context?.let {
                    MapHelpers.withCoordinates(
                        it,
                        fragment.selectedBranch.latitude.toDouble(),
                        fragment.selectedBranch.longitude.toDouble(),
                        MapOpenAction(fragment)
                    )
                }
            } catch (e: NumberFormatException) {
                fragment.infoDialogs
                    .showInfoDialog(message = fragment.getString(R.string.generic_error), cancelable = true)
            }
        }
    }
}
