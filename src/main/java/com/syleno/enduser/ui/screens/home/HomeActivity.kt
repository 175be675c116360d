/*
 * Runs the home screen: a navigation drawer, a main navigation host and a bottom-sheet navigation
 * host, all driven by HomeViewModel. onCreated binds the drawer rows, builds the two update
 * dialogs, reads the launch intent's extras, and registers LiveData and Flow observers and
 * fragment-result listeners; onResume asks the view model to recheck the app version and the
 * logout state each time. Dialogs built on InfoDialog report back through supportFragmentManager
 * results, so each key used to show a dialog must match the key its listener in
 * initDialogsListeners is registered with. The update and forced-logout observers are attached
 * only in checkUpdate, which runs when the view model's property LiveData emits a value other than
 * true, that is when the loading progress dialog is hidden.
 */
package com.syleno.enduser.ui.screens.home

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.syleno.enduser.network.apimodel.login.PaymentDetails
import com.syleno.enduser.persistency.database.SylenoDatabase
import com.syleno.enduser.persistency.database.entities.marketing.MarketingCampaignEntity
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.enduser.ui.dialog.force_logout.ForceLogoutDialog
import com.syleno.enduser.ui.screens.features.alert.AlertsActivity
import com.syleno.enduser.ui.screens.features.feedback_survey.GiveUsFeedbackActivity
import com.syleno.enduser.ui.screens.features.profile.ProfileActivity
import com.syleno.enduser.ui.screens.home.homeviewmodel_scopes.UpdateDialog
import com.syleno.enduser.ui.screens.product_services.book_a_service.BookAServiceActivity
import com.syleno.enduser.ui.screens.product_services.book_test_drive.BookTestDriveActivity
import com.syleno.enduser.ui.screens.product_services.obrovan.ObroVanActivity
import com.syleno.enduser.ui.screens.vehiclelist.VehicleHomeActivity
import com.syleno.mantelematics.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.navigation.NavigationView
import app.common.RootDetectionState
import common.bindClickAction
import common.createAlertDialog
import common.isTimeoutExpired
import common.observeEvents
import ct.utils.strings.StringRef
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.NavDrawerBindingBase
import app.ui.navigation.Navigator
import infodialog.InfoDialog
import extensions.getParcelableCompat
import extensions.logEvent
import extensions.trackEvent
import extensions.showDialog
import javax.inject.Inject
import kotlin.system.exitProcess
import kotlinx.coroutines.launch
import app.clicks.findNavHostFragment
import app.notification.NotificationHelper
import app.preferences.AuthPreferences
import app.ui.LayoutUtils
import util.AppUtils

@AndroidEntryPoint
class HomeActivity : Hilt_HomeActivity<NavDrawerBindingBase>() {

    override val layoutRes: Int = R.layout.activity_home
    // activity_home's binding is NavDrawerBinding (a NavDrawerBindingBase).
    override val binding: NavDrawerBindingBase get() = super.binding as NavDrawerBindingBase

    companion object {
        /**
         * Intent extra keys read during onCreated: CHANGE_LANGUAGE picks the loading message, the
         * two account-warning keys open an info dialog with the given text, and PAYMENT_NOTICE
         * carries a PaymentDetails that is handed to the view model and then removed from the
         * intent.
         */
        const val CHANGE_LANGUAGE = "CHANGE_LANGUAGE"
        const val SHOW_ACCOUNT_WARNING = "SHOW_ACCOUNT_WARNING"
        const val SHOW_ACCOUNT_WARNING_MESSAGE = "SHOW_ACCOUNT_WARNING_MESSAGE"
        const val PAYMENT_NOTICE = "PAYMENT_NOTICE"

        /** The drawer header's click (HomeClickListener kind 0): closes the drawer and opens the profile. */
        @JvmStatic
        fun handleViewClick(activity: HomeActivity, view: View) {
            // Same action as the header click listener set in initHeaderView; the companion can
            // reach the private drawerLayout because it is declared inside the class, and it
            // throws if called before onCreated has set that field.
            activity.drawerLayout.closeDrawers()
            activity.startActivity(Intent(activity, ProfileActivity::class.java))
        }
    }

    override fun getViewModel(): BaseViewModel = mHomeViewModel
    override val closeKeyboardOnScroll: Boolean = false

    @Inject
    lateinit var mDatabase: SylenoDatabase

    /**
     * Obtained lazily through the activity's ViewModelProvider, so the same instance survives
     * configuration changes and keeps the state the observers below react to.
     */
    val mHomeViewModel: HomeViewModel by viewModels()

    /**
     * Request keys: each one is both the tag a dialog is shown or prepared under and the key its
     * result listener is registered with, so renaming one side alone silences the listener. The
     * three CAMPAIGNS_ keys are not tags; they name entries in the relay bundle that
     * marketingCampaigns writes and the GET_MARKETING_CAMPAIGNS listener reads back.
     */
    internal val GET_MARKETING_CAMPAIGNS = "GET_MARKETING_CAMPAIGNS"
    private val CAMPAIGNS_URL = "CAMPAIGNS_URL"
    private val CAMPAIGNS_ID = "CAMPAIGNS_ID"
    private val CAMPAIGNS_IMAGE_URL = "CAMPAIGNS_IMAGE_URL"
    private val EXIT_APP_DIALOG = "EXIT_APP_DIALOG"
    private val RATE_APP_DIALOG = "RATE_APP_DIALOG"

    /**
     * Set once in onCreated from the bottomSheetNavHostFragment view; any read before that, for
     * example from isShowingDetail, throws UninitializedPropertyAccessException.
     */
    lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
        private set
    /**
     * Set by checkExtras and read only when the property observer shows the progress dialog; a
     * null value is shown as an empty message.
     */
    var loadingMessage: String? = null

    private lateinit var forceUpdateDialog: AlertDialog
    /**
     * Stays false until the user taps Update on the forced update dialog; from then on every
     * onResume passes true to checkAppVersionUpdate.
     */
    private var checkVersionsAgain = false
    private lateinit var warningUpdateDialog: AlertDialog
    private lateinit var drawerLayout: DrawerLayout
    private lateinit var navView: NavigationView

    /**
     * Built once, on first access in the shouldLogout observer. If a fragment with the
     * FORCE_LOGOUT_DIALOG tag is already attached, for example after the activity is recreated,
     * that instance is reused instead of adding a second one. Otherwise a new dialog gets the tag
     * written into its extras bundle, and that bundle is set as its arguments.
     */
    private val forceLogoutDialog by lazy {
        var forceLogoutDialog = ForceLogoutDialog()
        if (supportFragmentManager.findFragmentByTag("FORCE_LOGOUT_DIALOG") == null) {
            // New dialog carries its tag in its arguments
            forceLogoutDialog.extras.putString("FORCE_LOGOUT_DIALOG", "FORCE_LOGOUT_DIALOG")
            forceLogoutDialog.arguments = forceLogoutDialog.extras
        } else {
            // Reuse the dialog that is already attached
            forceLogoutDialog = supportFragmentManager.findFragmentByTag("FORCE_LOGOUT_DIALOG") as ForceLogoutDialog
        }
        forceLogoutDialog
    }

    override fun onCreated(savedInstanceState: Bundle?) {

        // Non-null assertions: a layout without these ids fails here with a NullPointerException,
        // before any drawer row is bound.
        drawerLayout = findViewById<DrawerLayout>(R.id.drawer_layout)!!
        navView = findViewById<NavigationView>(R.id.nav_view)!!
        setMenuDrawerNavs()
        // When the feature check fails, the row is removed from its parent rather than hidden, so
        // nothing later in this activity can show it again; its click action bound just above is
        // simply never reachable.
        if (!AppUtils.isFeatureEnabled(5, null)) {
            binding.navExpandableRowTwo.removeView(binding.drawerAbout)
        }
        if (!AppUtils.isFeatureEnabled(6, null)) {
            binding.navExpandableRowTwo.removeView(binding.drawerHowTo)
        }

        // Unlike the other feature checks, this one passes the chosen country's code, which is
        // null when no country is chosen.
        LayoutUtils.setVisibleAnimated(binding.drawerBookTestDrive, AppUtils.isFeatureEnabled(4, preferencesManager.choosenCountry?.country_code))
        bottomSheetBehavior = BottomSheetBehavior.from(findViewById<View>(R.id.bottomSheetNavHostFragment)!!)
        // The sheet starts hidden; only the openVehicleDetails and openMapTiles observers expand
        // it.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN

        // Forced update: Update sets checkVersionsAgain before leaving for the store, so the next
        // onResume rechecks the version with true. Exit finishes every activity in the task and
        // then ends the process, which leaves no way to keep using an outdated version from this
        // dialog.
        forceUpdateDialog = createAlertDialog(
            this,
            R.string.New_application_update_is_available,
            R.string.Update to {
                checkVersionsAgain = true
                redirectToPlayStore()
            },
            R.string.exit_action to {
                finishAffinity()
                exitProcess(0)
            },
            false,
            1
        )

        // Optional update: Cancel just closes the dialog, and Update redirects without setting
        // checkVersionsAgain.
        warningUpdateDialog = createAlertDialog(
            this,
            R.string.New_application_update_is_available,
            R.string.Update to { redirectToPlayStore() },
            R.string.Cancel to {},
            true,
            1
        )

        // The intent checks, observers and listeners are set up in this order; the property
        // observer reads loadingMessage only when it is called, so it uses whatever checkExtras
        // has stored by then.
        checkShouldShowAccountWarning()

        initHeaderView()
        checkRateApp()
        initObservers()
        checkExtras()

        // Listeners are registered with this activity as lifecycle owner, so FragmentManager
        // removes them on destroy and delivers results to them only while the activity is at least
        // started.
        initDialogsListeners()
        checkPaymentNotice()
        // The back callback stays enabled for the activity's whole life, so back never finishes
        // the screen directly; it always opens the exit confirmation.
        initBackPressed()

    }

    @SuppressLint("MissingSuperCall")
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent?.let {
            if(it.getBooleanExtra("alerts_notification", false)){
                binding.drawerAlerts.binding.titleText.visibility = View.GONE
                startActivity(Intent(this, AlertsActivity::class.java))
                NotificationHelper.handleNotification(this,it.getIntExtra("notificationId", 0))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returns from the store and from activities started by
        // the drawer.
        mHomeViewModel.checkAppVersionUpdate(checkVersionsAgain)
        mHomeViewModel.checkShouldLogout()
    }

    private fun checkShouldShowAccountWarning() {
        intent?.let {
            if (it.getBooleanExtra(SHOW_ACCOUNT_WARNING, false)) {
                // A missing message extra shows the dialog with an empty string.
                infoDialogs.showInfoDialog(it.getStringExtra(SHOW_ACCOUNT_WARNING_MESSAGE) ?: "")
            }
        }
    }

    private fun checkExtras(){
        intent?.let {
            // A language change shows the restart text while loading; any other launch shows the
            // dashboard preparation text.
            loadingMessage = if (it.getBooleanExtra(CHANGE_LANGUAGE, false))
                getString(R.string.lbl_restart_new_language)
            else
                getString(R.string.Thank_you_we_are_preparing_dashboard)
        } ?: getString(R.string.Thank_you_we_are_preparing_dashboard)
    }

    private fun checkPaymentNotice() {
        intent?.let {
            // From API 33 the typed getter is used; below it the deprecated getter is cast with
            // as?, so an extra of another type yields null and is ignored.
            val paymentDetail = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                it.getParcelableCompat(PAYMENT_NOTICE,PaymentDetails::class.java)
            else
                @Suppress("DEPRECATION")
                it.getParcelableExtra<Parcelable>(PAYMENT_NOTICE) as? PaymentDetails

            paymentDetail?.let { details ->
                mHomeViewModel.setPaymentDetail(details)
                // Removing the extra after it is handed over means a recreated activity, which
                // gets the same intent back, does not pass the payment notice to the view model a
                // second time.
                it.removeExtra(PAYMENT_NOTICE)
            }
        }
    }

    /**
     * Registers the result listeners of the dialogs shown by this screen.
     */
    private fun initDialogsListeners() {
        // The rate dialog's answers are stored as rateTheAppStatus: first button 1 (and the store
        // opens), second 2, third 3. checkRateApp reads this value: 0 means not yet answered, 1
        // stops all further prompts, and any other value selects the every-50-launches path.
        supportFragmentManager.setFragmentResultListener(RATE_APP_DIALOG, this) { _, result ->
            when (InfoDialog.getClickedButton(result)) {
                "FIRST_BTN" -> {
                    AuthPreferences.putPreference(preferencesManager.retainedPrefs,
                        "rateTheAppStatus", 1)
                    redirectToPlayStore()
                }
                "SECOND_BTN" -> {
                    AuthPreferences.putPreference(preferencesManager.retainedPrefs,
                        "rateTheAppStatus", 2)
                }
                "THIRD_BTN" -> {
                    AuthPreferences.putPreference(preferencesManager.retainedPrefs,
                        "rateTheAppStatus", 3)
                }
                else -> {}
            }
        }

        // Only an explicit LOGOUT_ACTION result logs the user out; dismissing the dialog any other
        // way does nothing here.
        supportFragmentManager.setFragmentResultListener("FORCE_LOGOUT_DIALOG", this) { _, result ->
            if (result.getString("RESULT") == "LOGOUT_ACTION")
                mHomeViewModel.reqLogout()
        }

        // The do-not-show-again state is saved for every button whenever the relay bundle is
        // present; CHECK_BOX_STATUS reads false when absent, and a missing id reads 0. After that,
        // the first button opens the campaign's external URL and a tap on the image opens its
        // image click URL; a null URL opens nothing.
        supportFragmentManager.setFragmentResultListener(GET_MARKETING_CAMPAIGNS, this) { _, result ->
            val bndlArgs = InfoDialog.getRelayResult(result)
            if (bndlArgs != null) {
                val bundleId = bndlArgs.getInt(CAMPAIGNS_ID)
                mHomeViewModel.setCampaignDoNotShowAgain(bundleId, result.getBoolean("CHECK_BOX_STATUS"))
            }

            val clicked = InfoDialog.getClickedButton(result)
            if (clicked == "FIRST_BTN") {
                bndlArgs?.let {
                    it.getString(CAMPAIGNS_URL)?.let { url ->
                        callManager.defaultConfig.openUrl(this, url)
                    }
                }
            } else if (clicked == "IMAGE_BTN") {
                bndlArgs?.let {
                    it.getString(CAMPAIGNS_IMAGE_URL)?.let { url ->
                        callManager.defaultConfig.openUrl(this, url)
                    }
                }
            }
        }

        // Only the first button, Ok, ends the app; Cancel or dismissing leaves the activity
        // running.
        supportFragmentManager.setFragmentResultListener(EXIT_APP_DIALOG, this) { _, result ->
            if (InfoDialog.getClickedButton(result) == "FIRST_BTN") {
                finishAffinity()
                exitProcess(0)
            }
        }
    }

    private fun initBackPressed() {
        // Tied to this activity's lifecycle, so the dispatcher drops the callback on destroy.
        onBackPressedDispatcher.addCallback(this@HomeActivity) {
            exitAppDialog()
        }

    }

    private fun exitAppDialog() {
        // Two-button confirmation; its outcome is handled by the EXIT_APP_DIALOG listener in
        // initDialogsListeners.
        val dialog = InfoDialog().showDialog(supportFragmentManager, EXIT_APP_DIALOG, false)

        dialog.title = StringRef(R.string.app_name)
        dialog.message = StringRef(R.string.exit_app)
        dialog.firstButtonText = StringRef(R.string.Ok)
        dialog.secondButtonText = StringRef(R.string.Cancel)
        dialog.setBtnsAllCaps(true)
        dialog.show(supportFragmentManager, EXIT_APP_DIALOG)
    }

    /**
     * While the app is not rated, shows the rate dialog on the fifth launch;
     * after a "no" or "later" answer, shows it again on every 50th launch.
     */
    private fun checkRateApp(){
        // Worked trace for an unanswered prompt: with the count starting at 0, five launches raise
        // it to 5, and the next launch sees 5, stores 0 and shows the dialog. After a no or later
        // answer, the count shown at is checked before the increment, so from 0 the dialog appears
        // when the stored count is 50, 100 and so on.
        if(!AppUtils.isFeatureEnabled(2, null))
            return
        if(preferencesManager.rateTheAppStatus == 0){
            val rateCount = preferencesManager.rateTheAppCount
            if(rateCount != 5){
                AuthPreferences.putPreference(preferencesManager.retainedPrefs,
                    "rateTheAppCount",(rateCount + 1))
            }
            else{
                AuthPreferences.putPreference(preferencesManager.retainedPrefs,
                    "rateTheAppCount",(0))
                rateAppDialog().show(supportFragmentManager, RATE_APP_DIALOG)
            }
        }
        else if(preferencesManager.rateTheAppStatus != 1){
            val rateCount = preferencesManager.rateTheAppCount
            if(rateCount % 50 == 0 && rateCount > 0){
                rateAppDialog().show(supportFragmentManager, RATE_APP_DIALOG)
            }
            AuthPreferences.putPreference(preferencesManager.retainedPrefs,
                "rateTheAppCount",(rateCount + 1))
        }

    }

    private fun rateAppDialog(): InfoDialog {
        // Three buttons whose clicks the RATE_APP_DIALOG listener maps to statuses 1, 2 and 3; the
        // caller shows the returned dialog.
        val dialog = InfoDialog().showDialog(supportFragmentManager, RATE_APP_DIALOG, true)

        dialog.title = StringRef(R.string.app_name)
        dialog.message = StringRef(R.string.rate_text)
        dialog.firstButtonText = StringRef(R.string.rate_yes)
        dialog.secondButtonText = StringRef(R.string.rate_no)
        dialog.thirdButtonText = StringRef(R.string.rate_later)
        dialog.setBtnsAllCaps(true)

        return dialog
    }

    private fun initObservers() {

        observeEvents(mHomeViewModel.showProgressEvent) {
            showProgressDialog()
        }

        observeEvents(mHomeViewModel.hideProgressEvent) {
            hideProgressDialog()
        }

        // Only true opens the start drawer; false leaves it as it is, and the drawer rows close it
        // themselves.
        mHomeViewModel.openDrawLayout.observe(this){ openDrawer ->
            if(openDrawer){
                drawerLayout.openDrawer(GravityCompat.START)
            }
        }

        // The detail sheet opens only when the UI state has fleet unit options. It is expanded
        // from hidden or collapsed, and any other state is left as is. Popping bottomMenuFragment2
        // inclusively before navigating to it keeps a single copy on the sheet's back stack. Any
        // other emission hides the sheet and pops its top destination.
        mHomeViewModel.openVehicleDetails.observe(this) { openDetail ->
            if (openDetail && mHomeViewModel.uiState.value.fleetUnitOptions != null) {
                if(bottomSheetBehavior.state == BottomSheetBehavior.STATE_HIDDEN || bottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED)
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                findNavHostFragment(this,R.id.bottomSheetNavHostFragment).popBackStack(R.id.bottomMenuFragment2,true)
                findNavHostFragment(this,R.id.bottomSheetNavHostFragment).navigate(R.id.bottomMenuFragment2, null)
            } else {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                findNavHostFragment(this,R.id.bottomSheetNavHostFragment).popBackStack()
            }
        }

        // Unlike the detail sheet, the map tiles destination is pushed without popping an earlier
        // copy first.
        mHomeViewModel.openMapTiles.observe(this) { openDetail ->
            if (openDetail) {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                findNavHostFragment(this,R.id.bottomSheetNavHostFragment).navigate(R.id.bottomMenuFragment3, null)
            } else {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                findNavHostFragment(this,R.id.bottomSheetNavHostFragment).popBackStack()
            }
        }

        // True shows the loading progress with loadingMessage. Any other value, null included,
        // attaches the update and logout observers, hides the progress and handles a pending
        // alerts navigation once; the flag is cleared before AlertsActivity starts, so a later
        // emission does not open it again.
        mHomeViewModel.property.observe(this) {
            if (it == true) {
                showProgressDialog(true, loadingMessage ?: "")
            } else {
                checkUpdate()
                hideProgressDialog()
                if (RootDetectionState.pendingAlertsNavigation) {
                    RootDetectionState.pendingAlertsNavigation = false
                    startActivity(Intent(this, AlertsActivity::class.java))
                    logEvent(this, "pushNotificationAlerts", "clicked", null)
                }
            }
        }


        mHomeViewModel.boomerangVisibility.observe(this){visible->
            binding.drawerAddDevice.visibility = if(visible)View.VISIBLE else View.GONE
        }

        // This LiveData carries a view visibility constant rather than a Boolean: only VISIBLE
        // shows the row, and any other value gives GONE.
        mHomeViewModel.obrovanVisibility.observe(this){visible->
            binding.drawerObroVan.visibility = if(visible == View.VISIBLE)View.VISIBLE else View.GONE
        }
        mHomeViewModel.txtCountAlerts.observe(this){countValue->
            binding.drawerAlerts.setCount(countValue)
        }
        mHomeViewModel.txtCountFeeds.observe(this){ countValue->
            binding.drawerActivityfeed.setCount(countValue)
        }

        // Only a true emission updates the book-a-service row; false leaves it as it is.
        mHomeViewModel.setUpMapView.observe(this){ visible->
            if(visible)
                LayoutUtils.setVisibleAnimated(binding.drawerBookAService,AppUtils.isFeatureEnabled(3, null))
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Collects with an empty body while the activity is at least started; the
                // observers read the state directly through uiState.value.
                mHomeViewModel.uiState.collect { }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                // Null emissions are ignored. A due campaign opens a dialog (none while one is
                // shown) and is marked seen; its result comes back under GET_MARKETING_CAMPAIGNS.
                observeMarketingCampaignPrompt()
            }
        }
        // The campaigns with a sub-menu title get an entry under the drawer's "more" row.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                observeDrawerCampaigns(binding.navExpandableRowTwo, binding.drawerCampaigns)
            }
        }
    }

    fun isShowingDetail(): Boolean {
        return bottomSheetBehavior.state == BottomSheetBehavior.STATE_HIDDEN
    }

    private fun checkUpdate() {
        // checkUpdate runs on every non-true emission of property, so the old observers are
        // removed before new ones are added; otherwise each call would add another observer and
        // show the dialog again.
        mHomeViewModel.showUpdateDialog.removeObservers(this)
        mHomeViewModel.showUpdateDialog.observe(this) { dialog ->
            when (dialog) {
                // Only the warning is acknowledged to the view model after showing; the forced
                // dialog is shown without that call.
                UpdateDialog.WARNING ->  {
                    warningUpdateDialog.show()
                    mHomeViewModel.setUpdateDialogShown()
                }
                UpdateDialog.FORCE -> forceUpdateDialog.show()
                else -> Unit
            }
        }

        mHomeViewModel.shouldLogout.removeObservers(this)
        mHomeViewModel.shouldLogout.observe(this) {
            // Null or false emissions are ignored; the message is written into the lazily built
            // dialog's extras before it is shown under the FORCE_LOGOUT_DIALOG tag.
            if (it?.shouldLogout == true) forceLogoutDialog.apply {
                extras.putString("MESSAGE",it.message)
                show(supportFragmentManager, "FORCE_LOGOUT_DIALOG")
            }
        }


    }

    private fun redirectToPlayStore() {
        Navigator.openPlayStore(this, "com.syleno.mantelematics")
    }

    /**
     * Registered as a field initializer, because the Activity Result API requires registration
     * before the activity is started. On RESULT_OK the chosen id, 0 when missing, is looked up; an
     * unknown id changes nothing, and a found vehicle is published with CLICK as its source.
     */
    private val showVehicleDispatcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            if(activityResult.resultCode == RESULT_OK){
                activityResult.data?.let {
                    val choosenVehicle = it.getIntExtra("choosenVehicleId",0)
                    mHomeViewModel.getFleetModel(choosenVehicle)?.let { vehicle->
                        mHomeViewModel.chosenVehicle.value = Pair(vehicle, HomeEventCaller.CLICK)
                    }
                }

            }
        }


    /**
     * Launched by the give-us-feedback row; a RESULT_OK from the survey resets the cached feedback
     * state in the view model.
     */
    internal val userFeedbackDispatcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
        if(activityResult.resultCode == RESULT_OK){
            mHomeViewModel.resetUserFeedbackVM()
        }
    }

    /** The campaign's dialog, as the drawer's campaign entries open it. */
    internal fun MarketingCampaignEntity.marketingCampaigns(): InfoDialog = marketingCampaigns(this)

    /**
     * Builds, but does not show, the dialog for one campaign; its result comes back under
     * GET_MARKETING_CAMPAIGNS. The message and title are set only when non-null, while the image
     * URL is always written into the arguments, even when null. The relay bundle carries the
     * campaign id and both URLs back to the listener.
     */
    private fun marketingCampaigns(campaignsRes: MarketingCampaignEntity): InfoDialog{

        val dialog = InfoDialog()
        dialog.prepare(supportFragmentManager, GET_MARKETING_CAMPAIGNS)
        dialog.applyDefaults()

        dialog.isAutoCancels = false

        if(campaignsRes.message != null)
            dialog.message = StringRef(null,campaignsRes.message)
        dialog.args.putString(dialog.KEY_IMAGE, campaignsRes.imageURL)
        if(!campaignsRes.extraMessage.isNullOrEmpty()){
            dialog.args.putParcelable(dialog.KEY_CHECKBOX_MESSAGE,StringRef(null, campaignsRes.extraMessage))
            // The checkbox appears only with a non-empty extra message. Its initial state is false
            // when lastSeenDatetime is 0, and showCampaign otherwise: for example, a campaign with
            // a last-seen time of 0 always starts unchecked.
            dialog.args.putBoolean(dialog.KEY_CHECKBOX_ENABLED, if(campaignsRes.lastSeenDatetime == 0L) false else campaignsRes.showCampaign)
        }

        campaignsRes.title?.let { title ->
            dialog.title = StringRef(null,title)
        }

        dialog.firstButtonText = StringRef(null,campaignsRes.yesButton)
        dialog.secondButtonText = StringRef(null,campaignsRes.noButton)

        dialog.setRelayResult(bundleOf(
            CAMPAIGNS_URL to campaignsRes.externalURL,
            CAMPAIGNS_ID to campaignsRes.campaignID,
            CAMPAIGNS_IMAGE_URL to campaignsRes.imageClickUrl
        ))

        dialog.setBtnsAllCaps(true)

        return dialog
    }

    /**
     * The header opens the profile. A client user name that is empty or only spaces is replaced by
     * the account name; otherwise the client user name is shown and the account name hidden. With
     * no login model both text views keep their layout state.
     */
    private fun initHeaderView() {
        binding.menuHeader.apply {
            setOnClickListener {
                drawerLayout.closeDrawers()
                startActivity(Intent(this@HomeActivity, ProfileActivity::class.java))
            }
            val loginModel = preferencesManager.loginModel
            val txtUserName = findViewById<AppCompatTextView>(R.id.txt_user_name)
            val txtAccountName = findViewById<AppCompatTextView>(R.id.txt_account_name)
            if (loginModel != null) {
                if ((loginModel.out_client_user_name + " ").trim().toString() == "") {
                    txtUserName?.visibility = View.GONE
                    txtAccountName?.visibility = View.VISIBLE
                    txtAccountName?.text = loginModel.out_user_name.toString()
                } else {
                    txtUserName?.visibility = View.VISIBLE
                    txtAccountName?.visibility = View.GONE
                    txtUserName?.text = loginModel.out_client_user_name.toString()

                }
            }
        }
    }

    /**
     * Each row runs its action and then closes the drawer, except logout, which only opens a
     * confirmation. Rows named after nav_ destinations navigate inside the main nav host; the
     * others start activities.
     */
    private fun setMenuDrawerNavs(){

        binding.drawerAddDevice.bindClickAction {
            findNavHostFragment(this, R.id.mainNavHostFragment).navigate(R.id.nav_add_device, null)
            drawerLayout.closeDrawers()
        }

        binding.drawerReports.bindClickAction {
            findNavHostFragment(this, R.id.mainNavHostFragment).navigate(R.id.nav_reports, null)
            drawerLayout.closeDrawers()
        }

        binding.drawerTrips.bindClickAction {
            findNavHostFragment(this, R.id.mainNavHostFragment).navigate(R.id.nav_trips, null)
            drawerLayout.closeDrawers()
        }

        binding.drawerVehicleList.bindClickAction {
            // Started through the result launcher so that the vehicle picked in
            // VehicleHomeActivity comes back to showVehicleDispatcher.
            showVehicleDispatcher.launch(Intent(this, VehicleHomeActivity::class.java))
            drawerLayout.closeDrawers()
        }

        binding.drawerGeofences.bindClickAction {
            trackEvent(this, "showGeofenceList")
            // Geofences and points of interest open the same intent, told apart only by the
            // component type: 0 for the geofences row and 1 for the points-of-interest row.
            startActivity(Navigator.createGeoFencesPoisIntent(this, "_e_map_component_type" to 0, null))
            drawerLayout.closeDrawers()
        }

        binding.drawerPoi.bindClickAction {
            trackEvent(this, "showPointsOfInterestsList")
            startActivity(Navigator.createGeoFencesPoisIntent(this, "_e_map_component_type" to 1, null))
            drawerLayout.closeDrawers()
        }

        binding.drawerObroVan.bindClickAction {
            startActivity(Intent(this, ObroVanActivity::class.java))
            drawerLayout.closeDrawers()
        }

        binding.drawerBookTestDrive.bindClickAction {
            logEvent(this, "bookTestDrive", "clicked", null)
            startActivity(Intent(this, BookTestDriveActivity::class.java))
            drawerLayout.closeDrawers()
        }

        binding.drawerBookAService.bindClickAction {
            logEvent(this, "bookService", "clicked", null)
            startActivity(Intent(this, BookAServiceActivity::class.java))
            drawerLayout.closeDrawers()
        }


        binding.drawerAlerts.bindClickAction {
            // The row's title text view is hidden before navigating, matching what onNewIntent
            // does for an alerts notification.
            binding.drawerAlerts.binding.titleText.visibility = View.GONE
            findNavHostFragment(this, R.id.mainNavHostFragment).navigate(R.id.nav_alerts, null)
            drawerLayout.closeDrawers()
        }

        binding.drawerActivityfeed.bindClickAction {
            binding.drawerActivityfeed.binding.titleText.visibility = View.GONE
            findNavHostFragment(this, R.id.mainNavHostFragment).navigate(R.id.nav_activityfeed, null)
            drawerLayout.closeDrawers()
        }

        binding.drawerCarbonFootprint.bindClickAction {
            trackEvent(this, "esg_carbon_footprint")
            findNavHostFragment(this, R.id.mainNavHostFragment).navigate(R.id.nav_activity_carbon_footprint, null)
            drawerLayout.closeDrawers()
        }

        binding.drawerAbout.bindClickAction {
            findNavHostFragment(this, R.id.mainNavHostFragment).navigate(R.id.nav_about, null)
            drawerLayout.closeDrawers()
        }

        binding.drawerContactUs.bindClickAction {
            findNavHostFragment(this, R.id.mainNavHostFragment).navigate(R.id.nav_contact_us, null)
            drawerLayout.closeDrawers()
        }

        binding.drawerGiveusFeedback.bindClickAction {
            // The question list is copied into an ArrayList for the parcelable extra, and the
            // survey's result is handled by userFeedbackDispatcher. When no fresh questions are
            // cached, this tap only asks the view model to request them and starts no activity.
            val userFeedbackVM = mHomeViewModel.userFeedbackVM.value
            val questions = userFeedbackVM?.questions
            // Reuse the loaded questions unless the last request has timed out
            if (userFeedbackVM != null && questions != null && !isTimeoutExpired(300000L, userFeedbackVM.lastRequestTime)) {
                userFeedbackDispatcher.launch(Intent(this, GiveUsFeedbackActivity::class.java).apply {
                    putParcelableArrayListExtra("QUESTIONS_LIST",ArrayList(questions))
                })
                trackEvent(this, "surveyStarted")
            } else mHomeViewModel.requestUserFeedback()
            drawerLayout.closeDrawers()
        }

        binding.drawerHowTo.bindClickAction{
            findNavHostFragment(this, R.id.mainNavHostFragment).navigate(R.id.nav_how_to, null)
            drawerLayout.closeDrawers()
            trackEvent(this, "howTo")
        }

        binding.drawerSettings.bindClickAction {
            findNavHostFragment(this, R.id.mainNavHostFragment).navigate(R.id.nav_settings, null)
            drawerLayout.closeDrawers()
        }

        binding.drawerLogout.bindClickAction {
            // The confirmation is shown with an empty title, and the drawer stays open while it is
            // showing.
            val msg = getString(R.string.You_are_about_to_logout_Continue)
            logoutAlertDialog("", msg)
        }
    }
}
