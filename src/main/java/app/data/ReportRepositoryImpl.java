/*
 * Holds a JSON-RPC API and auth preferences set once by the constructor; it declares no methods of
 * its own.
 */
package app.data;

import app.network.call.JsonRpcApi;
import app.preferences.AuthPreferences;

public final class ReportRepositoryImpl implements ReportRepository {

    public final JsonRpcApi api;

    public final AuthPreferences preferences;

    public ReportRepositoryImpl(JsonRpcApi jsonRpcApi, AuthPreferences authPreferences) {
        this.api = jsonRpcApi;
        this.preferences = authPreferences;
    }
}
