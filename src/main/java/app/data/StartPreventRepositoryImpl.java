/*
 * Holds a JSON-RPC API and auth preferences set once by the constructor; it declares no methods,
 * only these two fields.
 */
package app.data;

import app.network.call.JsonRpcApi;
import app.preferences.AuthPreferences;

public final class StartPreventRepositoryImpl implements StartPreventRepository {

    public final JsonRpcApi api;

    public final AuthPreferences preferences;

    public StartPreventRepositoryImpl(JsonRpcApi jsonRpcApi, AuthPreferences authPreferences) {
        this.api = jsonRpcApi;
        this.preferences = authPreferences;
    }
}
