package app.data

import app.map.marker.DisplayHelpers
import app.network.call.JsonRpcApi
import app.preferences.AuthPreferences
import com.syleno.enduser.network.requests.BaseReq
import com.syleno.enduser.network.requests.trips.TripListReq
import com.syleno.enduser.network.requests.trips.TripUpdateReq
import okhttp3.RequestBody

/*
 * The names the app.data call helpers (FetchVehicleTimelineSuspend, SaveTripUpdatesSuspend,
 * DownloadLogbookSuspend, FetchTripTypeStatusSuspend, EsgDataLoader, FetchLatestSuspend, TripLoader,
 * TripLabelLoader, TripSender) use for the request classes, the sessions and JsonRpcApi's calls; each
 * one maps onto the declared class or call.
 */

/** A JSON-RPC request: [data] are its params, [action] its method. */
fun <Params : Any> BaseReq(data: List<Params>, action: String): BaseReq<Params> = BaseReq(params = data, method = action)

/** The same, with the method named [function] (EsgDataLoader). */
fun <Params : Any> BaseReq(data: List<Params>, function: String, id: String = "10"): BaseReq<Params> =
    BaseReq(params = data, method = function, id = id)

/** A timeline request of [vehicleId] from [fromDate] to [toDate]. */
fun TripListReq(vehicleId: Int?, fromDate: String, toDate: String): TripListReq = TripListReq(vehicleId, endTs = toDate, startTs = fromDate)

/** One trip's update: [notes] and [typeDesc] as TripCalls sends them, [status] the type id, [tripId] the vehicle. */
fun TripUpdateReq(notes: String?, typeDesc: String?, status: String?, endTime: String, startTime: String, tripId: String): TripUpdateReq =
    TripUpdateReq(typeDesc, notes, status, endTime, startTime, tripId)

/** The session (stored cookies) of the trips repository. */
val TripPolylineMapper.store: AuthPreferences
    get() = session

/** The carbon footprint repository's session. */
val CarbonFootprintRepositoryImpl.session: AuthPreferences
    get() = preferences

/** The reports repository's calls. */
val ReportRepositoryImpl.session: JsonRpcApi
    get() = api

/** The stored session cookies, as the Cookie header sends them. */
val AuthPreferences.storedCookies: String
    get() = DisplayHelpers.getStoredCookies(this)

/** custom_trip_type_status with a request of no params. */
@Suppress("UNCHECKED_CAST")
suspend fun JsonRpcApi.getTripTypeStatus(body: BaseReq<Nothing>, cookie: String) = getTripTypeStatus(body as BaseReq<Void>, cookie)

/** The calls under the argument names the loaders use. */
suspend fun JsonRpcApi.getInhibitStatusVehicle(payload: RequestBody, cookies: String) = getInhibitStatusVehicle(payload, cookies)

suspend fun JsonRpcApi.getReportTypes(request: RequestBody) = getReportTypes(request)

suspend fun JsonRpcApi.shouldLogout(payload: RequestBody, cookies: String) = shouldLogout(payload, cookies)
