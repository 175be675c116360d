package app.data;

import java.util.LinkedHashMap;

import app.network.call.ErrorMapper;
import app.network.call.JsonMediaTypes;
import app.network.call.JsonRpcApi;
import app.preferences.AuthPreferences;
import app.profiler.JsonRpcRequestFactory;

import checks.Checks;
import dispatchers.IoDispatcher;
import http.MediaType;
import http.RequestBody;
import http.RequestBodyCompanion;
import json.BaseRequest;
import json.RequestParams;

import kotlin.coroutines.Continuation;

public final class DashboardAlertsRepository implements AlertRepository {

    public final JsonRpcApi api;

    public final AuthPreferences preferences;

    public DashboardAlertsRepository(JsonRpcApi jsonRpcApi, AuthPreferences authPreferences) {
        this.preferences = authPreferences;
        this.api = jsonRpcApi;
    }

    /**
     * Requests one page of dashboard alerts: i is the offset and i2 the limit.
     */
    public final Object fetchDashboardAlerts(int i, int i2, Continuation continuation) {
        RequestParams requestParams = new RequestParams();
        requestParams.addNumber("offset", Integer.valueOf(i));
        requestParams.addNumber("limit", Integer.valueOf(i2));
        requestParams.addString("end_ts", "");
        LinkedHashMap requestMap = JsonRpcRequestFactory.requestMap;
        // The request is built from the auth preferences as they stand when this is called.
        BaseRequest request = JsonRpcRequestFactory.createRequest(this.preferences, "vehicle_fetch_alerts_for_dashboard", requestParams, false, 8);
        RequestBodyCompanion requestBodyCompanion = RequestBody.Companion;
        String requestV5 = request.toString();
        // The serialized request text becomes the body, so it has to be non-null first.
        Checks.checkExpressionValueIsNotNull("request.toString()", requestV5);
        MediaType mediaType2 = JsonMediaTypes.jsonMediaType;
        requestBodyCompanion.getClass();
        // The call runs on the IO dispatcher, and the body carries the JSON media type.
        return ErrorMapper.fetchWithoutContext(IoDispatcher.instance, new RefreshSessionCoroutine(this, RequestBodyCompanion.create(requestV5, mediaType2), null), continuation);
    }
}
