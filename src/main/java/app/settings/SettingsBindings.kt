package app.settings

import android.os.Bundle
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.SwitchCompat
import app.databinding.SettingsFragmentBinding
import app.databinding.ToolbarBinding
import app.preferences.AuthPreferences
import infodialog.InfoDialog

/*
 * The settings layout's views under the names the settings screen uses (fragment_settings ids in
 * brackets).
 */

/** The included toolbar. */
val SettingsFragmentBinding.toolbarLayout: ToolbarBinding get() = toolbarBinding

/** The display name row's value (txt_display_name). */
val SettingsFragmentBinding.displayNameText: AppCompatTextView get() = textView3

/** (switchAutoLogin) */
val SettingsFragmentBinding.autoLoginSwitch: SwitchCompat get() = toggle2

/** (switchScreenAlwaysOn) */
val SettingsFragmentBinding.screenAlwaysOnSwitch: SwitchCompat get() = toggle7

/** (switchNotifications) */
val SettingsFragmentBinding.notificationsSwitch: SwitchCompat get() = toggle5

/** (switchChangeColor) */
val SettingsFragmentBinding.changeColorSwitch: SwitchCompat get() = toggle4

/** (switchShowLabel) */
val SettingsFragmentBinding.showLabelSwitch: SwitchCompat get() = toggle9

/** (switchAutoRefresh) */
val SettingsFragmentBinding.autoRefreshSwitch: SwitchCompat get() = toggle3

/** (switchRadiusCluster) */
val SettingsFragmentBinding.radiusClusterSwitch: SwitchCompat get() = toggle6

/** (switchVehicleGeoFence) */
val SettingsFragmentBinding.vehicleGeoFenceSwitch: SwitchCompat get() = toggle11

/** (switchShowPoiLabels) */
val SettingsFragmentBinding.poiLabelsSwitch: SwitchCompat get() = toggle10

/** (switchShowGeoFenceLabels) */
val SettingsFragmentBinding.geofenceLabelsSwitch: SwitchCompat get() = toggle8

/** The alert notifications switch (subscribe_to_alerts). */
val SettingsFragmentBinding.alertSwitch: SwitchCompat get() = toggle1

/** The app version (app_version). */
val SettingsFragmentBinding.versionText: AppCompatTextView get() = titleView

/** The alert window's picker row (time_picker_notification). */
val SettingsFragmentBinding.timeRangeLayout: LinearLayoutCompat get() = linearLayout

/** The alert window's text (tvHDiff). */
val SettingsFragmentBinding.textTime: AppCompatTextView get() = textView1

/** The settings screen's stored preferences. */
val SettingsFragment.preMgr: AuthPreferences get() = preferencesManager

/*
 * The stored settings as properties.
 */
val AuthPreferences.isChangeColor: Boolean get() = isChangeColor()

val AuthPreferences.isShowLabel: Boolean get() = isShowLabel()

val AuthPreferences.isAutoRefresh: Boolean get() = isAutoRefresh()

val AuthPreferences.isRadiusClusterOn: Boolean get() = isRadiusClusterOn()

val AuthPreferences.isVehicleGeoFenceOn: Boolean get() = isVehicleGeoFenceOn()

val AuthPreferences.isDisplayName: Boolean get() = isDisplayName()

val AuthPreferences.languageName: String get() = getLanguageName()

val AuthPreferences.isMapShowGeofenceLabels: Boolean get() = authPrefs.getBoolean("map_show_geofence_labels", false)

/**
 * The stored vehicle label choice: "displayName" (registration), "displayNameDESC" or
 * "displayNameVehicleName".
 */
fun AuthPreferences.getDisplayName(): String = authPrefs.getString("displayName", "displayName") ?: "displayName"

fun AuthPreferences.setDisplayName(value: String) = AuthPreferences.putPreference(authPrefs, "displayName", value)

/**
 * Records when the notification permission was last denied (read back as lastPushDenialRationaleTime).
 */
fun AuthPreferences.setLastPushDenialRationaleTime(time: Long) =
    AuthPreferences.putPreference(retainedPrefs, "last_push_denial_rationale_time", time)

/**
 * The button an info dialog result reports ("FIRST_BTN", "SECOND_BTN", ...).
 */
fun InfoDialog.DEFAULT_STYLE.getResult(bundle: Bundle): String? = getResultType(bundle)
