/*
 * Routes a settings switch change by the switch's view id. Most switches store the new state under
 * a preference key and push it to the matching static MutableLiveData in AutoRefreshManager, where
 * observers react. Some switches also log an analytics event, start or stop auto-refresh
 * scheduling, show or hide the label options, or set the fragment's alert flag. The auto-login
 * switch writes no preference: turning it off opens a confirmation dialog. An id that matches
 * nothing, or a null button, has no effect.
 */
package app.settings;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;

import androidx.fragment.app.FragmentManager;

import app.databinding.SettingsFragmentBinding;
import app.preferences.AuthPreferences;
import app.ui.core.KotlinParameterCheck;
import app.util2.AnalyticsTracker;

import checks.Checks;

import com.syleno.mantelematics.R;

import ct.utils.strings.StringRef;

import infodialog.InfoDialog;


/**
 * Shared checked-change listener. Variant 0 expects a SettingsFragment target; any other variant
 * throws IllegalArgumentException. A mismatched target throws ClassCastException.
 */
public final class SettingsCheckedListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    /**
     * Picks the branch in onCheckedChanged; 0 is the only handled value.
     */
    public final int variant;
    /**
     * Cast to SettingsFragment in variant 0.
     */
    public final Object target;

    public SettingsCheckedListener(int i, Object obj) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int variant = this.variant;
        Object target = this.target;
        switch (variant) {
            case 0: {
                SettingsFragment settingsFragment = (SettingsFragment) target;
                int i = SettingsFragment.defaultIndex;
                Checks.checkParameterNotNull("this$0", settingsFragment);
                // A null button gives a null id, which fails every comparison below, so nothing
                // happens.
                Integer valueOf = compoundButton != null ? Integer.valueOf(compoundButton.getId()) : null;
                // Each level tests one id, and that switch's handling sits in the else of the
                // test. Reading from the bottom up, the auto-login handling comes last, after the
                // screen-always-on, notifications and later branches.
                if (valueOf == null || valueOf.intValue() != R.id.switchAutoLogin) {
                    if (valueOf == null || valueOf.intValue() != R.id.switchScreenAlwaysOn) {
                        if (valueOf == null || valueOf.intValue() != R.id.switchNotifications) {
                            if (valueOf == null || valueOf.intValue() != R.id.switchChangeColor) {
                                if (valueOf == null || valueOf.intValue() != R.id.switchShowLabel) {
                                    if (valueOf == null || valueOf.intValue() != R.id.switchAutoRefresh) {
                                        if (valueOf == null || valueOf.intValue() != R.id.switchRadiusCluster) {
                                            if (valueOf == null || valueOf.intValue() != R.id.subscribe_to_alerts) {
                                                if (valueOf == null || valueOf.intValue() != R.id.switchVehicleGeoFence) {
                                                    if (valueOf == null || valueOf.intValue() != R.id.switchShowPoiLabels) {
                                                        // The last id checked. Any id still unmatched leaves
                                                        // the method with no effect.
                                                        if (valueOf != null && valueOf.intValue() == R.id.switchShowGeoFenceLabels) {
                                                            Context context = settingsFragment.getContext();
                                                            // Analytics is logged only while the fragment has a
                                                            // context, but the preference write below happens
                                                            // either way.
                                                            if (context != null) {
                                                                AnalyticsTracker.logSettingChanged(context, "showGeofenceLabels");
                                                            }
                                                            AuthPreferences preferencesManager = settingsFragment.getPreferencesManager();
                                                            AuthPreferences.put(preferencesManager.authPrefs, "map_show_geofence_labels", Boolean.valueOf(z));
                                                            AutoRefreshManager.geofenceLabelsState.setValue(Boolean.valueOf(z));
                                                        }
                                                    } else {
                                                        Context context = settingsFragment.getContext();
                                                        if (context != null) {
                                                            AnalyticsTracker.logSettingChanged(context, "showPoiLabels");
                                                        }
                                                        AuthPreferences preferencesManager = settingsFragment.getPreferencesManager();
                                                        // The key string is used exactly as written here;
                                                        // changing it changes where the value is stored.
                                                        AuthPreferences.put(preferencesManager.authPrefs, "map_show_poi_lables", Boolean.valueOf(z));
                                                        AutoRefreshManager.poiLabelsState.setValue(Boolean.valueOf(z));
                                                    }
                                                } else {
                                                    Context context = settingsFragment.getContext();
                                                    if (context != null) {
                                                        AnalyticsTracker.logSettingChanged(context, "enableGeofencesWithVehicles");
                                                    }
                                                    AuthPreferences preferencesManager = settingsFragment.getPreferencesManager();
                                                    AuthPreferences.put(preferencesManager.authPrefs, "isVehicleGeoFenceOn", Boolean.valueOf(z));
                                                    // vehicleGeofenceState is the same object as
                                                    // vehicleGeofenceLiveData, so observers of either
                                                    // see this value.
                                                    AutoRefreshManager.vehicleGeofenceState.setValue(Boolean.valueOf(z));
                                                }
                                            } else {
                                                // The fragment's alert flag follows the switch (Save
                                                // then subscribes); turning it off also unsubscribes.
                                                settingsFragment.setAlertEnabledValue(z);
                                                settingsFragment.setAlertEnabled(z);
                                            }
                                        } else {
                                            AuthPreferences preferencesManager = settingsFragment.getPreferencesManager();
                                            AuthPreferences.put(preferencesManager.authPrefs, "isRadiusClusterOn", Boolean.valueOf(z));
                                            AutoRefreshManager.radiusClusterState.setValue(Boolean.valueOf(z));
                                        }
                                    } else {
                                        AuthPreferences preferencesManager = settingsFragment.getPreferencesManager();
                                        // The preference is stored before startAutoRefresh runs,
                                        // because that method returns early unless isAutoRefresh()
                                        // on this same object is true.
                                        AuthPreferences.put(preferencesManager.authPrefs, "isAutoRefresh", Boolean.valueOf(z));
                                        // postValue delivers the value to observers asynchronously
                                        // on the main thread, unlike the setValue calls in the
                                        // other branches.
                                        preferencesManager.getAutoRefreshState().postValue(Boolean.valueOf(z));
                                        if (z) {
                                            // force is false, so a run that is already scheduled
                                            // is not posted again.
                                            AutoRefreshManager.startAutoRefresh(preferencesManager, false);
                                        } else {
                                            // Clearing the flag and the pending callbacks lets a
                                            // later turn-on schedule again. A thread that is
                                            // already running is not interrupted here.
                                            AutoRefreshManager.autoRefreshRunning = false;
                                            AutoRefreshManager.autoRefreshHandler.removeCallbacksAndMessages(null);
                                        }
                                    }
                                } else {
                                    AuthPreferences preferencesManager = settingsFragment.getPreferencesManager();
                                    AuthPreferences.put(preferencesManager.authPrefs, "isShowLabel", Boolean.valueOf(z));
                                    AutoRefreshManager.showLabelState.setValue(Boolean.valueOf(z));
                                    // GONE removes the label options from the layout, not just
                                    // from view, while the label switch is off.
                                    settingsFragment.getBinding().labelOptions.setVisibility(z ? View.VISIBLE : View.GONE);
                                }
                            } else {
                                AuthPreferences preferencesManager = settingsFragment.getPreferencesManager();
                                AuthPreferences.put(preferencesManager.authPrefs, "isChangeColor", Boolean.valueOf(z));
                                AutoRefreshManager.changeColorState.setValue(Boolean.valueOf(z));
                            }
                        } else {
                            AuthPreferences preferencesManager = settingsFragment.getPreferencesManager();
                            AuthPreferences.put(preferencesManager.authPrefs, "isNotification", Boolean.valueOf(z));
                            AutoRefreshManager.notificationsState.setValue(Boolean.valueOf(z));
                        }
                    } else {
                        AuthPreferences preferencesManager = settingsFragment.getPreferencesManager();
                        AuthPreferences.put(preferencesManager.authPrefs, "isScreenAlwaysOn", Boolean.valueOf(z));
                        AutoRefreshManager.screenAlwaysOnState.setValue(Boolean.valueOf(z));
                    }
                } else if (!z) {
                    InfoDialog infoDialog = new InfoDialog();
                    FragmentManager parentFragmentManager = settingsFragment.getParentFragmentManager();
                    Checks.checkExpressionNotNull("parentFragmentManager", parentFragmentManager);
                    String disableAutoLoginDialogTag = settingsFragment.disableAutoLoginDialogTag;
                    // The fragment's tag is used here and again in show below, so both calls refer
                    // to the same dialog entry.
                    InfoDialog dialog = KotlinParameterCheck.replaceExisting(infoDialog, parentFragmentManager, disableAutoLoginDialogTag, true);
                    dialog.setMessage(new StringRef(Integer.valueOf(R.string.Please_confirm_if_you_want_to_disable_Auto_Login), null, null, null, null, null));
                    dialog.setFirstButtonText(new StringRef(Integer.valueOf(R.string.Disable), null, null, null, null, null));
                    dialog.setSecondButtonText(new StringRef(Integer.valueOf(R.string.Cancel), null, null, null, null, null));
                    dialog.setBtnsAllCaps(false);
                    FragmentManager parentFragmentManager2 = settingsFragment.getParentFragmentManager();
                    Checks.checkExpressionNotNull("parentFragmentManager", parentFragmentManager2);
                    dialog.show(parentFragmentManager2, disableAutoLoginDialogTag);
                } else {
                    // Turning the switch on is undone: it is made non-clickable and unchecked
                    // again.
                    settingsFragment.getBinding().switchAutoLogin.setClickable(false);
                    settingsFragment.getBinding().switchAutoLogin.setChecked(false);
                }
                return;
            }
            default: {
                // Other variants were Material's chip-group listener, merged into this class by the
                // shrinker (it reads Chip's private listeners); the app builds this class with
                // variant 0 only.
                throw new IllegalArgumentException("SettingsCheckedListener variant " + variant);
            }
        }
    }
}
