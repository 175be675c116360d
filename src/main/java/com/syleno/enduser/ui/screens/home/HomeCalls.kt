package com.syleno.enduser.ui.screens.home

import app.data.ActivityFeedRepository
import app.data.AlertRepository
import app.data.CampaignRepository
import app.data.CampaignStore
import app.data.syncMarketingCampaignsSuspend
import app.data.SurveyRepository
import app.data.DataListener
import app.data.EventsTripMapper
import app.data.TripEvents
import app.data.TripPolylineMapper
import app.data.FeedRepository
import app.data.FleetListRepository
import app.data.FleetRepository
import app.data.GeofenceRepository
import app.data.HomeRepository
import app.data.ProductServiceRepository
import app.map.marker.DisplayHelpers
import app.network.call.ErrorMapper
import app.network.call.JsonRpcApi
import app.preferences.AuthPreferences
import app.profiler.JsonRpcRequestFactory
import com.google.gson.JsonObject
import com.syleno.enduser.app.common.dependencyinjection.application.service.network.InternalException
import com.syleno.enduser.data.fleet.FleetGroup
import com.syleno.enduser.data.fleet.FleetList
import com.syleno.enduser.data.map.GeoFenceData
import com.syleno.enduser.data.map.PoiData
import com.syleno.enduser.network.apimodel.ActivityFeedResponse
import com.syleno.enduser.network.apimodel.Alerts
import com.syleno.enduser.network.apimodel.ClientTripModel
import com.syleno.enduser.network.apimodel.FeatureModel
import com.syleno.enduser.network.apimodel.GetGeoFencesResponse
import com.syleno.enduser.network.apimodel.GetPOIsResponse
import com.syleno.enduser.network.apimodel.HappyButtonListResponse
import com.syleno.enduser.network.apimodel.NewBaseResponse
import com.syleno.enduser.network.apimodel.VehicleDetailsFetch
import com.syleno.enduser.network.apimodel.login.services.ShouldLogout
import com.syleno.enduser.network.apimodel.survey.SurveyQuestion
import com.syleno.enduser.network.requests.BaseReq
import com.syleno.enduser.network.requests.trips.events.EventsActivityReq
import android.content.Context
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.Ref
import com.syleno.enduser.persistency.database.entities.marketing.MarketingCampaignEntity
import kotlinx.coroutines.flow.Flow
import com.syleno.enduser.ui.screens.vehiclelist.loadFleetList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/*
 * The backend calls of the Home screen, on the repository types HomeViewModel receives. Each call
 * is one JSON-RPC request through the repository's JsonRpcApi and preferences; a reply whose
 * errorCode is not 1 throws the matching InternalException.
 */

/** The api and preferences an injected repository holds (found by type, whatever its class). */
private class HomeRpc(val api: JsonRpcApi, val preferences: AuthPreferences) {
    val cookies: String get() = DisplayHelpers.getStoredCookies(preferences)

    fun body(method: String, params: JsonObject? = null): RequestBody =
        JsonRpcRequestFactory.buildRpcRequest(preferences, method, params).toString()
            .toRequestBody("application/json; charset=utf-8".toMediaType())
}

private fun Any.homeRpc(): HomeRpc {
    var api: JsonRpcApi? = null
    var preferences: AuthPreferences? = null
    var type: Class<*>? = javaClass
    while (type != null && (api == null || preferences == null)) {
        for (field in type.declaredFields) {
            if (api == null && JsonRpcApi::class.java.isAssignableFrom(field.type)) {
                field.isAccessible = true
                api = field.get(this) as? JsonRpcApi
            } else if (preferences == null && AuthPreferences::class.java.isAssignableFrom(field.type)) {
                field.isAccessible = true
                preferences = field.get(this) as? AuthPreferences
            }
        }
        type = type.superclass
    }
    return HomeRpc(
        api ?: throw IllegalStateException("${javaClass.name} holds no JsonRpcApi"),
        preferences ?: AuthPreferences.instance ?: throw IllegalStateException("no AuthPreferences")
    )
}

/** The result of a successful reply (errorCode 1); any other code throws the app's exception for it. */
private fun <T> NewBaseResponse<T>.resultOrThrow(): T {
    if (errorCode != 1) throw ErrorMapper.toInternalException(errorCode, error)
    return result
}

private suspend fun <T> io(block: suspend () -> T): T = withContext(Dispatchers.IO) { block() }

/** The account's features (profile_features_get_all); they decide the services grid. */
suspend fun HomeRepository.getAllFeatures(): List<FeatureModel>? = io {
    val rpc = homeRpc()
    rpc.api.getFeatures(BaseReq(emptyList(), method = "profile_features_get_all"), rpc.cookies).resultOrThrow()
}

/** Whether the server wants this session to end (profile_should_logout). */
suspend fun HomeRepository.checkShouldLogout(): ShouldLogout? = io {
    val rpc = homeRpc()
    rpc.api.shouldLogout(rpc.body("profile_should_logout"), rpc.cookies).resultOrThrow()
}

/** The same question, asked by the periodic disabled-account check. */
suspend fun FeedRepository.checkDisabledFlag(): ShouldLogout? = io {
    val rpc = homeRpc()
    rpc.api.shouldLogout(rpc.body("profile_should_logout"), rpc.cookies).resultOrThrow()
}

/** The live details of a vehicle (vehicle_details_fetch), keyed by its id for the bottom sheet. */
suspend fun HomeRepository.loadFuelLevel(vehicle: FleetList): Pair<Long?, List<VehicleDetailsFetch>?> = io {
    val rpc = homeRpc()
    val params = JsonObject().apply {
        addProperty("vehicleId", vehicle.id)
        add("actionsData", JsonObject())
    }
    Pair(vehicle.id?.toLong(), rpc.api.fetchVehicleDetails(rpc.body("vehicle_details_fetch", params)).resultOrThrow())
}

/** Sends this device's messaging token (profile_update_device) and keeps it as "fcmToken". */
suspend fun HomeRepository.updateDeviceDetails(token: String) = io {
    val rpc = homeRpc()
    val params = JsonObject().apply { addProperty("device_target", token) }
    rpc.api.updateProfileDevice(rpc.body("profile_update_device", params), rpc.cookies).resultOrThrow()
    AuthPreferences.putPreference(rpc.preferences.retainedPrefs, "fcmToken", token)
}

/** Forgets this device's messaging token on the server (an empty device_target). */
suspend fun HomeRepository.deleteDeviceToken(token: String) = io {
    val rpc = homeRpc()
    val params = JsonObject().apply { addProperty("device_target", "") }
    rpc.api.updateProfileDevice(rpc.body("profile_update_device", params), rpc.cookies).resultOrThrow()
    if (token.isNotEmpty()) AuthPreferences.putPreference(rpc.preferences.retainedPrefs, "fcmToken", "")
}

/** How many months of trips the account may see (client_trips_get). */
suspend fun HomeRepository.getClientTripLimit(): Int? = getClientTrips()?.firstOrNull()?.months

/** The account's trip settings (client_trips_get); the first entry holds the months limit. */
suspend fun HomeRepository.getClientTrips(): List<ClientTripModel>? = io {
    val rpc = homeRpc()
    rpc.api.getClientTrips(rpc.body("client_trips_get"), rpc.cookies).resultOrThrow()
}

/** The account's features, as the features block names the call. */
suspend fun HomeRepository.fetchProductFeatures(): List<FeatureModel>? = getAllFeatures()

/** Ends the session on the server (mobile_logout). */
suspend fun HomeRepository.logout() = io {
    val rpc = homeRpc()
    rpc.api.sendGeneral(rpc.body("mobile_logout")).resultOrThrow()
}

/** The account's geofences (get_geofences, compact). */
suspend fun ProductServiceRepository.fetchGeofences(): List<GetGeoFencesResponse>? = io {
    val rpc = homeRpc()
    val params = JsonObject().apply { addProperty("compact", true) }
    rpc.api.getGeoFences(rpc.body("get_geofences", params), rpc.cookies).resultOrThrow()
}

/** The account's points of interest (get_pois). */
suspend fun ProductServiceRepository.fetchPois(): List<GetPOIsResponse>? = io {
    val rpc = homeRpc()
    rpc.api.getPois(rpc.body("get_pois"), rpc.cookies).resultOrThrow()
}

suspend fun ProductServiceRepository.getGeoFences(): List<GeoFenceData>? =
    fetchGeofences()?.firstOrNull()?.geoFenceList

suspend fun ProductServiceRepository.getPois(): List<PoiData>? = fetchPois()?.firstOrNull()?.poiList

/** The happy-button services of the account (happy_button_list_get). */
suspend fun GeofenceRepository.getHappyButtonList(): List<HappyButtonListResponse>? = io {
    val rpc = homeRpc()
    rpc.api.getHappyButtonList(rpc.body("happy_button_list_get"), rpc.cookies).resultOrThrow()
}

/** The newest dashboard alerts (vehicle_fetch_alerts_for_dashboard), for the drawer badge. */
suspend fun AlertRepository.fetchDashboardAlerts(offset: Int, limit: Int): List<Alerts>? = io {
    val rpc = homeRpc()
    val params = JsonObject().apply {
        addProperty("offset", offset)
        addProperty("limit", limit)
        addProperty("end_ts", "")
    }
    rpc.api.getAlerts(rpc.body("vehicle_fetch_alerts_for_dashboard", params)).resultOrThrow()
}

/** The user's activity-feed entries (activity_feed_get), for the drawer badge; none gives null. */
suspend fun ActivityFeedRepository.fetchActivitiesEndUser(): List<ActivityFeedResponse>? = io {
    val rpc = homeRpc()
    try {
        rpc.api.getActivityFeed(rpc.body("activity_feed_get")).resultOrThrow()
    } catch (e: InternalException.TripsEmpty) {
        null
    }
}

/** The feedback survey's questions (survey_get_questions). */
suspend fun SurveyRepository.getSurveyQuestions(): List<SurveyQuestion>? = io {
    val rpc = homeRpc()
    rpc.api.getSurveyQuestions(rpc.body("survey_get_questions"), rpc.cookies).resultOrThrow()
}

/** Loads the fleet (vehicle_get_full_list_v5) into DataHelper, where the map and search read it. */
suspend fun FleetListRepository.fetchFleetList(showProgress: Boolean): Any? = loadFleetList()

/** The fleet list (vehicle_get_full_list_v5), as the refresh job names the call; null when there is none. */
suspend fun FleetListRepository.fetchVehicleList(): Any? = loadFleetList()

/** The loaded fleet's groups whose name contains [query] (no network call). */
@Suppress("UNCHECKED_CAST")
fun FleetListRepository.searchGroups(query: String): List<FleetGroup> =
    ((this as FleetRepository).searchGroups(query) as List<FleetGroup>)

/** Stores the server's marketing campaigns (get_marketing_campaigns) for the pop-up and the drawer. */
suspend fun CampaignRepository.syncMarketingCampaignSuspend() = (this as CampaignStore).syncMarketingCampaignsSuspend()

/** "Don't show again" (false) or show again (true) for one campaign. */
suspend fun CampaignRepository.updateShowCampaign(showCampaign: Boolean, campaignId: Int) =
    (this as CampaignStore).database.controllerDao().updateShowCampaign(showCampaign, campaignId)

/** The stored campaign due for the pop-up, re-emitted when the stored campaigns change. */
fun CampaignRepository.getShowMarketingCampaignPrompts(): Flow<MarketingCampaignEntity?> =
    (this as CampaignStore).database.controllerDao().getShowMarketingCampaignPrompts()

/**
 * The chosen vehicle's events since [lastDate] (vehicle_get_events_activity), added to the trip
 * fetched so far ([originalData]) for the daily trip on the map.
 */
suspend fun DataListener.getEventsActivityList(vehicleId: Int, lastDate: String?, originalData: TripEvents?): TripEvents? = io {
    val rpc = homeRpc()
    val now = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date())
    val request = BaseReq(listOf(EventsActivityReq(vehicleId, now, lastDate)), method = "vehicle_get_events_activity")
    val events = rpc.api.getEventsActivity(request, rpc.cookies).resultOrThrow()
    val mapper = this as? TripPolylineMapper
        ?: TripPolylineMapper(contextOf(this), rpc.api, rpc.preferences)
    val trip = Ref.ObjectRef<TripEvents?>().apply { element = originalData }
    EventsTripMapper(vehicleId, mapper, lastDate, trip)(events)
}

/** The Context an injected repository holds (found by type). */
private fun contextOf(repository: Any): Context {
    var type: Class<*>? = repository.javaClass
    while (type != null) {
        type.declaredFields.firstOrNull { Context::class.java.isAssignableFrom(it.type) }?.let { field ->
            field.isAccessible = true
            return field.get(repository) as Context
        }
        type = type.superclass
    }
    throw IllegalStateException("${repository.javaClass.name} holds no Context")
}
