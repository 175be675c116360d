package app.data;

import android.app.Application;

import app.network.call.JsonRpcApi;
import app.preferences.AuthPreferences;

/**
 * Keeps the Application along with the JSON-RPC API and auth preferences; no methods are declared
 * here.
 */
public final class AppSessionApiFactory implements CarbonFootprintRepository {

    public final Application application;

    public final JsonRpcApi api;

    public final AuthPreferences preferences;

    public AppSessionApiFactory(Application application, JsonRpcApi jsonRpcApi, AuthPreferences authPreferences) {
        this.application = application;
        this.preferences = authPreferences;
        this.api = jsonRpcApi;
    }
}
