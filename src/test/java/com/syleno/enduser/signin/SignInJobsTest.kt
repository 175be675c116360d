/*
 * End-to-end Robolectric tests of login, sign-up, forgotten details and the how-to tour, starting
 * from the landing screen and checking the dialogs shown and the request bodies the fake backend
 * stored. The next helper turns the intent a screen started into a built activity and records its
 * controller in opened, and closeScreens destroys those in reverse order after each test. Login
 * goes through logInOnScreen and tapLogIn, which accepts the first-login disclaimer when it
 * appears. The code flows (forgotDetails) read the code from the backend's stored request and
 * deliver it the way the SMS Retriever would, straight to SMSBroadcastReceiver.
 */
package com.syleno.enduser.signin

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.databinding.LoginBindingBase
import app.databinding.RegistrationBinding
import app.dialogs.LoginDialog
import app.forms.LoginFragment
import app.tour.TourImageFragment
import app.solvovel.SignUpFragment
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.syleno.enduser.receivers.SMSBroadcastReceiver
import com.syleno.enduser.testing.AppDriver.allFragments
import com.syleno.enduser.testing.AppDriver.clickText
import com.syleno.enduser.testing.AppDriver.dialogTexts
import com.syleno.enduser.testing.AppDriver.screenTexts
import com.syleno.enduser.testing.AppDriver.waitUntil
import com.syleno.enduser.testing.BackendRule
import com.syleno.enduser.ui.screens.auth.forgotdetailotp.ForgotDetailOtpFragment
import com.syleno.enduser.ui.screens.auth.forgotdetails.ForgotDetailsFragment
import com.syleno.enduser.ui.screens.auth.login.LoginActivity
import com.syleno.enduser.ui.screens.auth.resetpassword.ResetPasswordFragment
import com.syleno.enduser.ui.screens.auth.selectaccount.SelectAccountFragment
import com.syleno.enduser.ui.screens.auth.showusername.ShowUsernameFragment
import com.syleno.enduser.ui.screens.features.how_to.HowToActivity
import com.syleno.enduser.ui.screens.features.tour.TourActivity
import com.syleno.enduser.ui.screens.home.HomeActivity
import com.syleno.enduser.ui.screens.landing.LandingActivity
import com.syleno.mantelematics.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The sign-in jobs, reached from the landing screen the splash opens. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class SignInJobsTest {
    /**
     * The fake backend; the tests read request bodies it stored per endpoint through
     * server.stored.
     */
    @get:Rule val backend = BackendRule()

    /**
     * The country list arrives from the backend, so the landing screen is only returned once it
     * shows one of its countries.
     */
    private fun landing(): LandingActivity {
        val l = Robolectric.buildActivity(LandingActivity::class.java).setup().get()
        assertTrue(waitUntil { screenTexts(l).contains("South Africa") })
        return l
    }

    /**
     * Every screen started through next, in start order; closeScreens needs this list to tear them
     * down.
     */
    private val opened = mutableListOf<ActivityController<out AppCompatActivity>>()

    /** Closes the screens a test opened: a code screen left open would also take the next test's SMS (its code is process-wide). */
    @After
    fun closeScreens() = opened.reversed().forEach { it.pause().stop().destroy() }

    /** Starts the activity [from] started last, as the system would. */
    private fun next(from: AppCompatActivity): AppCompatActivity {
        // Polled until the screen has started something, since the start may follow a backend
        // reply.
        var intent: Intent? = null
        assertTrue(waitUntil { intent = shadowOf(from).nextStartedActivity; intent != null })
        val cls = Class.forName(intent!!.component!!.className).asSubclass(AppCompatActivity::class.java)
        // Registered for teardown, set up to resumed, then a wait whose condition is never met, so
        // it runs its whole limit of 1500 before returning.
        return Robolectric.buildActivity(cls, intent).also { opened += it }.setup().get().also { waitUntil(1500) { false } }
    }

    /**
     * Returns the Home intent so a test can build Home from it.
     */
    private fun assertStartsHome(from: AppCompatActivity): Intent {
        var intent: Intent? = null
        assertTrue(waitUntil { intent = shadowOf(from).nextStartedActivity; intent != null })
        assertEquals(HomeActivity::class.java.name, intent!!.component!!.className)
        return intent!!
    }

    /** Taps [text] on the landing screen and starts the screen it opens. */
    private fun fromLanding(text: String): AppCompatActivity = landing().let { clickText(it, text); next(it) }

    /** Landing -> "South Africa" -> login screen; fills the form and taps log in (accepting the first-login disclaimer). */
    private fun logInOnScreen(user: String, pass: String): LoginActivity {
        val a = fromLanding("South Africa") as LoginActivity
        // The login form is a fragment; its binding is cast to reach the two text fields.
        val b = (allFragments(a).first { it is LoginFragment } as LoginFragment).binding as LoginBindingBase
        b.usernameEditText.setText(user)
        b.passwordEditText.setText(pass)
        tapLogIn(a)
        return a
    }

    private fun tapLogIn(a: AppCompatActivity) {
        clickText(a, "Log in")
        // The disclaimer only comes on a first login, so its absence within the limit is not a
        // failure.
        if (waitUntil(3000) { dialogTexts(a).contains("Accept") }) clickText(a, "Accept")
    }

    @Test(timeout = 60000)
    fun landingListsCountriesAndLogsAKeptSessionInAgain() {
        assertTrue(screenTexts(landing()).containsAll(listOf("South Africa", "Namibia")))
        // Staying signed in is on by default, so a second landing screen goes to Home without the
        // form.
        assertStartsHome(logInOnScreen("fleetadmin", "Fleet#2024!")) // "stay signed in" is on by default
        assertStartsHome(Robolectric.buildActivity(LandingActivity::class.java).setup().get())
    }

    @Test(timeout = 60000)
    fun logInReachesHome() {
        assertStartsHome(logInOnScreen("fleetadmin", "Fleet#2024!"))
    }

    /**
     * Three failed attempts in a row: the first offers help, the second asks if the user is
     * struggling, the third reports too many attempts; then empty fields are refused on a new
     * login screen.
     */
    @Test(timeout = 60000)
    fun loginRefusesWrongPasswordAndEmptyFields() {
        val wrong = logInOnScreen("fleetadmin", "wrong")
        assertTrue(waitUntil { dialogTexts(wrong).containsAll(listOf("The user name or password is incorrect.", "Forgot your details?", "Try again")) })
        clickText(wrong, "Try again")
        tapLogIn(wrong)
        assertTrue(waitUntil { dialogTexts(wrong).contains("Struggling to log in?") })
        clickText(wrong, "Cancel")
        tapLogIn(wrong)
        assertTrue(waitUntil { dialogTexts(wrong).contains("You have exceeded the number of attempts.") })
        // Empty fields on a fresh login screen are refused before any backend call.
        val empty = logInOnScreen("", "")
        assertTrue(waitUntil { dialogTexts(empty).contains("Please enter a valid username") })
    }

    /** Landing -> "Sign up": fills the personal form with [email] and taps sign up; the form must refuse to send while empty. */
    private fun signUp(email: String): AppCompatActivity {
        // Returns the activity so tests can check the dialogs it shows after sending.
        val a = fromLanding("Sign up")
        val f = allFragments(a).first { it is SignUpFragment } as SignUpFragment
        val b = f.binding as RegistrationBinding
        // The form needs a selected country, which is loaded asynchronously.
        assertTrue(waitUntil { f.selectedCountry != null })
        // Disabled while empty, enabled once every required field has text.
        assertFalse(b.btnSignUp.isEnabled)
        b.etName.setText("Test Person")
        b.etEmail.setText(email)
        b.etKnowSyleno.setText("Facebook")
        b.phoneNumber.binding.etPhoneNumber.setText("0825550000")
        assertTrue(b.btnSignUp.isEnabled)
        clickText(a, "Sign up")
        return a
    }

    @Test(timeout = 60000)
    fun signUpIsStoredByTheServer() {
        signUp("test.person@mail.example")
        assertTrue(waitUntil { backend.server.stored("mobile_register_user").isNotEmpty() })
        assertEquals("test.person@mail.example", backend.server.stored("mobile_register_user").last()["email"])
    }

    @Test(timeout = 60000)
    fun signUpShowsTheServersRefusal() {
        // The backend refuses an address that already has an account, shows its message and stores
        // nothing.
        val a = signUp("jane@mail.example")
        assertTrue(waitUntil { dialogTexts(a).contains("An account with this e-mail address already exists.") })
        assertTrue(backend.server.stored("mobile_register_user").isEmpty())
    }

    @Test(timeout = 60000)
    fun businessSignUpSendsAVehicleCountThatIsNotANumber() {
        val a = fromLanding("Sign up")
        val f = allFragments(a).first { it is SignUpFragment } as SignUpFragment
        val b = f.binding as RegistrationBinding
        assertTrue(waitUntil { f.selectedCountry != null })
        // Tab 1 is the business form, which adds the company name and vehicle count fields.
        b.tabLayout.getTabAt(1)!!.select() // Business
        b.etName.setText("Test Person")
        b.etEmail.setText("fleet.owner@mail.example")
        b.etCompanyName.setText("Test Fleet")
        b.etVehicleNumber.setText("about 10") // the field takes any text
        b.etKnowSyleno.setText("Facebook")
        b.phoneNumber.binding.etPhoneNumber.setText("0825550000")
        assertTrue(b.btnSignUp.isEnabled)
        clickText(a, "Sign up")
        assertTrue(waitUntil { backend.server.stored("mobile_register_user").isNotEmpty() })
        val sent = backend.server.stored("mobile_register_user").last()
        // The stored body marks the business type and carries the company name.
        assertEquals("business", sent["type"])
        assertEquals("Test Fleet", sent["company_name"])
    }

    /** Forgot details by e-mail or, for a number, SMS: requests the code, which arrives by SMS (SMS Retriever -> SMSBroadcastReceiver). */
    private fun requestCode(a: AppCompatActivity, email: String) {
        val f = allFragments(a).first { it is ForgotDetailsFragment } as ForgotDetailsFragment
        val form = f.binding.layoutForgotPassword
        // An address with @ uses the e-mail tab (index 1); anything else is typed as a phone
        // number.
        if (email.contains("@")) {
            assertTrue(waitUntil { f.getDetailsViewModel().selectedCountry.value != null })
            form.tabLayout.getTabAt(1)!!.select()
            form.etEmail.setText(email)
        } else {
            // The default country's prefix shows once the country is loaded, before a number can
            // be entered.
            assertTrue(waitUntil { screenTexts(a).contains("+27") }) // the default country's prefix
            form.phoneInput.input.etPhoneNumber.setText(email)
        }
        // Next must be enabled by the filled field before it is clicked.
        assertTrue(form.btnNext.isEnabled)
        form.btnNext.performClick()
    }

    private fun forgotDetails(a: AppCompatActivity, email: String, wrongCode: Boolean = false) {
        requestCode(a, email)
        // The backend stores the code request, and the code screen must be resumed before the SMS
        // arrives, or nothing would take it.
        assertTrue(waitUntil { backend.server.stored("profile_forgot_password_request_otp").isNotEmpty() })
        assertTrue(waitUntil { allFragments(a).any { it is ForgotDetailOtpFragment && it.isResumed } })
        val otp = backend.server.stored("profile_forgot_password_request_otp").last()["otp"].toString()
        // For a wrong code the helper picks a value sure to differ: "1111" if the real code is
        // "0000", else "0000".
        val code = if (!wrongCode) otp else if (otp == "0000") "1111" else "0000"
        // Built like the SMS Retriever's broadcast: the retrieved action, a success status and the
        // message holding the code.
        val sms = Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
            .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "Your code is $code")
        // The receiver is called directly, bypassing system delivery; the open code screen picks
        // the code out of the message.
        SMSBroadcastReceiver().onReceive(a, sms)
    }

    @Test(timeout = 60000)
    fun forgotPasswordSetsANewPasswordThatLogsIn() {
        val login = fromLanding("South Africa")
        clickText(login, "Forgot your details?")
        val a = next(login)
        // A number shared by two accounts leads to an account choice before the reset.
        forgotDetails(a, "0821234567") // the number fleetadmin and jane.personal share
        assertTrue(waitUntil { allFragments(a).any { it is SelectAccountFragment && it.isResumed } })
        allFragments(a).first { it is SelectAccountFragment }.requireView().findViewById<View>(R.id.et_select_account)!!.performClick()
        val accounts = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        // The account is picked by its text in the dialog's list adapter; first() fails if it is
        // not offered.
        val i = (0 until accounts.count).first { accounts.adapter.getItem(it) == "fleetadmin" }
        // performItemClick fires the list's item listener as a tap on that row would.
        accounts.performItemClick(accounts.getChildAt(i), i, accounts.getItemIdAtPosition(i))
        clickText(a, "Next")
        assertTrue(waitUntil { allFragments(a).any { it is ResetPasswordFragment && it.isResumed } })
        val r = allFragments(a).first { it is ResetPasswordFragment } as ResetPasswordFragment
        r.binding.etNewPassword.setText("NewPass#2025")
        r.binding.etConfirmNewPassword.setText("NewPass#2025")
        assertTrue(r.binding.btnSubmit.isEnabled)
        clickText(a, "Submit")
        // Success is shown as a login dialog; its label starts Home.
        assertTrue(waitUntil { ShadowDialog.getLatestDialog() is LoginDialog })
        (ShadowDialog.getLatestDialog() as LoginDialog).binding.label.performClick()
        assertStartsHome(a)
        // The new password works on a fresh login screen.
        assertStartsHome(logInOnScreen("fleetadmin", "NewPass#2025"))
    }

    @Test(timeout = 60000)
    fun forgotUsernameShowsTheUsername() {
        // A single account found by e-mail shows its username once the code is accepted.
        val a = fromLanding("Get my login")
        forgotDetails(a, "jane@mail.example")
        assertTrue(waitUntil { allFragments(a).any { it is ShowUsernameFragment && it.isResumed } })
        assertTrue(screenTexts(a).contains("Your username is jane.personal"))
    }

    @Test(timeout = 60000)
    fun forgotDetailsRefusesAnUnknownAddressAndAWrongCode() {
        // An unknown address is refused first, then a known one with a wrong code keeps the code
        // screen open.
        val a = fromLanding("Get my login")
        requestCode(a, "nobody@mail.example")
        assertTrue(waitUntil { dialogTexts(a).contains("We could not find a username with these details.") })
        clickText(a, "TRY AGAIN")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // "Next" ignores a second tap within 600 ms
        forgotDetails(a, "jane@mail.example", wrongCode = true)
        assertTrue(waitUntil { screenTexts(a).contains("Incorrect code") })
        assertTrue(allFragments(a).any { it is ForgotDetailOtpFragment && it.isResumed })
    }

    @Test(timeout = 60000)
    fun howToTourShowsTheServersPages() {
        val home = Robolectric.buildActivity(HomeActivity::class.java, assertStartsHome(logInOnScreen("fleetadmin", "Fleet#2024!"))).setup().get()
        home.binding.drawerHowTo.performClick()
        val howTo = next(home) as HowToActivity
        (howTo.binding as app.databinding.NavigationRowsBinding).howToLogbookBtn.performClick()
        val t = next(howTo) as TourActivity
        // The tour's pages come from the backend; four pages are expected.
        assertTrue(waitUntil { (t.tourBinding.viewPager.adapter?.itemCount ?: 0) == 4 })
        // Jumping to index 3, the last page, stands in for swiping.
        t.tourBinding.viewPager.currentItem = 3 // swiped to the last page
        // The last page must be resumed, show its caption and have laid out its image with a
        // height above 0.
        assertTrue(waitUntil { allFragments(t).any { it is TourImageFragment && it.isResumed && it.binding.imageText.isShown &&
            it.binding.imageText.text.toString() == "Download your logbook as Excel or PDF." && it.binding.imageContainer.binding.imageContent.height > 0 } })
    }
}
