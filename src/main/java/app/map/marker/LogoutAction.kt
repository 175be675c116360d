/*
 * Logs the user out. With a non-null context, it clears auth preferences, in-memory data and every
 * Room table, reapplies the country setup, and notifies NotificationHelper. The two Reports static
 * holders are reset in every case.
 */
package app.map.marker

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.messaging.AppConfig
import app.messaging.CountrySetup
import app.notification.NotificationHelper
import app.preferences.AuthPreferences
import com.syleno.enduser.app.datamodel.DataHelper
import com.syleno.enduser.persistency.database.SylenoDatabase
import com.syleno.enduser.ui.screens.features.reports.ReportsViewModel

class LogoutAction(
    val context: Context?,
    val database: SylenoDatabase,
    val authPreferences: AuthPreferences,
    val appConfig: AppConfig,
) {

    suspend fun invoke() {
        // A null context skips all clearing here, so only the report data below is reset.
        context?.let {
            authPreferences.logout()

            DataHelper.getInstance().clearAllData()
            // Room refuses the main thread for this; the rest stays on the caller's thread.
            withContext(Dispatchers.IO) { database.clearAllTables() }

            // Reads choosenCountry after logout(), so the country applied is whatever logout
            // leaves stored.
            CountrySetup.applyCountry(it, appConfig, authPreferences.choosenCountry)

            NotificationHelper.onLoggedOut(it)
        }

        ReportsViewModel.secondStaticData.value = null
        ReportsViewModel.firstStaticData.value = null
    }
}
