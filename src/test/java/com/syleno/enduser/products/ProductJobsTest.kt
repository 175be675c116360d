/*
 * End-to-end Robolectric tests for the product screens a logged-in user reaches from Home or its
 * drawer, each checking what the screen shows and what the fake backend behind BackendRule stored.
 * Most tests go through openFromHome, which logs in, starts Home, waits for its services, runs a
 * tap on HomeFragment and builds whatever activity Home started from that same intent. The barcode
 * test instead swaps ML Kit's scanner client for a reader of BarcodeFrame images, so a serial
 * shown to the camera is what the add-device form reads. Row-level helpers (rowTexts, allViews,
 * pressSwitchOfRow) read and press only rows the RecyclerView has laid out, which is why nextFrame
 * is called inside several waits. The controller field is shared state set by openFromHome and
 * used only by the camera test to recreate the screen.
 */
package com.syleno.enduser.products

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.CAMERA
import android.app.Activity
import android.content.Intent
import android.widget.CompoundButton
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.syleno.enduser.testing.AppDriver
import com.syleno.enduser.ui.screens.features.nfc.AddDeviceActivity
import com.syleno.enduser.ui.screens.product_services.startprevent.obbelor_sms.ValreViaActivity
import com.syleno.enduser.ui.screens.product_services.startprevent.obbelor_sms.ValreViaViewModel
import com.syleno.enduser.testing.BackendRule
import com.syleno.enduser.ui.screens.home.HomeActivity
import com.syleno.enduser.ui.screens.home.HomeFragment
import com.syleno.mantelematics.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowDialog

/** The product screens (car guard, start prevention, immobilise by SMS, Protector), opened from Home's services. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(qualifiers = "w411dp-h1400dp")
class ProductJobsTest {
    /**
     * The fake backend for each test; assertions read the request bodies it kept per endpoint name
     * through server.stored.
     */
    @get:Rule val backend = BackendRule()
    /**
     * Set by openFromHome to the controller of the screen it opened last; the camera test
     * recreates that screen through it, so it must only be read after openFromHome has run.
     */
    private lateinit var controller: org.robolectric.android.controller.ActivityController<*>

    /** Logs in, opens Home, waits for the account's services and taps one; returns the screen it starts. */
    private fun <T : Activity> openFromHome(cls: Class<T>, user: String = "fleetadmin", password: String = "Fleet#2024!", tap: HomeFragment.() -> Unit): T {
        // Logging in first is needed because Home loads the account's services from the backend as
        // this user.
        AppDriver.logIn(user, password)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val host = home.supportFragmentManager.findFragmentById(R.id.mainNavHostFragment) as NavHostFragment
        val fragment = host.childFragmentManager.fragments.first { it is HomeFragment } as HomeFragment
        // The tap handlers work on the loaded services, so the tap waits until at least three are
        // in the view model.
        assertTrue(AppDriver.waitUntil { fragment.mHomeViewModel.topServices.value.orEmpty().size >= 3 })
        // The tap runs with the fragment as receiver, so callers can call its click handlers or
        // read its view model directly.
        fragment.tap()
        // nextStartedActivity takes the intent Home handed to the system; it is null if nothing
        // was started, which the next line would then fail on.
        val next: Intent = shadowOf(home).nextStartedActivity
        assertEquals(cls.name, next.component!!.className)
        // Building from the same intent keeps its extras; setup drives the activity to resumed,
        // and the controller is kept for later recreation.
        return Robolectric.buildActivity(cls, next).also { controller = it }.setup().get()
    }

    /** Shows a barcode of [serial] to the camera and opens the scanner of the add-device form. */
    private fun scanSerial(form: app.databinding.AddDeviceBinding, serial: String) {
        // The frame must be in front of the camera before the scanner opens, or its first analysed
        // image has no code.
        BarcodeFrame.showToCamera(serial)
        form.addButton.performClick()
        AppDriver.idle()
    }

    /**
     * Timeouts are in milliseconds, so each test fails after one minute rather than hanging on a
     * wait.
     */
    @Test(timeout = 60000)
    @Config(shadows = [BarcodeScanningStandIn::class], instrumentedPackages = ["com.google.mlkit.vision.barcode"])
    fun addMyDeviceActivatesAKnownSerialAndShowsTheRefusalOfAnUnknownOne() {
        AppDriver.logIn()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Opening the drawer without animation makes its item visible without waiting for a slide.
        home.findViewById<androidx.drawerlayout.widget.DrawerLayout>(R.id.drawer_layout)!!.openDrawer(androidx.core.view.GravityCompat.START, false)
        assertTrue(AppDriver.waitUntil { home.binding.drawerAddDevice.isShown })
        home.binding.drawerAddDevice.performClick()
        val next: Intent = shadowOf(home).nextStartedActivity
        // Location permission is granted before the screen is built, so its start does not stop at
        // a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
        val screen = Robolectric.buildActivity(AddDeviceActivity::class.java, next).setup().get()
        // single() fails if the screen shows no check list or more than one.
        val checks = AppDriver.allFragments(screen).filterIsInstance<app.devices.DialogCheckListFragment>().single().binding
        assertEquals(4, AppDriver.texts(checks.root).count { it.isNotBlank() }) // its title and three boxes
        // All three boxes must be ticked before the form lets the user go on.
        listOf(checks.firstCheckBox, checks.secondCheckBox, checks.thirdCheckBox).forEach { it.isChecked = true }
        val form = screen.binding as app.databinding.AddDeviceBinding
        form.scanButton.performClick() // Next with no odometer reading: the form stays on the odometer step
        // Still on its first run with the scan button hidden shows that Next without an odometer
        // reading did not advance.
        assertTrue(screen.viewModel.firstRun && !form.addButton.isShown)
        form.inputEditText.setText("12345")
        form.scanButton.performClick()
        // This first frame carries a serial the backend does not know, so the scan started below
        // must end in the refusal checked further down.
        BarcodeFrame.showToCamera("SI-0000-4242")
        assertTrue(AppDriver.waitUntil { form.addButton.isShown })   // the scan button, shown once the odometer is in
        // The click asks for the camera permission first; the grant is then fed back through
        // onRequestPermissionsResult as the system would after the user agrees.
        form.addButton.performClick() // the scanner asks for the camera first; once granted it opens
        val asked = shadowOf(screen).lastRequestedPermission
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA)
        // 0 is PackageManager.PERMISSION_GRANTED, one result per requested permission here.
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(0))
        AppDriver.idle()
        // The refusal text comes from the scan of the unknown serial shown before the permission
        // was granted.
        assertTrue(AppDriver.waitUntil { AppDriver.screenTexts(screen).any { "Unknown device serial" in it } })
        scanSerial(form, "SI-1000-0001")
        // Only the second, known serial leads to an activation record.
        assertTrue(AppDriver.waitUntil { backend.server.stored("vehicle_selfinstall_device_activate").isNotEmpty() })
        val activation = backend.server.stored("vehicle_selfinstall_device_activate").single()
        assertEquals("SI-1000-0001", activation["device_serial"].toString())
        // The typed 12345 arrives as 12345000.0, so the screen sends 1000 times the entered
        // reading; the delta of 0.5 allows for floating-point rounding.
        assertEquals(12345000.0, activation["odometer"].toString().toDouble(), 0.5)
        // the setup then finishes; its success dialog, once ticked, closes the screen
        assertTrue(AppDriver.waitUntil { screen.viewModel.stepStatuses[app.devices.SetupStep.SETUPFINISHED] == app.devices.SetupStatus.STARTED })
        // Advancing the main looper by 16 seconds runs anything the finishing step posted with a
        // delay up to then, so the success dialog exists before it is looked up.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(16))
        val success = ShadowDialog.getLatestDialog().findViewById<CompoundButton>(R.id.check_success)!!
        success.isChecked = true
        assertTrue(screen.isFinishing)
    }

    /** Lets the clock reach the next frame, so lists lay out the rows they were given. */
    private fun nextFrame() = shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))

    /**
     * Only attached children are read, so rows not yet laid out or scrolled off are missing;
     * callers step the clock with nextFrame before reading.
     */
    private fun rowTexts(list: RecyclerView): List<List<String>> =
        (0 until list.childCount).map { AppDriver.texts(list.getChildAt(it)) }

    /**
     * Collects the view and every descendant depth-first, the view itself first, so a row's switch
     * is found wherever it sits in the row's layout.
     */
    private fun allViews(v: android.view.View): List<android.view.View> =
        listOf(v) + ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { allViews(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Presses the switch of the first laid-out row whose texts contain the registration; first()
     * throws if no row or no CompoundButton matches.
     */
    private fun pressSwitchOfRow(list: RecyclerView, registration: String) {
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { registration in AppDriver.texts(it) }
        val switch = allViews(row).filterIsInstance<CompoundButton>().first()
        // Marked pressed before the click, as a finger touch would leave it, so a listener that
        // tells user presses from programmatic changes treats this as a user press.
        switch.isPressed = true
        switch.performClick()
        AppDriver.idle()
    }

    /**
     * Car guard: the list comes from the backend, and arming a vehicle goes through a confirm
     * dialog before the view model shows it on.
     */
    @Test(timeout = 60000)
    fun carGuardListsVehiclesAndArmingOneChangesItsState() {
        val screen = openFromHome(com.syleno.enduser.ui.screens.product_services.norletro.NorleTroListActivity::class.java) {
            onClickNorleTro(requireView())
        }
        val list = screen.findViewById<RecyclerView>(R.id.recycleview_norletro)!!
        assertTrue(AppDriver.waitUntil { rowTexts(list).flatten().containsAll(listOf("CA 123-456", "CA 654-321")) })
        pressSwitchOfRow(list, "CA 123-456")
        // The cast fails if the switch opened any other dialog, which is the check that the arming
        // dialog was shown.
        val dialog = ShadowDialog.getLatestDialog() as app.dialogs.NorleTroEnableDialog
        assertEquals("CA 123-456", dialog.binding.titleText.text.toString())
        dialog.binding.positiveButton.performClick()
        // The state is read from the view model's vehicle list, so this passes once the backend's
        // reply has been applied, not just when the switch moved.
        assertTrue(AppDriver.waitUntil {
            screen.vehiclesViewModel.emptyVehicles.value.orEmpty().any { it.outRegistration == "CA 123-456" && it.carGuardState == "ON" }
        })
    }

    /** Opens start prevention from Home and presses the switch of CA 654-321 (start inhibit off). */
    private fun startPreventionSwitchPressed(): Pair<AppCompatActivity, app.obbelor.ObbelorVehicleListFragment> {
        // Shared by the start-prevention and SMS tests: both begin with the switch of the same
        // vehicle pressed and its confirm dialog open.
        val screen = openFromHome(com.syleno.enduser.ui.screens.product_services.startprevent.StartPreventActivity::class.java) {
            onClickImmobolise(requireView())
        } as AppCompatActivity
        // The fragment is returned so callers can read its view model's items through statusOf.
        val fragment = AppDriver.allFragments(screen).filterIsInstance<app.obbelor.ObbelorVehicleListFragment>().single()
        val list = screen.findViewById<RecyclerView>(R.id.recycleview_obbelor)!!
        // Both vehicles must be laid out before a row can be pressed.
        assertTrue(AppDriver.waitUntil { rowTexts(list).flatten().containsAll(listOf("CA 654-321", "CY 777-888")) })
        pressSwitchOfRow(list, "CA 654-321")
        return screen to fragment
    }

    /**
     * Looks only at vehicle items of the list, skipping other item kinds; returns null if no
     * vehicle has that registration.
     */
    private fun statusOf(fragment: app.obbelor.ObbelorVehicleListFragment, registration: String): String? =
        fragment.viewModel.itemsLiveData.value.orEmpty().filterIsInstance<startprevent.VehicleListItem.VehicleItem>()
            .firstOrNull { it.vehicle.outRegistration == registration }?.vehicle?.outStatus

    /** Confirms the switch of CA 654-321: the server sends an SMS code and the row waits for it. */
    private fun confirmStartPreventionSwitch(fragment: app.obbelor.ObbelorVehicleListFragment) {
        // The dialog must name the vehicle whose switch was pressed.
        val dialog = ShadowDialog.getLatestDialog() as app.dialogs.ObbelorEnableDialog
        assertTrue(AppDriver.texts(dialog.window!!.decorView).contains("CA 654-321"))
        dialog.binding.secondButton.performClick()
        // The model status changes first; the row text is checked separately below because the
        // list only shows it after rebinding.
        assertTrue(AppDriver.waitUntil { statusOf(fragment, "CA 654-321") == "Waiting for Validation SMS" })
        val list = fragment.requireActivity().findViewById<RecyclerView>(R.id.recycleview_obbelor)!!
        // Compared with the string resource, so the check holds whatever text the app's locale
        // gives it.
        val waiting = fragment.getString(R.string.Waiting_for_Validation_SMS)
        // Each poll steps one frame so the rebound row is laid out before its texts are read.
        assertTrue(AppDriver.waitUntil { nextFrame(); rowTexts(list).any { "CA 654-321" in it && waiting in it } })
    }

    /**
     * Checks the statuses the backend gave, then toggles two vehicles and that the rows do not
     * swap their data.
     */
    @Test(timeout = 60000)
    fun startPreventionListsStatusAndToggleAsksForTheSmsCode() {
        val (_, fragment) = startPreventionSwitchPressed()
        // Read before confirming: one vehicle starts with DISABLE and the other with ENABLE.
        assertEquals("DISABLE", statusOf(fragment, "CA 654-321"))
        assertEquals("ENABLE", statusOf(fragment, "CY 777-888"))
        confirmStartPreventionSwitch(fragment)
        // Confirming one switch stores exactly one code request.
        assertEquals(1, backend.server.stored("inhibit_sms_otp_request").size)
        // a second vehicle toggled: every row keeps its own vehicle's description and registration
        val list = fragment.requireActivity().findViewById<RecyclerView>(R.id.recycleview_obbelor)!!
        // Pressing a second row while the first waits for its code opens a fresh confirm dialog.
        pressSwitchOfRow(list, "CY 777-888")
        (ShadowDialog.getLatestDialog() as app.dialogs.ObbelorEnableDialog).binding.secondButton.performClick()
        assertTrue(AppDriver.waitUntil { statusOf(fragment, "CY 777-888") == "Waiting for Validation SMS" })
        // Maps each row's description prefix to the registration that must appear in that same
        // row.
        val own = mapOf("Van 2" to "CA 654-321", "Truck 1" to "CY 777-888")
        // Passes only when exactly two rows start with one of the descriptions and each such row
        // also holds its own registration; a row showing one vehicle's description with the
        // other's registration fails it.
        assertTrue(AppDriver.waitUntil { nextFrame(); rowTexts(list).filter { row -> own.keys.any { d -> row.any { it.startsWith(d) } } }
            .let { rows -> rows.size == 2 && rows.all { row -> own.any { (d, reg) -> row.any { it.startsWith(d) } && reg in row } } } })
    }

    /**
     * Pressing the switch again while the vehicle waits for its code opens the code entry screen,
     * which then polls the delivery result.
     */
    @Test(timeout = 60000)
    fun immobiliseBySmsTakesTheCodeAndPollsTheResult() {
        val (screen, fragment) = startPreventionSwitchPressed()
        confirmStartPreventionSwitch(fragment)
        // The second press on the same waiting row starts the code screen instead of opening a
        // dialog.
        pressSwitchOfRow(screen.findViewById(R.id.recycleview_obbelor)!!, "CA 654-321")
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(ValreViaActivity::class.java.name, next.component!!.className)
        // The intent must carry the id of the chosen vehicle; getIntExtra returns 0 when the extra
        // is missing, which fails the check.
        assertEquals(102, next.getIntExtra("vehicleId", 0))
        val sms = Robolectric.buildActivity(ValreViaActivity::class.java, next).setup().get()
        // The last stored code request holds the code the backend would have sent by SMS.
        val code = backend.server.stored("inhibit_sms_otp_request").last()["otp"].toString()
        sms.window.decorView.findViewWithTag<android.widget.EditText>("valrevia_code_field").setText(code)
        sms.findViewById<android.view.View>(R.id.btn_select_vehicles)!!.performClick()
        // The provider returns the activity's own view model instance, so the result it polls is
        // the one the screen shows.
        val smsModel = androidx.lifecycle.ViewModelProvider(sms)[ValreViaViewModel::class.java]
        assertTrue(AppDriver.waitUntil { smsModel.smsResult().value?.result == "Delivered" })
        // Success is shown as a dialog after the polled result reads Delivered.
        assertTrue(AppDriver.waitUntil { sms.getString(R.string.Your_Obbelor_request_was_successful) in AppDriver.dialogTexts(sms) })
    }

    /**
     * A subscribed account sees its assistance services; tapping one stores a trigger for that
     * service.
     */
    @Test(timeout = 60000)
    fun protectorShowsTheSubscriptionAndTriggersAService() {
        val screen = openFromHome(com.syleno.enduser.ui.screens.product_services.protector.ProtectorActivity::class.java) {
            // Runs inside the Home tap: the Protector click needs the account's happy-button list
            // loaded, so it waits for it first.
            assertTrue(AppDriver.waitUntil { !mHomeViewModel.mHappyButtonListResponse.value.isNullOrEmpty() })
            onClickProtector(requireView())
        } as AppCompatActivity
        agreeToProtectorPolicy(screen)
        // One frame is stepped so the icons below have been measured; a width above 0 shows they
        // were laid out.
        nextFrame()
        for (id in listOf(R.id.imgMedicalAssistance, R.id.imgAccident)) assertTrue(screen.findViewById<android.view.View>(id)!!.let { it.isShown && it.width > 0 })
        for (id in listOf(R.id.textViewMedical, R.id.textViewAccident)) assertTrue(screen.findViewById<android.widget.TextView>(id)!!.let { it.isShown && it.text.isNotBlank() })
        // The tow service is hidden for this account while medical and accident are shown.
        assertEquals(android.view.View.GONE, screen.findViewById<android.view.View>(R.id.imgTow)!!.visibility)
        screen.findViewById<android.view.View>(R.id.imgMedicalAssistance)!!.performClick()
        val thanks = screen.getString(R.string.Thank_you_for_your_request)
        assertTrue(AppDriver.waitUntil { AppDriver.dialogTexts(screen).any { thanks in it } })
        // single() fails if the tap stored no trigger or more than one.
        assertEquals("2", backend.server.stored("happy_button_service_trigger").single()["serviceId"].toString())
    }

    /**
     * The policy has to be accepted before the screen shows its content; the match ignores case,
     * since the button text may be shown in capitals.
     */
    private fun agreeToProtectorPolicy(screen: AppCompatActivity) {
        val agree = screen.getString(R.string.I_Agree)
        // The result of this wait is not asserted; if the text never appears, first() below throws
        // NoSuchElementException.
        AppDriver.waitUntil { AppDriver.screenTexts(screen).any { it.equals(agree, true) } }
        AppDriver.clickText(screen, AppDriver.screenTexts(screen).first { it.equals(agree, true) })
    }

    /**
     * An account without a subscription sees the offer and can leave a call-back request, which
     * the form checks for missing fields before sending.
     */
    @Test(timeout = 60000)
    fun protectorWithoutASubscriptionStoresACallBackRequest() {
        val screen = openFromHome(com.syleno.enduser.ui.screens.product_services.protector.ProtectorActivity::class.java, "jane.personal", "Jane#2024") {
            onClickProtector(requireView())
        } as AppCompatActivity
        agreeToProtectorPolicy(screen)
        // Counts non-blank texts under the Protector host fragment, which changes as the offer is
        // swapped for the request form.
        fun captions() = AppDriver.texts(screen.findViewById(R.id.protectorHostFragment)).count { it.isNotBlank() }
        assertEquals(5, captions()) // four lines of text (one shown once the request is sent) and "subscribe now"
        screen.findViewById<android.view.View>(R.id.subscribeNow)!!.performClick()
        assertTrue(AppDriver.waitUntil { screen.findViewById<android.view.View>(R.id.send) != null })
        assertEquals(3, captions()) // title, message and "send"
        assertTrue(listOf(R.id.inputLayoutFirstName, R.id.inputLayoutLastName, R.id.inputLayoutMobile)
            .all { !screen.findViewById<com.google.android.material.textfield.TextInputLayout>(it)!!.hint.isNullOrBlank() })
        // The first name is left empty on purpose, so the first send must be refused.
        mapOf(R.id.lastName to "Personal", R.id.mobile to "0821234567")
            .forEach { (id, text) -> screen.findViewById<android.widget.EditText>(id)!!.setText(text) }
        screen.findViewById<android.view.View>(R.id.send)!!.performClick()
        assertTrue(AppDriver.waitUntil { screen.getString(R.string.Please_enter_first_name) in AppDriver.dialogTexts(screen) })
        screen.findViewById<android.widget.EditText>(R.id.firstName)!!.setText("Jane")
        // Lets one second of main-looper time pass before the second tap on send.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        screen.findViewById<android.view.View>(R.id.send)!!.performClick()
        val model = androidx.lifecycle.ViewModelProvider(screen)[com.syleno.enduser.ui.screens.product_services.protector.ProtectorViewModel::class.java]
        // Done means the view model's event is true and the form's send button has left the
        // screen.
        assertTrue(AppDriver.waitUntil { model.protectorEvent.value == true && screen.findViewById<android.view.View>(R.id.send) == null })
        val request = backend.server.stored("happy_button_callback_request").single()
        // The stored request carries the typed names and number plus the logged-in username.
        assertEquals(listOf("Jane", "Personal", "0821234567", "jane.personal"),
            listOf("firstName", "lastName", "mobile", "_user_name").map { request[it].toString() })
    }

    /**
     * The camera list comes from the backend; playing a camera loads its stream into the web
     * player, which survives recreation while playing and stays closed after Back.
     */
    @Test(timeout = 60000)
    fun cameraListShowsTheServerCamerasAndTurningOneOnLoadsItsStream() {
        val screen = openFromHome(com.syleno.enduser.ui.screens.product_services.obrovan.ObroVanActivity::class.java) {
            onClickObroVan(requireView())
        } as AppCompatActivity
        val vehicles = screen.findViewById<RecyclerView>(R.id.rv_vehicle_list)!!
        // Each poll steps a frame so both vehicle rows are laid out before their texts are read.
        assertTrue(AppDriver.waitUntil { nextFrame(); rowTexts(vehicles).flatten().containsAll(listOf("CA 123-456", "CA 654-321")) })
        AppDriver.clickText(screen, "CA 123-456")
        // Takes the activity as a parameter because after recreation the fragments live in a new
        // activity instance.
        fun cameraFragments(on: AppCompatActivity = screen) = AppDriver.allFragments(on)
            .filterIsInstance<com.syleno.enduser.ui.screens.product_services.obrovan.camera_list.CameraListFragment>()
        assertTrue(AppDriver.waitUntil { nextFrame(); cameraFragments().isNotEmpty() })
        val cameras = cameraFragments().single()
        val list = screen.findViewById<RecyclerView>(R.id.rv_camera_list)!!
        // Two cameras: the adapter count is checked first, then the laid-out children, because the
        // adapter fills before the rows exist.
        assertTrue(AppDriver.waitUntil { nextFrame(); list.adapter?.itemCount == 2 })
        assertEquals(listOf("1", "2"), cameras.listCameraAdapter.items)
        assertTrue(AppDriver.waitUntil { nextFrame(); list.childCount == 2 })
        // Clicking the first row plays camera 1.
        list.getChildAt(0).performClick()
        val web = screen.findViewById<com.syleno.enduser.utils.videoplayer.VideoWebview>(R.id.webview_video_player)!!.webView!!
        // the player page the WebView opens first is shipped, with the functions the screen calls on it
        val page = screen.assets.open("videpPlayer/video/index.html").reader().readText()
        assertTrue(listOf("setVideo", "muteVideo", "stopVideo").all { "function $it(" in page })
        // The player is driven by javascript: URLs, so the last one loaded tells which stream the
        // screen asked the page to play.
        assertTrue(AppDriver.waitUntil { shadowOf(web).lastLoadedUrl == "javascript:setVideo('https://localhost:18443/camera-stream/101/1')" })
        // The playing camera leaves the list, so only camera 2 remains.
        assertEquals(listOf("2"), cameras.listCameraAdapter.items)
        // the screen recreated (a rotation) while the stream plays loads it again; once Back has closed the player, it stays closed
        fun recreated() = controller.recreate().get().let { AppDriver.idle(); cameraFragments(it as AppCompatActivity).single() }
        // The recreated screen must load the same stream again and keep its player visible.
        val turned = recreated()
        assertTrue(AppDriver.waitUntil { shadowOf(turned.binding.videoWebview.webView).lastLoadedUrl == "javascript:setVideo('https://localhost:18443/camera-stream/101/1')" })
        assertEquals(android.view.View.VISIBLE, turned.binding.playerContainer.visibility)
        (controller.get() as AppCompatActivity).onBackPressedDispatcher.onBackPressed()
        AppDriver.idle()
        // Back closes the player instead of leaving the screen.
        assertEquals(android.view.View.GONE, turned.binding.playerContainer.visibility)
        val closed = recreated()
        // After recreation the closed player stays closed, and the last call to the page is
        // stopVideo rather than a new setVideo.
        assertEquals(android.view.View.GONE, closed.binding.playerContainer.visibility)
        assertEquals("javascript:stopVideo()", shadowOf(closed.binding.videoWebview.webView).lastLoadedUrl)
    }
}
