package app.activityfeed

import android.content.Context

/** Binds a context + lat/lng into a deferred "launch the map dialog" closure. */
class MapLaunchAction(
  private val context: Context,
  private val latitude: Double,
  private val longitude: Double,
) : () -> Unit {
  override fun invoke() {
    // Coordinates are fixed when this is built, not when it is invoked.
    // Opens the position in a maps app (geo: URI); without one, nothing happens.
    val intent = android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("geo:$latitude,$longitude?q=$latitude,$longitude"))
    intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
    try {
      context.startActivity(intent)
    } catch (e: android.content.ActivityNotFoundException) {
    }
  }
}
