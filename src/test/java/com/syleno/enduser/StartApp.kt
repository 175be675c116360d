/*
 * Launches the manifest's launcher activity under Robolectric while the local backend runs. It
 * prints the non-blank texts of each screen and then follows the activity that screen started.
 */
package com.syleno.enduser

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import stubs.backend.JsonRpcServer
import java.nio.file.Paths
import java.time.Duration

/**
 * Starts the app the way the launcher does, with the stand-in backend on this machine, and prints
 * what each screen shows. Run by the README's start command; left out of the test run.
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class StartApp {
    /**
     * Collects the non-blank text of every TextView under v, depth first, in child order.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString()).filter { it.isNotBlank() }
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun start() {
        val server = JsonRpcServer.start(18443, Paths.get("stubs/backend/data.json"))
        try {
            val app = RuntimeEnvironment.getApplication()
            var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            // At most two screens are shown. A screen that starts nothing ends the run through
            // return, and finally still stops the server.
            repeat(2) {
                val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
                val activity = Robolectric.buildActivity(type, intent).setup().get()
                // Forty rounds move the main looper 4 s of simulated time in 100 ms steps, with 50
                // ms real sleeps so background threads can deliver their results.
                for (i in 0 until 40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(50) }
                println("SCREEN ${type.simpleName}: ${texts(activity.window.decorView)}")
                intent = shadowOf(activity).nextStartedActivity ?: return
                println("STARTS ${intent.component!!.className}")
            }
        } finally {
            server.stop()
        }
    }
}
