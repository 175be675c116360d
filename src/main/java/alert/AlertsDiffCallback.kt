/*
 * Compares alert rows for list diffing: two rows are the same item when their registrations match,
 * and unchanged when the displayed alert fields and event timestamp all match.
 */
package alert

import app.ui.screenactions.AdapterDiffBase

public class AlertsDiffCallback : AdapterDiffBase(Any::class) {
  public override fun contentsTheSame(
    oldItem: Any,
    newItem: Any,
  ): Boolean {
    // A non-alert row, such as a marker, is never reported as unchanged.
    if (!((oldItem is AlertItem)) || !(newItem is AlertItem)) return false
    return (oldItem.alert.trigger_description == newItem.alert.trigger_description)
        && (oldItem.alert.status_description == newItem.alert.status_description)
        && (oldItem.alert.notification_msg == newItem.alert.notification_msg)
        && (oldItem.alert.out_client_vehicle_description == newItem.alert.out_client_vehicle_description)
        && (oldItem.alert.out_vehicle_description == newItem.alert.out_vehicle_description)
        && (oldItem.alert.event_ts == newItem.alert.event_ts)
  }

  public override fun itemsTheSame(
    oldItem: Any,
    newItem: Any,
  ): Boolean {
    // Non-alert rows never match any row, not even another marker of the same kind.
    if (!((oldItem is AlertItem)) || !(newItem is AlertItem)) return false
    return oldItem.alert.registration == newItem.alert.registration
  }
}
