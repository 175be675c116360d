/*
 * Stops auto refresh by clearing its running flag and dropping every pending callback and message
 * on its handler. The session manager then clears the session data.
 */
package app.map.marker

import android.content.Context
import app.common.AppSingletons
import app.messaging.AppConfig
import app.preferences.AuthPreferences
import app.settings.AutoRefreshManager
import com.syleno.enduser.persistency.database.SylenoDatabase

class AppStartupTask(
    val context: Context?,
    val database: SylenoDatabase,
    val authPreferences: AuthPreferences,
    val appConfig: AppConfig,
) {
    suspend fun invoke() {
        AutoRefreshManager.autoRefreshRunning = false
        // Passing a null token makes Handler remove all of its callbacks and messages, not just
        // those tagged with one token.
        AutoRefreshManager.autoRefreshHandler.removeCallbacksAndMessages(null)
        AppSingletons.sessionManager.clearSessionData(context, database, authPreferences, appConfig)
    }
}
