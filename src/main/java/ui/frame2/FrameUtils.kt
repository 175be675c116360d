/*
 * Provides frame timing for coroutines: awaitFrame suspends until the next Choreographer frame and
 * resumes with that frame's time in nanoseconds. The Choreographer is cached in a volatile field
 * the first time postFrameCallback runs. Until then, awaitFrame dispatches to Dispatchers.Main so
 * that getInstance runs on the main thread. createHandler builds an asynchronous Handler through
 * reflection, picking the method by API level.
 */
package ui.frame2

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine

object FrameUtils {
    @JvmField
    val mainValue: Int = 0

    /**
     * Filled lazily by postFrameCallback, and volatile so coroutines on other threads see the
     * cached instance.
     */
    @Volatile private var choreographer: Choreographer? = null

    init {
        // The wrapper is built for its side effects only; a failure is swallowed.
        runCatching { HandlerWrapper(createHandler(Looper.getMainLooper())) }.getOrNull()
    }

    @JvmStatic
    fun postFrameCallback(cont: CancellableContinuation<Long>) {
        // getInstance returns the Choreographer of the calling thread's looper, so this must run
        // on the main thread, as awaitFrame arranges.
        val choreographer = choreographer ?: Choreographer.getInstance()!!.also { FrameUtils.choreographer = it }
        choreographer.postFrameCallback { cont.resume(it) }
    }

    @JvmStatic
    fun createHandler(looper: Looper): Handler {
        // On API 28 and later, Handler.createAsync is a static method, which is why it is invoked
        // with a null receiver.
        if (Build.VERSION.SDK_INT >= 28) {
            val handler = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper)
            return handler as Handler
        }
        // On older versions, the three-argument constructor is looked up, and a plain synchronous
        // Handler is the fallback when it is missing.
        val constructor = try {
            Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.javaPrimitiveType
            )
        } catch (ignored: NoSuchMethodException) {
            return Handler(looper)
        }
        // A null callback and true for the async flag.
        return constructor.newInstance(looper, null, true)
    }

    /*
    * Delegate to Choreographer.postFrameCallback and properly initialize Choreographer instance.
    * Instances of Choreographer are bound to the Looper of thread they were created in.
    */
    @JvmStatic
    suspend fun awaitFrame(): Long {
        // Reads the volatile field once, so the null check and the later use see the same
        // instance.
        val choreographer = choreographer
        if (choreographer != null) {
            return suspendCancellableCoroutine { cont ->
                choreographer.postFrameCallback { cont.resume(it) }
            }
        }
        // Hops to the main thread so that the first postFrameCallback call obtains the main
        // Choreographer and fills the cache.
        return suspendCancellableCoroutine { cont ->
            Dispatchers.Main.dispatch(EmptyCoroutineContext, Runnable { postFrameCallback(cont) })
        }
    }
}
