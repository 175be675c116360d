/*
 * Bundles unrelated helpers into one class whose three untyped slots, first, second and third,
 * hold different types depending on which constructor built the object. Constructors fill the
 * slots and set mode. complete, u, toString, decodeBitmap and getImageType branch on mode, while
 * the other methods assume one fixed slot layout and just cast. A method only works on an instance
 * built by the matching constructor; otherwise its casts throw ClassCastException. Paths include
 * ViewModel lookup through a store, factory and extras; work tag queries through a data source;
 * image type and bitmap decoding from buffers, streams or file descriptors; and future callbacks
 * that release surfaces or complete completers.
 */
package app.bridge

import ui.frame.k2_2
import android.content.ClipDescription
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.SurfaceTexture
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.os.ParcelFileDescriptor
import android.os.RemoteException
import android.util.Log
import android.view.Surface
import android.view.View
import androidx.appcompat.app.e1_2
import androidx.camera.core.CameraUnavailableException
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.InitializationException
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.f0_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.work.WorkerParameters
import androidx.work.multiprocess.RemoteListenableWorker
import androidx.work.multiprocess.parcelable.ParcelableRemoteWorkRequest
import app.util2.b6_2
import app.util2.g0_2
import app.util2.va_2
import com.bumptech.glide.load.ImageHeaderParser.ImageType
import d6.c0_2
import java.io.IOException
import java.nio.ByteBuffer
import java.util.Collections
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import l5.b0_2
import transport.f1_2
import transport.z_2
import util.k1_2
import app.utils.p0_2
import app.utils.z0_2
import x4.h0_2

// Shared holder for several small helpers; [mode] selects the behaviour and what first/second/third hold.
class MultiTaskHolder : androidx.core.widget.k_2, b0.d_2, v2.j_2, w3.f_2, x5.l_2, n6.a_2, s3.d_2 {
    @JvmField var mode = 0
    /**
     * Slot meaning depends on the constructor used, as do second and third; the casts in each
     * method document the expected layout.
     */
    @JvmField var first: Any? = null
    @JvmField var second: Any? = null
    @JvmField var third: Any? = null

    companion object {
        @JvmField var INSTANCE: MultiTaskHolder? = null
    }

    /**
     * Arguments are rotated rather than stored in order: MultiTaskHolder(m, a, b, c) gives first =
     * b, second = c, third = a. This differs from the (first, second, third, mode) constructor,
     * which keeps the order.
     */
    constructor(
        mode: Int,
        first: Any?,
        second: Any?,
        third: Any?
    ) {
        this.mode = mode
        this.third = first
        this.first = second
        this.second = third
    }

    /**
     * Any runnable left from the previous call is run directly before a new one replaces it in
     * third. The new runnable is posted at the front of the Handler queue, so it runs ahead of
     * already queued messages. Expects the layout from the LifecycleOwner constructor.
     */
    fun postDispatch(event: androidx.lifecycle.x_2) {
        val previous = third as q.u_2?
        if (previous != null) {
            previous.run()
        }
        val runnable = q.u_2(first as f0_2, event)
        third = runnable
        (second as Handler).postAtFrontOfQueue(runnable)
    }

    /**
     * Writes one entry into the three parallel arrays made by the size constructor; index must be
     * in 0 until size or the array store throws.
     */
    fun storeResults(index: Int, result: Array<String>, rowPosition: IntArray, colPosition: IntArray) {
        (first as Array<Array<String>?>)[index] = result
        (second as Array<IntArray?>)[index] = rowPosition
        (third as Array<IntArray?>)[index] = colPosition
    }

    /**
     * d0 and e0 are cleared while P and M apply the new size, then restored, with negative saved
     * values restored as 0; a saved -5 becomes 0 and a saved 12 stays 12. The container in third
     * then records pass in y0 before S runs.
     */
    fun applyMeasuredSize(widget: y2.g_2, pass: Int, width: Int, height: Int) {
        val minWidth = widget.d0
        val minHeight = widget.e0
        widget.d0 = 0
        widget.e0 = 0
        widget.P(width)
        widget.M(height)
        if (minWidth < 0) {
            widget.d0 = 0
        } else {
            widget.d0 = minWidth
        }
        if (minHeight < 0) {
            widget.e0 = 0
        } else {
            widget.e0 = minHeight
        }
        val container = third as y2.g_2
        container.y0 = pass
        container.S()
    }

    /**
     * Rebuilds the list in first from scratch. A child is added once if either its horizontal or
     * its vertical behaviour is MATCH_CONSTRAINT. The container's x0.b flag is set afterwards,
     * even when no child matched.
     */
    fun collectMatchConstraintWidgets(container: y2.g_2) {
        (first as ArrayList<Any?>).clear()
        val size = container.v0.size
        for (i in 0 until size) {
            val widget = container.v0.get(i) as y2.f_2
            val behaviours = widget.U
            val horizontal = behaviours[0]
            val matchConstraint = y2.e_2.MATCH_CONSTRAINT
            if (horizontal == matchConstraint || behaviours[1] == matchConstraint) {
                (first as ArrayList<Any?>).add(widget)
            }
        }
        container.x0.b = true
    }

    /**
     * When the completer has a cancellation hook in c, a runnable wrapping this holder is
     * registered on it with the executor from c_2.l(). The completer is then stored in third's x,
     * and the returned label is built from the Callable in second.
     */
    override fun N(completer: v2.i_2): String {
        val cancelRunnable = androidx.activity.f_2(5, this)
        val executor = com.bumptech.glide.c_2.l()
        val cancellation = completer.c
        if (cancellation != null) {
            cancellation.i(cancelRunnable, executor)
        }
        (third as a0.c_2).x.set(completer)
        return "HandlerScheduledFuture-" + (second as Callable<*>).toString()
    }

    /**
     * The URI and description accessors read different slots: d reads first, a reads second and g
     * reads third.
     */
    override fun a(): ClipDescription? {
        return second as ClipDescription?
    }

    /**
     * Release path of the pool: flag a is set on pooled objects, second's s is given the object,
     * and the result comes from the pool in third. i clears the same flag on acquire.
     */
    override fun b(o: Any?): Boolean {
        if (o is v6.b_2) {
            o.b().a = true
        }
        (second as v6.c_2).s(o)
        return (third as s3.d_2).b(o)
    }

    override fun c(): Any? {
        return null
    }

    override fun d(): Uri? {
        return first as Uri?
    }

    /**
     * The value is cast to Void and ignored, so what happens on success depends entirely on mode
     * inside complete.
     */
    override fun e(o: Any?) {
        when (mode) {
            3, 4, 5, 6, 9 -> {
                o as Void?
                complete()
            }
            else -> {
                o as Void?
                complete()
            }
        }
    }

    override fun f() {}

    override fun g(): Uri? {
        return third as Uri?
    }

    /**
     * The scroll offset i is not used; only the two views in first and second are passed on.
     */
    override fun h(view: NestedScrollView, i: Int) {
        androidx.appcompat.app.k_2.b(view, first as View?, second as View?)
    }

    /**
     * Tries the pool in third first and falls back to the factory in first only when it returns
     * null; the creation is logged only when verbose logging is enabled for the tag.
     */
    override fun i(): Any? {
        var result: Any? = (third as s3.d_2).i()
        if (result == null) {
            result = (first as v6.a_2).l()
            if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                Log.v("FactoryPools", "Created new " + result!!.javaClass.toString())
            }
        }
        if (result is v6.b_2) {
            result.b().a = false
        }
        return result
    }

    /**
     * BitmapDrawable contents are wrapped with the pool in first and transcoded by second. m6.c_2
     * drawables go unchanged to third, and any other drawable, including null, yields null.
     */
    override fun j(toTranscode: c0_2, options: b6.k_2): c0_2? {
        val drawable = toTranscode.get() as Drawable?
        if (drawable is BitmapDrawable) {
            return (second as n6.a_2).j(k6.d_2.b(drawable.bitmap, first as e6.d_2), options)
        }
        if (drawable is m6.c_2) {
            return (third as n6.a_2).j(toTranscode, options)
        }
        return null
    }

    /**
     * In mode 26 the stream is reset before decoding, so a decode after getImageType starts from
     * the beginning of the data. Modes other than 25 and 26 decode from the file descriptor of the
     * rewinder in third, which the mode 27 constructor sets up.
     */
    fun decodeBitmap(options: BitmapFactory.Options): Bitmap? {
        when (mode) {
            25 -> {
                val buffer = u6.b_2.c(first as ByteBuffer)
                return BitmapFactory.decodeStream(u6.a_2(buffer), null, options)
            }
            26 -> {
                val stream = (first as com.bumptech.glide.load.data.m_2).y as k6.v_2
                stream.reset()
                return BitmapFactory.decodeStream(stream, null, options)
            }
            else -> return BitmapFactory.decodeFileDescriptor(
                (third as com.bumptech.glide.load.data.m_2).a().fileDescriptor, null, options
            )
        }
    }

    /**
     * Delegates to the u5.o_2 wrapper built around the ExecutorService in the mode 23 constructor.
     */
    fun execute(runnable: Runnable) {
        (first as u5.o_2).execute(runnable)
    }

    /**
     * The key is the fixed prefix plus the canonical name; a class named com.x.Foo maps to
     * "androidx.lifecycle.ViewModelProvider.DefaultKey:com.x.Foo". Local and anonymous classes
     * have no canonical name and are rejected.
     */
    fun getViewModel(modelClass: Class<*>): ViewModel {
        val canonicalName = modelClass.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        return getOrCreateViewModel(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName)
    }

    /**
     * A stored instance is reused only if it is an instance of modelClass, and requery factories
     * are told about the reuse. Otherwise the extras from third get the key added and the
     * two-argument create is tried. On AbstractMethodError it falls back to the one-argument
     * create. Putting the new model under the same key displaces any previous one of another type,
     * which is then cleared.
     */
    fun getOrCreateViewModel(modelClass: Class<*>, key: String): ViewModel {
        val store = first as ViewModelStore
        val existing = store.a.get(key) as ViewModel?
        if (modelClass.isInstance(existing)) {
            val factory = second as ViewModelProvider.Factory
            val requeryFactory: ViewModelProvider.OnRequeryFactory? = if (factory is ViewModelProvider.OnRequeryFactory) factory else null
            if (requeryFactory != null) {
                requeryFactory.onRequery(existing!!)
            }
            return existing as ViewModel
        }
        val extras = o4.e_2(third as o4.c_2)
        extras.b(va_2.Y, key)
        val viewModel: ViewModel = try {
            (second as ViewModelProvider.Factory).create(modelClass, extras)
        } catch (e: AbstractMethodError) {
            (second as ViewModelProvider.Factory).create(modelClass)
        }
        val previous = (first as ViewModelStore).a.put(key, viewModel) as ViewModel?
        if (previous != null) {
            previous.onCleared()
        }
        return viewModel
    }

    /**
     * Copies the map values while holding the lock object in first, so callers get an
     * insertion-ordered snapshot they can iterate without the lock.
     */
    fun copyValues(): LinkedHashSet<Any?> {
        synchronized(first!!) {
            return LinkedHashSet<Any?>((second as Map<*, *>).values)
        }
    }

    @Throws(IOException::class)
    fun getImageType(): ImageType {
        when (mode) {
            25 -> return am.c0_2.q(second as List<*>, u6.b_2.c(first as ByteBuffer))
            26 -> {
                val parsers = third as List<*>
                val stream = (first as com.bumptech.glide.load.data.m_2).y as k6.v_2
                stream.reset()
                return am.c0_2.p(second as e6.h_2, stream, parsers)
            }
            else -> {
                val parsers = second as List<*>
                val rewinder = third as com.bumptech.glide.load.data.m_2
                val arrayPool = first as e6.h_2
                val reader = ImageTypeReader(rewinder, arrayPool)
                val size = parsers.size
                var type: ImageType
                for (i in 0 until size) {
                    type = reader.getType(parsers.get(i) as b6.e_2)
                    if (type != ImageType.UNKNOWN) {
                        return type
                    }
                }
                type = ImageType.UNKNOWN
                return type
            }
        }
    }

    /**
     * first acts as a late-initialised property; reading it before it is set throws instead of
     * returning null.
     */
    fun getKeyboardActions(): p0_2 {
        val actions = first as p0_2?
        if (actions == null) {
            throw UninitializedPropertyAccessException("lateinit property keyboardActions has not been initialized")
        }
        return actions
    }

    /**
     * Only an enabled provider is queried. Any exception from the LocationManager is logged and
     * treated like a missing location, so the result is null in both cases.
     */
    fun getLastLocation(provider: String): Location? {
        try {
            if ((second as LocationManager).isProviderEnabled(provider)) {
                return (second as LocationManager).getLastKnownLocation(provider)
            }
        } catch (e: Exception) {
            Log.d("TwilightManager", "Failed to get last known location", e)
        }
        return null
    }

    /**
     * A null id is bound through L and a non-null one through z at index 1. DISTINCT collapses
     * repeated tags, and NULL tag values come back as null entries.
     */
    fun getTagsForWorkSpec(workSpecId: String?): ArrayList<String?> {
        val _tmpIn: h0_2 = h0_2.c(
            1,
            "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?"
        )
        if (workSpecId == null) {
            _tmpIn.L(1)
        } else {
            _tmpIn.z(1, workSpecId)
        }
        (first as x4.c0_2).b()
        // The cursor and the bound statement are both released in the finally block, including
        // when reading a row throws.
        val _cursor: Cursor = z0_2.s(first as x4.c0_2, _tmpIn, false)
        try {
            val _result = ArrayList<String?>(_cursor.count)
            while (_cursor.moveToNext()) {
                val _item: String?
                if (_cursor.isNull(0)) {
                    _item = null
                } else {
                    _item = _cursor.getString(0)
                }
                _result.add(_item)
            }
            return _result
        } finally {
            _cursor.close()
            _tmpIn.e()
        }
    }

    /**
     * Holds the lock object in first while it iterates over a copy of the factory's ids and maps
     * each id to the camera created for it; a repeated id overwrites the earlier entry.
     * CameraUnavailableException is rethrown as InitializationException, and ids added before the
     * failure stay in the map.
     */
    @Throws(InitializationException::class)
    fun registerCameras(cameraFactory: q.n_2) {
        synchronized(first!!) {
            try {
                for (cameraId in LinkedHashSet<Any?>(cameraFactory.d)) {
                    val id = cameraId as String
                    g0_2.a("CameraRepository", "Added camera: $id")
                    (second as MutableMap<Any?, Any?>).put(id, cameraFactory.a(id))
                }
            } catch (e: CameraUnavailableException) {
                throw InitializationException(e)
            }
        }
    }

    /**
     * Mode 14 prints the nine l0 entries and then the object itself; with first null the result is
     * "[ ] null". Mode 20 lists only the non-null fields, so a request with just a URI prints as
     * "NavDeepLinkRequest{ uri=... }".
     */
    override fun toString(): String {
        when (mode) {
            14 -> {
                val variable = first as w2.g_2?
                var s = "[ "
                if (variable != null) {
                    for (i in 0 until 9) {
                        s = l1.i_2.x(s).append((first as w2.g_2).l0[i]).append(" ").toString()
                    }
                }
                return s + "] " + (first as w2.g_2?)
            }
            20 -> {
                val sb = StringBuilder("NavDeepLinkRequest{")
                if (first as Uri? != null) {
                    sb.append(" uri=")
                    sb.append((first as Uri?).toString())
                }
                if (second as String? != null) {
                    sb.append(" action=")
                    sb.append(second as String?)
                }
                if (third as String? != null) {
                    sb.append(" mimetype=")
                    sb.append(third as String?)
                }
                return sb.append(" }").toString()
            }
            else -> return super.toString()
        }
    }

    /**
     * Failure handling per mode. Mode 3 treats any failure as impossible and throws. Mode 4
     * cancels the future in second without interrupting when t is k1_2, and otherwise completes
     * the completer in first with null. Mode 5 requires k1_2 and reports code 1 with the surface,
     * where complete reports 0. Mode 9 passes t to the completer's b.
     */
    override fun u(t: Throwable) {
        when (mode) {
            3 -> throw IllegalStateException(
                "Future should never fail. Did it get completed by GC?",
                t
            )
            4 -> {
                if (t is k1_2) {
                    v1.c_2.l(null, (second as ke.a_2).cancel(false))
                } else {
                    v1.c_2.l(null, (first as v2.i_2).a(null))
                }
            }
            5 -> {
                val cancelled = t is k1_2
                v1.c_2.l(
                    "Camera surface session should only fail with request cancellation. Instead failed due to:\n$t",
                    cancelled
                )
                val consumer = first as s3.a_2
                val surface = second as Surface
                consumer.a(w.g_2(1, surface))
            }
            6 -> {
                if (t is ImageCaptureException) {
                    second as b6_2
                    v1.c_2.i()
                    throw NullPointerException()
                }
                second as b6_2
                ImageCaptureException(2, "Failed to submit capture request", t)
                v1.c_2.i()
                throw NullPointerException()
            }
            9 -> {
                (first as v2.i_2).b(t)
            }
            else -> {
                (third as f1_2).j0 = null
                val requests = first as MutableList<*>
                if (!requests.isEmpty()) {
                    for (request in requests) {
                        ((second as y.p_2) as z_2).e(request as y.h_2)
                    }
                    requests.clear()
                }
            }
        }
    }

    /**
     * Each tag gets its own c()/l() bracket on the data source. q() runs only after y succeeds, so
     * a failing insert skips q() but still reaches l(), and tags handled earlier are not affected.
     */
    fun insertTags(workSpecId: String?, tags: Set<*>) {
        for (tag in tags) {
            val workTag = WorkTag(tag as String, workSpecId)
            (first as x4.c0_2).b()
            (first as x4.c0_2).c()
            try {
                (second as ch.e_2).y(workTag)
                (first as x4.c0_2).q()
            } finally {
                (first as x4.c0_2).l()
            }
        }
    }

    /**
     * Returns true at once when first's value is not the object saved in third. When they are
     * identical, the result depends recursively on the next holder; if there is no next holder,
     * the result is false.
     */
    fun isChainReady(): Boolean {
        if ((first as k2_2).value === third) {
            val next = second as MultiTaskHolder?
            if (next == null || !next.isChainReady()) {
                return false
            }
        }
        return true
    }

    /**
     * The z2.b_2 in second is shared state that every call overwrites, so calls must not overlap.
     * A MATCH_CONSTRAINT side with Y > 0 whose t entry is 4 is measured as FIXED; for example
     * horizontal MATCH_CONSTRAINT, Y = 1.5 and t[0] = 4 sends FIXED to the measurer. The measured
     * e and f become the width and height, and j is reset to 0 before i is returned.
     */
    fun measureWidget(measureType: Int, widget: y2.f_2, measurer: z2.m_2): Boolean {
        val measure = second as z2.b_2
        val behaviours = widget.U
        measure.a = behaviours[0]
        measure.b = behaviours[1]
        measure.c = widget.s()
        (second as z2.b_2).d = widget.m()
        val current = second as z2.b_2
        current.i = false
        current.j = measureType
        val horizontal = current.a
        val matchConstraint = y2.e_2.MATCH_CONSTRAINT
        val horizontalMatch = horizontal == matchConstraint
        val verticalMatch = current.b == matchConstraint
        val horizontalUseRatio = horizontalMatch && widget.Y > 0.0f
        val verticalUseRatio = verticalMatch && widget.Y > 0.0f
        val fixed = y2.e_2.FIXED
        val resolvedConstraints = widget.t
        if (horizontalUseRatio && resolvedConstraints[0] == 4) {
            current.a = fixed
        }
        if (verticalUseRatio && resolvedConstraints[1] == 4) {
            current.b = fixed
        }
        measurer.b(widget, current)
        widget.P((second as z2.b_2).e)
        widget.M((second as z2.b_2).f)
        val measured = second as z2.b_2
        widget.E = measured.h
        widget.c0 = measured.g
        // A positive baseline distance means the widget has a baseline
        widget.E = measured.g > 0
        measured.j = 0
        return measured.i
    }

    /**
     * Success handling per mode. Mode 3 releases both the Surface and its SurfaceTexture. Mode 4
     * completes with null. Mode 5 reports code 0 with the surface. Mode 9 completes the completer
     * with the value in second. Other modes only clear j0 on third.
     */
    fun complete() {
        when (mode) {
            3 -> {
                (first as Surface).release()
                (second as SurfaceTexture).release()
            }
            4 -> v1.c_2.l(null, (first as v2.i_2).a(null))
            5 -> {
                val consumer = first as s3.a_2
                val surface = second as Surface
                consumer.a(w.g_2(0, surface))
            }
            6 -> {
                (first as Runnable).run()
                third as x.e_2
                throw NullPointerException()
            }
            9 -> {
                (first as v2.i_2).a(second as w.q_2)
            }
            else -> {
                (third as f1_2).j0 = null
            }
        }
    }

    /**
     * The request is serialised from the worker class name of the spec looked up by the id in
     * second and the worker's parameters. The parcel carries the interface token, the bytes and
     * the callback. It is sent as transaction 1 with flag 1, which is FLAG_ONEWAY, so no reply
     * parcel is passed, and it is recycled in finally.
     */
    @Throws(RemoteException::class)
    override fun z(service: x5.c_2, callback: x5.k_2) {
        val workSpec = (first as b0_2).c.y().j(second as String)
        val worker = third as RemoteListenableWorker
        val parameters: WorkerParameters = worker.Z
        val bytes = bh.a_2.A(ParcelableRemoteWorkRequest(workSpec.workerClassName, parameters))
        val proxy = service as x5.a_2
        val parcel = Parcel.obtain()
        try {
            parcel.writeInterfaceToken("androidx.work.multiprocess.IListenableWorkerImpl")
            parcel.writeByteArray(bytes)
            parcel.writeStrongInterface(callback)
            proxy.c.transact(1, parcel, null, 1)
        } finally {
            parcel.recycle()
        }
    }

    /**
     * Mode 18 layout used by postDispatch: first wraps the owner and second is a Handler; third
     * starts empty until the first dispatch.
     */
    constructor(provider: LifecycleOwner) {
        mode = 18
        first = f0_2(provider)
        second = Handler()
    }

    /**
     * Goes through the Int-taking constructor, which supplies o4.a_2.b as the default creation
     * extras.
     */
    constructor(store: ViewModelStore, factory: ViewModelProvider.Factory) : this(store, factory, 0)

    constructor(store: ViewModelStore, factory: ViewModelProvider.Factory, defaultCreationExtras: o4.c_2) {
        mode = 19
        first = store
        second = factory
        third = defaultCreationExtras
    }

    /**
     * Uses the owner's own default extras only when the owner is an androidx.lifecycle.t_2;
     * otherwise it uses o4.a_2.b.
     */
    constructor(owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory) : this(
        owner.viewModelStore,
        factory,
        if (owner is androidx.lifecycle.t_2) owner.defaultViewModelCreationExtras else o4.a_2.b
    )

    constructor(first: Any?, second: Any?, third: Any?, mode: Int) {
        this.mode = mode
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * third caches resolveResult's x at construction, and isChainReady later compares the live
     * value against this snapshot.
     */
    constructor(resolveResult: m2.u_2, next: MultiTaskHolder) {
        mode = 13
        first = resolveResult
        second = next
        third = (resolveResult as m2.t_2).x
    }

    /**
     * Mode 0 layout used by getTagsForWorkSpec and insertTags; the adapters in second and third
     * are built around this holder and the data source.
     */
    constructor(_dataSource: x4.c0_2) {
        mode = 0
        first = _dataSource
        second = DaoInsertAdapter(this, _dataSource, 6)
        third = DaoStatement(this, _dataSource, 0)
    }

    /**
     * Mode 23: second is a Handler on the main looper, and first wraps the service for execute.
     */
    constructor(service: ExecutorService) {
        mode = 23
        second = Handler(Looper.getMainLooper())
        third = a0.f_2(this)
        first = u5.o_2(service)
    }

    constructor(primary: w2.f_2, secondary: w2.f_2) {
        mode = 14
        third = primary
        second = secondary
    }

    /**
     * Mode 11 leaves all slots null and mode 22 stores two empty lists. Any other mode gets a lock
     * object, a LinkedHashMap and a HashSet, which copyValues and registerCameras expect.
     */
    constructor(mode: Int, unused: Int) {
        this.mode = mode
        if (mode != 11) {
            if (mode != 22) {
                first = Any()
                second = LinkedHashMap<Any?, Any?>()
                third = HashSet<Any?>()
            } else {
                first = Collections.emptyList<Any?>()
                second = Collections.emptyList<Any?>()
            }
        }
    }

    constructor(store: ViewModelStore, factory: ViewModelProvider.Factory, unused: Int) : this(store, factory, o4.a_2.b)

    /**
     * Mode 20 layout for toString: first holds the data URI, second the action and third the MIME
     * type, each possibly null.
     */
    constructor(intent: Intent) : this(intent.data, intent.action, intent.type, 20)

    /**
     * Mode 2: getLastLocation uses the LocationManager in second, and third starts as a new e1_2.
     */
    constructor(context: Context, locationManager: LocationManager) {
        mode = 2
        third = e1_2()
        first = context
        second = locationManager
    }

    /**
     * Mode 15: first is the list filled by collectMatchConstraintWidgets, second the measure
     * object reused by measureWidget, and third the container.
     */
    constructor(_wm: y2.g_2) {
        this.mode = 15
        this.first = ArrayList<Any?>()
        this.second = z2.b_2()
        this.third = _wm
    }

    /**
     * Mode 26: the pool and the parsers are checked by v1.c_2.k before being stored, and first is
     * a rewinder over the buffered stream that getImageType and decodeBitmap reset.
     */
    constructor(arrayPool: e6.h_2, bufferedStream: u6.j_2, parsers: List<*>) {
        this.mode = 26
        v1.c_2.k(arrayPool)
        this.second = arrayPool
        v1.c_2.k(parsers)
        this.third = parsers
        this.first = com.bumptech.glide.load.data.m_2(bufferedStream, arrayPool)
    }

    /**
     * Mode 27: the slots are arranged differently from mode 26, with the pool in first, the
     * parsers in second and a rewinder over the descriptor in third, which the default branches
     * rely on.
     */
    constructor(parcelFileDescriptor: ParcelFileDescriptor, parsers: List<*>, arrayPool: e6.h_2) {
        this.mode = 27
        v1.c_2.k(arrayPool)
        this.first = arrayPool
        v1.c_2.k(parsers)
        this.second = parsers
        this.third = com.bumptech.glide.load.data.m_2(parcelFileDescriptor)
    }

    /**
     * Mode 17: three parallel arrays of equal size, all null until storeResults fills each index.
     */
    constructor(size: Int) {
        this.mode = 17
        this.first = arrayOfNulls<Array<String>>(size)
        this.second = arrayOfNulls<IntArray>(size)
        this.third = arrayOfNulls<IntArray>(size)
    }
}
