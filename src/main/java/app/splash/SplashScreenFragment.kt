/*
 * Checks whether the device looks rooted, then either blocks the app with a warning or moves on
 * after a pause. It first registers a result listener under the dialog's tag, handles a
 * notification-launch flag from the activity intent and runs the gated INIT_REGION_CODE routine.
 * Next it chains RootBeer library checks with local functions that read getprop and mount output,
 * inspect Build.TAGS, run which su and call RootBeer's native check. If any check is positive, it
 * shows a one-button dialog that cannot be auto-cancelled. Otherwise it starts the intent from
 * callManager.buildStartIntent on the activity's lifecycle scope and finishes the activity.
 */
package app.splash

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import com.scottyab.rootbeer.RootBeer
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.common.ErrorLogger
import app.common.RootCheckConstants
import app.common.RootDetectionState
import app.common.RootLogger
import app.databinding.LinearTextBinding
import app.notification.NotificationHelper
import app.remoteconfig2.CountryConfigLoader
import infodialog.InfoDialog
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.enduser.ui.screens.splash.SplashViewModel
import com.syleno.mantelematics.R
import com.scottyab.rootbeer.RootBeerNative
import ct.utils.strings.StringRef
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.util.HashMap
import java.util.NoSuchElementException
import java.util.Scanner
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@SuppressLint("CustomSplashScreen")
class SplashScreenFragment : PageEntry<LinearTextBinding>() {
    @Inject
    lateinit var rootDetector: CountryConfigLoader
    override val layoutRes: Int
        get() = R.layout.fragment_splash_screen

    /**
     * viewModels() creates the SplashViewModel lazily, scoped to this fragment, and viewModel
     * hands back that same instance typed as BaseViewModel.
     */
    private val viewModelDelegate: SplashViewModel by viewModels()

    override val viewModel: BaseViewModel get() {
        return viewModelDelegate
    }

    override fun onCreated(savedInstanceState: Bundle?) {
        // This one tag both names the shown dialog and keys the result listener, so the two must
        // stay equal for answering the dialog to close the app.
        val rootAlertTag = "ROOT_ALERT_DIALOG"

        // Closes the app once the root warning dialog is answered
        setFragmentResultListener(rootAlertTag) { _, _ ->
            requireActivity().finish()
        }

        val intent = requireActivity().intent
        val isAlertNotification =
            intent.getBooleanExtra("alerts_notification", false)

        // Missing extras default to false and 0, so a plain launch skips this block; the flag is
        // stored on the shared RootDetectionState object, where other code can read it.
        if (isAlertNotification) {
            RootDetectionState.pendingAlertsNavigation = true
            val notificationId = intent.getIntExtra("notificationId", 0)
            NotificationHelper.handleNotification(requireActivity(), notificationId)
        }

        val rootBeer = RootBeer(context)

        IRoutineActionId.INIT_REGION_CODE.runIfEnabled {
            ActionsAndActionId.getRoutine<SplashScreenFragment>(IRoutineActionId.INIT_REGION_CODE)
                ?.invoke(this@SplashScreenFragment)
        }

        // The whole getprop output is read as one string, because the \A delimiter matches only
        // the start of input, so next() returns everything. It is then split into lines. A line
        // such as "[ro.secure]: [0]" matches because it contains both the key and its bracketed
        // bad value.
        fun checkForDangerousProps(): Boolean {
            val dangerousProps = HashMap<String, String>()
            dangerousProps["ro.debuggable"] = "1"
            dangerousProps["ro.secure"] = "0"
            var lines: Array<String>? = null
            var process: Process? = null
            try {
                // An IOException, or empty output (next() throws NoSuchElementException), leaves
                // lines null and the result false; the process is destroyed on every path.
                process = Runtime.getRuntime().exec("getprop")
                val inputStream = process.inputStream
                if (inputStream != null) {
                    lines = Scanner(inputStream).use { it.useDelimiter("\\A").next() }
                        .split("\n").dropLastWhile { it.isEmpty() }.toTypedArray()
                }
            } catch (e: IOException) {
                e.printStackTrace()
            } catch (e: NoSuchElementException) {
                e.printStackTrace()
            } finally {
                process?.destroy()
            }
            // The result is never reset inside the loops, so every hit is logged and one hit is
            // enough to return true.
            var result = false
            if (lines != null) {
                for (line in lines) {
                    for (key in dangerousProps.keys) {
                        if (line.contains(key)) {
                            val badValue = "[" + dangerousProps[key] + "]"
                            if (line.contains(badValue)) {
                                RootLogger.verbose("$key = $badValue detected!")
                                result = true
                            }
                        }
                    }
                }
            }
            return result
        }

        // Lines with too few space-separated fields are logged and skipped: at least 4 are needed
        // up to API 23 and at least 6 above it. Above 23, "/dev/block/dm-0 on /system type ext4
        // (rw,seclabel)" yields mount point /system from field 2 and options "(rw,seclabel)" from
        // field 5; otherwise fields 1 and 3 are used.
        fun checkForRWPaths(): Boolean {
            var process: Process? = null
            val lines: Array<String>? = try {
                process = Runtime.getRuntime().exec("mount")
                val inputStream = process.inputStream
                if (inputStream != null) {
                    Scanner(inputStream).use { it.useDelimiter("\\A").next() }
                        .split("\n").dropLastWhile { it.isEmpty() }.toTypedArray()
                } else {
                    null
                }
            } catch (e: IOException) {
                e.printStackTrace()
                null
            } catch (e: NoSuchElementException) {
                e.printStackTrace()
                null
            } finally {
                process?.destroy()
            }
            var result = false
            if (lines != null) {
                val sdkVersion = Build.VERSION.SDK_INT
                for (line in lines) {
                    val args = line.split(" ").dropLastWhile { it.isEmpty() }.toTypedArray()
                    if (sdkVersion <= 23 && args.size < 4 || sdkVersion > 23 && args.size < 6) {
                        RootLogger.error("Error formatting mount line: $line")
                    } else {
                        val mountPoint: String
                        var mountOptions: String
                        if (sdkVersion > 23) {
                            mountPoint = args[2]
                            mountOptions = args[5]
                        } else {
                            mountPoint = args[1]
                            mountOptions = args[3]
                        }
                        // Mount points are compared to each readOnlyPaths entry ignoring case.
                        // Above M the parentheses are stripped, so "(rw,seclabel)" splits into rw
                        // and seclabel, and rw sets the result. The break leaves only the option
                        // loop, so the remaining paths and lines are still scanned.
                        for (pathToCheck in RootCheckConstants.readOnlyPaths) {
                            if (mountPoint.equals(pathToCheck, ignoreCase = true)) {
                                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                                    mountOptions = mountOptions.replace("(", "").replace(")", "")
                                }
                                for (option in mountOptions.split(",").dropLastWhile { it.isEmpty() }) {
                                    if (option.equals("rw", ignoreCase = true)) {
                                        RootLogger.verbose("$pathToCheck path is mounted with rw permissions! $line")
                                        result = true
                                        break
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return result
        }

        // Build.TAGS may be null, so it is checked before contains is called.
        fun detectTestKeys(): Boolean {
            val buildTags = Build.TAGS
            return buildTags != null && buildTags.contains("test-keys")
        }

        // Returns true when which su prints at least one line; any Throwable, such as a failed
        // exec, yields false instead of propagating.
        fun checkSuExists(): Boolean {
            var process: Process? = null
            return try {
                process = Runtime.getRuntime().exec(arrayOf("which", "su"))
                BufferedReader(InputStreamReader(process.inputStream)).readLine() != null
            } catch (e: Throwable) {
                false
            } finally {
                process?.destroy()
            }
        }

        // If the native library failed to load, the check logs the failure and reports not rooted.
        // Each binaryPaths entry gets "su" appended directly, so an entry like "/system/bin/"
        // becomes "/system/bin/su". Any count above zero from checkForRoot counts as rooted, and
        // an UnsatisfiedLinkError counts as not rooted.
        fun checkForRootNative(): Boolean {
            if (!RootBeerNative().wasNativeLibraryLoaded()) {
                RootLogger.error("We could not load the native library to test for root")
                return false
            }
            val paths = RootCheckConstants.binaryPaths()
            val checkPaths = Array(paths.size) { index -> paths[index] + "su" }
            val rootBeerNative = RootBeerNative()
            return try {
                // RootBeer's own logging flag, which is on unless setLogging(false) is called.
                rootBeerNative.setLogDebugMessages(true)
                rootBeerNative.checkForRoot(checkPaths) > 0
            } catch (e: UnsatisfiedLinkError) {
                false
            }
        }

        // Any single positive check marks the device as rooted
        val isRooted = rootBeer.detectRootManagementApps() ||
                rootBeer.detectPotentiallyDangerousApps() ||
                rootBeer.checkForBinary("su") ||
                checkForDangerousProps() ||
                checkForRWPaths() ||
                detectTestKeys() ||
                checkSuExists() ||
                checkForRootNative() ||
                rootBeer.checkForBinary("magisk")

        // The || chain above short-circuits, so checks after the first positive one never run, and
        // no mount or which processes are spawned if an earlier check already matched.
        if (isRooted) {
            // Auto-cancel is turned off and only the first (OK) button is shown, so answering the
            // dialog is the path to the result listener, which finishes the activity.
            val rootDialog = InfoDialog().show2(parentFragmentManager, rootAlertTag)
            InfoDialog.putDefaultStyle(rootDialog)
            rootDialog.setAutoCancel(false)
            rootDialog.setMessage(StringRef(R.string.root_device))
            rootDialog.setFirstButtonText(StringRef(R.string.Ok))
            rootDialog.setFirstButtonVisible(true)
            rootDialog.show(parentFragmentManager, rootAlertTag)
        } else {
            // When activity is null, the error is reported and no navigation happens. Because the
            // coroutine runs in the activity's lifecycleScope, it is cancelled if the activity is
            // destroyed before the 2000 ms delay ends, and then nothing is started.
            val hostActivity = activity
            if (hostActivity != null) {
                hostActivity.lifecycleScope.launch {
                    delay(2000L)
                    val launchIntent = callManager.buildStartIntent(activity)
                    hostActivity.startActivity(launchIntent)
                    hostActivity.finish()
                }
            } else {
                ErrorLogger.report(Throwable("SplashScreenFragment - 79 - Activity null"))
            }
        }
    }
}
