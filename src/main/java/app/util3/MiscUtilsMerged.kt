/*
 * Stateless helpers kept in one companion object, each used on its own. computeJavaType,
 * createParameterizedType and projectionToJavaType call one another recursively to turn a Kotlin
 * type and its argument projections into Java reflection types, boxing every type argument.
 * createRegistry builds a new image registry from the pools and application context of the object
 * it is given, picking decoders and loaders by SDK level and by whether the code runs under
 * Robolectric. The rest are short conversions: packed sizes and bits, text selection ranges, a
 * status to an exception, a future bound to its completer, and a fragment transaction on an
 * activity.
 */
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
/**
 * The library members that R8 merged into MiscUtils (Glide's registry, kotlin-reflect's Java types, Hilt's navigation
 * view-model factory, text ranges, futures, fragment transactions), moved here from MiscUtils.kt. Their library classes stand
 * under names that exist nowhere here, so this file stays out of the build (left-out.txt).
 */
abstract class MiscUtilsMerged : Disposable {


    companion object {

        /**
         * Shrinks both dimensions of the packed [size] by [inset], never below zero.
         * */
        @JvmStatic
        fun shrinkSize(inset: Float, size: Long): Long {
            // Each dimension is reduced on its own and clamped at zero before the two values are
            // passed on, width first. For example, width 10 and height 3 with an inset of 4 give 6
            // and 0. A negative inset grows both dimensions.
            return com.bumptech.glide.c_2.a(
                max(0.0F, SizePacking.width(size) - inset),
                max(0.0F, SizePacking.height(size) - inset)
            )
        }

        /**
         * Packs [value] into the upper 32 bits, leaving the lower 32 bits zero.
         * */
        @JvmStatic
        fun packHigh(value: Int): Long {
            // Reads the unit defaults so their class is initialized
            UnitDefaults.defaultValue
            // The int is widened with sign extension and then shifted left, so all of its 32 bits
            // land in the upper half. The masked zero keeps the lower half empty. For example, 3
            // gives 0x0000000300000000, and -1 gives 0xFFFFFFFF00000000.
            return (value.toLong() shl 32) or (0L and 0xffffffffL)
        }

        /**
         * Builds the Java reflection [Type] for [type]; [forceWrapper] selects boxed classes.
         * */
        @JvmStatic
        fun computeJavaType(type: KotlinType, forceWrapper: Boolean): Type {
            // Any other KotlinType implementation fails here with a ClassCastException.
            val typeImpl = type as KotlinTypeImpl
            val classifier = typeImpl.classifier
            // A type parameter becomes a type variable straight away, and its arguments are never
            // read.
            if (classifier is TypeParameterDescriptor) {
                return JavaTypeVariable(classifier)
            }
            if (classifier !is KotlinClass) {
                throw UnsupportedOperationException("Unsupported type classifier: $typeImpl")
            }
            var result: Type
            val javaClass: Class<*>
            // projectionToJavaType always passes true, so type arguments come out boxed, because
            // Java type arguments cannot be primitives. Only the outermost call may ask for the
            // primitive class.
            if (forceWrapper) {
                javaClass = ClassMapping.objectTypeOf(classifier)
                result = javaClass
            } else {
                javaClass = ClassMapping.classOf(classifier)
                result = javaClass
            }
            val arguments = typeImpl.arguments
            // A type without arguments is just its class.
            if (arguments.isEmpty()) {
                return result
            }
            if (javaClass.isArray) {
                // Primitive-component arrays have no type argument to resolve, so the array class
                // is already exact.
                if (javaClass.componentType.isPrimitive) {
                    return result
                }
                val projection = arguments.singleOrNull()
                    ?: throw IllegalArgumentException("kotlin.Array must have exactly one type argument: $typeImpl")
                val variance = projection.variance
                // A projection whose variance is 0 gives -1 and keeps the plain array class. Any
                // other variance is turned into an ordinal and then looked up in the mapping
                // table.
                val mapped = if (variance == 0) {
                    -1
                } else {
                    VarianceMappings.mapping[EnumOrdinals.ordinalOf(variance)]
                }
                // Results -1 and 1 keep the array class. Results 2 and 3 look at the element, and
                // any other result throws. The element is resolved with forceWrapper false.
                if (mapped != -1 && mapped != 1) {
                    if (mapped != 2 && mapped != 3) {
                        throw NoWhenBranchMatchedException()
                    }
                    val elementType = computeJavaType(projection.type!!, false)
                    // When the element resolves to a plain Class, such as String for
                    // Array<String>, the array class String[] is already exact. A type variable or
                    // parameterized element instead needs a generic array type built around it.
                    if (elementType !is Class<*>) {
                        result = JavaGenericArrayType(elementType)
                    }
                }
                return result
            }
            // A non-array class with arguments becomes a parameterized type, and its owner chain
            // is handled there.
            return createParameterizedType(javaClass, arguments)
        }

        /**
         * Starting from the given activity, this follows baseContext through each ContextWrapper
         * layer until it reaches an Activity. entry.prepare() runs just before the factory is
         * built from that activity and the entry's default factory. If the chain ends at a context
         * that is not a wrapper, no factory is made, and the exception names that last context.
         */
        @JvmStatic
        fun createViewModelFactory(
            activity: androidx.fragment.app.a0_2,
            entry: NavEntry
        ): ActivityViewModelFactory {
            var context: Context = activity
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
            // The header parser is added while the parser list's own monitor is held, and the
            // added call happens before the SDK 27 parser is passed in at the next step.
            synchronized(parserList) {
                parserList.parsers.add(headerParser)
            }
            val sdk = Build.VERSION.SDK_INT
            if (sdk >= 27) {
                registry.i(ExtendedHeaderParser())
            }
            val resources = applicationContext.resources
            // This one result of registry.f() is shared by the GIF decoder and both animated
            // decoders. The sampled decoder calls registry.f() again on its own.
            val imageHeaderParsers = registry.f()
            val arrayPool = glide.Y
            val gifDecoder = GifByteBufferDecoder(applicationContext, imageHeaderParsers, bitmapPool, arrayPool)
            val parcelDecoder = FrameDecoder(bitmapPool, DefaultFactory())
            val sampledDecoder = SampledDecoder(registry.f(), resources.displayMetrics, bitmapPool, arrayPool)
            val byteBufferBitmapDecoder: ImageDecoderSpec
            val streamBitmapDecoder: ImageDecoderSpec
            // The bridge decoders are used only when both tests hold: SDK 28 or higher, and the
            // experiment flags containing the c_2 class as a key. Otherwise both bitmap decoders
            // are built on the single sampledDecoder: the adapter with tag 0 for ByteBuffer, and
            // the wrapper with tag 2 and the array pool for InputStream.
            if (sdk >= 28 && experiments.flags.containsKey(com.bumptech.glide.c_2::class.java)) {
                streamBitmapDecoder = ImageDecoderBridge(1)
                byteBufferBitmapDecoder = ImageDecoderBridge(0)
            } else {
                byteBufferBitmapDecoder = SampledDecoderAdapter(sampledDecoder, 0)
                streamBitmapDecoder = DecoderWrapper(sampledDecoder, 2, arrayPool)
            }
            // The animated Drawable decoders exist only from SDK 28. Each one gets its own
            // AnimatedImageSupport, with tag 1 for streams and tag 0 for byte buffers.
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
            // The fingerprint is read once here and compared twice. When it equals "robolectric",
            // both the ParcelFileDescriptor sampled decoder and the data item with argument 1
            // further down are skipped.
            val fingerprint = Build.FINGERPRINT
            if ("robolectric" != fingerprint) {
                registry.a(
                    SampledDecoderAdapter(sampledDecoder, 1),
                    ParcelFileDescriptor::class.java, Bitmap::class.java, "Bitmap"
                )
            }
            // parcelDecoder is used for Bitmap here and, wrapped with resources, for
            // BitmapDrawable at the later step.
            registry.a(parcelDecoder, ParcelFileDescriptor::class.java, Bitmap::class.java, "Bitmap")
            registry.a(
                FrameDecoder(bitmapPool, SwitchFactory(null)),
                AssetFileDescriptor::class.java, Bitmap::class.java, "Bitmap"
            )
            // The single identity factory is shared by every same-class pair: Bitmap, FrameSource,
            // File, Uri and Drawable.
            val identityFactory = IdentityFactory.INSTANCE
            registry.d(Bitmap::class.java, Bitmap::class.java, identityFactory)
            registry.a(PassthroughDecoder(0), Bitmap::class.java, Bitmap::class.java, "Bitmap")
            registry.c(Bitmap::class.java, bitmapEncoder)
            // The same three bitmap decoders chosen above are wrapped with resources for
            // BitmapDrawable. This way each BitmapDrawable path follows whichever bitmap decoder
            // the SDK and flag check picked.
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
            // bitmapEncoder is shared: it is given directly for Bitmap, and passed together with
            // the pool into the object used for BitmapDrawable.
            registry.c(BitmapDrawable::class.java, k3_2(bitmapPool, 10, bitmapEncoder))
            // The same gifDecoder serves ByteBuffer input directly and is wrapped here for
            // InputStream input.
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
            // Int::class.java is the primitive int class and javaObjectType is Integer. They are
            // different Class objects, so each factory is given once under each class.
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
            // The MediaStore factories are added only from SDK 29. On older devices these Uri
            // requests fall to the factories after them.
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
            // bitmapBytesTranscoder and gifBytesTranscoder are each given on their own, and also
            // both passed, with the pool, into the Drawable-to-ByteArray transcoder.
            registry.k(Bitmap::class.java, byteArrayClass, bitmapBytesTranscoder)
            registry.k(
                Drawable::class.java, byteArrayClass,
                SupportTranscoder(bitmapPool, bitmapBytesTranscoder, gifBytesTranscoder, 28)
            )
            registry.k(GifImage::class.java, byteArrayClass, gifBytesTranscoder)
            // From SDK 23, a separate frame decoder reads ByteBuffer input into Bitmap, and
            // wrapped with resources into BitmapDrawable.
            if (sdk >= 23) {
                val byteBufferFrameDecoder = FrameDecoder(bitmapPool, GenericFactory(null))
                registry.a(byteBufferFrameDecoder, ByteBuffer::class.java, Bitmap::class.java, "legacy_append")
                registry.a(
                    DecoderWrapper(resources, byteBufferFrameDecoder),
                    ByteBuffer::class.java, BitmapDrawable::class.java, "legacy_append"
                )
            }
            val iterator = modules.iterator()
            if (iterator.hasNext()) {
                Checks.consume(iterator.next())
                throw NullPointerException()
            }
            // The registry is new on each call; nothing is cached or shared between calls.
            return registry
        }

        /**
         * Builds a parameterized type for [javaClass], nesting it in its owner for inner classes.
         * */
        @JvmStatic
        fun createParameterizedType(
            javaClass: Class<*>,
            arguments: List<TypeProjection>
        ): JavaParameterizedType {
            // A class with no enclosing class has no owner, so all arguments belong to it.
            val declaringClass = javaClass.declaringClass
            if (declaringClass == null) {
                return JavaParameterizedType(javaClass, null, arguments.map { projectionToJavaType(it) })
            }
            // A static nested class carries no owner type arguments, so its owner is the raw
            // declaring class.
            if (Modifier.isStatic(javaClass.modifiers)) {
                return JavaParameterizedType(javaClass, declaringClass, arguments.map { projectionToJavaType(it) })
            }
            // For an inner class, the first typeParameters.size arguments belong to the class
            // itself, and the rest go, recursively, to its owner. The argument list must therefore
            // list the class's own arguments first, then its owner's.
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
            // An end of 0 wins over every other case and gives the pair (start, start) in either
            // direction.
            if (end == 0) {
                return com.bumptech.glide.c_2.e(start, start)
            }
            // At start 0 the pair always uses the next character boundary after 0. isLtr only
            // decides which of the two values comes first.
            if (start == 0) {
                return if (isLtr) {
                    com.bumptech.glide.c_2.e(BindingAdapters.nextCharIndex(0, text), 0)
                } else {
                    com.bumptech.glide.c_2.e(0, BindingAdapters.nextCharIndex(0, text))
                }
            }
            // When start equals end, the pair is taken from the previous character boundary before
            // end and end itself. Again, the direction only swaps the order.
            if (start == end) {
                return if (isLtr) {
                    com.bumptech.glide.c_2.e(BindingAdapters.previousCharIndex(end, text), end)
                } else {
                    com.bumptech.glide.c_2.e(end, BindingAdapters.previousCharIndex(end, text))
                }
            }
            // In the general case, left-to-right text uses the previous boundary when includeInner
            // is false and the next one when it is true. Right-to-left text does the reverse, and
            // it also puts start first.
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
        fun toApiException(status: Status): ApiException {
            // A non-null Y on the status gives the resolvable subtype; otherwise the result is the
            // plain ApiException. Both wrap the same status.
            return if (status.Y != null) {
                ResolvableApiException(status)
            } else {
                ApiException(status)
            }
        }

        /**
         * Creates a future that [resolver] completes through the attached completer.
         * */
        @JvmStatic
        fun createFuture(resolver: FutureResolver): CompleterFuture {
            val completer = FutureCompleter()
            val future = CompleterFuture(completer)
            // The completer and the future are linked both ways before the resolver runs, so the
            // completer can already reach the future while attachCompleter executes.
            completer.future = future
            // The resolver's class is the default tag; only a non-null value returned by
            // attachCompleter replaces it.
            completer.tag = resolver.javaClass
            try {
                val tag = resolver.attachCompleter(completer)
                if (tag != null) {
                    completer.tag = tag
                }
            } catch (e: Exception) {
                // An exception from the resolver is not thrown to the caller. It fails the
                // returned future instead, so a future is returned in every case.
                future.delegate.setException(e)
            }
            return future
        }

        @JvmStatic
        fun projectionToJavaType(projection: TypeProjection): Type {
            val variance = projection.variance
            // A projection with variance 0 becomes the shared star wildcard, and its type, which
            // may be null there, is never read.
            if (variance == 0) {
                return JavaWildcardType.STAR
            }
            val type = projection.type!!
            // Ordinal 0 gives the boxed type itself. Ordinals 1 and 2 wrap it in a wildcard, in
            // the second and first position respectively. All three boxed, since a Java type
            // argument cannot be primitive.
            return when (EnumOrdinals.ordinalOf(variance)) {
                0 -> computeJavaType(type, true)
                1 -> JavaWildcardType(null, computeJavaType(type, true))
                2 -> JavaWildcardType(computeJavaType(type, true), null)
                else -> throw NoWhenBranchMatchedException()
            }
        }

        @JvmStatic
        fun hasAnyValue(holder: ContentHolder): Boolean {
            // The result is false only when all three fields are null; the checks run from third
            // to first.
            return holder.third != null || holder.second != null || holder.first != null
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
            // animate defaults to true and resetAllStackAndScreens to false, so a plain call is
            // animated and keeps the back stack.
            val fragmentManager = supportFragmentManager
            val transaction = androidx.fragment.app.a_2(fragmentManager)
            // The four animation resources are set on the transaction only when animate is true;
            // otherwise those fields keep their initial values.
            if (animate) {
                transaction.b = R.anim.enter_from_right
                transaction.c = R.anim.exit_to_left
                transaction.d = R.anim.enter_from_left
                transaction.e = R.anim.exit_to_right
            }

            if (resetAllStackAndScreens) {
                // The count is read once, and a null list counts as zero. The loop then runs
                // exactly that many times, however the list changes while the calls inside it run.
                val fragmentCount = supportFragmentManager.d?.size ?: 0
                for (i in 0 until fragmentCount) {
                    val manager = supportFragmentManager
                    manager.v(androidx.fragment.app.r0_2(manager, null, -1, 0), false)
                }
            }

            transaction.e(containerId, fragment, null)

            // The null argument is passed only when addToBackStack is true.
            if (addToBackStack) {
                transaction.c(null)
            }
            transaction.g()
        }

    }
}
