/*
 * Fetches geofences and points of interest over JSON-RPC. Both methods build a params object, wrap
 * it with JsonRpcRequestFactory using the auth preferences and serialise it to a JSON body. Each
 * then hands a call closure to ErrorMapper.fetchWithoutContext on the IO dispatcher, which
 * completes the caller's continuation. Each method also reads the account key from the preferences
 * and passes it into the call next to the body.
 */
package app.data;

import java.util.LinkedHashMap;

import app.map.marker.DisplayHelpers;
import app.network.call.ErrorMapper;
import app.network.call.JsonMediaTypes;
import app.network.call.JsonRpcApi;
import app.preferences.AuthPreferences;
import app.profiler.JsonRpcRequestFactory;

import checks.Checks;
import kotlinx.coroutines.Dispatchers;
import com.google.gson.JsonObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class GeofenceRepositoryImpl implements GeofenceRepository {

    public final JsonRpcApi api;

    public final AuthPreferences preferences;

    public GeofenceRepositoryImpl(JsonRpcApi jsonRpcApi, AuthPreferences authPreferences) {
        this.preferences = authPreferences;
        this.api = jsonRpcApi;
    }

    /**
     * Requests get_geofences; the closure is a TripsDeleteLambda that holds this repository, the
     * request body and the account key.
     */
    public final Object fetchGeofences(Continuation<? super java.util.List<com.syleno.enduser.network.apimodel.GetGeoFencesResponse>> continuation) {
        JsonObject requestParams = new JsonObject();
        // compact is always sent as true for geofences, while the points-of-interest request sends
        // an empty params object.
        requestParams.addProperty("compact", Boolean.TRUE);
        AuthPreferences authPreferences = this.preferences;
        // The account key is read before the request is built and travels beside the body; it is
        // not added to the params.
        String accountKey = DisplayHelpers.getAccountKey(authPreferences);
        LinkedHashMap requestMap = JsonRpcRequestFactory.profilerCache;
        JsonObject request = JsonRpcRequestFactory.buildRpcRequest(authPreferences, "get_geofences", requestParams, false);
        RequestBody.Companion requestBodyCompanion = RequestBody.Companion;
        String requestV5 = request.toString();
        Checks.checkExpressionValueIsNotNull("request.toString()", requestV5);
        MediaType mediaType2 = JsonMediaTypes.jsonMediaType;
        requestBodyCompanion.getClass();
        // ErrorMapper invokes the closure on Dispatchers.IO and resumes the caller's continuation
        // with its outcome.
        return ErrorMapper.fetchWithoutContext(Dispatchers.getIO(), (Function1) new TripsDeleteLambda(this, requestBodyCompanion.create(requestV5, mediaType2), accountKey), continuation);
    }

    /**
     * Requests get_pois, built the same way as fetchGeofences but with no params.
     */
    public final Object fetchPois(Continuation<? super java.util.List<com.syleno.enduser.network.apimodel.GetPOIsResponse>> continuation) {
        JsonObject requestParams = new JsonObject();
        AuthPreferences authPreferences = this.preferences;
        String accountKey = DisplayHelpers.getAccountKey(authPreferences);
        LinkedHashMap requestMap = JsonRpcRequestFactory.profilerCache;
        JsonObject request = JsonRpcRequestFactory.buildRpcRequest(authPreferences, "get_pois", requestParams, false);
        RequestBody.Companion requestBodyCompanion = RequestBody.Companion;
        String requestV5 = request.toString();
        Checks.checkExpressionValueIsNotNull("request.toString()", requestV5);
        MediaType mediaType2 = JsonMediaTypes.jsonMediaType;
        requestBodyCompanion.getClass();
        // The closure calls fetchByNameAltSuspend with this repository, the body and the account
        // key, passing on the continuation that ErrorMapper supplies.
        return ErrorMapper.fetchWithoutContext(Dispatchers.getIO(), (Function1<Continuation<Object>, Object>) suspended -> FetchByNameAltSuspendKt.fetchByNameAltSuspend(this, requestBodyCompanion.create(requestV5, mediaType2), accountKey, suspended), continuation);
    }
}
