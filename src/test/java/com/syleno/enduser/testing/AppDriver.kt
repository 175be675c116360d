package com.syleno.enduser.testing

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.base.AppComponent
import app.data.AuthRepository
import app.data.CountryRepository
import app.preferences.AuthPreferences
import com.syleno.enduser.app.common.Commons
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNotNull
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.JsonRpcServer
import java.nio.file.Paths
import java.time.Duration

/** Runs the stand-in backend on this machine (where the app's country settings point) around each test. */
class BackendRule : ExternalResource() {
    lateinit var server: JsonRpcServer
    override fun before() { server = JsonRpcServer.start(18443, Paths.get("stubs/backend/data.json")) }
    override fun after() { server.stop() }
}

/** Drives the running app in Robolectric: its graph, the main looper, and what the screens show. */
object AppDriver {
    fun graph(): AppComponent = (RuntimeEnvironment.getApplication() as Commons).generatedComponent() as AppComponent

    fun prefs(): AuthPreferences = graph().preferenceManagerProvider.get() as AuthPreferences

    /** Logs in through the app's own repository and keeps the session, as the login screen does. */
    fun logIn(user: String = "fleetadmin", password: String = "Fleet#2024!") {
        val graph = graph()
        val country = (graph.countryRepositoryProvider.get() as CountryRepository).countries().first { it.country_code == "ZA" }
        val model = runBlocking {
            (graph.loginRepositoryProvider.get() as AuthRepository).requestLogin(user, "", password, false, false, country, false)
        }
        prefs().saveLoginModel(model)
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Idles the main looper while background calls to the backend finish, until [done] holds or time runs out; the
     *  looper's clock moves on a frame at each round, so layout passes and short delays run. */
    fun waitUntil(ms: Long = 15000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return true
            Thread.sleep(50)
        }
        idle()
        return done()
    }

    fun texts(v: View?): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    fun allFragments(a: AppCompatActivity): List<Fragment> {
        fun walk(f: Fragment): List<Fragment> = listOf(f) + f.childFragmentManager.fragments.flatMap { walk(it) }
        return a.supportFragmentManager.fragments.flatMap { walk(it) }
    }

    private fun roots(a: AppCompatActivity): List<View> =
        allFragments(a).filterIsInstance<DialogFragment>().mapNotNull { it.dialog?.window?.decorView ?: it.view } + a.window.decorView

    fun dialogTexts(a: AppCompatActivity): List<String> =
        allFragments(a).filterIsInstance<DialogFragment>().flatMap { texts(it.dialog?.window?.decorView ?: it.view) }

    fun screenTexts(a: AppCompatActivity): List<String> = roots(a).flatMap { texts(it) }

    private fun find(v: View, text: String): View? {
        if (v is TextView && v.text.toString() == text && v.isShown) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), text)?.let { return it }
        return null
    }

    /** Taps the view that shows [text] (the view or the first clickable parent). */
    fun clickText(a: AppCompatActivity, text: String) {
        var v = roots(a).firstNotNullOfOrNull { find(it, text) }
        assertNotNull("no view shows \"$text\"", v)
        while (v != null && !v.isClickable && v.parent is View) v = v.parent as View
        v!!.performClick()
        idle()
    }
}
