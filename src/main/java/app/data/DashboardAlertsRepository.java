/*
 * Requests one page of dashboard alerts over JSON-RPC. fetchDashboardAlerts puts offset and limit
 * into a params object and wraps it through JsonRpcRequestFactory with the auth preferences. It
 * then serialises the request to a JSON body and hands the call to ErrorMapper on the IO
 * dispatcher, which completes the caller's continuation.
 */
package app.data;

import java.util.LinkedHashMap;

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

public final class DashboardAlertsRepository implements AlertRepository {

    public final JsonRpcApi api;

    public final AuthPreferences preferences;

    public DashboardAlertsRepository(JsonRpcApi jsonRpcApi, AuthPreferences authPreferences) {
        this.preferences = authPreferences;
        this.api = jsonRpcApi;
    }

    /**
     * i goes out as offset and i2 as limit, so offset 20 with limit 10 asks for the page that
     * begins at the twenty-first alert and holds at most ten.
     */
    public final Object fetchDashboardAlerts(int i, int i2, Continuation continuation) {
        JsonObject requestParams = new JsonObject();
        requestParams.addProperty("offset", Integer.valueOf(i));
        requestParams.addProperty("limit", Integer.valueOf(i2));
        requestParams.addProperty("end_ts", "");
        LinkedHashMap requestMap = JsonRpcRequestFactory.profilerCache;
        JsonObject request = JsonRpcRequestFactory.buildRpcRequest(this.preferences, "vehicle_fetch_alerts_for_dashboard", requestParams, false);
        RequestBody.Companion requestBodyCompanion = RequestBody.Companion;
        String requestV5 = request.toString();
        Checks.checkExpressionValueIsNotNull("request.toString()", requestV5);
        MediaType mediaType2 = JsonMediaTypes.jsonMediaType;
        requestBodyCompanion.getClass();
        // alertsCall builds the network call from this repository and the body, and ErrorMapper
        // runs it on Dispatchers.IO instead of the caller's thread.
        return ErrorMapper.fetchWithoutContext(Dispatchers.getIO(), RefreshSessionCoroutineKt.alertsCall(this, requestBodyCompanion.create(requestV5, mediaType2)), continuation);
    }
}
