/*
 * Decides whether to post an update dialog by checking remote config version data against fixed
 * thresholds. checkAppVersionUpdateExt runs only when forced or when the 12-hour timeout has
 * expired. It then starts a remote config fetch, and the attached listener hands the parsed
 * Versions to handleVersionsCheck. That function posts FORCE or WARNING to the shared LiveData.
 * WARNING is limited to once a day, unless a newer version than the last recorded one appears.
 */
package com.syleno.enduser.ui.screens.home.homeviewmodel_scopes

import androidx.lifecycle.MutableLiveData
import com.syleno.enduser.platform_services.remote_config.model.Versions
import com.google.gson.JsonSyntaxException
import app.common.ErrorLogger
import common.isTimeoutExpired
import app.remoteconfig2.CountryConfigLoader
import app.remoteconfig2.RemoteConfigAppVersionsListener
import app.remoteconfig.RemoteConfigVersionsController
import app.preferences.AuthPreferences

/**
 * Checks whether the app version needs an update.
 * Handles optional forced flag, timeout checks, saved versions logic,
 * and triggers UpdateDialog values when needed.
 */
fun checkAppVersionUpdateExt(
    remoteConfig: CountryConfigLoader,
    preferencesManager: AuthPreferences,
    forced: Boolean = false,
    _showUpdateDialog: MutableLiveData<UpdateDialog?>
) {
    val remoteConfigVersionsController = remoteConfig.preferences.getRemoteConfigVersionsController()
    // Unless forced, versions are checked at most every 12 hours
    if (forced || isTimeoutExpired(43_200_000L, remoteConfigVersionsController.lastVersionCheckTime)) {

        // Callback given to the listener; it calls saveVersions with null before running the
        // version check.
        val updateRemoteVersions: (Versions) -> Unit = { versions ->
            RemoteConfigVersionsController.saveVersions(preferencesManager, null)
            handleVersionsCheck(preferencesManager, versions, _showUpdateDialog)
        }
        try {
            val config = remoteConfig.remoteConfig
            config.fetchAndActivate().addOnCompleteListener(RemoteConfigAppVersionsListener(config, updateRemoteVersions, null))
        } catch (e: JsonSyntaxException) {
            ErrorLogger.w(e)
        }
    }
}

private fun handleVersionsCheck(
    preferencesManager: AuthPreferences,
    versions: Versions,
    showUpdateDialog: MutableLiveData<UpdateDialog?>
) {
    val remoteConfigVersionsController = preferencesManager.getRemoteConfigVersionsController()
    // Keeps only Android entries whose variant is "man" and whose version exceeds 100; every later
    // decision looks at these entries alone.
    val app = versions.android.filter { it.variant == "man" && it.version > 100 }

    val isForceNeeded = app.any {
        100 < it.forceVersion
    }

    if (isForceNeeded) {
        showUpdateDialog.postValue(UpdateDialog.FORCE)
    } else {
        // With entries at versions 105 and 120, warnApp is 120; with no entries the value falls
        // back to -1 and no dialog is posted.
        val warnApp = app.maxByOrNull { it.version }
        val maxVersionAllowed = warnApp?.version ?: -1

        if (maxVersionAllowed > -1 && maxVersionAllowed > 100) {
            // Warns once a day, or right away when a newer version appears
            if (
                isTimeoutExpired(86_400_000L, remoteConfigVersionsController.lastWarningShown) or
                (maxVersionAllowed > remoteConfigVersionsController.lastBuildVersionChecked)
            ) {
                // postValue, unlike setValue, may be called from any thread, so this works on
                // whatever thread the fetch callback runs. The infix or above evaluates both
                // conditions, and the version is saved only when a warning is posted.
                showUpdateDialog.postValue(UpdateDialog.WARNING)

                RemoteConfigVersionsController.saveVersions(preferencesManager, maxVersionAllowed)
            }
        }
    }
}
