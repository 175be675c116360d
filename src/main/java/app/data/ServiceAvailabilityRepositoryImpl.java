/*
 * Keeps a context, a JSON-RPC API and auth preferences given at construction; it declares no
 * methods, so these three final fields are its whole state.
 */
package app.data;

import android.content.Context;

import app.network.call.JsonRpcApi;
import app.preferences.AuthPreferences;

public final class ServiceAvailabilityRepositoryImpl implements ServiceAvailabilityRepository {

    public final Context context;

    public final AuthPreferences preferences;

    public final JsonRpcApi api;

    public ServiceAvailabilityRepositoryImpl(Context context, JsonRpcApi jsonRpcApi, AuthPreferences authPreferences) {
        this.context = context;
        this.preferences = authPreferences;
        this.api = jsonRpcApi;
    }
}
