/*
 * Adapts the row and map-icon click handler to a no-argument callback, fixing the position,
 * response and click type at construction. Type 0 reports ITEM_CLICK, and any other value reports
 * MAP_ICON_CLICK.
 */
package app.activityfeed

import com.syleno.enduser.network.apimodel.ActivityFeedResponse

/** Wraps the row / map-icon click handler into a plain `() -> Unit`. */
internal class ItemClickAction(
  private val handler: Function3<Any?, Any?, Any?, Any?>,
  private val position: Int,
  private val response: ActivityFeedResponse,
  private val type: Int,
) : Function0<Unit> {
  override fun invoke() {
    when (type) {
      0 -> handler(position, response, ClickType.ITEM_CLICK)
      else -> handler(position, response, ClickType.MAP_ICON_CLICK)
    }
  }
}
