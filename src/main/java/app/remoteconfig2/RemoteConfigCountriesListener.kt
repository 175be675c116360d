/*
 * Completion callback for a remote config fetch that resumes a suspended coroutine. It resumes
 * with the parsed countries response, or with the controller's defaults on failure. It first
 * records the current time as the countries fetch time. It then reads the value under the key from
 * e_2.e() into the shared result reference, so the caller can also see the raw string.
 */
package app.remoteconfig2

import app.common.ErrorLogger
import app.logext.logKeyValue
import app.logging.AppLogger
import app.preferences.AuthPreferences
import app.remoteconfig.model.CountriesFetchTime
import com.bumptech.glide.e_2
import com.syleno.enduser.network.apimodel.CountriesResponse
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref

class RemoteConfigCountriesListener(
    private val controller: CountriesController,
    private val result: Ref.ObjectRef<String>,
    private val remoteConfig: FirebaseRemoteConfig,
    private val continuation: Continuation<Any?>
) : OnCompleteListener<Boolean> {
    @Override
    override fun onComplete(task: Task<Boolean>) {
        // The fetch time is cleared and rewritten before the task outcome is checked, so it is
        // recorded even when the fetch fails.
        controller.preferences.clearCountriesController()
        val preferences = controller.preferences
        val fetchTime = CountriesFetchTime(System.currentTimeMillis())
        AuthPreferences.putValue(preferences.sharedPreferences, "pref_remoteconfig_countries_controller", fetchTime)

        try {
            if (task.isSuccessful) {
                result.element = remoteConfig.getString(e_2.e())

                val countriesResponse =
                    Gson().fromJson(result.element, CountriesResponse::class.java)
                continuation.resume(countriesResponse)

                AppLogger.logKeyValue(
                    "Google Remote Config ${e_2.e()}",
                    result.element
                )
            } else {
                continuation.resume(controller.defaultCountries())
                AppLogger.logKeyValue("Google Remote Config ${e_2.e()}", "Failed")
            }
        } catch (e: Exception) {
            ErrorLogger.report(e)
            continuation.resume(controller.defaultCountries())
        }
    }
}
