package app.messaging

import android.content.Context
import app.preferences.AuthPreferences
import com.syleno.enduser.data.country.Country

/**
 * The per-country push setup, reset when the session's country changes (another country at login)
 * or ends (logout): the remembered topic subscription is forgotten, so Home subscribes again for the
 * country of the next session.
 */
object CountrySetup {

    @JvmStatic
    fun setup(context: Context, appConfig: AppConfig, country: Country?) = applyCountry(context, appConfig, country)

    @JvmStatic
    fun applyCountry(context: Context, appConfig: AppConfig, country: Country?) {
        val preferences = AuthPreferences.instance?.retainedPrefs
            ?: context.getSharedPreferences("retainedPrefs_v2", Context.MODE_PRIVATE)
        preferences.edit().remove("subscribedTopic").apply()
    }
}
