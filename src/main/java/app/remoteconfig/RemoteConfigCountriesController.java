package app.remoteconfig;

/**
 * Snapshot stored whole under "pref_remoteconfig_countries_controller"; AuthPreferences falls back to a
 * default-constructed one when nothing readable is stored.
 */
public final class RemoteConfigCountriesController {

    public RemoteConfigCountriesController() {
    }
}
