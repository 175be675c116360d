package util

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.util.Log
import android.view.Surface
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.camera.core.Logger
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.unit.IntSize
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.liveData
import app.config.FeatureConfig
import com.syleno.enduser.data.language.getLocalLanguageCodeFromAPICode
import java.util.Locale
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.isActive

/**
 * Class containing some static utility methods.
 */
abstract class AppUtils {
    companion object {
        @JvmStatic
        val String.logTag: String
            get() {
                // Tags over 23 characters are rejected before API 26, e.g.
                // "TRuntime.ProtectorRepository" (28 chars) becomes "TRuntime.ProtectorRepos".
                return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    "TRuntime.${this@logTag}".take(23) // Runtime.logTag characters length is limited to 23 for API < 26
                } else {
                    "TRuntime.${this@logTag}"
                }
            }

        @JvmStatic
        fun logDebug(o: Any?, tag: String, format: String) {
            val logTag = tag.logTag
            // The default loggable level is INFO, so debug output appears only when the tag is
            // enabled; the format is evaluated only then and takes exactly one argument.
            if (Log.isLoggable(logTag, Log.DEBUG)) {
                Log.d(logTag, String.format(format, o))
            }
        }

        @Suppress("SameParameterValue")
        @JvmStatic
        fun logError(tag: String, message: String, throwable: Exception?) {
            val logTag = tag.logTag
            if (Log.isLoggable(logTag, Log.ERROR)) {
                Log.e(logTag, message, throwable)
            }
        }

        @JvmStatic
        fun surfaceRotationToDegrees(surfaceRotation: Int): Int {
            // Any value other than the four Surface constants throws.
            return when (surfaceRotation) {
                Surface.ROTATION_0 -> 0
                Surface.ROTATION_90 -> 90
                Surface.ROTATION_180 -> 180
                Surface.ROTATION_270 -> 270
                else -> throw java.lang.IllegalArgumentException("Unsupported surface rotation: $surfaceRotation")
            }
        }

        /**
         * Simple wrapper to call [String.getChars].
         */
        @JvmStatic
        fun copyChars(
            string: String,
            destination: CharArray,
            destinationOffset: Int,
            startIndex: Int,
            endIndex: Int
        ) {
            string.toCharArray(destination, destinationOffset, startIndex, endIndex)
        }

        /**
         * Returns the given local [Locale] instance equivalent to the given language code fetched from the API
         * Also there are languages from the API that are unknown by Android we have to manually convert them to a recognizable locale
         */
        @JvmStatic
        fun localeFromApiCode(langApiCode: String): Locale {
            // Only these exact codes are remapped; every other code goes to Locale unchanged and
            // unchecked.
            return when (langApiCode) {
                "hk_tw_英國" -> Locale.TAIWAN
                "mo_cn_英国" -> Locale.CHINA
                else -> Locale(langApiCode)
            }
        }

        /**Gets the rotation (in degrees) of the source in regards to the destination.
         *
         * @param destRotationDegrees Rotation of the destination in degrees relative to the device's natural
         *orientation.
         * @param sourceRotationDegrees Rotation of the source in degrees relative to the device's
         *natural orientation.
         * @return Rotation of the source in degrees relative to the destination.
         */
        @JvmStatic
        fun getRelativeImageRotation(
            destRotationDegrees: Int,
            sourceRotationDegrees: Int,
            isOppositeFacing: Boolean
        ): Int {
            // Inputs are expected in 0..359. Opposite facing: source 90, dest 270 gives
            // (90-270+360)%360 = 180; same facing: 90+270 gives 0.
            val result: Int = if (isOppositeFacing) {
                (sourceRotationDegrees - destRotationDegrees + 360) % 360
            } else {
                (sourceRotationDegrees + destRotationDegrees) % 360
            }
            if (Logger.isDebugEnabled("CameraOrientationUtil"))
                Logger.d(
                    "CameraOrientationUtil",
                    String.format(
                        "getRelativeImageRotation: destRotationDegrees=%s, sourceRotationDegrees=%s, isOppositeFacing=%s, result=%s",
                        destRotationDegrees, sourceRotationDegrees, isOppositeFacing, result
                    )
                )
            return result
        }


        /**
         * A feature is enabled when its configured value is blank or no domain is given; otherwise the
         * value lists the domains it applies to, and a "!" prefix excludes a domain.
         */
        /**
         * The same check by feature id (ordinal + 1), the form the shrinker left in some callers.
         */
        @JvmStatic
        fun isFeatureEnabled(feature: Int, domain: String?): Boolean =
            isFeatureEnabled(Feature.fromId(feature), domain)

        @JvmStatic
        fun isFeatureEnabled(feature: Feature, domain: String?): Boolean {
            val mapValue = FeatureConfig.FEATURES
            // An absent key means disabled, whereas a blank value means enabled.
            if (!mapValue.containsKey(feature.name)) {
                return false
            }
            if (mapValue[feature.name].isNullOrBlank() || domain == null) {
                return true
            }
            val value = mapValue[feature.name] ?: return false
            val lowerValue = value.lowercase()
            val lowerDomain = domain.lowercase()
            // Case-insensitive substring match: "za,au" with "ZA" is true; "!za" with "za" is
            // false; "!za" with "au" is true; "za" with "au" is false.
            if (lowerValue.contains(lowerDomain) && !lowerValue.contains("!$lowerDomain")) {
                return true
            }
            return lowerValue.contains("!") && !lowerValue.contains(lowerDomain)
        }


        /**
         * Whether the pointer went down in this change, regardless of consumption.
         */
        @JvmStatic
        val PointerInputChange.isDownUnconsumed: Boolean
            get(): Boolean {
                return !previousPressed && pressed
            }

        /**
         * Waits on the Final pass until no pointer is pressed any more.
         */
        @JvmStatic
        suspend fun AwaitPointerEventScope.processPendingFinal() {
            // After block() returns, drains Final-pass events until every pointer is up, so the
            // next block() starts on a new gesture.
            if (currentEvent.changes.none { it.pressed }) {
                return
            }
            var anyOtherConsumption = awaitPointerEvent(PointerEventPass.Final)

            while (anyOtherConsumption.changes.any { it.pressed }) {
                anyOtherConsumption = awaitPointerEvent(PointerEventPass.Final)
            }
        }

        /**
         * Whether the pointer went up in this change, regardless of consumption.
         */
        @JvmStatic
        val PointerInputChange.isUpConsumed: Boolean get() = previousPressed && !pressed


        @JvmStatic
        suspend fun PointerInputScope.runWithContext(block: suspend AwaitPointerEventScope.() -> Unit) {
            val context = coroutineContext
            awaitPointerEventScope {
                // Repeats block() per gesture until the coroutine that called this is cancelled.
                while (context.isActive) {
                    block()
                    processPendingFinal()
                }
            }
        }

        @JvmStatic
        fun PointerInputChange.isOutOfBounds(size: IntSize): Boolean {
            val x = position.x
            val y = position.y
            // Edges are inside: x equal to width is not out of bounds.
            return x < 0f || x > size.width || y < 0f || y > size.height
        }

        @JvmStatic
        fun PointerInputChange.isOutOfBounds(size: IntSize, extendedTouchPadding: Size): Boolean {
            // Only touch pointers get the padding, e.g. size 100x40 with padding 8x4 accepts x in
            // -8..108 and y in -4..44.
            return if (type != PointerType.Touch) {
                isOutOfBounds(size)
            } else {
                val x = position.x
                val y = position.y
                val left: Float = -extendedTouchPadding.width
                val right: Float = extendedTouchPadding.width + size.width
                val top: Float = -extendedTouchPadding.height
                val bottom: Float = extendedTouchPadding.height + size.height

                val isOutOfBounds = x < left || x > right ||
                        y < top || y > bottom

                isOutOfBounds
            }
        }

        @JvmStatic
        fun PointerInputChange.resolvePosition(isInBounds: Boolean): Offset {
            val change = position - previousPosition
            // Movement since the previous event, zeroed once the pointer is outside and the change
            // is consumed.
            return if (!isInBounds && isConsumed) Offset.Zero else change
        }

        @JvmStatic
        fun <T> LiveData<T>.toFlow(): Flow<T> {
            val flow = callbackFlow {
                // observeForever must be called on the main thread, so collect on it; an existing
                // value is delivered at once, and conflate keeps only the latest for slow
                // collectors.
                val observer = Observer<T> { trySend(it) }
                observeForever(observer)
                // Runs when the collector is cancelled, so the observer does not outlive
                // collection.
                awaitClose { removeObserver(observer) }
            }
            return flow.conflate()
        }


        @JvmStatic
        fun <T> Flow<T>.toLiveData(): LiveData<T> {
            val context = EmptyCoroutineContext
            // Collection stops 5000 ms after the last active observer leaves and restarts from the
            // flow on the next one.
            val liveData = liveData(context, 5000L) {
                this@toLiveData.collect { emit(it) }
            } as MutableLiveData<T>
            // Seeds the current StateFlow value before collection starts; postValue off the main
            // thread delivers it later, setValue on it delivers it now.
            if (this is StateFlow<T>) {
                if (!ArchTaskExecutor.getInstance().isMainThread) {
                    liveData.postValue(this.value)
                } else {
                    liveData.value = this.value
                }
            }
            return liveData
        }


        /**
         * Resources in the language of the given API code; without a code, the context's own.
         */
        @JvmStatic
        @JvmName("localizedResourcesOf")
        fun getLocalizedResources(context: Context, langApiCode: String?): Resources =
            if (langApiCode == null) context.resources else context.getLocalizedResources(langApiCode)

        @JvmStatic
        fun Context.getLocalizedResources(langApiCode: String): Resources {
            // Copies the configuration so the context's own resources keep their locale.
            val config = Configuration(resources.configuration)

            config.setLocale(localeFromApiCode(getLocalLanguageCodeFromAPICode(langApiCode)))
            return createConfigurationContext(config).resources
        }

    
        /** Navigates to [directions] with optional options and extras (the trips list's type button). */
        @JvmStatic
        fun navigateToDestination(
            navController: androidx.navigation.NavController,
            directions: androidx.navigation.NavDirections,
            navOptions: androidx.navigation.NavOptions?,
            extras: androidx.navigation.Navigator.Extras?,
        ) = app.async.BindingAdapters.navigate(navController, directions, navOptions, extras)
    }
}
