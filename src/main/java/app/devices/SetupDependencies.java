/*
 * Holds a JsonRpcApi and AuthPreferences together as a DeviceManager; both are set once in the
 * constructor.
 */
package app.devices;

import app.network.call.JsonRpcApi;
import app.preferences.AuthPreferences;

public final class SetupDependencies implements DeviceManager {
    public final JsonRpcApi store;
    public final AuthPreferences tracker;

    public SetupDependencies(JsonRpcApi jsonRpcApi, AuthPreferences authPreferences) {
        this.store = jsonRpcApi;
        this.tracker = authPreferences;
    }
}
