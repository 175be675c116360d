package app.remoteconfig;

/**
 * Snapshot stored whole under "pref_remoteconfig_subscribers_controller"; AuthPreferences falls back to a
 * default-constructed one when nothing readable is stored.
 */
public final class RemoteConfigSubscribersController {

    public RemoteConfigSubscribersController() {
    }
}
