package callbacks

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.syleno.enduser.ui.screens.features.trips.logbook.download.DownloadLogBookFragment

/**
 * Results of the dialogs a screen opens, chosen by kind. Kind 9: the logbook download's storage
 * permission dialog; its first button asks for the permissions again.
 */
class FragmentResultCallback(private val kind: Int, private val target: Any?) : FragmentResultListener {

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (kind) {
            9 -> {
                val fragment = target as DownloadLogBookFragment
                if (result.getString("RESULT") == "FIRST_BTN") {
                    fragment.runWithStoragePermission(fragment.storagePermissions) {}
                }
            }
        }
    }
}
