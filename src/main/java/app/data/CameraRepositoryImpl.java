package app.data;

import app.network.call.JsonRpcApi;
import app.preferences.AuthPreferences;

/**
 * Holds the JSON-RPC API and auth preferences (Hilt index 37); no methods are declared here.
 */
public final class CameraRepositoryImpl implements CameraRepository {

    public final JsonRpcApi api;

    public final AuthPreferences preferences;

    public CameraRepositoryImpl(JsonRpcApi jsonRpcApi, AuthPreferences authPreferences) {
        this.api = jsonRpcApi;
        this.preferences = authPreferences;
    }
}
