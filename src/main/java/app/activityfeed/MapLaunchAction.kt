package app.activityfeed

import android.content.Context
import app.components.DrawableUtils

/** Binds a context + lat/lng into a deferred "launch the map dialog" closure. */
class MapLaunchAction(
  private val context: Context,
  private val latitude: Double,
  private val longitude: Double,
) : () -> Unit {
  override fun invoke() {
    // Coordinates are fixed when this is built, not when it is invoked.
    DrawableUtils.showMapDialog(context, latitude, longitude, null)
  }
}
