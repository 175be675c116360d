package app.fleet.list

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import com.syleno.enduser.data.fleet.FleetUnit

/**
 * A tap on a vehicle of the list: the vehicle list was started for a result, so the chosen
 * vehicle's id goes back to Home's map as "choosenVehicleId" and the list closes.
 */
class VehicleClickHandler(private val fragment: Fragment) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(adapter: Any?, position: Any?, item: Any?, action: Any?): Any? {
        val unit = item as? FleetUnit ?: return Unit
        val activity = fragment.activity ?: return Unit
        activity.setResult(Activity.RESULT_OK, Intent().putExtra("choosenVehicleId", unit.id ?: 0))
        activity.finish()
        return Unit
    }
}
