/*
 * Checks the app's start through the manifest's launcher intent, so a change of launcher activity
 * or Application class shows up here. launch builds that activity through setup, which runs
 * create, start and resume. The splash must start nothing at first, then start LandingActivity and
 * finish after 2.1 s of main-looper time. When the build tags read test-keys, the start must stop
 * at a dialog tagged ROOT_ALERT_DIALOG instead.
 */
package com.syleno.enduser

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.syleno.enduser.app.common.Commons
import com.syleno.enduser.ui.screens.landing.LandingActivity
import com.syleno.enduser.ui.screens.splash.SplashScreenActivity
import com.syleno.mantelematics.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import java.time.Duration

/** The program's start: the launcher activity from the manifest, the real Application and its graph. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    private fun launch(): Activity {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val launcher = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(launcher, intent).setup().get()
    }

    @Test(timeout = 60000)
    fun launcherShowsSplashThenStartsLanding() {
        val activity = launch()
        assertTrue(RuntimeEnvironment.getApplication() is Commons)
        assertTrue(activity is SplashScreenActivity)
        assertNotNull(activity.findViewById(R.id.iv_logo))
        // Nothing is started at once; the hand-over waits on the main looper.
        assertNull(shadowOf(activity).nextStartedActivity)

        // Advances simulated time by 2100 ms, enough for the splash's delayed step to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100))

        val next: Intent = shadowOf(activity).nextStartedActivity
        assertEquals(LandingActivity::class.java.name, next.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test(timeout = 60000)
    fun rootedDeviceIsBlocked() {
        ShadowBuild.setTags("test-keys")
        val activity = launch() as AppCompatActivity
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100))

        // The dialog may sit in the activity's manager or in a fragment's child manager, so one
        // level of nesting is searched.
        val dialog = activity.supportFragmentManager.fragments
            .flatMap { listOf(it) + it.childFragmentManager.fragments + it.parentFragmentManager.fragments }
            .firstOrNull { it.tag == "ROOT_ALERT_DIALOG" }
        assertTrue(dialog is DialogFragment)
        // The blocked start must not go on to any other activity.
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
