package com.syleno.enduser.ui.screens.home

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import app.messaging.AppConfig
import app.messaging.NotificationChannelConfig
import app.preferences.AuthPreferences
import ct.utils.strings.StringRef
import com.syleno.mantelematics.R
import java.util.Locale
import com.google.gson.Gson
import com.syleno.enduser.data.country.Country
import com.syleno.enduser.network.apimodel.login.services.ShouldLogout
import com.syleno.enduser.ui.components.views.maps.MapConstants

/*
 * The stored settings the Home screen reads and writes, on AuthPreferences (the app's
 * preferences; the keys are those the rest of the app uses).
 */

/** The map style last chosen in the map settings sheet. */
fun AuthPreferences.getMapTiles(): MapConstants.MapType = mapType

/** Saves the chosen map style (read back by getMapTiles). */
fun AuthPreferences.saveMapTiles(mapType: MapConstants.MapType) =
    AuthPreferences.putPreference(retainedPrefs, "map_type", mapType.toString())

fun AuthPreferences.isAutoRefreshEnabled(): Boolean = isAutoRefresh()

/** The auto-refresh setting, as the fleet refresh reads it. */
fun AuthPreferences.getAutoRefresh(): Boolean = isAutoRefresh()

/** The preferences the session values are kept in ("clientTripLimit", ...). */
val AuthPreferences.preferences: SharedPreferences
    get() = authPrefs

/** Follows the auto-refresh setting; Settings posts to it when the switch changes. */
val AuthPreferences.autoRefreshLiveData: MutableLiveData<Boolean>
    get() = autoRefreshState

/** Where the messaging token is kept ("fcmToken"). */
val AuthPreferences.fcmPreferences: SharedPreferences
    get() = retainedPrefs

/** Idle-mode map: vehicles stay on the map while geofences are shown. */
fun AuthPreferences.isIdleMode(): Boolean = authPrefs.getBoolean("isIdleMode", false)

/** The country the user logged in with. */
fun AuthPreferences.getCountry(): Country? = choosenCountry

/** The time of the newest alert already counted in the drawer badge ("" before the first count). */
fun AuthPreferences.getLastAlertUpdate(): String = retainedPrefs.getString("lastAlertUpdate", "") ?: ""

fun AuthPreferences.saveLastAlertUpdate(eventTs: String?) =
    AuthPreferences.putPreference(retainedPrefs, "lastAlertUpdate", eventTs ?: "")

/** The time of the newest activity-feed entry already counted in the drawer badge. */
fun AuthPreferences.getLastFeedUpdate(): String = retainedPrefs.getString("lastFeedUpdate", "") ?: ""

fun AuthPreferences.saveLastFeedUpdate(eventTs: String?) =
    AuthPreferences.putPreference(retainedPrefs, "lastFeedUpdate", eventTs ?: "")

/** A server time "yyyy-MM-dd HH:mm:ss" (an offset after it is ignored); null when it doesn't parse. */
fun String?.parseDateTime(): java.util.Date? = app.common.TimeFormatUtils.parseDateTime(this?.take(19))

/** When the server was last asked whether this account must log out (epoch millis, 0 = never). */
var AuthPreferences.lastDisabledCheckTime: Long
    get() = authPrefs.getLong("last_disabled_check_time", 0L)
    set(value) = AuthPreferences.putPreference(authPrefs, "last_disabled_check_time", value)

/** The server's last answer to that question. */
var AuthPreferences.lastDisabledCheck: ShouldLogout?
    get() = read("last_disabled_check", ShouldLogout())
    set(value) = AuthPreferences.putPreference(authPrefs, "last_disabled_check", value)

/**
 * A stored value of the default's type (Long, or an object stored as JSON); the default when the
 * key is missing or unreadable.
 */
inline fun <reified T> AuthPreferences.read(key: String, default: T): T? {
    if (!authPrefs.contains(key)) return default
    return try {
        when (default) {
            is Long -> authPrefs.getLong(key, default) as T
            else -> Gson().fromJson(authPrefs.getString(key, null), T::class.java) ?: default
        }
    } catch (e: RuntimeException) {
        default
    }
}

/**
 * The push topics Home subscribes to, by name: "marketing" (campaign messages), for every country
 * the app offers (lower-case country codes).
 */
val AppConfig.Companion.notificationTopics: Map<String, NotificationChannelConfig>
    get() = mapOf(
        "marketing" to NotificationChannelConfig(
            StringRef(R.string.app_name),
            AuthPreferences.instance?.getCountries().orEmpty().mapNotNull { it.country_code?.lowercase(Locale.ROOT) },
            true
        )
    )

/** Remembers a subscribed push topic ("subscribedTopic"); null forgets it. */
fun AppConfig.saveSubscribedTopic(topic: String?) {
    val preferences = AuthPreferences.instance?.retainedPrefs ?: return
    if (topic == null) preferences.edit().remove("subscribedTopic").apply()
    else AuthPreferences.putPreference(preferences, "subscribedTopic", topic)
}
