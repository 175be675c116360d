/*
 * Process-wide settings state kept in static fields. Settings listeners write the new switch
 * values into the MutableLiveData holders, and observers elsewhere react. startAutoRefresh
 * schedules one delayed DispatchRunnable on a Handler bound to a HandlerThread's looper. It clears
 * earlier pending work first, and interrupts autoRefreshThread if it is alive. autoRefreshRunning
 * stops repeat scheduling until it is cleared or force is passed.
 */
package app.settings;

import android.os.Handler;
import android.os.HandlerThread;

import androidx.lifecycle.MutableLiveData;

import app.preferences.AuthPreferences;

import checks.Checks;

import lazyinit.LazyProvider;

public abstract class AutoRefreshManager {
    /**
     * Set to true when a run is scheduled. The settings listener clears it when the auto-refresh
     * switch is turned off, which lets the next call schedule again.
     */
    public static boolean autoRefreshRunning;
    public static Thread autoRefreshThread;

    public static void startAutoRefresh(AuthPreferences autoRefreshPrefs, boolean force) {
        Checks.checkParameterNotNull("preferenceManager", autoRefreshPrefs);

        // With the preference off, nothing is scheduled and the running flag stays as it is.
        if (!autoRefreshPrefs.isAutoRefresh()) return;
        // force = true reschedules even while a run is already pending.
        if (autoRefreshRunning && !force) return;

        autoRefreshRunning = true;

        // Drops every pending callback and message on this handler, so only the delay posted below
        // stays queued.
        autoRefreshHandler.removeCallbacksAndMessages(null);

        if (autoRefreshThread != null) {
            if (autoRefreshThread.isAlive()) {
                autoRefreshThread.interrupt();
            }
        }

        // A delay of 20000 ms, so the runnable first runs 20 seconds after this call.
        autoRefreshHandler.postDelayed(new DispatchRunnable(secondaryTint, 1), 20000L);
    }

    public static final MutableLiveData autoRefreshSignal = new MutableLiveData();
    public static final String autoRefreshLoopTag = "AUTOREFRESHLOOP";
    /**
     * Runnables posted here run on the looper of the HandlerThread that the provider returns.
     */
    public static final Handler autoRefreshHandler = new Handler(((HandlerThread) new LazyProvider(PlatformActions.loopThreadFactory).getValue()).getLooper());
    public static final PlatformActions primaryTint = PlatformActions.primaryTint;
    public static final PlatformActions secondaryTint = PlatformActions.secondaryTint;
    public static final MutableLiveData screenAlwaysOnState = new MutableLiveData();
    public static final MutableLiveData notificationsState = new MutableLiveData();
    public static final MutableLiveData changeColorState = new MutableLiveData();
    public static final MutableLiveData showLabelState = new MutableLiveData();
    public static final MutableLiveData displayNameState = new MutableLiveData();
    public static final MutableLiveData radiusClusterState = new MutableLiveData();
    /**
     * Starts as FALSE, while the holders above start with no value.
     */
    public static final MutableLiveData vehicleGeofenceState = new MutableLiveData(Boolean.FALSE);
    /**
     * The same object as vehicleGeofenceState, so observers of either name see every update.
     */
    public static final MutableLiveData vehicleGeofenceLiveData = vehicleGeofenceState;
    public static final MutableLiveData poiLabelsState = new MutableLiveData(Boolean.FALSE);
    public static final MutableLiveData poiLabelsLiveData = poiLabelsState;
    public static final MutableLiveData geofenceLabelsState = new MutableLiveData(Boolean.FALSE);

}
