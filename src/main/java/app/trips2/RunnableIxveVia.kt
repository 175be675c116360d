package app.trips2

import android.content.Intent
import com.syleno.enduser.ui.screens.features.trips.simulator.IxveViaActivity

/**
 * Both branches start IxveViaActivity from the fragment, so kind does not change the
 * behaviour. callManager is read but never used.
 */
class RunnableIxveVia(private val fragment: TripsFragment, private val kind: Int) : Function0<Unit> {

    override fun invoke() {
        when (kind) {
            0 -> {
                val callManager = fragment.callManager
                val activity = fragment.activity
                fragment.startActivity(Intent(activity, IxveViaActivity::class.java))
            }
            else -> {
                val callManager = fragment.callManager
                val activity = fragment.activity
                fragment.startActivity(Intent(activity, IxveViaActivity::class.java))
            }
        }
    }
}
