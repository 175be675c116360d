/*
 * Steps of device setup; each is given a SetupStatus in stepStatuses.
 */
package app.devices;

public enum SetupStep {
    SCANNING,
    VALIDATING,
    CONFIGURATION,
    APPLYSETTINGS,
    APPLYAPN,
    WAITINGSETTINGS,
    TESTING,
    FINISHINSTAL,
    GETTINGVEHICLES,
    SETUPFINISHED;
}
