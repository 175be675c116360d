/*
 * Keeps the application, the JSON-RPC API and the auth preferences given at construction; it
 * declares no methods, so these three final fields are its whole state.
 */
package app.data;

import android.app.Application;

import app.network.call.JsonRpcApi;
import app.preferences.AuthPreferences;

public final class CarbonFootprintRepositoryImpl implements CarbonFootprintRepository {

    public final Application application;

    public final JsonRpcApi api;

    public final AuthPreferences preferences;

    public CarbonFootprintRepositoryImpl(Application application, JsonRpcApi jsonRpcApi, AuthPreferences authPreferences) {
        this.application = application;
        this.preferences = authPreferences;
        this.api = jsonRpcApi;
    }
}
