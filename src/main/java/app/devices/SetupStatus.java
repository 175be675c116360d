/*
 * Progress of one setup step, kept per step in the view model's stepStatuses.
 */
package app.devices;

public enum SetupStatus {
    NOTSTARTED,
    STARTED,
    FAILURE,
    SUCCESS;
}
