/*
 * Handles a click in the display-name choice dialog. Items 0, 1 and 2 set the settings label to
 * registration number, description or vehicle name, and store the matching value under
 * "displayName". After any click, "isDisplayName" is stored as the opposite of the flag captured
 * at construction. That value is published on AutoRefreshManager.displayNameState and the dialog
 * is dismissed.
 */
package app.settings;

import android.content.DialogInterface;

import app.databinding.SettingsFragmentBinding;
import app.preferences.AuthPreferences;

import checks.Checks;

import com.syleno.mantelematics.R;

public final class DisplayNameDialogListener implements android.content.DialogInterface.OnClickListener {
    /**
     * Captured when the dialog is built. onClick stores its negation rather than reading the
     * current preference.
     */
    public final boolean displayNameEnabled;
    public final SettingsFragment fragment;

    public DisplayNameDialogListener(SettingsFragment settingsFragment, boolean z) {
        this.fragment = settingsFragment;
        this.displayNameEnabled = z;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = SettingsFragment.defaultIndex;
        SettingsFragment settingsFragment = this.fragment;
        Checks.checkParameterNotNull("this$0", settingsFragment);
        // An index outside 0..2 leaves the label and "displayName" unchanged, but the flag below
        // is still written.
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    settingsFragment.getBinding().textView3.setText(settingsFragment.getString(R.string.ct_vehicle_name));
                    AuthPreferences.put(settingsFragment.getPreferencesManager().authPrefs, "displayName", "displayNameVehicleName");
                }
            } else {
                settingsFragment.getBinding().textView3.setText(settingsFragment.getString(R.string.ct_vehicle_desc));
                AuthPreferences.put(settingsFragment.getPreferencesManager().authPrefs, "displayName", "displayNameDESC");
            }
        } else {
            settingsFragment.getBinding().textView3.setText(settingsFragment.getString(R.string.ct_registration_number));
            AuthPreferences.put(settingsFragment.getPreferencesManager().authPrefs, "displayName", "displayNameREGNO");
        }
        AuthPreferences preferencesManager = settingsFragment.getPreferencesManager();
        // Built with true, this stores and publishes false, whichever item was clicked.
        boolean z = !this.displayNameEnabled;
        AuthPreferences.put(preferencesManager.authPrefs, "isDisplayName", Boolean.valueOf(z));
        AutoRefreshManager.displayNameState.setValue(Boolean.valueOf(z));
        dialogInterface.dismiss();
    }
}
