/*
 * Tells a list differ when two activity feed entries are the same row and when that row must be
 * redrawn. Identity rests on the id alone, while content equality compares the twelve fields
 * listed below, so a change to any other field of the response does not count as new content.
 */
package app.activityfeed

import app.binding.holder.TypedItemCallback
import com.syleno.enduser.network.apimodel.ActivityFeedResponse

/** DiffUtil callback for activity feed items */
class ActivityFeedDiffCallback :
    TypedItemCallback<ActivityFeedResponse>(ActivityFeedResponse::class) {
  override fun contentsTheSame(
      oldItem: ActivityFeedResponse,
      newItem: ActivityFeedResponse
  ): Boolean {
    // The last six fields are the ones computeFeed fills in from DataHelper's vehicle map, so
    // vehicle state counts toward content equality alongside the event's own fields.
    return oldItem.out_vehicle_id == newItem.out_vehicle_id &&
        oldItem.out_event_ts == newItem.out_event_ts &&
        oldItem.out_avg_speed == newItem.out_avg_speed &&
        oldItem.out_robot == newItem.out_robot &&
        oldItem.out_start_odometer == newItem.out_start_odometer &&
        oldItem.out_end_odometer == newItem.out_end_odometer &&
        oldItem.out_vehicle_type == newItem.out_vehicle_type &&
        oldItem.out_colour_code == newItem.out_colour_code &&
        oldItem.terminal_event_type_id == newItem.terminal_event_type_id &&
        oldItem.ignition == newItem.ignition &&
        oldItem.clientVehicleDescription == newItem.clientVehicleDescription &&
        oldItem.vehicleDescription == newItem.vehicleDescription
  }

  override fun itemsTheSame(oldItem: ActivityFeedResponse, newItem: ActivityFeedResponse): Boolean {
    // Two entries with equal ids are treated as the same row even when every other field differs;
    // contentsTheSame then decides whether that row changed.
    return oldItem.id == newItem.id
  }
}
