// Kept only as a comment (it can't compile): the subscriber kind (0) of RemoteConfigAppVersionsListener, moved here unchanged. Nothing
// constructs the listener with a CountriesController, and CountriesController, SubscribersFetchTime and
// SubscriberCallback exist nowhere in the project, so this part can't compile and is not used.
package app.remoteconfig2

/*
class RemoteConfigAppVersionsListener {
    /**
     * Subscriber kind: captured holds the controller whose preferences are updated.
     */
    constructor(controller: CountriesController, remoteConfig: FirebaseRemoteConfig, success: SubscriberCallback) {
        kind = 0
        captured = controller
        this.remoteConfig = remoteConfig
        this.success = success as (Any?) -> Unit
    }

    override fun onComplete(task: Task<Boolean>) {
        when (kind) {
            0 -> {
                val controller = captured as CountriesController
                val preferences = controller.preferences
                preferences.clearSubscribersController()
                // The fetch time is recorded before the task result is checked, so failed fetches
                // also update it.
                val fetchTime = SubscribersFetchTime(System.currentTimeMillis())
                val sharedPreferences = preferences.sharedPreferences
                AuthPreferences.putValue(sharedPreferences, "pref_remoteconfig_subscribers_controller", fetchTime)
                if (task.isSuccessful) {
                    val subscriber = remoteConfig.getValue("subscriber").asString()
                    AuthPreferences.putValue(sharedPreferences, "subscriber", subscriber)
                    success.invoke(subscriber)
                    AppLogger.logKeyValue("Google Remote Config subscriber", subscriber)
                } else {
                    // On failure the saved subscriber is passed to success instead; if none was
                    // saved, 1700000 is used.
                    val subscriber = preferences.sharedPreferences.getString("subscriber", "1700000") as String
                    success.invoke(subscriber)
                    AppLogger.logKeyValue("Google Remote Config subscriber", "Failed")
                }
            }
        }
    }
}
*/
