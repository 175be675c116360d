package app.ui.screenactions

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.databinding.RadioButtonBinding
import com.syleno.enduser.ui.screens.features.trips.logbook.LogBookActivity
import com.syleno.enduser.ui.screens.features.trips.simulator.IxveViaActivity
import com.syleno.enduser.workers.LicensesRenewalCleanCacheWorker
import com.syleno.mantelematics.R
import java.io.File
import app.ui.password.PasswordFragment

/**
 * One lambda class serving several screens; caseId selects which body runs.
 * The app cases that callers use are kept here; the merged library cases and
 * the cases no caller uses are in ScreenActionHandlerMerged.kt (left out).
 * - 0, 1: the list differ of a BaseListAdapter
 * - 3: the radio button of a selection row (RadioButtonBinding)
 * - 9: ProfileFragment's "change password": shows PasswordFragment in profileHostFragment
 * - 10: LogBookActivity's toolbar back: finishes on the start page, else goes back a page
 * - 12: the trips screen's replay entry: opens IxveViaActivity
 * - 21: LicensesRenewalCleanCacheWorker: deletes cacheDir/licenses_renewal's files (true when all are gone)
 */
class ScreenActionHandler(val caseId: Int, val captured: Any?) : () -> Any? {

    override fun invoke(): Any? = when (caseId) {
        0, 1 -> {
            val adapter = captured as BaseListAdapter
            androidx.recyclerview.widget.AsyncListDiffer(adapter, adapter.getAdapterDiff())
        }

        3 -> (captured as RadioButtonBinding).radioButton

        9 -> {
            val activity = (captured as Fragment).activity as AppCompatActivity
            activity.supportFragmentManager.beginTransaction()
                .replace(R.id.profileHostFragment, PasswordFragment())
                .addToBackStack(null)
                .commit()
            Unit
        }

        10 -> {
            val activity = captured as LogBookActivity
            val navController =
                (activity.supportFragmentManager.findFragmentById(R.id.navDownloadLogBook) as? NavHostFragment)?.navController
            val current = navController?.currentDestination
            // The activity finishes on the start destination (or without a nav host); other pages
            // go back one step.
            if (navController == null || current == null || current.id == navController.graph.startDestinationId) {
                activity.finishAfterTransition()
            } else {
                navController.popBackStack()
            }
            Unit
        }

        12 -> {
            val fragment = captured as Fragment
            fragment.startActivity(Intent(fragment.activity, IxveViaActivity::class.java))
            Unit
        }

        21 -> {
            val worker = captured as LicensesRenewalCleanCacheWorker
            val folder = File(worker.appContext.cacheDir, "licenses_renewal")
            var allDeleted = true
            if (folder.exists()) {
                // A file counts as removed if delete succeeded or it is already gone; after one
                // failure the remaining files are still tried.
                for (file in folder.walkBottomUp()) {
                    if (!file.delete() && file.exists()) allDeleted = false
                }
            }
            allDeleted
        }

        else -> throw IllegalArgumentException("ScreenActionHandler case $caseId")
    }
}
