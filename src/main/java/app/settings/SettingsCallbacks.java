/*
 * Wraps a SettingsFragment so it can be passed on as both an ItemCallback and a ResultCallback.
 */
package app.settings;

import listeners.ItemCallback;
import listeners.ResultCallback;

public final class SettingsCallbacks implements ItemCallback, ResultCallback {
    public final SettingsFragment fragment;

    public SettingsCallbacks(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }
}
