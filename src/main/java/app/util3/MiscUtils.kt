/*
 * Static helpers for date fields, connectivity checks, styled snackbars, little-endian byte I/O,
 * Deflate compression, map coordinates, currency text, Handler creation and file sharing. They
 * keep no state of their own. showSnackbar alone changes shared state, the SnackbarQueue
 * singleton, and does so while holding its lock. The byte readers are layered:
 * readLittleEndianShort calls readLittleEndianLong, which calls readBytes, so an early end of
 * stream surfaces as the same IllegalStateException at every level.
 */
package app.util3

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.common.ErrorLogger
import app.map.marker.currencyLocales as localesByCurrency
import app.snackbar.AppSnackbar
import app.snackbar.SnackbarQueue
import app.snackbar.SnackbarRecord
import com.syleno.mantelematics.R
import com.google.android.material.snackbar.SnackbarContentLayout
import com.google.android.material.textfield.TextInputEditText
import java.io.ByteArrayOutputStream
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Type
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Calendar
import java.util.Currency
import java.util.zip.DataFormatException
import java.util.zip.Deflater
import java.util.zip.DeflaterOutputStream
import java.util.zip.Inflater
import kotlin.math.abs
import kotlin.math.atan
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import java.text.SimpleDateFormat
import java.util.Locale
import android.view.accessibility.AccessibilityManager

/**
 * The app's own helpers of the merged class; the library members that R8 merged into it stand in MiscUtilsMerged.kt.
 */
abstract class MiscUtils {


    companion object {

        /**
         * Set the date in the [TextInputEditText].
         * @param calendar - Desired date to select in the _picker
         * */
        @JvmStatic
        fun TextInputEditText.setDateText(calendar: Calendar) {
            calendar.time.let {
                // Builds a new formatter in the default locale on each call, so no formatter is
                // shared between threads; the text is the day, month and four-digit year joined by
                // dashes.
                setText(SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(it))
            }
        }

        /*
       * Check internet connection
       * */
        @JvmStatic
        fun Context.isNetworkConnected(): Boolean {
            // Any exception thrown while querying the system service is logged and reported as not
            // connected rather than passed to the caller.
            return try {
                val connectivityManager =
                    getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                // A null active network, meaning none is available, yields false; a network that
                // is still connecting already counts as true.
                val activeNetwork = connectivityManager.activeNetworkInfo
                (activeNetwork != null && activeNetwork.isConnectedOrConnecting)
            } catch (error: Exception) {
                ErrorLogger.w(error)
                false
            }
        }

        /**
         * Shows [message] in a snackbar attached to the nearest suitable parent of [view];
         * green and long on success, dark red and indefinite otherwise.
         * */
        @JvmStatic
        fun Context.showSnackbar(isSuccess: Boolean, view: View, message: Int) {
            // -2 keeps the snackbar until dismissed, 0 shows it for the long duration
            val length = if (!isSuccess) -2 else 0
            // The text comes from the view's resources, while the colors further down come from
            // the receiving Context's resources.
            val messageText = view.resources.getText(message)

            // Walk up to a CoordinatorLayout, the content frame or else the outermost FrameLayout
            var current: View? = view
            var targetParent: ViewGroup? = null
            // For example, a view inside a FrameLayout inside a LinearLayout inside the content
            // frame stops at the content frame. If there is no CoordinatorLayout and no content
            // frame, each FrameLayout met overwrites the choice, so the outermost one is kept.
            while (current != null) {
                if (current is CoordinatorLayout) {
                    targetParent = current
                    break
                }
                if (current is FrameLayout) {
                    if (current.id == android.R.id.content) {
                        targetParent = current
                        break
                    }
                    targetParent = current
                }
                val parent = current.parent
                current = if (parent is View) parent else null
            }
            if (targetParent == null) {
                // Thrown only when no CoordinatorLayout or FrameLayout exists anywhere on the way
                // up.
                throw IllegalArgumentException(
                    "No suitable parent found from the given view. Please provide a valid view."
                )
            }

            val parentContext = targetParent.context

            val inflater = LayoutInflater.from(parentContext)

            // The two resource ids decide the content layout below; -1 marks an attribute the
            // theme does not define.
            val a = parentContext.obtainStyledAttributes(AppSnackbar.STYLE_ATTRS)
            val backgroundOverlayColorAlphaRes = a.getResourceId(1, -1)
            val backgroundTintColorRes = a.getResourceId(0, -1)
            a.recycle()

            // If either styled attribute is missing, the design layout is inflated; only when both
            // are present is the mtrl layout used. It is inflated without attaching, because
            // AppSnackbar adds it itself.
            val content = (if (backgroundOverlayColorAlphaRes == -1 || backgroundTintColorRes == -1) {
                inflater.inflate(
                    R.layout.design_layout_snackbar_include,
                    targetParent,
                    false
                ) as SnackbarContentLayout
            } else {
                inflater.inflate(
                    R.layout.mtrl_layout_snackbar_include, targetParent, false
                ) as SnackbarContentLayout
            })

            // The same inflated view is passed for both content arguments, and child 0 of the
            // snackbar view is that content layout, which the casts below rely on.
            val s = AppSnackbar(parentContext, targetParent, content, content)
            (s.view.getChildAt(0) as SnackbarContentLayout).messageView.text = messageText
            s.duration = length

            val colorPrimary = resources.getColor(R.color.white)
            (s.view.getChildAt(0) as SnackbarContentLayout).actionView.apply {
                setTextColor(colorPrimary)
            }
            // This cast holds only while the content sits in a FrameLayout-based snackbar view.
            // Both vertical margins shrink by 30 pixels; for example, a bottom margin of 0 becomes
            // -30.
            val layoutParams = s.view.getChildAt(0).layoutParams
            val params = layoutParams as FrameLayout.LayoutParams
            params.setMargins(
                params.leftMargin,
                params.topMargin - 30,
                params.rightMargin,
                params.bottomMargin - 30
            )
            s.view.getChildAt(0).layoutParams = params


            // Center the message text
            val sbTextView = s.view.findViewById<View>(R.id.snackbar_text)
            val centerText = sbTextView as AppCompatTextView

            // From API 23 the text alignment attribute centers the text; older versions fall back
            // to horizontal gravity.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                centerText.setTextAlignment(View.TEXT_ALIGNMENT_CENTER)
            } else {
                centerText.gravity = Gravity.CENTER_HORIZONTAL
            }

            val backgroundColor = if (isSuccess) {
                resources.getColor(R.color.green)
            } else {
                resources.getColor(R.color.dark_red)
            }

            s.view.setBackgroundColor(backgroundColor)

            val manager = SnackbarQueue.getInstance()
            // An indefinite duration (-2) is passed on unchanged. Any other duration can be
            // adjusted from API 29 by the accessibility manager, which takes the user's timeout
            // preference into account for content holding text and icons.
            val snackbarDuration = if (s.duration == -2) {
                -2
            } else {
                var d = s.duration
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    d = s.accessibilityManager.getRecommendedTimeoutMillis(d, AccessibilityManager.FLAG_CONTENT_ICONS or AccessibilityManager.FLAG_CONTENT_TEXT)
                }
                d
            }

            val callback = s.managerCallback
            // The lock keeps the queue's current and next records consistent while they are read
            // and replaced as one step.
            synchronized(manager.lock) {
                // If this snackbar is already showing, only its duration changes, and its pending
                // timeout messages are removed before a new one is scheduled.
                if (manager.isCurrent(callback)) {
                    val currentRecord = manager.currentRecord
                    currentRecord.duration = snackbarDuration
                    manager.handler.removeCallbacksAndMessages(currentRecord)
                    manager.scheduleTimeout(manager.currentRecord)
                } else {
                    val nextRecord = manager.nextRecord
                    // A pending record for the same callback gets the new duration instead of a
                    // second queued record; any other pending record is replaced.
                    if (nextRecord != null && callback != null && nextRecord.callback.get() === callback) {
                        manager.nextRecord.duration = snackbarDuration
                    } else {
                        manager.nextRecord = SnackbarRecord(snackbarDuration, callback)
                    }
                    val currentRecord = manager.currentRecord
                    // With no current record, or when cancelRecord returns false, the current slot
                    // is cleared and the next record is shown immediately; otherwise the next
                    // record waits for the current one to go away.
                    if (currentRecord == null || !manager.cancelRecord(currentRecord, 4)) {
                        manager.currentRecord = null
                        manager.showNextIfAny()
                    }
                }
            }
        }

        /**
         * Writes the lowest [byteCount] bytes of [value] in little-endian order.
         * */
        @JvmStatic
        @Throws(IOException::class)
        fun writeLittleEndian(stream: ByteArrayOutputStream, value: Long, byteCount: Int) {
            // Byte i takes bits 8i to 8i+7, so the value 0x1234 with byteCount 2 writes 0x34 and
            // then 0x12; bits above byteCount bytes are dropped.
            val bytes = ByteArray(byteCount)
            for (i in 0 until byteCount) {
                bytes[i] = ((value shr (i * 8)) and 0xffL).toInt().toByte()
            }
            stream.write(bytes)
        }

        /**
         * Only the low 16 bits are written; for example, 70000 (0x11170) writes 0x70 and then
         * 0x11.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun writeShortLittleEndian(stream: ByteArrayOutputStream, value: Int) {
            writeLittleEndian(stream, value.toLong(), 2)
        }

        /**
         * @return Readable name of [type], with "[]" appended per array dimension.
         * */
        @JvmStatic
        fun typeToString(type: Type): String {
            val s: String
            if (type is Class<*>) {
                if (type.isArray) {
                    // The sequence follows component types until null; for int[][] it yields
                    // int[][], int[] and int, so the result is "int" plus "[]" twice, "int[][]".
                    val unwrap = generateSequence(type) { it.componentType }
                    s = unwrap.last().name + "[]".repeat(unwrap.count() - 1)
                } else {
                    s = type.name
                }
            } else {
                // Non-class types such as parameterized types use their own toString.
                s = type.toString()
            }
            return s
        }

        @JvmStatic
        fun clampLongitude(longitude: Double): Double {
            // Bounds come from osmdroid's tile system, so a value beyond the maximum returns that
            // maximum. NaN fails both comparisons and is returned unchanged.
            return if (longitude < MapView.getTileSystem().minLongitude) {
                MapView.getTileSystem().minLongitude
            } else if (longitude > MapView.getTileSystem().maxLongitude) {
                MapView.getTileSystem().maxLongitude
            } else {
                longitude
            }
        }

        @JvmStatic
        fun clampLatitude(latitude: Double): Double {
            // Same clamping as clampLongitude, using the tile system's latitude bounds.
            return if (latitude < MapView.getTileSystem().minLatitude) {
                MapView.getTileSystem().minLatitude
            } else if (latitude > MapView.getTileSystem().maxLatitude) {
                MapView.getTileSystem().maxLatitude
            } else {
                latitude
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun compress(data: ByteArray): ByteArray {
            // BEST_SPEED favors fast compression over output size.
            val deflater = Deflater(Deflater.BEST_SPEED)
            val stream = ByteArrayOutputStream()
            try {
                // Closing the stream through use finishes the deflate data before toByteArray is
                // read. A Deflater passed in by the caller is not ended by the stream, so the
                // finally block frees its native memory.
                DeflaterOutputStream(stream, deflater).use { it.write(data) }
            } finally {
                deflater.end()
            }
            return stream.toByteArray()
        }

        /**
         * @return A [Handler] whose messages are not synchronized with vsync, where possible.
         * */
        @JvmStatic
        fun createAsyncHandler(looper: Looper): Handler {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // API 28 and later provide the async Handler directly.
                return Handler.createAsync(looper)
            }
            try {
                // Older versions reach the hidden constructor by reflection, with true as its
                // async flag; failure to find or call it falls back to an ordinary Handler.
                return Handler::class.java
                    .getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.java)
                    .newInstance(looper, null, true)
            } catch (e: IllegalAccessException) {
                Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                return Handler(looper)
            } catch (e: InstantiationException) {
                Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                return Handler(looper)
            } catch (e: NoSuchMethodException) {
                Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                return Handler(looper)
            } catch (e: InvocationTargetException) {
                // An exception thrown inside the constructor is rethrown unwrapped when it is
                // unchecked, and otherwise wrapped in a RuntimeException.
                val cause = e.cause
                if (cause is RuntimeException) {
                    throw cause
                }
                if (cause is Error) {
                    throw cause
                }
                throw RuntimeException(cause)
            }
        }

        /** A whole amount as money in [currency] (LicenseCardBinding's total); same format as [formatCurrency]. */
        @JvmStatic
        fun formatAmount(amount: Int, currency: Currency): String = formatCurrency(amount.toDouble(), currency)

        @JvmStatic
        fun formatCurrency(amount: Double, currency: Currency): String {
            // The default locale's currency format is used, with only its symbol swapped, so
            // grouping and decimal places still follow the default locale.
            val df = NumberFormat.getCurrencyInstance() as DecimalFormat
            val symbols = df.decimalFormatSymbols
            val currencyLocales = localesByCurrency
            symbols.currencySymbol =
                currency.getSymbol(currencyLocales?.get(currency))
            df.decimalFormatSymbols = symbols
            return df.format(amount)
        }

        /**
         * @param end desired [GeoPoint]
         * @return degree value between start and end [GeoPoint]
         * */
        @JvmStatic
        fun GeoPoint.bearing(end: GeoPoint): Float {
            // The angle is measured counterclockwise from north: north 0, west 90, south 180, east
            // 270. For example, an end point due west gives latDiff 0; longDiff/0 is infinity,
            // atan gives 90 degrees, and the third branch gives 90 - 90 + 90 = 90.
            val latDiff = abs(latitude - end.latitude)
            val longDiff = abs(longitude - end.longitude)

            return when {
                // End point to the north-east: 360 minus the angle east of north.
                latitude < end.latitude && longitude < end.longitude -> {
                    (90 - Math.toDegrees(atan(longDiff / latDiff)) + 270).toFloat()
                }

                // End point to the north-west or due north: the angle west of north as is.
                latitude < end.latitude && longitude >= end.longitude -> {
                    Math.toDegrees(atan(longDiff / latDiff)).toFloat()
                }

                // End point to the south-west or due south: 180 minus the angle.
                latitude >= end.latitude && longitude >= end.longitude -> {
                    (90 - Math.toDegrees(atan(longDiff / latDiff)) + 90).toFloat()
                }

                // End point to the south-east: 180 plus the angle.
                latitude >= end.latitude && longitude < end.longitude -> {
                    (Math.toDegrees(atan(longDiff / latDiff)) + 180).toFloat()
                }

                else -> -1F
            }
        }

        @JvmStatic
        fun isNullOrEmptyText(text: String?): Boolean {
            // Unlike Kotlin's isNullOrEmpty, this can be called from Java as a plain static
            // method.
            return text == null || text.length == 0
        }

        @JvmStatic
        @Throws(IOException::class)
        fun readBytes(length: Int, stream: InputStream): ByteArray {
            val bytes = ByteArray(length)
            var offset = 0
            // A single read may return fewer bytes than asked for, so the loop continues until
            // length bytes arrive. A length of 0 returns an empty array without reading.
            while (offset < length) {
                val read = stream.read(bytes, offset, length - offset)
                if (read < 0) {
                    // An end of stream before length bytes is reported as IllegalStateException,
                    // not IOException.
                    throw IllegalStateException("Not enough bytes to read: $length")
                }
                offset += read
            }
            return bytes
        }

        /**
         * Inflates [compressedSize] bytes of [stream] into an array of [uncompressedSize] bytes.
         * */
        @JvmStatic
        @Throws(IOException::class)
        fun readCompressed(stream: FileInputStream, compressedSize: Int, uncompressedSize: Int): ByteArray {
            val inflater = Inflater()
            val result: ByteArray
            try {
                result = ByteArray(uncompressedSize)
                val buffer = ByteArray(2048)
                var totalBytesRead = 0
                var totalBytesInflated = 0
                // Reads at most compressedSize bytes, in chunks of up to 2048; 5000 compressed
                // bytes are read as 2048, 2048 and 904.
                while (!inflater.finished() && !inflater.needsDictionary() && totalBytesRead < compressedSize) {
                    val read = stream.read(buffer, 0, minOf(buffer.size, compressedSize - totalBytesRead))
                    if (read < 0) {
                        throw IllegalStateException(
                            "Invalid zip data. Stream ended after $totalBytesRead bytes. Expected $compressedSize bytes"
                        )
                    }
                    inflater.setInput(buffer, 0, read)
                    try {
                        // Output goes to the next free offset of result and is bounded by the
                        // space still left.
                        totalBytesInflated += inflater.inflate(
                            result,
                            totalBytesInflated,
                            uncompressedSize - totalBytesInflated
                        )
                        totalBytesRead += read
                    } catch (e: DataFormatException) {
                        throw IllegalStateException(e.message)
                    }
                }
                // After the loop, every expected compressed byte must have been read and the
                // inflater must have reached the end of the Deflate data; otherwise
                // IllegalStateException is thrown.
                if (totalBytesRead != compressedSize) {
                    throw IllegalStateException(
                        "Didn't read enough bytes during decompression. expected=$compressedSize actual=$totalBytesRead"
                    )
                }
                if (!inflater.finished()) {
                    throw IllegalStateException("Inflater did not finish")
                }
            } finally {
                // Native inflater memory is freed on both success and failure.
                inflater.end()
            }
            return result
        }

        @JvmStatic
        @Throws(IOException::class)
        fun readLittleEndianLong(length: Int, stream: InputStream): Long {
            val bytes = readBytes(length, stream)
            var value = 0L
            for (i in 0 until length) {
                // Masking with 0xff stops negative bytes from sign-extending. For example, bytes
                // 0x34 and 0x12 give 0x34 + (0x12 shl 8) = 0x1234.
                value += (bytes[i].toInt() and 0xff).toLong() shl (i * 8)
            }
            return value
        }

        @JvmStatic
        @Throws(IOException::class)
        fun readLittleEndianShort(inputStream: InputStream): Int {
            // Two bytes always fit, so the result ranges from 0 to 65535 and is never negative.
            return readLittleEndianLong(2, inputStream).toInt()
        }

        @JvmStatic
        fun shareFile(context: Context, uri: Uri) {
            val shareIntent = Intent(Intent.ACTION_SEND)
            // NEW_TASK lets the chooser start from a Context that is not an Activity.
            shareIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // The read grant lets the app chosen by the user open the content URI.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // The wildcard type offers the file to any app that accepts a stream.
            shareIntent.setType("*/*")
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
            context.startActivity(Intent.createChooser(shareIntent, "Share using"))
        }

    }
}
