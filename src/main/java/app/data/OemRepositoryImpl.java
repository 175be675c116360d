/*
 * Keeps the application, a JSON-RPC API and auth preferences given at construction; it declares no
 * methods, so these three final fields are its whole state.
 */
package app.data;

import android.app.Application;

import app.network.call.JsonRpcApi;
import app.preferences.AuthPreferences;

public final class OemRepositoryImpl implements OemRepository {

    public final Application application;

    public final JsonRpcApi api;

    public final AuthPreferences preferences;

    public OemRepositoryImpl(Application application, JsonRpcApi jsonRpcApi, AuthPreferences authPreferences) {
        this.application = application;
        this.api = jsonRpcApi;
        this.preferences = authPreferences;
    }
}
