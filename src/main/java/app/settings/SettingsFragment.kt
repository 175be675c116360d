/*
 * Builds the settings screen. onCreated reads stored preferences from preMgr into the switches and
 * labels, wires the listeners, and observes SettingsViewModel state. The alert time window comes
 * in through messageState into startTime, endTime and the range picker, and goes out through
 * button2 and saveTime. The picker listeners and validationState keep those two fields in step
 * with the slider. The display-name dialog and DisplayNameDialogListener turn a chosen label back
 * into a stored key through changeDisplayName, and results from the auto-login and language
 * dialogs either update preferences or restart HomeActivity in a new task.
 */
package app.settings

import android.content.DialogInterface
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.TIRAMISU
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import com.syleno.enduser.data.language.AppLanguage
import com.syleno.enduser.data.language.defaultLanguageName
import com.syleno.enduser.ui.base.BaseBindingFragment
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.enduser.ui.components.timePicker.TimeSliderRangePicker
import com.syleno.enduser.ui.screens.features.settings.SettingsViewModel
import com.syleno.enduser.ui.screens.home.HomeActivity
import com.syleno.mantelematics.R
import ct.uicomponents.permissions.NotificationsPermissionChecker
import app.databinding.SettingsFragmentBinding
import app.util2.AnalyticsTracker
import infodialog.InfoDialog
import app.preferences.AuthPreferences

/**
 * The settings screen.
 */
class SettingsFragment : BaseBindingFragment<SettingsFragmentBinding>(), SettingsHandler {

    companion object {
        const val defaultIndex = 0
    }

    /**
     * Shared with DisplayNameDialogListener and AlertSwitchCheckedListener, which reach it through
     * the fragment.
     */
    val settingsViewModel by viewModels<SettingsViewModel>()

    /**
     * Hours of the alert window, kept as strings and joined as start-end when saved, so the
     * defaults give "10-18". A stored value from messageState or a press on a picker handle
     * replaces them.
     */
    var startTime: String = "10"
    var endTime: String = "18"
    /**
     * The JVM name keeps the generated setter from clashing with the setAlertEnabled(Boolean)
     * function below, which has the same JVM signature.
     */
    @set:JvmName("setAlertEnabledValue")
    var alertEnabled: Boolean = false;

    /**
     * Request key for the auto-login fragment result listener registered in onCreated.
     */
    @JvmField val disableAutoLoginDialogTag = "DISABLE_AUTO_LOGIN_DIALOG"

    override val layoutRes: Int
        get() = R.layout.fragment_settings

    override val viewModel: BaseViewModel get() = settingsViewModel

    /**
     * Created in onCreated, so it is null before then; button2's handler reaches it with a safe
     * call.
     */
    var notificationsPermissionChecker: NotificationsPermissionChecker? = null

    override fun onCreated(savedInstanceState: Bundle?) {

        // The two lambdas let the checker read, and store in preMgr, when the denial rationale was
        // last shown; the stored value is the current time in milliseconds.
        notificationsPermissionChecker = NotificationsPermissionChecker(
            fragment = this,
            getLastRationaleTime = { preMgr.lastPushDenialRationaleTime },
            setLastRationaleTime = { preMgr.setLastPushDenialRationaleTime(System.currentTimeMillis()) }
        )

        binding.lifecycleOwner = this
        binding.mSettingsViewModel = settingsViewModel
        binding.onCheckedChangeListener = alertSwitchListener
        binding.settingsHandler = this
        initToolbar(R.string.Settings, binding.toolbarLayout.toolbar)

        binding.layoutContainer.setOnClickListener {
            showDisplayNameDialog()
        }

        val displayName = preMgr.getDisplayName()
        // Known stored keys map to their labels; any other value, including the "displayName" key
        // that changeDisplayName writes, shows the registration number.
        binding.displayNameText.text = when (displayName) {
            "displayNameDESC" -> getString(R.string.ct_vehicle_desc)
            "displayNameVehicleName" -> getString(R.string.ct_vehicle_name)
            else -> getString(R.string.ct_registration_number)
        }
        // Index of the current display name in the choice dialog.
        val displayNameIndex = when (displayName) {
            "displayNameDESC" -> 1
            "displayNameVehicleName" -> 2
            else -> 0
        }

        with(preMgr) {
            // Auto-login switch.
            if (isUserSignedIn) {
                // A signed-out user gets an unchecked switch that cannot be tapped.
                binding.autoLoginSwitch.isChecked = true
            } else {
                binding.autoLoginSwitch.isClickable = false
            }

            // Always-On switch.
            binding.screenAlwaysOnSwitch.isChecked = isScreenAlwaysOn

            // Notifications switch.
            binding.notificationsSwitch.isChecked = authPrefs.getBoolean("isNotification", false)
            binding.changeColorSwitch.isChecked = preMgr.isChangeColor
            binding.showLabelSwitch.isChecked = preMgr.isShowLabel
            binding.autoRefreshSwitch.isChecked = preMgr.isAutoRefresh
            binding.radiusClusterSwitch.isChecked = preMgr.isRadiusClusterOn
            binding.vehicleGeoFenceSwitch.isChecked = preMgr.isVehicleGeoFenceOn
            binding.poiLabelsSwitch.isChecked = preMgr.isMapShowPoiLabels
            binding.geofenceLabelsSwitch.isChecked = preMgr.isMapShowGeofenceLabels
        }

        binding.versionText.text = "2.23.84 (100)"

        // The display-name row is shown only when labels are shown. This is checked once here,
        // from the switch state just loaded.
        binding.layoutContainer.visibility = if (binding.showLabelSwitch.isChecked) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // Update currently selected language name.

        val savedLang = preMgr.languageName

        // An empty stored name means no language has been chosen yet, so the default language name
        // is shown.
        if (savedLang.isEmpty()) {
            settingsViewModel.languageState.value = defaultLanguageName
        } else {
            settingsViewModel.languageState.value = savedLang
        }

        if (preMgr.isAutoRefresh) {
            binding.autoRefreshSwitch.isChecked = true;
        }

        binding.timeRangePicker.apply {
            setOnChangeListener(mOnChangeListener)
            setOnPressedListener(mOnPressedListener)
        }

        binding.button1.setOnClickListener {
            // Cancel hides the time range layout, saves an empty window with alerts off and clears
            // alertEnabled.
            this.setAlertEnabled(false)
        };
        binding.button2.setOnClickListener {
            // Re-applies the current flag to the layout, then saves startTime-endTime together
            // with the alert switch state.
            this.setAlertEnabled(alertEnabled)
            settingsViewModel.saveTime(
                    startTime + "-" + endTime,
                    binding.alertSwitch.isChecked
            )
            // Alerts on ask for POST_NOTIFICATIONS, a runtime permission only from API 33.
            if (alertEnabled && SDK_INT >= TIRAMISU) {
                notificationsPermissionChecker?.apply {
                    // permissionRequested is set before the launch, so it is already true when the
                    // launcher's result arrives.
                    permissionRequested = true
                    permissionLauncher.launch("android.permission.POST_NOTIFICATIONS")
                }
            }
        };

        // Built once in onCreated and reused by showDisplayNameDialog. The preselected item is
        // displayNameIndex, which is correct only if registrationFields lists registration number,
        // description and then vehicle name.
        displayNameDialog = AlertDialog.Builder(requireContext(), R.style.AlertDialogCustom).apply {

            setTitle(getString(R.string.Display_Name))

            val registrationNumbers = mutableListOf<String>()
            for (registrationNumber in settingsViewModel.registrationFields) {
                registrationNumbers.add(getString(registrationNumber))
            }
            setSingleChoiceItems(
                registrationNumbers.toTypedArray(),
                displayNameIndex,
                DisplayNameDialogListener(this@SettingsFragment, preMgr.isDisplayName)
            )
        }.create()

        settingsViewModel.messageState.observe(viewLifecycleOwner) {
            // Only an explicit true applies a stored window; false or null leave the default hours
            // in place.
            if (it.enabled == true) {
                alertEnabled = true;
                binding.alertSwitch.isChecked = true;
                // limit_time must have the form start-end. Whitespace is stripped first, so " 9 -
                // 17 " becomes "9-17" and splits into ["9", "17"].
                val limitTimes = it.limit_time.replace("\\s+".toRegex(), "")
                        .split("-")
                        .toTypedArray()
                startTime = limitTimes[0]
                endTime = limitTimes[1]
                settingsViewModel.timeState.value = startTime.to24Hour() + " - " + endTime.to24Hour()
                // setRange takes whole numbers, so both parts must be plain integers.
                binding.timeRangePicker.setRange(startTime.toInt(), endTime.toInt());
                binding.timeRangePicker.update();
            }

        }
        // Every validation emission copies the picker's current times into the fields and hides
        // the selected-time view.
        settingsViewModel.validationState.observe(viewLifecycleOwner) {
            startTime = binding.timeRangePicker.startTime
            endTime = binding.timeRangePicker.endTime
            settingsViewModel.selectedTimeState.value = View.GONE
            binding.timeRangePicker.update();
        }


        binding.timeRangePicker.update();

        // The subscription status is fetched and passed to setMessage inside
        // launchBlockingException.
        settingsViewModel.launchBlockingException {
            settingsViewModel.setMessage(settingsViewModel.getSubscribeStatus())
        }

        context?.let { AnalyticsTracker.logEvent(it, "settings", "clicked", null) }

        // result listener for Disable Auto Login
        setFragmentResultListener(disableAutoLoginDialogTag) { _, bundle ->

            when (InfoDialog.DEFAULT_STYLE.getResult(bundle)) {
                "FIRST_BTN" -> { // yes
                    // Yes clears the signed-in flag in authPrefs, and the switch stays unchecked
                    // as the user left it.
                    AuthPreferences.putPreference(preMgr.authPrefs, "isUserSignedIn", false)
                }
                "SECOND_BTN" -> { // no
                    // No checks the switch again with its listener detached, so this change made
                    // in code does not reach alertSwitchListener. The listener is then restored.
                    binding.autoLoginSwitch.apply {
                        setOnCheckedChangeListener(null)
                        isChecked = true
                        setOnCheckedChangeListener(alertSwitchListener)
                    }
                }
            }
        }

        // result listener for changing language and language confirmation.
        setFragmentResultListener("LANGUAGE_SELECTION_DIALOG") { _, bundle ->

            val result = bundle.getString("RESULT")

            // Only OK_BTN is handled; any other result leaves the language unchanged.
            when (result) {
                "OK_BTN" -> {

                    // The typed getParcelable overload exists only from API 33; older versions use
                    // the deprecated one with a cast.
                    val language = if (SDK_INT >= TIRAMISU) {

                        bundle.getParcelable("SELECTED", AppLanguage::class.java)
                    }
                    else {

                        @Suppress("DEPRECATION")
                        bundle.getParcelable<AppLanguage>("SELECTED") as? AppLanguage
                    }

                    // A missing SELECTED parcel means nothing is logged and the app is not
                    // restarted.
                    language?.let {
                        AnalyticsTracker.logEvent(
                            context = requireContext(),
                            type = "selectLanguage",
                            exType = "clicked",
                            args = mapOf(Pair("languageName", it.language_english_name))
                        )

                        // The activity finishes and HomeActivity starts fresh with CHANGE_LANGUAGE
                        // set. callManager.injectData receives the language code and native name
                        // before the start.
                        activity?.apply {
                            finish()

                            Intent(this, HomeActivity::class.java).apply {
                                callManager.injectData(
                                    language.language_code,
                                    language.language_native_name,
                                )
                                // The assignment replaces any flags already on the intent.
                                // CLEAR_TASK only takes effect together with NEW_TASK, which is
                                // why addFlags follows.
                                flags = FLAG_ACTIVITY_CLEAR_TASK
                                addFlags(FLAG_ACTIVITY_NEW_TASK)
                                putExtra("CHANGE_LANGUAGE", true)
                                this@SettingsFragment.startActivity(this)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Used by both buttons. True shows the time range layout and the selected-time view. False
     * hides the layout, saves an empty window with alerts off and clears alertEnabled.
     */
    fun setAlertEnabled(enabled: Boolean) {
        if (enabled) {
            settingsViewModel.selectedTimeState.value = View.VISIBLE
        }
        binding.timeRangeLayout.visibility = if (enabled) View.VISIBLE else View.GONE
        if (!enabled) {
            settingsViewModel.saveTime(
                "",
                enabled
            )
            alertEnabled = false
        }
    }

    /**
     * Initialized when the fragment is constructed, so it is ready before onCreated passes it to
     * the binding, even though it is declared below.
     */
    private val alertSwitchListener = SettingsCheckedListener(0, this);

    private var displayNameDialog: AlertDialog? = null

    fun showDisplayNameDialog() {
        displayNameDialog?.show()
    }

    /**
     * Matches the label text against the three localized strings to pick the key stored in preMgr.
     * An unknown label, including null, falls back to "displayName".
     */
    internal fun changeDisplayName(
        displayName: String?,
        position: Int
    ) {
        binding.displayNameText.text = "$displayName"

        preMgr.setDisplayName(
            when (displayName) {
                getString(R.string.ct_registration_number) -> "displayName"
                getString(R.string.ct_vehicle_desc) -> "displayNameDESC"
                getString(R.string.ct_vehicle_name) -> "displayNameVehicleName"
                else -> "displayName"
            }
        )

    }

    internal class DisplayNameDialogListener(
            private val settingsFragment: SettingsFragment,
            private val isDisplayName: Boolean
    ) : DialogInterface.OnClickListener {

        /**
         * Rebuilds the label list the same way the dialog did, so which indexes the item that was
         * tapped. The label text is what decides the stored key.
         */
        override fun onClick(dialog: DialogInterface?, which: Int) {
            val registrationNumbers = mutableListOf<String>()
            for (registrationNumber in settingsFragment.settingsViewModel.registrationFields) {
                registrationNumbers.add(settingsFragment.getString(registrationNumber))
            }
            // Determine the selected display name
            settingsFragment.changeDisplayName(registrationNumbers[which], which + if (isDisplayName) 0 else 2)
        }
    }

    /**
     * Redraws the picker on every slider change; the new times are not read here.
     */
    private val mOnChangeListener = object : OnChangeListener {
                override fun onChange(view: TimeSliderRangePicker, startTime: Int, stopTime: Int) {
                    binding.timeRangePicker.update();

                }
    }

    private val mOnPressedListener = object : OnPressedListener {
        // A press on the left handle updates the start time, and a press on the right handle
        // updates the end time, each in the field and in its view model state. Other press types
        // do nothing.
        override fun onPressed(view: TimeSliderRangePicker, pressType: String) {
            if (pressType.equals(TimeSliderRangePicker.LEFT)) {
                 startTime = binding.timeRangePicker.startTime.to24Hour()

                settingsViewModel.startTimeState.value = startTime;

            } else if (pressType.equals(TimeSliderRangePicker.RIGHT)) {
                 endTime = (binding.timeRangePicker.endTime.to24Hour())
                settingsViewModel.endTimeState.value = endTime;

            }
        }
    }
}

/**
 * Reacts only to alertSwitch. Checking it shows the time text, the picker and both buttons.
 * Unchecking hides them, saves a single-space window with alerts off and clears alertEnabled.
 */
class AlertSwitchCheckedListener(private val fragment: SettingsFragment) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
        with(fragment) {
            when (compoundButton.id) {

                binding.alertSwitch.id -> {
                    if (isChecked) {
                        settingsViewModel.selectedTimeState.value = View.VISIBLE
                    }
                    binding.textTime.visibility = if (isChecked) View.VISIBLE else View.GONE
                    binding.timeRangePicker.visibility = if (isChecked) View.VISIBLE else View.GONE
                    binding.button1.visibility = if (isChecked) View.VISIBLE else View.GONE
                    binding.button2.visibility = if (isChecked) View.VISIBLE else View.GONE
                    if (!isChecked) {
                        settingsViewModel.saveTime(
                            " ",
                            isChecked
                        )
                        alertEnabled = false
                    }
                }
            }
        }
    }
}
