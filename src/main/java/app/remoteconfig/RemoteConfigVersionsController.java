/*
 * Immutable record of remote-config version checks: the last build version checked, when a warning
 * was last shown, and when the last check ran. saveVersions builds a new record and writes it to
 * the retained shared preferences under one fixed key. When no version is given, only the check
 * time changes. When a version is given, all three fields are replaced with that version and the
 * current time.
 */
package app.remoteconfig;

import android.content.SharedPreferences;

import app.preferences.AuthPreferences;

public final class RemoteConfigVersionsController {

    /**
     * Epoch milliseconds as returned by System.currentTimeMillis; 0 in a default record.
     */
    public final long lastWarningShown;

    public final long lastVersionCheckTime;

    /**
     * Version code from the last save that had a version; 0 in a default record.
     */
    public final int lastBuildVersionChecked;

    public RemoteConfigVersionsController() {
        this(0, 0L, 0L);
    }

    public RemoteConfigVersionsController(int lastBuildVersionChecked, long lastWarningShown, long lastVersionCheckTime) {

        this.lastWarningShown = lastWarningShown;
        this.lastVersionCheckTime = lastVersionCheckTime;
        this.lastBuildVersionChecked = lastBuildVersionChecked;
    }

    public static void saveVersions(AuthPreferences preferencesManager, Integer versionCode) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(preferencesManager, "preferencesManager");
        SharedPreferences sharedPreferences = preferencesManager.retainedPrefs;
        // Without a version, the stored build version and warning time carry over and only the
        // check time moves to now.
        if (versionCode == null) {
            RemoteConfigVersionsController versionsController = preferencesManager.getRemoteConfigVersionsController();
            long lastWarningShown = versionsController.lastWarningShown;

            long currentTimeMillis = System.currentTimeMillis();
            int lastBuildVersionChecked = versionsController.lastBuildVersionChecked;
            AuthPreferences.saveObject(sharedPreferences, "pref_remoteconfig_versions_controller",
                    new RemoteConfigVersionsController(lastBuildVersionChecked, lastWarningShown, currentTimeMillis));
            return;
        }
        // With a version, both timestamps are set to now, but each comes from its own clock call,
        // so they can differ by a millisecond.
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis();
        AuthPreferences.saveObject(sharedPreferences, "pref_remoteconfig_versions_controller",
                new RemoteConfigVersionsController(versionCode.intValue(), currentTimeMillis, currentTimeMillis2));
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RemoteConfigVersionsController)) {
            return false;
        }
        RemoteConfigVersionsController remoteConfigVersionsController = (RemoteConfigVersionsController) other;

        if (this.lastWarningShown != remoteConfigVersionsController.lastWarningShown) {
            return false;
        }
        if (this.lastVersionCheckTime != remoteConfigVersionsController.lastVersionCheckTime) {
            return false;
        }
        return this.lastBuildVersionChecked == remoteConfigVersionsController.lastBuildVersionChecked;
    }

    @Override
    public final int hashCode() {
        long j = this.lastWarningShown;
        int i = (int) (j ^ (j >>> 32));
        long j2 = this.lastVersionCheckTime;
        // Combines the three fields with multiplier 31, folding each long to an int by xoring its
        // high and low 32 bits.
        return (((i * 31) + ((int) (j2 ^ (j2 >>> 32)))) * 31) + this.lastBuildVersionChecked;
    }

    public final String toString() {
        return "RemoteConfigVersionsController(lastWarningShown=" + this.lastWarningShown + ", lastVersionCheckTime=" + this.lastVersionCheckTime + ", lastBuildVersionChecked=" + this.lastBuildVersionChecked + ")";
    }
}
