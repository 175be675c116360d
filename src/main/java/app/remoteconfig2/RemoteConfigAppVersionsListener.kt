package app.remoteconfig2

import app.common.ErrorLogger
import app.logext.logKeyValue
import app.logging.AppLogger
import app.preferences.AuthPreferences
import app.remoteconfig.model.SubscribersFetchTime
import app.subscriber.SubscriberCallback
import com.syleno.enduser.platform_services.remote_config.model.Versions
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

/**
 * Serves two remote config fetches, selected by which constructor is used. success is stored
 * untyped and only invoked with the value type of its kind.
 */
@Suppress("UNCHECKED_CAST")
class RemoteConfigAppVersionsListener : OnCompleteListener<Boolean> {

    // 0 handles the subscriber value, 1 the app versions.
    private val kind: Int
    private val remoteConfig: FirebaseRemoteConfig
    private val success: (Any?) -> Unit
    private val captured: Any?

    constructor(remoteConfig: FirebaseRemoteConfig, success: (Versions) -> Unit, onFailure: (() -> Unit)?) {
        kind = 1
        this.remoteConfig = remoteConfig
        this.success = success as (Any?) -> Unit
        captured = onFailure
    }

    @Override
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
            else -> {
                val onFailure = captured as (() -> Unit)?
                if (task.isSuccessful) {
                    try {
                        val result = remoteConfig.getValue("app_versions").asString()
                        AppLogger.logKeyValue("Google Remote Config app_versions", result)

                        val versions = Gson().fromJson(result, Versions::class.java)

                        success.invoke(versions)
                    } catch (e: JsonSyntaxException) {
                        onFailure?.invoke()
                        ErrorLogger.report(e)
                    } catch (e: NullPointerException) {
                        onFailure?.invoke()
                        ErrorLogger.report(e)
                    }
                }
            }
        }
    }

    /**
     * Subscriber kind: captured holds the controller whose preferences are updated.
     */
    constructor(controller: CountriesController, remoteConfig: FirebaseRemoteConfig, success: SubscriberCallback) {
        kind = 0
        captured = controller
        this.remoteConfig = remoteConfig
        this.success = success as (Any?) -> Unit
    }
}
