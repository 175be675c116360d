package app.settings

import app.preferences.AuthPreferences

/**
 * One tick of the auto-refresh loop: signals the screens to reload and schedules the next tick
 * 20 s later, for as long as auto refresh stays on.
 */
class DispatchRunnable(private val action: PlatformActions, private val kind: Int) : Runnable {
    override fun run() {
        val preferences = AuthPreferences.instance
        if (preferences != null && !preferences.isAutoRefresh()) {
            AutoRefreshManager.autoRefreshRunning = false
            return
        }
        AutoRefreshManager.autoRefreshSignal.postValue(true)
        AutoRefreshManager.autoRefreshHandler.postDelayed(DispatchRunnable(action, kind), 20000L)
    }
}
