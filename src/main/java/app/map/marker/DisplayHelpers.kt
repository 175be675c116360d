package app.map.marker

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.BitmapDrawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.syleno.enduser.data.map.MapPaddings
import com.syleno.enduser.ui.components.views.maps.MapUtils
import com.syleno.mantelematics.R
import org.osmdroid.util.BoundingBox
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.overlay.Marker
import app.preferences.AuthPreferences
import app.messaging.AppConfig
import com.syleno.enduser.persistency.database.SylenoDatabase
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken

/**
 * Helpers shared by the map and the network code (members are added as callers need them).
 */
object DisplayHelpers {
    /**
     * The session cookies stored at login (the Set-Cookie values, kept as a JSON list under
     * "cookies") as one Cookie header value: "name=value; name2=value2". "" when there are none.
     */
    @JvmStatic
    fun getStoredCookies(preferences: AuthPreferences): String {
        val json = preferences.authPrefs.getString("cookies", null) ?: return ""
        val setCookies: List<String> = try {
            Gson().fromJson(json, object : TypeToken<List<String>>() {}.type) ?: emptyList()
        } catch (e: JsonParseException) {
            listOf(json)
        } catch (e: IllegalStateException) {
            listOf(json)
        }
        return setCookies.map { it.substringBefore(';').trim() }.filter { it.isNotEmpty() }.joinToString("; ")
    }

    /** The Cookie value that identifies the signed-in account to the backend. */
    @JvmStatic
    fun getAccountKey(preferences: AuthPreferences): String = getStoredCookies(preferences)

    /**
     * The icon of a vehicle type (out_vehicle_type). The app ships one vehicle icon, used for
     * every type.
     */
    @JvmStatic
    @DrawableRes
    fun getVehicleIconRes(vehicleType: Int?): Int = R.drawable.ic_vehicle_sedan

    /**
     * The vehicle type's icon, size x size pixels, tinted with the unit's state colour ("#RRGGBB";
     * an unparseable or null colour leaves the icon untinted).
     */
    @JvmStatic
    fun createVehicleIcon(context: Context, vehicleType: Int?, stateColor: String?, size: Int): BitmapDrawable? {
        val drawable = ContextCompat.getDrawable(context, getVehicleIconRes(vehicleType))?.mutate() ?: return null
        val side = if (size > 0) size else context.resources.getDimensionPixelSize(R.dimen.large_vehicle_icon)
        val color = stateColor?.let {
            try {
                Color.parseColor(it)
            } catch (e: IllegalArgumentException) {
                null
            }
        }
        color?.let { drawable.colorFilter = PorterDuffColorFilter(it, PorterDuff.Mode.SRC_IN) }
        val bitmap = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, side, side)
        drawable.draw(canvas)
        return BitmapDrawable(context.resources, bitmap)
    }

    /** The smallest area holding the markers' positions, widened by [paddings] (pixels) if given. */
    @JvmStatic
    fun boundingBoxOfMarkers(markers: List<Marker>, paddings: MapPaddings?): BoundingBox =
        boundingBoxOfPoints(markers.map { it.position }, paddings)

    /** The smallest area holding [points], widened by [paddings] (pixels) if given. */
    @JvmStatic
    fun boundingBoxOfPoints(points: List<GeoPoint>, paddings: MapPaddings?): BoundingBox {
        val box = MapUtils.getBoundingBox(points)
        if (paddings == null || points.isEmpty() || paddings.map.width == 0 || paddings.map.height == 0) return box
        return MapUtils.adjustBoundingBoxWithOffset(
            box,
            paddings.map,
            (paddings.leftPadding ?: 0f).toInt(),
            (paddings.topPadding ?: 0f).toInt(),
            (paddings.rightPadding ?: 0f).toInt(),
            (paddings.bottomPadding ?: 0f).toInt()
        )
    }

    /**
     * A unit's rating (outRobot, 0 to 5) as stars, e.g. "3" gives "★★★☆☆"; a value that is
     * not a number gives the "no stars" text.
     */
    @JvmStatic
    fun getStarIcon(context: Context, outRobot: String): String {
        val stars = outRobot.trim().toIntOrNull()?.coerceIn(0, 5) ?: return context.getString(R.string.empty_stars)
        return "★".repeat(stars) + "☆".repeat(5 - stars)
    }

    /**
     * An alert trigger's label: the app's string of that name when there is one (e.g.
     * "Idle"), else the trigger as the server sends it.
     */
    @JvmStatic
    fun getTriggerDescription(context: Context, trigger: String?): String {
        if (trigger.isNullOrBlank()) return ""
        val name = trigger.trim().replace(Regex("[^A-Za-z0-9_]"), "_")
        val id = context.resources.getIdentifier(name, "string", context.packageName)
        return if (id != 0) context.getString(id) else trigger
    }

    /**
     * Ends the session on this device: the stored login, cached data and database go
     * (LogoutAction).
     */
    suspend fun clearSessionData(
        context: Context?,
        database: SylenoDatabase,
        authPreferences: AuthPreferences,
        appConfig: AppConfig,
    ) = LogoutAction(context, database, authPreferences, appConfig).invoke()
}
