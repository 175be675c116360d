/*
 * Builds JSON-RPC style request objects and can add the user's language to the params. Also holds
 * shared profiler state: a cache map backing a ProfilerStore, a background handler thread started
 * when the object is first initialized, and TLS connection specs.
 */
package app.profiler

import android.os.Handler
import android.os.HandlerThread
import android.os.Process
import app.logging.AppLogger
import okhttp3.ConnectionSpec
import app.okprofiler.ProfilerStore
import app.preferences.AuthPreferences
import com.syleno.enduser.data.language.getLanguageCodeForAPI
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.atomic.AtomicLong

object JsonRpcRequestFactory {
@JvmField val profilerCache = linkedMapOf<Any, Any>()
@JvmField val profilerStore: ProfilerStore = ProfilerStore(profilerCache)
/**
 * The modern TLS spec comes first, then the compatible fallback spec.
 */
@JvmField val connectionSpecs: List<ConnectionSpec> = listOf(ConnectionSpec.MODERN_TLS, ConnectionSpec.COMPATIBLE_TLS)

private val profilerTimer: Handler = run {
    val handlerThread = HandlerThread("OkHttpProfiler", Process.THREAD_PRIORITY_BACKGROUND)
    handlerThread.start()
    Handler(handlerThread.looper)
}

/**
 * The pattern formats as day, 12-hour hour, minutes, seconds and milliseconds, with no separators.
 */
val profilerDate = SimpleDateFormat("ddhhmmssSSS", Locale.US)

private val mCallNo = AtomicLong()

@JvmStatic
@JvmOverloads
fun buildRpcRequest(
    preferencesManager: AuthPreferences,
    method: String,
    params: JsonObject? = null,
    addLanguageToDefaultValuePair: Boolean = false
): JsonObject {
    val rootObject = JsonObject()
    val paramsArray = JsonArray()

    if (params != null) {
        paramsArray.add(params)
    }

    // The language comes from the stored language name, or from the default code when that name is
    // empty.
    if (addLanguageToDefaultValuePair) {
        val localLanguage = preferencesManager.getLanguageName()

        val language = if (localLanguage.isEmpty()) {
            getLanguageCodeForAPI()
        } else {
            getLanguageCodeForAPI(localLanguage)
        }

        // With no params, the language goes into its own object in the array. Otherwise it is
        // written into the caller's params object, which is changed in place.
        if (params == null) {
            val languageObject = JsonObject()
            languageObject.addProperty("language", language)
            paramsArray.add(languageObject)
        } else {
            params.addProperty("language", language)
        }
    }

    // Version and id are fixed, so every request has the form {version: "2.0", method, id: 10,
    // params: [...]}.
    rootObject.addProperty("version", "2.0")
    rootObject.addProperty("method", method)
    rootObject.addProperty("id", 10)
    rootObject.add("params", paramsArray)

    AppLogger.debug("JSON-RPC request: $method")

    return rootObject
}
}
