/*
 * Implements the memberless SurveyRepository by holding a JSON-RPC API and auth preferences; it
 * declares no methods.
 */
package app.data;

import app.network.call.JsonRpcApi;
import app.preferences.AuthPreferences;

public final class SurveyRepositoryImpl implements SurveyRepository {

    public final AuthPreferences preferences;

    public final JsonRpcApi api;

    public SurveyRepositoryImpl(JsonRpcApi jsonRpcApi, AuthPreferences authPreferences) {
        this.preferences = authPreferences;
        this.api = jsonRpcApi;
    }
}
