/*
 * One click listener shared by three settings buttons, chosen by the action number. Action 0
 * subscribes to alerts using the time in the picker, sets the fragment's alertEnabled, and asks
 * for notification permission on Android 13 and later. Action 1 restores the alert time text and
 * the picker range from the fragment's stored start and end hours, then turns alerts off. Any
 * other action shows the fragment's choice dialog if one has been built.
 */
package app.settings;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.View;

import app.common.TimeFormatUtils;
import app.databinding.SettingsFragmentBinding;
import app.util2.AnalyticsTracker;

import checks.Checks;

import ct.uicomponents.permissions.NotificationsPermissionChecker;

public final class SettingsClickListener implements android.view.View.OnClickListener {
    /**
     * 0 means subscribe, 1 means reset and turn off, and any other value opens the choice dialog.
     */
    public final int action;
    public final SettingsFragment fragment;

    public SettingsClickListener(SettingsFragment settingsFragment, int i) {
        this.action = i;
        this.fragment = settingsFragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        SettingsFragment settingsFragment = this.fragment;
        switch (action) {
            case 0: {
                int i = SettingsFragment.defaultIndex;
                Checks.checkParameterNotNull("this$0", settingsFragment);
                // Sends the time currently set in the picker to the view model.
                settingsFragment.getSettingsViewModel().updateAlertTime(((SettingsFragmentBinding) settingsFragment.getBinding()).alertTimePicker.getTime(), true);
                Context context = settingsFragment.getContext();
                if (context != null) {
                    AnalyticsTracker.logEvent(context, "alertsSubscribed", "clicked", null);
                }
                settingsFragment.alertEnabled = true;
                NotificationsPermissionChecker notificationsPermissionChecker = settingsFragment.notificationsPermissionChecker;
                // If the permission checker was never set, this branch ends in an exception before
                // anything is requested.
                if (notificationsPermissionChecker == null) {
                    Checks.throwUninitialized("pushPermission");
                    throw null;
                }
                // The POST_NOTIFICATIONS runtime permission exists only from API 33. On older
                // versions no request is made and alertEnabled stays true.
                if (Build.VERSION.SDK_INT >= 33) {
                    // The flag is set before launch, so the result callback can tell that this
                    // request came from here.
                    notificationsPermissionChecker.permissionRequested = true;
                    notificationsPermissionChecker.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
                }
                return;
            }
            case 1: {
                int i = SettingsFragment.defaultIndex;
                Checks.checkParameterNotNull("this$0", settingsFragment);
                // alertStartHour and alertEndHour are strings parsed with Integer.parseInt, which
                // throws NumberFormatException for non-numeric text. For example, "8" and "20" set
                // the picker range to 8..20.
                settingsFragment.getSettingsViewModel().alertTimeText.setValue(TimeFormatUtils.formatHour(settingsFragment.alertStartHour) + " - " + TimeFormatUtils.formatHour(settingsFragment.alertEndHour));
                ((SettingsFragmentBinding) settingsFragment.getBinding()).alertTimePicker.setHourRange(Integer.parseInt(settingsFragment.alertStartHour), Integer.parseInt(settingsFragment.alertEndHour));
                ((SettingsFragmentBinding) settingsFragment.getBinding()).alertTimePicker.refreshTime();
                // Alerts are turned off first, then the subscribe switch is unchecked so it
                // matches.
                settingsFragment.setAlertEnabled(false);
                ((SettingsFragmentBinding) settingsFragment.getBinding()).subscribeToAlerts.setChecked(false);
                return;
            }
            default: {
                int i = SettingsFragment.defaultIndex;
                Checks.checkParameterNotNull("this$0", settingsFragment);
                // Before the choice dialog is built this is null, and the click does nothing.
                Dialog dialog = settingsFragment.choiceDialog;
                if (dialog != null) {
                    dialog.show();
                }
                return;
            }
        }
    }
}
