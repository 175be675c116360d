/*
 * Handles observed values for the alerts screen, with the kind fixed at construction choosing the
 * branch. Kind 0 takes the display list, hands it to the adapter, shows or hides the list
 * container and writes the total alerts text. Any other kind takes a nullable flag and, when it is
 * true, asks the view model to fetch again if it already holds alerts.
 */
package alert

import android.view.View
import app.databinding.RecyclerScreenBinding
import com.syleno.enduser.ui.screens.features.alert.AlertsActivity
import com.syleno.mantelematics.R

public class AlertsUpdateHandler (
  private val receiver: AlertsActivity,
  private val kind: Int,
) : (Any?) -> Unit {

  public override fun invoke(value: Any?) {
    when (kind) {
      0 -> {
        val list = value as List<*>
        `receiver`.mAlertsAdapter.setList(list)
        // len counts the alert rows only, not the load-more footer or the empty row; with no
        // alert row the container is hidden.
        val len = list.count { it is AlertItem }
        val binding = `receiver`.binding as RecyclerScreenBinding
        // The container shows only when there is at least one alert row and the first row is not
        // the empty marker.
        binding.container.visibility = if ((len > 0) && (list.get(0) !is EmptyItem)) View.VISIBLE
            else View.GONE
        val emptyText = (`receiver`.binding as RecyclerScreenBinding).emptyText
        val activity = `receiver`
        val `object` = len
        val string = activity.resources.getString(R.string.Total_alerts, `object`.toString())
        emptyText.text = string
      }
      else -> {
        val flag = value as Boolean?
        if ((flag != null) && flag) {
          val model = `receiver`.alertsViewModel
          if (!model.distinctAlerts.isEmpty()) {
            model.fetchAlerts(0, true, false)
          }
        }
      }
    }
  }
}
