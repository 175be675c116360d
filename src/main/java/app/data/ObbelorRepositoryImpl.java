/*
 * Holds the API and auth preferences plus a mutable query string, which starts empty, and an
 * active flag, which starts false; it declares no methods.
 */
package app.data;

import app.network.call.JsonRpcApi;
import app.preferences.AuthPreferences;

public final class ObbelorRepositoryImpl implements ObbelorRepository {

    public final JsonRpcApi api;

    public String query;

    public final AuthPreferences preferences;

    public boolean active;

    public ObbelorRepositoryImpl(JsonRpcApi jsonRpcApi, AuthPreferences authPreferences) {
        this.api = jsonRpcApi;
        this.preferences = authPreferences;
        this.query = "";
    }
}
