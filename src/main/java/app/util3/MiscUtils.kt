package app.util3

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.res.AssetFileDescriptor
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.app.g1_2
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.ui.platform.o1_2
import androidx.coordinatorlayout.widget.CoordinatorLayout

import app.base.Disposable
import app.bitmap.BitmapFileEncoder
import app.bitmap.DecoderWrapper
import app.bitmap.ExtendedHeaderParser
import app.bitmap.FrameDecoder
import app.bitmap.GifFrameDecoder
import app.bitmap.HeaderParser
import app.bitmap.ImageDecoderBridge
import app.bitmap.PassthroughDecoder
import app.bitmap.SampledDecoder
import app.bitmap.SampledDecoderAdapter
import app.checks.Checks
import app.common.ClassMapping
import app.common.DefaultFactory
import app.common.ErrorLogger
import app.compat.HandlerApi28
import app.concurrent.CompleterFuture
import app.concurrent.FutureCompleter
import app.concurrent.FutureResolver
import app.content.ContextFactory
import app.drawable.AnimatedDecoder
import app.drawable.UriDrawableDecoder
import app.geometry.SizePacking
import app.gif.GifByteBufferDecoder
import app.gif.GifImage
import app.gif.GifStreamDecoder
import app.gifdecoder.FrameSource
import app.handlers.ResolverFactory
import app.hilt.ActivityViewModelFactory
import app.load.ImageDecoderSpec
import app.loader.IdentityFactory
import app.map.marker.CurrencyLocaleMap
import app.media.MediaStoreFactory
import app.misc.GenericFactory
import app.model.AssetLoaderFactory
import app.model.FileLoaderFactory
import app.model.ResourceLoaderFactory
import app.model.ResourceUriFactory
import app.model.UriLoaderFactory
import app.model.UrlHolder
import app.nav.NavEntry
import app.nav.SwitchEncoder
import app.nav.SwitchFactory
import app.network.UrlFactory
import app.reflect.KotlinTypeImpl
import app.snackbar.AppSnackbar
import app.snackbar.SnackbarQueue
import app.snackbar.SnackbarRecord
import app.spec.ContentHolder
import app.strings.TextConcat
import app.support.AnimatedImageSupport
import app.support.SupportFactory
import app.support.SupportTranscoder
import app.text.BindingAdapters
import app.units.UnitDefaults
import com.syleno.enduser.ui.base.PaymentFragment
import com.syleno.mantelematics.R
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.internal.measurement.k3_2
import com.google.android.material.snackbar.SnackbarContentLayout
import com.google.android.material.textfield.TextInputEditText

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier
import java.lang.reflect.Type
import java.net.URL
import java.nio.ByteBuffer
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Calendar
import java.util.Currency
import java.util.zip.DataFormatException
import java.util.zip.Deflater
import java.util.zip.DeflaterOutputStream
import java.util.zip.Inflater

import kotlin.NoWhenBranchMatchedException
import kotlin.jvm.internal.j_2
import kotlin.math.abs
import kotlin.math.atan
import kotlin.math.max

import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView

import unnamed.EnumOrdinals

abstract class MiscUtils : Disposable {

    companion object {

        /**
         * Set the date in the [TextInputEditText].
         * @param calendar - Desired date to select in the _picker
         * */
        @JvmStatic
        fun TextInputEditText.setDateText(calendar: Calendar) {
            calendar.time.let {
                // The date is written as two-digit day, two-digit month and four-digit year,
                // separated by dashes.
                setText(j_2.h(it, "dd-MM-yyyy"))
            }
        }

        /*
       * Check internet connection
       * */
        @JvmStatic
        fun Context.isNetworkConnected(): Boolean {
            // Any failure while querying connectivity, such as a missing service, is logged and
            // treated as offline.
            return try {
                val connectivityManager =
                    getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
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
            val messageText = view.resources.getText(message)

            // Walk up to a CoordinatorLayout, the content frame or else the outermost FrameLayout
            var current: View? = view
            var targetParent: ViewGroup? = null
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
            // A view with no CoordinatorLayout or FrameLayout above it cannot host the snackbar,
            // so the call fails with IllegalArgumentException.
            if (targetParent == null) {
                throw IllegalArgumentException(
                    "No suitable parent found from the given view. Please provide a valid view."
                )
            }

            val parentContext = targetParent.context

            val inflater = LayoutInflater.from(parentContext)

            val a = parentContext.obtainStyledAttributes(AppSnackbar.STYLE_ATTRS)
            val backgroundOverlayColorAlphaRes = a.getResourceId(1, -1)
            val backgroundTintColorRes = a.getResourceId(0, -1)
            a.recycle()

            // The design layout is used when either styled attribute is missing (-1). Only when
            // both resolve is the material layout used.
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

            val s = AppSnackbar(parentContext, targetParent, content, content)
            (s.view.getChildAt(0) as SnackbarContentLayout).messageView.text = messageText
            s.duration = length

            // Colours come from the receiver context's resources, while the message text comes
            // from the view's resources.
            val colorPrimary = resources.getColor(R.color.white)
            (s.view.getChildAt(0) as SnackbarContentLayout).actionView.apply {
                setTextColor(colorPrimary)
            }
            val layoutParams = s.view.getChildAt(0).layoutParams
            val params = layoutParams as FrameLayout.LayoutParams
            // Top and bottom margins are reduced by 30 pixels each, pulling the content outward.
            // Left and right margins are kept.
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

            // textAlignment is only applied from M onward. Older versions fall back to horizontal
            // gravity.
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
            // An indefinite duration is kept as is. On Q and later, other durations go through the
            // accessibility-based adjustment first.
            val snackbarDuration = if (s.duration == -2) {
                -2
            } else {
                var d = s.duration
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    d = o1_2.c(s.accessibilityManager, d)
                }
                d
            }

            val callback = s.managerCallback
            // All queue state is read and changed under the manager lock, so a concurrent show or
            // dismiss cannot interleave with this update.
            synchronized(manager.lock) {
                // If this snackbar is already showing, only its duration changes, and its pending
                // timeout is replaced by one for the new duration.
                if (manager.isCurrent(callback)) {
                    val currentRecord = manager.currentRecord
                    currentRecord.duration = snackbarDuration
                    manager.handler.removeCallbacksAndMessages(currentRecord)
                    manager.scheduleTimeout(manager.currentRecord)
                } else {
                    val nextRecord = manager.nextRecord
                    // A snackbar that is already queued next keeps its record. Otherwise it
                    // replaces whatever was queued next.
                    if (nextRecord != null && callback != null && nextRecord.callback.get() === callback) {
                        manager.nextRecord.duration = snackbarDuration
                    } else {
                        manager.nextRecord = SnackbarRecord(snackbarDuration, callback)
                    }
                    val currentRecord = manager.currentRecord
                    // The next record is shown at once when nothing is current or when cancelling
                    // the current record does not succeed. Otherwise it waits for the current one
                    // to go away.
                    if (currentRecord == null || !manager.cancelRecord(currentRecord, 4)) {
                        manager.currentRecord = null
                        manager.showNextIfAny()
                    }
                }
            }
        }

        /**
         * Shrinks both dimensions of the packed [size] by [inset], never below zero.
         * */
        @JvmStatic
        fun shrinkSize(inset: Float, size: Long): Long {
            // Each dimension is clamped at zero separately. Width 100 and height 40 with inset 50
            // give 50 and 0.
            return com.bumptech.glide.c_2.a(
                max(0.0F, SizePacking.width(size) - inset),
                max(0.0F, SizePacking.height(size) - inset)
            )
        }

        /**
         * Writes the lowest [byteCount] bytes of [value] in little-endian order.
         * */
        @JvmStatic
        @Throws(IOException::class)
        fun writeLittleEndian(stream: ByteArrayOutputStream, value: Long, byteCount: Int) {
            // Byte i holds bits 8i to 8i+7, least significant first. value 0x1234 with byteCount 2
            // writes 0x34 then 0x12.
            val bytes = ByteArray(byteCount)
            for (i in 0 until byteCount) {
                bytes[i] = ((value shr (i * 8)) and 0xffL).toInt().toByte()
            }
            stream.write(bytes)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun writeShortLittleEndian(stream: ByteArrayOutputStream, value: Int) {
            // Only the low 16 bits of value are written. 0x12345 gives 0x45, 0x23.
            writeLittleEndian(stream, value.toLong(), 2)
        }

        /**
         * Packs [value] into the upper 32 bits, leaving the lower 32 bits zero.
         * */
        @JvmStatic
        fun packHigh(value: Int): Long {
            // Reads the unit defaults so their class is initialized
            UnitDefaults.defaultValue
            // The lower half is always zero. value 5 gives 0x0000000500000000, and -1 gives
            // 0xFFFFFFFF00000000, because the sign-extended upper bits are shifted out.
            return (value.toLong() shl 32) or (0L and 0xffffffffL)
        }

        /**
         * @return Readable name of [type], with "[]" appended per array dimension.
         * */
        @JvmStatic
        fun typeToString(type: Type): String {
            val s: String
            if (type is Class<*>) {
                if (type.isArray) {
                    // The sequence runs from the array class through each componentType until
                    // null, so its last element is the non-array element class.
                    val unwrap = generateSequence(type) { it.componentType }
                    s = (unwrap.last() as Class<*>).name + "[]".repeat(unwrap.count())
                } else {
                    s = type.name
                }
            } else {
                s = type.toString()
            }
            return s
        }

        @JvmStatic
        fun clampLongitude(longitude: Double): Double {
            // Values outside the tile system's range snap to the nearest bound. In-range values
            // pass through unchanged.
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
            // Latitude is clamped the same way, against the tile system's latitude bounds.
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
            // BEST_SPEED trades compression ratio for time.
            val deflater = Deflater(Deflater.BEST_SPEED)
            val stream = ByteArrayOutputStream()
            // Closing the DeflaterOutputStream finishes the deflate stream before toByteArray is
            // read. A Deflater passed in by the caller is not ended by close, hence the explicit
            // end.
            try {
                DeflaterOutputStream(stream, deflater).use { it.write(data) }
            } finally {
                deflater.end()
            }
            return stream.toByteArray()
        }

        /**
         * Builds the Java reflection [Type] for [type]; [forceWrapper] selects boxed classes.
         * */
        @JvmStatic
        fun computeJavaType(type: KotlinType, forceWrapper: Boolean): Type {
            // A type-parameter classifier maps to a type variable. Any other non-class classifier
            // is rejected, because only classes have a Java counterpart here.
            val typeImpl = type as KotlinTypeImpl
            val classifier = typeImpl.classifier
            if (classifier is TypeParameterDescriptor) {
                return JavaTypeVariable(classifier)
            }
            if (classifier !is KotlinClass) {
                throw UnsupportedOperationException("Unsupported type classifier: $typeImpl")
            }
            var result: Type
            val javaClass: Class<*>
            // forceWrapper picks the boxed class for primitives, for example Integer instead of
            // int. Type arguments need this because Java generics cannot hold primitives.
            if (forceWrapper) {
                javaClass = ClassMapping.objectTypeOf(classifier)
                result = javaClass
            } else {
                javaClass = ClassMapping.classOf(classifier)
                result = javaClass
            }
            val arguments = typeImpl.arguments
            if (arguments.isEmpty()) {
                return result
            }
            // Arrays with a primitive component, such as int[], are already fully described by
            // their class, so their arguments are ignored.
            if (javaClass.isArray) {
                if (javaClass.componentType.isPrimitive) {
                    return result
                }
                val projection = arguments.singleOrNull()
                    ?: throw IllegalArgumentException("kotlin.Array must have exactly one type argument: $typeImpl")
                val variance = projection.variance
                // Variance 0 is the star projection, as in projectionToJavaType. It keeps the raw
                // array class, as do mapped values -1 and 1.
                val mapped = if (variance == 0) {
                    -1
                } else {
                    VarianceMappings.mapping[EnumOrdinals.ordinalOf(variance)]
                }
                if (mapped != -1 && mapped != 1) {
                    if (mapped != 2 && mapped != 3) {
                        throw NoWhenBranchMatchedException()
                    }
                    // The element is resolved without boxing. Only an element that is not a plain
                    // Class, such as a parameterized type, turns the result into a generic array
                    // type.
                    val elementType = computeJavaType(projection.type!!, false)
                    if (elementType !is Class<*>) {
                        result = JavaGenericArrayType(elementType)
                    }
                }
                return result
            }
            return createParameterizedType(javaClass, arguments)
        }

        @JvmStatic
        fun createViewModelFactory(
            activity: androidx.fragment.app.a0_2,
            entry: NavEntry
        ): ActivityViewModelFactory {
            var context: Context = activity
            // Context wrappers are peeled off until an Activity is found. entry.prepare() runs
            // before the factory is built, and a chain without an Activity ends in
            // IllegalStateException.
            while (context is ContextWrapper) {
                if (context is Activity) {
                    entry.prepare()
                    return ActivityViewModelFactory.create(context, entry.defaultFactory)
                }
                context = context.baseContext
            }
            throw IllegalStateException(
                "Expected an activity context for creating a HiltViewModelFactory for a NavBackStackEntry but instead found: "
                        + context
            )
        }

        /**
         * Registers the image decoders, encoders, model loaders and transcoders.
         * */
        @JvmStatic
        fun createRegistry(glide: com.bumptech.glide.b_2, modules: List<*>): com.bumptech.glide.j_2 {
            val bitmapPool = glide.x
            val glideContext = glide.X
            val applicationContext = glideContext.applicationContext
            val experiments = glideContext.h
            val registry = com.bumptech.glide.j_2()
            val headerParser = HeaderParser()
            val parserList = registry.g
            // Parser registration is guarded by the list's own monitor, matching any other code
            // that locks the same list.
            synchronized(parserList) {
                parserList.parsers.add(headerParser)
            }
            val sdk = Build.VERSION.SDK_INT
            if (sdk >= 27) {
                registry.i(ExtendedHeaderParser())
            }
            val resources = applicationContext.resources
            val imageHeaderParsers = registry.f()
            val arrayPool = glide.Y
            val gifDecoder = GifByteBufferDecoder(applicationContext, imageHeaderParsers, bitmapPool, arrayPool)
            val parcelDecoder = FrameDecoder(bitmapPool, DefaultFactory())
            val sampledDecoder = SampledDecoder(registry.f(), resources.displayMetrics, bitmapPool, arrayPool)
            val byteBufferBitmapDecoder: ImageDecoderSpec
            val streamBitmapDecoder: ImageDecoderSpec
            // The ImageDecoder-based bitmap decoders are used only on API 28+ and only when the
            // experiment flag is present. Otherwise the sampled decoder handles both ByteBuffer
            // and InputStream.
            if (sdk >= 28 && experiments.flags.containsKey(com.bumptech.glide.c_2::class.java)) {
                streamBitmapDecoder = ImageDecoderBridge(1)
                byteBufferBitmapDecoder = ImageDecoderBridge(0)
            } else {
                byteBufferBitmapDecoder = SampledDecoderAdapter(sampledDecoder, 0)
                streamBitmapDecoder = DecoderWrapper(sampledDecoder, 2, arrayPool)
            }
            if (sdk >= 28) {
                registry.a(
                    AnimatedDecoder(AnimatedImageSupport(imageHeaderParsers, arrayPool), 1),
                    InputStream::class.java, Drawable::class.java, "Animation"
                )
                registry.a(
                    AnimatedDecoder(AnimatedImageSupport(imageHeaderParsers, arrayPool), 0),
                    ByteBuffer::class.java, Drawable::class.java, "Animation"
                )
            }
            val uriDrawableDecoder = UriDrawableDecoder(applicationContext)
            val bitmapEncoder = BitmapFileEncoder(arrayPool)
            val bitmapBytesTranscoder = androidx.appcompat.app.l_2(6)
            val gifBytesTranscoder = SwitchFactory(13)
            val contentResolver = applicationContext.contentResolver
            registry.b(ByteBuffer::class.java, GenericFactory(null))
            registry.b(InputStream::class.java, androidx.appcompat.app.x_2(19, arrayPool))
            registry.a(byteBufferBitmapDecoder, ByteBuffer::class.java, Bitmap::class.java, "Bitmap")
            registry.a(streamBitmapDecoder, InputStream::class.java, Bitmap::class.java, "Bitmap")
            val fingerprint = Build.FINGERPRINT
            // Under Robolectric, the sampled ParcelFileDescriptor decoder and one of the rewinder
            // registrations are skipped. The frame-based decoders are still registered.
            if ("robolectric" != fingerprint) {
                registry.a(
                    SampledDecoderAdapter(sampledDecoder, 1),
                    ParcelFileDescriptor::class.java, Bitmap::class.java, "Bitmap"
                )
            }
            registry.a(parcelDecoder, ParcelFileDescriptor::class.java, Bitmap::class.java, "Bitmap")
            registry.a(
                FrameDecoder(bitmapPool, SwitchFactory(null)),
                AssetFileDescriptor::class.java, Bitmap::class.java, "Bitmap"
            )
            val identityFactory = IdentityFactory.INSTANCE
            registry.d(Bitmap::class.java, Bitmap::class.java, identityFactory)
            registry.a(PassthroughDecoder(0), Bitmap::class.java, Bitmap::class.java, "Bitmap")
            registry.c(Bitmap::class.java, bitmapEncoder)
            registry.a(
                DecoderWrapper(resources, byteBufferBitmapDecoder),
                ByteBuffer::class.java, BitmapDrawable::class.java, "BitmapDrawable"
            )
            registry.a(
                DecoderWrapper(resources, streamBitmapDecoder),
                InputStream::class.java, BitmapDrawable::class.java, "BitmapDrawable"
            )
            registry.a(
                DecoderWrapper(resources, parcelDecoder),
                ParcelFileDescriptor::class.java, BitmapDrawable::class.java, "BitmapDrawable"
            )
            registry.c(BitmapDrawable::class.java, k3_2(bitmapPool, 10, bitmapEncoder))
            registry.a(
                GifStreamDecoder(imageHeaderParsers, gifDecoder, arrayPool),
                InputStream::class.java, GifImage::class.java, "Animation"
            )
            registry.a(gifDecoder, ByteBuffer::class.java, GifImage::class.java, "Animation")
            registry.c(GifImage::class.java, SwitchEncoder(13))
            registry.d(FrameSource::class.java, FrameSource::class.java, identityFactory)
            registry.a(GifFrameDecoder(bitmapPool), FrameSource::class.java, Bitmap::class.java, "Bitmap")
            registry.a(uriDrawableDecoder, Uri::class.java, Drawable::class.java, "legacy_append")
            registry.a(
                DecoderWrapper(uriDrawableDecoder, 1, bitmapPool),
                Uri::class.java, Bitmap::class.java, "legacy_append"
            )
            registry.j(com.bumptech.glide.load.data.h_2(2))
            registry.d(File::class.java, ByteBuffer::class.java, androidx.datastore.preferences.protobuf.h_2(11))
            registry.d(File::class.java, InputStream::class.java, FileLoaderFactory(1))
            registry.a(PassthroughDecoder(2), File::class.java, File::class.java, "legacy_append")
            registry.d(File::class.java, ParcelFileDescriptor::class.java, FileLoaderFactory(0))
            registry.d(File::class.java, File::class.java, identityFactory)
            registry.j(com.bumptech.glide.load.data.l_2(arrayPool))
            if ("robolectric" != fingerprint) {
                registry.j(com.bumptech.glide.load.data.h_2(1))
            }
            val resourceLoaderFactory = ResourceLoaderFactory(applicationContext, 0)
            val assetLoaderFactory = AssetLoaderFactory(applicationContext, 0)
            val drawableFactory = ContextFactory(applicationContext, 1)
            val intClass = Int::class.java
            // Each resource loader is registered for both the primitive and the boxed Int class,
            // because a lookup may use either.
            registry.d(intClass, InputStream::class.java, resourceLoaderFactory)
            registry.d(Int::class.javaObjectType, InputStream::class.java, resourceLoaderFactory)
            registry.d(intClass, AssetFileDescriptor::class.java, assetLoaderFactory)
            registry.d(Int::class.javaObjectType, AssetFileDescriptor::class.java, assetLoaderFactory)
            registry.d(intClass, Drawable::class.java, drawableFactory)
            registry.d(Int::class.javaObjectType, Drawable::class.java, drawableFactory)
            registry.d(Uri::class.java, InputStream::class.java, AssetLoaderFactory(applicationContext, 1))
            registry.d(Uri::class.java, AssetFileDescriptor::class.java, UriLoaderFactory(applicationContext, 0))
            val resourceUriFactory = ResourceUriFactory(resources, 0)
            val resourceDescriptorFactory = androidx.appcompat.app.x_2(18, resources)
            val resourceStreamFactory = ResolverFactory(18, resources)
            registry.d(Int::class.javaObjectType, Uri::class.java, resourceUriFactory)
            registry.d(intClass, Uri::class.java, resourceUriFactory)
            registry.d(Int::class.javaObjectType, AssetFileDescriptor::class.java, resourceDescriptorFactory)
            registry.d(intClass, AssetFileDescriptor::class.java, resourceDescriptorFactory)
            registry.d(Int::class.javaObjectType, InputStream::class.java, resourceStreamFactory)
            registry.d(intClass, InputStream::class.java, resourceStreamFactory)
            registry.d(String::class.java, InputStream::class.java, SupportFactory(18))
            registry.d(Uri::class.java, InputStream::class.java, SupportFactory(18))
            registry.d(String::class.java, InputStream::class.java, androidx.datastore.preferences.protobuf.h_2(12))
            registry.d(String::class.java, ParcelFileDescriptor::class.java, GenericFactory(null))
            registry.d(String::class.java, AssetFileDescriptor::class.java, SwitchFactory(11))
            registry.d(Uri::class.java, InputStream::class.java, g1_2(14, applicationContext.assets))
            registry.d(Uri::class.java, AssetFileDescriptor::class.java, SupportFactory(17, applicationContext.assets))
            registry.d(Uri::class.java, InputStream::class.java, ContextFactory(applicationContext, 2))
            registry.d(Uri::class.java, InputStream::class.java, ResourceLoaderFactory(applicationContext, 1))
            if (sdk >= 29) {
                registry.d(Uri::class.java, InputStream::class.java, MediaStoreFactory(applicationContext, 1))
                registry.d(Uri::class.java, ParcelFileDescriptor::class.java, MediaStoreFactory(applicationContext, 0))
            }
            registry.d(Uri::class.java, InputStream::class.java, SupportFactory(20, contentResolver))
            registry.d(
                Uri::class.java, ParcelFileDescriptor::class.java,
                androidx.appcompat.app.z_2(18, contentResolver)
            )
            registry.d(Uri::class.java, AssetFileDescriptor::class.java, ResolverFactory(19, contentResolver))
            registry.d(Uri::class.java, InputStream::class.java, DefaultFactory())
            registry.d(URL::class.java, InputStream::class.java, UrlFactory(null))
            registry.d(Uri::class.java, File::class.java, androidx.appcompat.app.z_2(17, applicationContext))
            registry.d(UrlHolder::class.java, InputStream::class.java, g1_2(15, 0))
            val byteArrayClass = ByteArray::class.java
            registry.d(byteArrayClass, ByteBuffer::class.java, SwitchEncoder(10))
            registry.d(byteArrayClass, InputStream::class.java, SwitchFactory(10))
            registry.d(Uri::class.java, Uri::class.java, identityFactory)
            registry.d(Drawable::class.java, Drawable::class.java, identityFactory)
            registry.a(PassthroughDecoder(1), Drawable::class.java, Drawable::class.java, "legacy_append")
            registry.k(Bitmap::class.java, BitmapDrawable::class.java, ResourceUriFactory(resources, 1))
            registry.k(Bitmap::class.java, byteArrayClass, bitmapBytesTranscoder)
            registry.k(
                Drawable::class.java, byteArrayClass,
                SupportTranscoder(bitmapPool, bitmapBytesTranscoder, gifBytesTranscoder, 28)
            )
            registry.k(GifImage::class.java, byteArrayClass, gifBytesTranscoder)
            // The ByteBuffer frame decoders are registered last and only on API 23+, so they come
            // after the earlier ByteBuffer decoders.
            if (sdk >= 23) {
                val byteBufferFrameDecoder = FrameDecoder(bitmapPool, GenericFactory(null))
                registry.a(byteBufferFrameDecoder, ByteBuffer::class.java, Bitmap::class.java, "legacy_append")
                registry.a(
                    DecoderWrapper(resources, byteBufferFrameDecoder),
                    ByteBuffer::class.java, BitmapDrawable::class.java, "legacy_append"
                )
            }
            // The registry is only returned when modules is empty. The first element is passed to
            // Checks.consume before the NullPointerException.
            val iterator = modules.iterator()
            if (iterator.hasNext()) {
                Checks.consume(iterator.next())
                throw NullPointerException()
            }
            return registry
        }

        /**
         * @return A [Handler] whose messages are not synchronized with vsync, where possible.
         * */
        @JvmStatic
        fun createAsyncHandler(looper: Looper): Handler {
            // From API 28 the platform offers async handlers directly. Below that, the hidden
            // three-argument constructor is tried by reflection.
            if (Build.VERSION.SDK_INT >= 28) {
                return HandlerApi28.createAsync(looper)
            }
            try {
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
                // Exceptions thrown inside the constructor are rethrown unwrapped when they are
                // unchecked. Only checked causes are wrapped in RuntimeException.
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

        /**
         * Builds a parameterized type for [javaClass], nesting it in its owner for inner classes.
         * */
        @JvmStatic
        fun createParameterizedType(
            javaClass: Class<*>,
            arguments: List<TypeProjection>
        ): JavaParameterizedType {
            val declaringClass = javaClass.declaringClass
            if (declaringClass == null) {
                return JavaParameterizedType(javaClass, null, arguments.map { projectionToJavaType(it) })
            }
            // A static nested class only names its declaring class as owner; the owner gets no
            // type arguments.
            if (Modifier.isStatic(javaClass.modifiers)) {
                return JavaParameterizedType(javaClass, declaringClass, arguments.map { projectionToJavaType(it) })
            }
            // For an inner class, the first entries of arguments belong to the class itself and
            // the rest to its enclosing classes. For Outer<A>.Inner<B> with arguments [B, A], the
            // length is 1, the owner gets [A] and Inner gets [B].
            val length = javaClass.typeParameters.size
            val owner = createParameterizedType(declaringClass, arguments.subList(length, arguments.size))
            return JavaParameterizedType(
                javaClass,
                owner,
                arguments.subList(0, length).map { projectionToJavaType(it) }
            )
        }

        /**
         * @return Text range by start and end index
         * */
        @JvmStatic
        fun computeTextRange(
            text: String,
            start: Int,
            end: Int,
            isLtr: Boolean,
            includeInner: Boolean
        ): Long {
            // An end of 0 gives the collapsed range start..start. A start of 0 covers the first
            // character, ordered by direction. Equal start and end cover the character before end.
            if (end == 0) {
                return com.bumptech.glide.c_2.e(start, start)
            }
            if (start == 0) {
                return if (isLtr) {
                    com.bumptech.glide.c_2.e(BindingAdapters.nextCharIndex(0, text), 0)
                } else {
                    com.bumptech.glide.c_2.e(0, BindingAdapters.nextCharIndex(0, text))
                }
            }
            if (start == end) {
                return if (isLtr) {
                    com.bumptech.glide.c_2.e(BindingAdapters.previousCharIndex(end, text), end)
                } else {
                    com.bumptech.glide.c_2.e(end, BindingAdapters.previousCharIndex(end, text))
                }
            }
            // Otherwise one character next to start is covered: the one before it unless
            // includeInner, with the pair order swapped for right-to-left.
            return if (isLtr) {
                if (!includeInner) {
                    com.bumptech.glide.c_2.e(BindingAdapters.previousCharIndex(start, text), start)
                } else {
                    com.bumptech.glide.c_2.e(BindingAdapters.nextCharIndex(start, text), start)
                }
            } else {
                if (!includeInner) {
                    com.bumptech.glide.c_2.e(start, BindingAdapters.nextCharIndex(start, text))
                } else {
                    com.bumptech.glide.c_2.e(start, BindingAdapters.previousCharIndex(start, text))
                }
            }
        }

        @JvmStatic
        fun formatCurrency(amount: Double, currency: Currency): String {
            val df = NumberFormat.getCurrencyInstance() as DecimalFormat
            val symbols = df.decimalFormatSymbols
            val currencyLocales = CurrencyLocaleMap.currencyLocales
            // Only the currency symbol is replaced, using the locale mapped to this currency.
            // Grouping and decimal separators stay those of the default locale.
            symbols.currencySymbol =
                currency.getSymbol(currencyLocales?.get(currency))
            df.decimalFormatSymbols = symbols
            return df.format(amount)
        }

        @JvmStatic
        fun toApiException(status: Status): ApiException {
            // A non-null Y produces the resolvable subtype. Otherwise a plain ApiException is
            // returned.
            return if (status.Y != null) {
                ResolvableApiException(status)
            } else {
                ApiException(status)
            }
        }

        /**
         * @param end desired [GeoPoint]
         * @return degree value between start and end [GeoPoint]
         * */
        @JvmStatic
        fun GeoPoint.bearing(end: GeoPoint): Float {
            val latDiff = abs(latitude - end.latitude)
            val longDiff = abs(longitude - end.longitude)

            // The quadrant of end relative to this point picks the offset added to the atan angle.
            // End due north on the same longitude gives 0, and end due south gives 180. For start
            // (0,0) and end (1,1), atan(1) is 45, giving 90 - 45 + 270 = 315.
            return when {
                latitude < end.latitude && longitude < end.longitude -> {
                    (90 - Math.toDegrees(atan(longDiff / latDiff)) + 270).toFloat()
                }

                latitude < end.latitude && longitude >= end.longitude -> {
                    Math.toDegrees(atan(longDiff / latDiff)).toFloat()
                }

                latitude >= end.latitude && longitude >= end.longitude -> {
                    (90 - Math.toDegrees(atan(longDiff / latDiff)) + 90).toFloat()
                }

                latitude >= end.latitude && longitude < end.longitude -> {
                    (Math.toDegrees(atan(longDiff / latDiff)) + 180).toFloat()
                }

                else -> -1F
            }
        }

        /**
         * Creates a future that [resolver] completes through the attached completer.
         * */
        @JvmStatic
        fun createFuture(resolver: FutureResolver): CompleterFuture {
            // The completer and future refer to each other before the resolver runs. The tag
            // defaults to the resolver's class and is replaced only by a non-null tag from the
            // resolver.
            val completer = FutureCompleter()
            val future = CompleterFuture(completer)
            completer.future = future
            completer.tag = resolver.javaClass
            try {
                val tag = resolver.attachCompleter(completer)
                if (tag != null) {
                    completer.tag = tag
                }
            } catch (e: Exception) {
                future.delegate.setException(e)
            }
            return future
        }

        @JvmStatic
        fun projectionToJavaType(projection: TypeProjection): Type {
            val variance = projection.variance
            // Variance 0 is the star projection and carries no type, so it is checked before type
            // is dereferenced.
            if (variance == 0) {
                return JavaWildcardType.STAR
            }
            val type = projection.type!!
            // Every argument is boxed, since a Java type argument cannot be primitive. Ordinal 0
            // uses the type directly, and the other two wrap it in a wildcard in opposite bound
            // positions.
            return when (EnumOrdinals.ordinalOf(variance)) {
                0 -> computeJavaType(type, true)
                1 -> JavaWildcardType(null, computeJavaType(type, true))
                2 -> JavaWildcardType(computeJavaType(type, true), null)
                else -> throw NoWhenBranchMatchedException()
            }
        }

        @JvmStatic
        fun hasAnyValue(holder: ContentHolder): Boolean {
            return holder.third != null || holder.second != null || holder.first != null
        }

        @JvmStatic
        fun isNullOrEmptyText(text: String?): Boolean {
            return text == null || text.length == 0
        }

        /**
         * Replaces the content of [containerId] with [fragment], optionally animated,
         * after clearing the back stack and adding the transaction to it.
         * */
        @JvmStatic
        fun androidx.appcompat.app.AppCompatActivity.addFragment(
            fragment: PaymentFragment,
            addToBackStack: Boolean,
            containerId: Int,
            animate: Boolean = true,
            resetAllStackAndScreens: Boolean = false
        ) {
            val fragmentManager = supportFragmentManager
            val transaction = androidx.fragment.app.a_2(fragmentManager)
            if (animate) {
                transaction.b = R.anim.enter_from_right
                transaction.c = R.anim.exit_to_left
                transaction.d = R.anim.enter_from_left
                transaction.e = R.anim.exit_to_right
            }

            if (resetAllStackAndScreens) {
                // A missing d counts as zero, so no pop runs. The count is taken once before the
                // loop.
                val fragmentCount = supportFragmentManager.d?.size ?: 0
                for (i in 0 until fragmentCount) {
                    val manager = supportFragmentManager
                    manager.v(androidx.fragment.app.r0_2(manager, null, -1, 0), false)
                }
            }

            transaction.e(containerId, fragment, null)

            if (addToBackStack) {
                transaction.c(null)
            }
            transaction.g()
        }

        @JvmStatic
        @Throws(IOException::class)
        fun readBytes(length: Int, stream: InputStream): ByteArray {
            val bytes = ByteArray(length)
            var offset = 0
            // A single read may return fewer bytes than asked, so reading repeats until length
            // bytes are filled. A stream ending early raises IllegalStateException, not
            // IOException.
            while (offset < length) {
                val read = stream.read(bytes, offset, length - offset)
                if (read < 0) {
                    throw IllegalStateException(TextConcat.withInt("Not enough bytes to read: ", length))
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
            // The inflater is ended in the finally block on every path, so a thrown corruption or
            // length error still frees its native memory. The result array is sized up front, and
            // inflate never writes past uncompressedSize.
            val inflater = Inflater()
            val result: ByteArray
            try {
                result = ByteArray(uncompressedSize)
                val buffer = ByteArray(2048)
                var totalBytesRead = 0
                var totalBytesInflated = 0
                // The loop stops as soon as the inflater finishes, asks for a dictionary, or
                // compressedSize bytes have been fed. With compressedSize 5000 and the 2048-byte
                // buffer, reads normally run 2048, 2048, then the rest.
                while (!inflater.finished() && !inflater.needsDictionary() && totalBytesRead < compressedSize) {
                    val read = stream.read(buffer)
                    if (read < 0) {
                        throw IllegalStateException(
                            "Invalid zip data. Stream ended after $totalBytesRead bytes. Expected $compressedSize bytes"
                        )
                    }
                    // Each chunk is handed to the inflater before the next read. The output offset
                    // advances by what was actually inflated, so partial output from one chunk is
                    // continued by the next.
                    inflater.setInput(buffer, 0, read)
                    try {
                        totalBytesInflated += inflater.inflate(
                            result,
                            totalBytesInflated,
                            uncompressedSize - totalBytesInflated
                        )
                        totalBytesRead += read
                    } catch (e: DataFormatException) {
                        // Corrupt deflate data is reported as IllegalStateException, the same type
                        // used for truncated input.
                        throw IllegalStateException(e.message)
                    }
                }
                // A mismatch here covers input that the inflater stopped consuming early, for
                // example a dictionary request.
                if (totalBytesRead != compressedSize) {
                    throw IllegalStateException(
                        "Didn't read enough bytes during decompression. expected=$compressedSize actual=$totalBytesRead"
                    )
                }
                // Reading every compressed byte is not enough; the deflate stream must also have
                // reached its end marker.
                if (!inflater.finished()) {
                    throw IllegalStateException("Inflater did not finish")
                }
            } finally {
                inflater.end()
            }
            return result
        }

        @JvmStatic
        @Throws(IOException::class)
        fun readLittleEndianLong(length: Int, stream: InputStream): Long {
            // Bytes are masked to 0..255 before shifting, so the result is unsigned. Bytes 0x34,
            // 0x12 give 0x1234.
            val bytes = readBytes(length, stream)
            var value = 0L
            for (i in 0 until length) {
                value += (bytes[i].toInt() and 0xff).toLong() shl (i * 8)
            }
            return value
        }

        @JvmStatic
        @Throws(IOException::class)
        fun readLittleEndianShort(inputStream: InputStream): Int {
            // The result is always 0..65535. Bytes 0xFF, 0xFF give 65535, not -1.
            return readLittleEndianLong(2, inputStream).toInt()
        }

        @JvmStatic
        fun shareFile(context: Context, uri: Uri) {
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // The wildcard type lets any app that accepts a shared stream appear in the chooser.
            shareIntent.setType("*/*")
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
            context.startActivity(Intent.createChooser(shareIntent, "Share using"))
        }

    }
}
