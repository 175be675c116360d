/*
 * Opens a Google Maps search URL built from the selected branch's latitude and longitude text in
 * any app that can view it. It does nothing once the fragment has no activity.
 */
package app.contacts

import android.content.Intent
import android.net.Uri

class MapOpenAction(
    private val fragment: ContactUsEmailFragment
) : () -> Unit {

    override fun invoke() {
        val uri = "https://www.google.com/maps/search/?api=1&query=" +
                fragment.selectedBranch.latitude + "," + fragment.selectedBranch.longitude
        fragment.activity?.let {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(uri)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            it.startActivity(intent)
        }
    }
}
