/*
 * Exercises the account screens end to end under Robolectric, against the backend that BackendRule
 * starts. Each test logs in, opens Home, taps a drawer row and builds the activity Home asked to
 * start, then drives its fragments through their bindings. The AppDriver helpers poll with
 * waitUntil until the screen or a dialog shows the expected text, because the server answers on
 * other threads. Kept values are checked by finishing the activity and building a fresh one.
 * Server-side effects are checked by reading what the server stored or by logging in again.
 */
package com.syleno.enduser.account

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.webkit.WebView
import android.widget.SeekBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.contacts.ContactUsEmailFragment
import app.databinding.AuthFormBinding
import app.databinding.SettingsFragmentBinding
import app.feedback.survey2.GiveUsFeedbackSurveyFragment
import app.settings.SettingsFragment
import app.settings.alertSwitch
import app.settings.autoRefreshSwitch
import app.settings.changeColorSwitch
import app.settings.geofenceLabelsSwitch
import app.settings.notificationsSwitch
import app.settings.poiLabelsSwitch
import app.settings.radiusClusterSwitch
import app.settings.screenAlwaysOnSwitch
import app.settings.showLabelSwitch
import app.settings.vehicleGeoFenceSwitch
import app.ui.password.PasswordFragment
import com.syleno.enduser.testing.AppDriver.allFragments
import com.syleno.enduser.testing.AppDriver.clickText
import com.syleno.enduser.testing.AppDriver.dialogTexts
import com.syleno.enduser.testing.AppDriver.logIn
import com.syleno.enduser.testing.AppDriver.prefs
import com.syleno.enduser.testing.AppDriver.screenTexts
import com.syleno.enduser.testing.AppDriver.waitUntil
import com.syleno.enduser.testing.BackendRule
import com.syleno.enduser.ui.screens.features.settings.SettingsActivity
import com.syleno.enduser.ui.screens.home.HomeActivity
import com.syleno.mantelematics.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowDialog

/** The account jobs, opened from Home's drawer as the program does. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class AccountJobsTest {
    /**
     * Starts and stops the local backend around every test; the survey test also reads the
     * requests the server stored.
     */
    @get:Rule val backend = BackendRule()

    /**
     * Home needs a stored login, so logIn runs before Home is built.
     */
    private fun openHome(): HomeActivity {
        logIn()
        return Robolectric.buildActivity(HomeActivity::class.java).setup().get()
    }

    /**
     * Set by open, so a test can later deliver a result back to the same Home; tests that build
     * their screen without open never set it.
     */
    private lateinit var home: HomeActivity

    /** Taps the drawer row (or header) [id] of Home and opens the screen it starts. */
    private fun <T : Activity> open(id: Int): T {
        home = openHome()
        home.findViewById<View>(id)!!.performClick()
        var next: Intent? = null
        // Home starts the next screen asynchronously, so nextStartedActivity is polled. Its intent
        // is then reused to build that screen with the same extras.
        assertTrue(waitUntil { next = shadowOf(home).nextStartedActivity; next != null })
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(next!!.component!!.className) as Class<T>
        return Robolectric.buildActivity(type, next).setup().get()
    }

    private fun submitPassword(a: AppCompatActivity, current: String, new: String) {
        // The password form uses the auth form layout: emailInput takes the current password,
        // passwordInput the new one and codeInput its repeat.
        val b = (allFragments(a).first { it is PasswordFragment } as PasswordFragment).binding as AuthFormBinding
        b.emailInput.setText(current); b.passwordInput.setText(new); b.codeInput.setText(new)
        b.loginButton.performClick()
    }

    @Test(timeout = 60000)
    fun profileShowsAccountAndChangesPassword() {
        // The drawer header opens the profile, which must show the account's email and phone
        // number.
        val a = open<AppCompatActivity>(R.id.menu_header)
        assertTrue(waitUntil { screenTexts(a).containsAll(listOf("alex@fleet.example", "0821234567")) })
        a.findViewById<View>(R.id.changePassword)!!.performClick()
        assertTrue(waitUntil { allFragments(a).any { it is PasswordFragment && it.view != null } })
        // A wrong current password must be refused with a dialog; OK dismisses it before the real
        // attempt.
        submitPassword(a, "Wrong#2024", "Fleet#2025!")
        assertTrue(waitUntil { dialogTexts(a).contains("The current password is incorrect.") })
        clickText(a, "OK")
        submitPassword(a, "Fleet#2024!", "Fleet#2025!")
        assertTrue(waitUntil { dialogTexts(a).contains("Your password has been changed successfully.") })
        // Logging in with the new password shows the server kept the change.
        logIn("fleetadmin", "Fleet#2025!")
        assertEquals("fleetadmin", prefs().loginModel?.out_user_name)
    }

    @Test(timeout = 60000)
    fun passwordChangeRefusesANewPasswordHoldingTheAccountsName() {
        val a = open<AppCompatActivity>(R.id.menu_header)
        assertTrue(waitUntil { screenTexts(a).contains("alex@fleet.example") })
        a.findViewById<View>(R.id.changePassword)!!.performClick()
        assertTrue(waitUntil { allFragments(a).any { it is PasswordFragment && it.view != null } })
        submitPassword(a, "Fleet#2024!", "Morgan#2025!") // holds the last name "Morgan"
        assertTrue(waitUntil { dialogTexts(a).contains("Your password can't contain the following words:") })
        // Only the refusal may appear; the success message must not.
        assertFalse(dialogTexts(a).contains("Your password has been changed successfully."))
    }

    private fun settings(a: AppCompatActivity) =
        (allFragments(a).first { it is SettingsFragment } as SettingsFragment).binding

    /**
     * The nine switches whose states must survive a restart. alertSwitch is left out because its
     * state is the server-side subscription and is checked on its own.
     */
    private fun switches(b: SettingsFragmentBinding) = with(b) { listOf(screenAlwaysOnSwitch, notificationsSwitch, changeColorSwitch,
        showLabelSwitch, autoRefreshSwitch, radiusClusterSwitch, vehicleGeoFenceSwitch, poiLabelsSwitch, geofenceLabelsSwitch) }

    @Test(timeout = 60000)
    fun settingsAreKeptAndSubscriptionReachesServer() {
        val a = open<AppCompatActivity>(R.id.drawer_settings)
        assertTrue(waitUntil { screenTexts(a).containsAll(listOf("Registration number", "English US")) })
        // The account is subscribed (6-20) on the server: the switch shows it, and turning it off unsubscribes.
        assertTrue(waitUntil { settings(a).alertSwitch.isChecked })
        val before = switches(settings(a)).map { it.isChecked }
        // Flips every switch once, so the reopened screen must show each one inverted.
        switches(settings(a)).forEach { it.performClick() }
        settings(a).alertSwitch.performClick()
        settings(a).layoutContainer.performClick() // display name: the second choice
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1)
        // A condition that never holds makes waitUntil wait its full 2000 ms, giving the saves
        // time to finish.
        waitUntil(2000) { false }
        a.finish()
        // A new activity instance, so the values it shows must come from storage or the server,
        // not from the old views.
        val again = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        waitUntil(3000) { false }
        assertEquals(before.map { !it }, switches(settings(again)).map { it.isChecked })
        assertFalse(settings(again).alertSwitch.isChecked)
        assertTrue(screenTexts(again).contains("Vehicle description"))
        // The first switch is screen-always-on: its inverted state must appear as
        // FLAG_KEEP_SCREEN_ON on the new window.
        assertEquals(!before[0], again.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0)
    }

    /** Drags one end of the alert window's picker to [hour] and lets it go. */
    private fun drag(slider: SeekBar, hour: Int) {
        slider.progress = hour
        // Setting progress alone ends no drag; the stop-tracking callback is invoked as a finished
        // drag would invoke it.
        shadowOf(slider).onSeekBarChangeListener.onStopTrackingTouch(slider)
    }

    @Test(timeout = 60000)
    fun alertWindowSubscribesAndIsKept() {
        logIn("jane.personal", "Jane#2024") // not subscribed on the server
        val a = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        // Settings are loaded once messageState holds a value, and the alert switch is read only
        // after that.
        assertTrue(waitUntil { settings(a).mSettingsViewModel.messageState.value != null })
        assertFalse(settings(a).alertSwitch.isChecked)
        settings(a).alertSwitch.performClick()
        drag(settings(a).timeRangePicker.startSlider, 8)
        drag(settings(a).timeRangePicker.endSlider, 17)
        settings(a).button2.performClick()
        // Saving first asks for the notification permission, and exactly that one permission is
        // requested.
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(a).lastRequestedPermission?.requestedPermissions?.single())
        // The server keeps the window zero-padded as "08-17" for hours 8 and 17, while the
        // reopened picker reads back "8-17".
        assertTrue(waitUntil { settings(a).mSettingsViewModel.messageState.value?.limit_time == "08-17" })
        a.finish()
        val again = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        assertTrue(waitUntil { settings(again).alertSwitch.isChecked })
        with(settings(again).timeRangePicker) { assertEquals("8-17", "$startTime-$endTime") }
    }

    @Test(timeout = 60000)
    fun languageChoiceRestartsHomeAndIsKept() {
        val a = open<AppCompatActivity>(R.id.drawer_settings)
        assertTrue(waitUntil { screenTexts(a).contains("English US") })
        // containerLayout opens the language choice.
        settings(a).containerLayout.performClick()
        // The rows show each language's English and native name, sorted by the native name.
        assertTrue(waitUntil { dialogTexts(a).containsAll(listOf("Malay", "Bahasa Melayu", "English UK")) })
        clickText(a, "Malay")
        clickText(a, "OK")
        val home = shadowOf(a).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, home.component!!.className)
        // Home is restarted with the CHANGE_LANGUAGE extra, and Settings finishes.
        assertTrue(home.getBooleanExtra(HomeActivity.CHANGE_LANGUAGE, false))
        assertTrue(a.isFinishing)
        // Choosing Malay stores the code "ms" under prefs_language_code.
        assertEquals("ms", prefs().authPrefs.getString("prefs_language_code", ""))
        val again = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        assertTrue(waitUntil { screenTexts(again).contains("Bahasa Melayu") })
    }

    @Test(timeout = 60000)
    fun contactUsShowsContactsAndDials() {
        val a = open<AppCompatActivity>(R.id.drawer_contact_us)
        assertTrue(waitUntil { screenTexts(a).containsAll(listOf("Sales and support", "support@fleet-service.example", "0860000111", "1 Main Rd, Cape Town")) })
        (allFragments(a).first { it is ContactUsEmailFragment } as ContactUsEmailFragment).binding.rowThird.performClick()
        // Dialing asks for confirmation first. OK then fires ACTION_DIAL with the shown number as
        // a tel: address.
        assertTrue(waitUntil { dialogTexts(a).contains("You are about to make a call.") })
        clickText(a, "OK")
        val dial = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:0860000111", dial.dataString)
    }

    /**
     * Finds the survey page whose currentPosition is i; each question has its own fragment.
     */
    private fun page(a: AppCompatActivity, i: Int) = allFragments(a)
        .first { it is GiveUsFeedbackSurveyFragment && it.currentPosition == i } as GiveUsFeedbackSurveyFragment

    @Test(timeout = 60000)
    fun surveyShowsQuestionsAndServerStoresAnswers() {
        val a = open<AppCompatActivity>(R.id.drawer_giveus_feedback)
        assertTrue(waitUntil { screenTexts(a).containsAll(listOf("How happy are you with the app?", "Happy", "1 of 3")) })
        // Page 0 is answered by tapping a choice, and pages 1 and 2 by typed text.
        clickText(a, "Happy")
        for ((i, text) in listOf(1 to "Faster maps", 2 to "Thanks")) {
            // Idles the main looper 300 ms before each tap, so work the previous tap posted has
            // run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
            clickText(a, "Next")
            assertTrue(waitUntil { screenTexts(a).contains("${i + 1} of 3") })
            page(a, i).binding.fragFeedbackSurveyAnswerType1.setText(text)
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        clickText(a, "Submit")
        assertTrue(waitUntil { screenTexts(a).contains("Thank you, your feedback was sent.") })
        // The server stores one submit request, and its answers must hold all three replies.
        val answers = backend.server.stored("submit_survery_results").single()["answers"].toString()
        assertTrue(answers, listOf("Happy", "Faster maps", "Thanks").all { answers.contains(it) })
        // The answered survey's result reaches Home, whose drawer doesn't offer it again.
        shadowOf(home).receiveResult(a.intent, shadowOf(a).resultCode, shadowOf(a).resultIntent)
        // Runs Home's result handling. A later tap on the survey row must then start nothing
        // within 3 s.
        shadowOf(Looper.getMainLooper()).idle()
        home.findViewById<View>(R.id.drawer_giveus_feedback)!!.performClick()
        waitUntil(3000) { false }
        assertNull(shadowOf(home).nextStartedActivity)
    }

    @Test(timeout = 60000)
    fun aboutShowsVersionAndOpensTerms() {
        val a = open<AppCompatActivity>(R.id.drawer_about)
        assertTrue(waitUntil { screenTexts(a).contains("Version 2.23.84 (100)") })
        // The terms load into the screen's own WebView, wrapped in an embedded document-viewer
        // address.
        clickText(a, "Terms and conditions")
        val web = a.findViewById<WebView>(R.id.vWebView)!!
        assertTrue(waitUntil { shadowOf(web).lastLoadedUrl ==
            "https://docs.google.com/gview?embedded=true&url=https://apps.company.example/documents/Protector_Terms_and_Conditions.pdf" })
    }
}
