package app.fleet.list

import android.content.Context
import app.map.marker.DisplayHelpers
import com.syleno.mantelematics.R

/**
 * The unit's rating (outRobot, 0 to 5) as stars, e.g. "3" gives "★★★☆☆"; a value that is not a
 * number gives the "no stars" text.
 */
fun DisplayHelpers.getStarIcon(context: Context, outRobot: String): String {
    val stars = outRobot.trim().toIntOrNull()?.coerceIn(0, 5) ?: return context.getString(R.string.empty_stars)
    return "★".repeat(stars) + "☆".repeat(5 - stars)
}
