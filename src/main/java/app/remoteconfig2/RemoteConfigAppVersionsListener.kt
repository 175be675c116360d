package app.remoteconfig2

import app.common.ErrorLogger
import app.logging.AppLogger
import com.syleno.enduser.platform_services.remote_config.model.Versions
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

/**
 * Serves the app-versions remote config fetch. success is stored untyped and only invoked with the
 * value type of its kind. (The subscriber kind is in RemoteConfigAppVersionsListenerMerged.kt, out of
 * the build.)
 */
@Suppress("UNCHECKED_CAST")
class RemoteConfigAppVersionsListener : OnCompleteListener<Boolean> {

    // 1 handles the app versions (the subscriber kind 0 has no caller; it is in RemoteConfigAppVersionsListenerMerged.kt).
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
            else -> {
                val onFailure = captured as (() -> Unit)?
                if (task.isSuccessful) {
                    try {
                        val result = remoteConfig.getString("app_versions")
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
                } else {
                    onFailure?.invoke()
                }
            }
        }
    }
}
