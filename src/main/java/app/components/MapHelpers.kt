package app.components

import android.content.Context

/**
 * Map helpers in the form the app calls them.
 */
object MapHelpers {
    /**
     * Runs action when latitude and longitude are a real position (within ±90 and ±180 and not
     * both 0); otherwise does nothing.
     */
    @JvmStatic
    fun withCoordinates(context: Context, latitude: Double, longitude: Double, action: () -> Unit) {
        val valid = latitude in -90.0..90.0 && longitude in -180.0..180.0 && !(latitude == 0.0 && longitude == 0.0)
        if (valid) {
            action()
        }
    }

    /** Opens a maps app at the position ([label] is the place's name, if any). */
    @JvmStatic
    fun openNavigation(context: Context, latitude: Double, longitude: Double, label: String?) {
        val query = if (label.isNullOrBlank()) "$latitude,$longitude" else "$latitude,$longitude(${android.net.Uri.encode(label)})"
        val intent = android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("geo:$latitude,$longitude?q=$query"))
        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: android.content.ActivityNotFoundException) {
            app.common.ErrorLogger.log(e)
        }
    }
}
