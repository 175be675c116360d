// LEFT OUT of the build: the library part of TaskDispatcher, moved here unchanged (only the class is
// renamed). R8 merged callbacks of CameraX (capture pipeline, initialisation, surfaces), Firebase
// (remote config fetch, realtime connection, messaging service binding), the transport uploader,
// the fragment animator and Dagger's deferred handlers into one app class. Also here, unchanged:
// app behaviours with no caller in the tree (kind 0 barcode frame release, kind 8 / POI marker
// clicks, the alerts menu item, the trips tab titles); move one back to TaskDispatcher if a caller
// appears. TaskDispatcher keeps kind 11, the reports pager (ReportsFragment).
package app.barcode

import android.animation.Animator
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.util.Log
import android.util.Size
import android.view.MenuItem
import android.view.Surface
import androidx.appcompat.widget.g3_2
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.widget.NestedScrollView
import androidx.core.widget.k_2
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.r1_2
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.CaptureBundles
import app.common.FutureCallbacks
import app.common.PlatformVersion
import app.common.TaskResults
import app.data.eventstore.DatabaseOperation
import app.data.eventstore.EventStore
import app.fragments.FragmentConfig
import app.fragments.LazyFragmentAdapter
import app.function.Executable
import app.util.DroppedEvent
import app.util.EventDropReason
import app.util.Uploader
import app.util2.Logger
import bootstrap.InitRunnable
import camera.CameraX
import camera.CaptureBundle
import camera.CaptureConfigBuilder
import camera.FutureCanceller
import camera.ImageCapture
import camera.ImageProxy
import camera2.ImageReaderListener
import camera2.StillCaptureCallback
import camera2.StillCapturePipeline
import cameraimpl.CaptureStage
import cameraimpl.MutableTagBundle
import camerainit.InitializationCallback
import camerautil.ArgumentValidator
import cancellation.OnCancelListener
import capture.CaptureResultCallback
import com.syleno.enduser.data.map.PoiData
import com.syleno.enduser.network.apimodel.reports.Records
import com.syleno.enduser.ui.components.views.maps.MapViewSyleno
import com.syleno.enduser.ui.components.views.maps.osm.CTMarker
import com.syleno.enduser.ui.screens.features.alert.AlertsActivity
import com.syleno.enduser.ui.screens.features.trips.TripsHomeFragment
import com.syleno.enduser.ui.screens.home.DeferredAction
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigServerException
import consumers.CompleterConsumer
import futures.FailedFuture
import futures.FutureChain
import inject.DeferredHandler
import inject.Provider
import java.io.IOException
import java.net.HttpURLConnection
import java.util.Collections
import java.util.Date
import java.util.concurrent.Executor
import messaging.IntentTaskService
import messaging.RequestDeduplicator
import messaging.ServiceBinder
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.f_2
import org.osmdroid.views.overlay.h_2
import preview.SurfaceRequestHolder
import previewview.TextureViewImpl
import quirks.DeviceQuirks
import quirks.JpegQuirk
import remoteconfig.ConfigMetadata
import remoteconfig.FetchHandler
import remoteconfig.RealtimeHttpClient
import reports.ReportsFragment
import tabs.Tab
import tabs.TabConfigurationStrategy
import tasks.Continuation
import tasks.OnCompleteListener
import tasks.Task
import threading.TaskExecutor
import transport.core.DismissListener
import transport.core.FutureResolver

/**
 * One class stands in for many unrelated callbacks. The id chosen at construction picks a branch
 * inside each interface method, and target and argument are cast on every call to the types that
 * branch expects. An id paired with the wrong target or argument type fails with
 * ClassCastException at the first cast, not at construction.
 */
class TaskDispatcherMerged(
    @JvmField val target: Any?,
    @JvmField val id: Int,
    @JvmField val argument: Any?
) : OnCompleteListener, FutureResolver, OnCancelListener, f_2, g3_2, k_2, TabConfigurationStrategy, Executable,
    DeferredHandler, Continuation {

    /**
     * Id 0 releases a scanned barcode frame. Every other id hands the argument intent back to an
     * IntentTaskService. The task's own result is never read in either branch.
     */
    override fun onComplete(task: Task) {
        when (id) {
            0 -> {
                val imageProxy = target as ImageProxy
                val analyzer = argument as BarcodeAnalyzer
                // The media image is closed before the proxy that wraps it. The analyzer's
                // isProcessing flag is cleared only after both closes have run.
                imageProxy.image?.close()
                imageProxy.close()
                analyzer.isProcessing = false
            }
            else -> {
                // Any id other than 0 lands here, so the target must be an IntentTaskService. The
                // intent may be null.
                val service = target as IntentTaskService
                val intent = argument as Intent?
                service.finishTask(intent)
            }
        }
    }

    /**
     * Id 13 deletes events from the event store by id. Any other id writes dropped-event counts to
     * the metrics store. Both branches return null.
     */
    override fun execute(): Any? {
        when (id) {
            13 -> {
                val uploader = target as Uploader
                val eventIds = argument as Iterable<*>
                val store = uploader.eventStore as EventStore
                // An empty iterable skips the statement entirely, so no DELETE with an empty id
                // list is compiled or run.
                if (eventIds.iterator().hasNext()) {
                    // The ids are joined into the SQL text by EventStore.toIdList rather than
                    // passed as bind arguments.
                    val sql = "DELETE FROM events WHERE _id in " + EventStore.toIdList(eventIds)
                    store.database.compileStatement(sql).execute()
                }
                return null
            }
            else -> {
                val uploader = target as Uploader
                val droppedCounts = argument as Map<*, *>
                // Each entry pairs a log source (key) with a count (value), and every entry gets
                // the same drop reason. For example, the map {"src" to 3} records DroppedEvent(3,
                // "src", INVALID_PAYLOD). A value that is not an Int throws at the cast.
                for (entry in droppedCounts.entries) {
                    val count = (entry.value as Int).toLong()
                    val reason = EventDropReason.INVALID_PAYLOD
                    val logSource = entry.key as String
                    val metricsStore = uploader.metricsStore as EventStore
                    metricsStore.inTransaction(DroppedEvent(count, logSource, reason))
                }
                return null
            }
        }
    }

    /**
     * Id 8 expects a CTMarker argument and routes to onMarkerClick. Every other id expects PoiData
     * and routes to onPoiMarkerClick. The returned Boolean is whatever that handler returns.
     */
    override fun g(marker: h_2, mapView: MapView): Boolean {
        return when (id) {
            8 -> MapViewSyleno.onMarkerClick(target as MapViewSyleno, argument as CTMarker, marker, mapView)
            else -> MapViewSyleno.onPoiMarkerClick(target as MapViewSyleno, argument as PoiData, marker, mapView)
        }
    }

    /**
     * The cancelled animator is ended first. A verbose log line naming the operation is written
     * only when FragmentManager logging at level 2 is enabled.
     */
    override fun onCancel() {
        val animator = target as Animator
        val operation = argument as r1_2
        animator.end()
        if (FragmentManager.isLoggingEnabled(2)) {
            Log.v("FragmentManager", "Animator from operation " + operation + " has been canceled.")
        }
    }

    /**
     * A null menu item is skipped by the safe call, but the options menu is invalidated either
     * way, so the activity rebuilds it.
     */
    override fun f() {
        val tab = target as MenuItem?
        val activity = argument as AlertsActivity
        tab?.setEnabled(true)
        activity.invalidateOptionsMenu()
    }

    /**
     * Ids 16 to 19 have their own branches. Any other id ignores the incoming task and opens the
     * realtime connection using the task held in argument.
     */
    override fun then(task: Task): Any? {
        when (id) {
            16 -> {
                val context = target as Context?
                val intent = argument as Intent?
                return if (PlatformVersion.isAtLeastO() && (task.result as Int) == 402)
                    ServiceBinder.bind(context, intent).continueWith(TaskExecutor(7), DatabaseOperation(21))
                else task
            }
            17 -> {
                val deduplicator = target as RequestDeduplicator
                val key = argument as String?
                synchronized(deduplicator) {
                    deduplicator.pendingRequests.remove(key)
                    return task
                }
            }
            18 -> {
                // The fetch outcome is written to metadata as a side effect, and the task itself
                // is returned unchanged.
                recordFetchResult(task)
                return task
            }
            19 -> {
                val fetchHandler = target as FetchHandler
                val headers = argument as Map<*, *>?
                return fetchHandler.fetch(0L, task, headers)
            }
            else -> return openRealtimeConnection()
        }
    }

    /**
     * The provider's future is transformed by DeferredAction with the CameraX argument. An
     * InitializationCallback that holds the provider, the completer and CameraX is then attached.
     * Both steps run inside a synchronized block on provider.a.
     */
    private fun initializeCameraX(completer: DismissListener) {
        val provider = target as ProcessCameraProvider
        val cameraX = argument as CameraX?
        synchronized(provider.a) {
            FutureCallbacks.addCallback(
                FutureChain.from(provider.c).transformAsync(DeferredAction(2, cameraX), com.bumptech.glide.c_2.l()),
                InitializationCallback(9, provider, completer, cameraX),
                com.bumptech.glide.c_2.l()
            )
        }
    }

    /**
     * A successful task stores status -1 and the fetch time taken from the argument Date. A failed
     * task records a throttled fetch for FirebaseRemoteConfigFetchThrottledException and a failed
     * fetch for any other exception. A failed task whose exception is null records nothing.
     */
    private fun recordFetchResult(task: Task) {
        val fetchHandler = target as FetchHandler
        val fetchTime = argument as Date
        if (task.isSuccessful) {
            val metadata = fetchHandler.metadata
            synchronized(metadata.lock) {
                // Both keys go through one editor under metadata.lock. SharedPreferences.apply()
                // commits them to memory at once and writes them to disk asynchronously.
                metadata.preferences.edit().putInt("last_fetch_status", -1)
                    .putLong("last_fetch_time_in_millis", fetchTime.time).apply()
            }
        } else {
            val exception = task.exception
            if (exception != null) {
                if (exception is FirebaseRemoteConfigFetchThrottledException) {
                    fetchHandler.metadata.recordThrottledFetch()
                } else {
                    fetchHandler.metadata.recordFailedFetch()
                }
            }
        }
    }

    /**
     * Every path ends in the finally block. That block closes the connection, clears the running
     * flag, and then either reports a server error or schedules a retry. The method always returns
     * an already-completed task with a null result.
     */
    private fun openRealtimeConnection(): Any? {
        val client = target as RealtimeHttpClient
        val task = argument as Task
        var connection: HttpURLConnection? = null
        var responseCode: Int? = null
        try {
            if (!task.isSuccessful) {
                // Turning a failed task into an IOException routes it to the catch block. Because
                // responseCode stays null, the finally block then counts the attempt as a failed
                // connection.
                throw IOException(task.exception)
            }
            client.setHttpConnectionRunning(true)
            connection = task.result as HttpURLConnection
            responseCode = connection.responseCode
            // Only a 200 response resets the retry budget to 8 and clears the backoff before
            // listening begins. Any other status skips straight to the finally block.
            if (responseCode == 200) {
                synchronized(client) {
                    client.retriesRemaining = 8
                }
                client.metadata.setBackoff(0, ConfigMetadata.NO_BACKOFF_TIME)
                client.startAutoRefresh(connection).listenForNotifications()
            }
        } catch (e: IOException) {
            Log.d("FirebaseRemoteConfig", "Exception connecting to real-time RC backend. Retrying the connection...", e)
        } finally {
            RealtimeHttpClient.closeConnection(connection)
            client.setHttpConnectionRunning(false)
            // A missing response code (no response was reached) or a retryable status counts as a
            // failed connection and is stamped with the current time. For example, an IOException
            // before responseCode is read leaves it null, so the failure is recorded.
            val connectionFailed = responseCode == null || RealtimeHttpClient.isRetryableStatusCode(responseCode)
            if (connectionFailed) {
                client.recordFailedConnection(Date(System.currentTimeMillis()))
            }
            // A non-retryable status other than 200, such as 403, is reported through reportErrors,
            // with its code and message, instead of scheduling a reconnect. Only for 403 is the
            // message read from the error stream.
            if (!connectionFailed && responseCode != 200) {
                var errorMessage = String.format(
                    "Unable to connect to the server. Try again in a few minutes. HTTP status code: %d",
                    responseCode
                )
                if (responseCode == 403) {
                    errorMessage = RealtimeHttpClient.readErrorMessage(connection!!.errorStream)
                }
                client.reportErrors(FirebaseRemoteConfigServerException(responseCode!!, errorMessage, 0))
            } else {
                // This branch also runs after a 200 connection ends, because the condition above
                // excludes 200. Both failed and completed connections therefore ask for a retry.
                client.retryConnectionWhenBackgrounded()
            }
        }
        return TaskResults.forResult(null)
    }

    /**
     * Each branch attaches the completer to a different operation. It returns a label string that
     * names that operation.
     */
    override fun attachCompleter(completer: DismissListener): String {
        when (id) {
            0 -> {
                val pipeline = target as StillCapturePipeline
                val builder = argument as CaptureConfigBuilder
                // Id 0 adds a StillCaptureCallback holding the pipeline and the completer to the
                // caller's builder.
                builder.addCameraCaptureCallback(StillCaptureCallback(pipeline, completer))
                return "submitStillCapture"
            }
            2 -> {
                val cameraX = target as CameraX
                val context = argument as Context?
                val executor: Executor = cameraX.cameraExecutor
                // The start time is read before the runnable is queued, so it covers the wait on
                // the camera executor.
                val startTime = SystemClock.elapsedRealtime()
                executor.execute(InitRunnable(cameraX, context, executor, completer, startTime, 1))
                return "CameraX initInternal"
            }
            3 -> {
                val imageCapture = target as ImageCapture
                ArgumentValidator.validate(argument)
                // Id 3 first registers a DeferredAction for the completer on the pending future,
                // then prepares the capture before any request is built.
                imageCapture.pendingFuture.addListener(DeferredAction(2, completer), com.bumptech.glide.c_2.q())
                imageCapture.prepareCapture()
                Logger.debug("ImageCapture", "issueTakePicture")
                val requests = ArrayList<Any?>()
                // The run block either returns a FailedFuture early for an invalid bundle or
                // evaluates to the future from submitCaptureRequests.
                val future = run {
                    val bundle: CaptureBundle
                    val tagKey: String?
                    if (imageCapture.processingReader != null) {
                        bundle = imageCapture.resolveCaptureBundle(CaptureBundles.singleDefault())
                        val stages = bundle.captureStages
                            ?: return@run FailedFuture(IllegalArgumentException("ImageCapture has CaptureBundle with null capture stages"))
                        // When a processing reader exists, more than one stage needs a
                        // captureProcessor and may not exceed maxCaptureStages. For example, two
                        // stages with no processor fail here, and two stages with a maximum of 1
                        // fail at the next check.
                        if (imageCapture.captureProcessor == null && stages.size > 1) {
                            return@run FailedFuture(IllegalArgumentException("No CaptureProcessor can be found to process the images captured for multiple CaptureStages."))
                        }
                        if (stages.size > imageCapture.maxCaptureStages) {
                            return@run FailedFuture(IllegalArgumentException("ImageCapture has CaptureStages > Max CaptureStage size"))
                        }
                        // The bundle is set on the reader first. The reader's executor and image
                        // listener are then replaced together under reader.lock, so no other code
                        // locking on it sees one updated without the other.
                        imageCapture.processingReader.setCaptureBundle(bundle)
                        val reader = imageCapture.processingReader
                        val executor = com.bumptech.glide.c_2.l()
                        val listener = ImageReaderListener(8, null)
                        synchronized(reader.lock) {
                            reader.listenerExecutor = executor
                            reader.imageListener = listener
                        }
                        tagKey = imageCapture.processingReader.tagBundleKey
                    } else {
                        bundle = imageCapture.resolveCaptureBundle(CaptureBundles.singleDefault())
                        val stages = bundle.captureStages
                            ?: return@run FailedFuture(IllegalArgumentException("ImageCapture has CaptureBundle with null capture stages"))
                        // Without a processing reader, only a single-stage bundle is accepted, and
                        // tagKey stays null.
                        if (stages.size > 1) {
                            return@run FailedFuture(IllegalArgumentException("ImageCapture have no CaptureProcess set with CaptureBundle size > 1."))
                        }
                        tagKey = null
                    }
                    // One capture request is built per stage. Each copies the template, options,
                    // repeating callbacks and surface of the shared config. The stage's own
                    // options are added after the shared options, and the metadata callback is
                    // added last.
                    for (stage in bundle.captureStages as List<CaptureStage>) {
                        val builder = CaptureConfigBuilder()
                        val captureConfig = imageCapture.captureConfig
                        builder.templateType = captureConfig.templateType
                        builder.addImplementationOptions(captureConfig.implementationOptions)
                        builder.addAllCameraCaptureCallbacks(
                            Collections.unmodifiableList(imageCapture.sessionConfigBuilder.repeatingCallbacks)
                        )
                        builder.surfaces.add(imageCapture.deferrableSurface)
                        if (imageCapture.imageFormat == 256) {
                            DeviceQuirks.registry.get(JpegQuirk::class.java)
                        }
                        builder.addImplementationOptions(stage.captureConfig.implementationOptions)
                        // A tag of 0 under the reader's key is added only when a processing reader
                        // supplied that key.
                        if (tagKey != null) {
                            (builder.tagBundle as MutableTagBundle).tagMap.put(tagKey, 0)
                        }
                        builder.addCameraCaptureCallback(imageCapture.metadataCallback)
                        requests.add(builder.build())
                    }
                    imageCapture.submitCaptureRequests(requests)
                }
                // Completion of the capture future is reported to the completer through
                // CaptureResultCallback on the sequential executor.
                FutureCallbacks.addCallback(future, CaptureResultCallback(imageCapture, 3, completer), imageCapture.sequentialExecutor)
                // A FutureCanceller for the capture future is registered on the completer's
                // future. When the completer's future is null, nothing is registered.
                val canceller = FutureCanceller(future, 0)
                val executor = com.bumptech.glide.c_2.l()
                val completerFuture = completer.future
                if (completerFuture != null) {
                    completerFuture.addListener(canceller, executor)
                }
                return "takePictureInternal"
            }
            4 -> {
                val holder = target as SurfaceRequestHolder
                val size = argument as Size?
                holder.completer = completer
                return "SettableFuture size: " + size + " hashCode: " + holder.hashCode()
            }
            5 -> {
                // Id 5 runs the provider's CameraX initialization chain defined above.
                initializeCameraX(completer)
                return "ProcessCameraProvider-initializeCameraX"
            }
            else -> {
                // Any remaining id provides the argument surface (possibly null) to the surface
                // request, completing the completer through CompleterConsumer.
                val t = target as TextureViewImpl
                val surface = argument as Surface?
                Logger.debug("TextureViewImpl", "Surface set on Preview.")
                t.surfaceRequest.provideSurface(surface, com.bumptech.glide.c_2.l(), CompleterConsumer(3, completer))
                return "provideSurface[request=" + t.surfaceRequest + " surface=" + surface + "]"
            }
        }
    }

    /**
     * The two handlers are chained: the first always handles the provider before the second, with
     * the same provider.
     */
    override fun handle(provider: Provider) {
        val first = target as DeferredHandler
        val second = argument as DeferredHandler
        first.handle(provider)
        second.handle(provider)
    }

    /**
     * The title comes from invoking the fragment factory at this position and reading its
     * FragmentConfig. It is resolved with the trips fragment's resources. A position outside the
     * factory list throws.
     */
    override fun onConfigureTab(tab: Tab, position: Int) {
        val adapter = target as LazyFragmentAdapter
        val tripsHomeFragment = argument as TripsHomeFragment
        val title = ((adapter.fragmentFactories.get(position) as Function0<*>).invoke() as FragmentConfig).title
        val resources = tripsHomeFragment.resources
        tab.setText(title.getString(resources))
    }
}
