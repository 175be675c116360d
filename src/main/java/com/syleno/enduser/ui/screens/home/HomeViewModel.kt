package com.syleno.enduser.ui.screens.home

import android.app.Application
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.syleno.enduser.app.common.dependencyinjection.application.service.network.InternalException
import com.syleno.enduser.app.datamodel.DataHelper
import com.syleno.enduser.data.country.Country
import com.syleno.enduser.data.fleet.FleetList
import com.syleno.enduser.data.fleet.FleetUnit
import com.syleno.enduser.data.fleet.asset.Asset
import com.syleno.enduser.data.service.ServiceItem
import com.syleno.enduser.network.apimodel.FeatureModel
import com.syleno.enduser.network.apimodel.HappyButtonListResponse
import com.syleno.enduser.network.apimodel.VehicleDetailsFetch
import com.syleno.enduser.data.map.GeoFenceData
import com.syleno.enduser.data.map.PoiData
import com.syleno.enduser.network.apimodel.login.PaymentDetails
import com.syleno.enduser.network.apimodel.login.services.ShouldLogout
import com.syleno.enduser.persistency.database.entities.marketing.MarketingCampaignEntity
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.enduser.ui.components.views.maps.AllVehicles
import com.syleno.enduser.ui.screens.home.adapters.HomeVehicleSearchViewItem
import com.syleno.enduser.ui.screens.home.bottom_menu.BottomSheetDetailsVM
import com.syleno.enduser.ui.screens.home.homeviewmodel_scopes.HomeViewModelDailyTrip
import com.syleno.enduser.ui.screens.home.homeviewmodel_scopes.UpdateDialog
import com.syleno.enduser.ui.screens.home.homeviewmodel_scopes.campaignDoNotShowAgain
import com.syleno.enduser.ui.screens.home.homeviewmodel_scopes.checkAppVersionUpdateExt
import com.syleno.enduser.ui.screens.home.homeviewmodel_scopes.fetchMarketingCampaign
import com.syleno.enduser.ui.screens.home.homeviewmodel_scopes.requestUserFeedbackExt
import com.syleno.enduser.ui.screens.home.homeviewmodel_scopes.resetUserFeedbackVMExt
import com.syleno.enduser.ui.screens.home.homeviewmodel_scopes.setMarketingCampaignSeen
import com.syleno.enduser.ui.screens.home.view_models_controlers.UserFeedbackVM
import com.syleno.enduser.ui.base.ViewModelExceptionHandler
import kotlinx.coroutines.flow.Flow
import com.syleno.mantelematics.R
import com.google.firebase.messaging.FirebaseMessaging
import app.remoteconfig2.CountryConfigLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import events.MutableLiveEvent
import app.messaging.AppConfig
import app.preferences.AuthPreferences
import app.data.ActivityFeedRepository
import app.data.AlertRepository
import app.data.CampaignRepository
import app.data.SurveyRepository
import app.data.FeedRepository
import app.data.FleetListRepository
import app.data.GeofenceRepository
import app.data.HomeRepository
import app.data.DataListener
import app.data.ProductServiceRepository
import common.isTimeoutExpired
import app.common.logException
import java.util.HashMap
import java.util.Locale
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.FlowCollector
import app.common.ErrorLogger
import app.util2.AnalyticsTracker

/**
 * Dependencies arrive through the constructor; mTripsRepository is not kept as a property and is
 * only handed to HomeViewModelDailyTrip when dailyTrip is built.
 */
class HomeViewModel(
    val mApplication: Application,
    val mapComponentsRepository: ProductServiceRepository,
    val servicesRepository: FeedRepository,
    private val mSurveyRepository: SurveyRepository,
    @JvmField val mFleetListRepository: FleetListRepository,

    val mProtectorRepository: GeofenceRepository,
    val mAlertsRepository: AlertRepository,
    val mActivityFeedRepository: ActivityFeedRepository,
    val mHomeRepository: HomeRepository,
    private val marketingRepository: CampaignRepository,
    val preferencesManager: AuthPreferences,
    private val remoteConfig: CountryConfigLoader,
    private val appNotificationManager: AppConfig,
    mTripsRepository: DataListener,
) : BaseViewModel() {
    /**
     * viewModelScope exposed as a field for Java callers and getScope; coroutines launched in it
     * are cancelled when the view model is cleared.
     */
    @JvmField val scope = viewModelScope

    /**
     * A var so setMHappyButtonListResponse can swap the LiveData; setHappyButtonListValues and
     * getHappyButtons use whichever instance is current, so observers of a replaced instance get
     * no further lists.
     */
    @JvmField var mHappyButtonListResponse: MutableLiveData<List<HappyButtonListResponse>?> =
        MutableLiveData()

    @JvmField val mFeatureList =
        MutableLiveData<List<FeatureModel>?>()

    @JvmField val showVehicleFilter = MutableStateFlow<Int>(View.GONE)

    /**
     * Each service has a Visibility field holding View.VISIBLE or View.GONE from the feature's
     * outFeatureDisplay and an Alpha field holding outFeatureEnabled; here both are posted by
     * onRetrieveAllFeaturesSuccess, and an Alpha stays null until a feature with the matching
     * description arrives.
     */
    @JvmField val protectorVisibility = MutableLiveData(View.GONE)
    @JvmField val protectorAlpha = MutableLiveData<Boolean>()

    @JvmField val norleTroVisibility = MutableLiveData(View.GONE)
    @JvmField val norleTroAlpha = MutableLiveData<Boolean>()

    @JvmField val immoboliseVisibility = MutableLiveData(View.GONE)
    @JvmField val immoboliseAlpha = MutableLiveData<Boolean>()

    @JvmField val tiresVisibility = MutableLiveData(View.GONE)
    @JvmField val tiresAlpha = MutableLiveData<Boolean>()

    @JvmField val finesAndLicencesVisibility = MutableLiveData(View.GONE)
    @JvmField val finesAndLicencesAlpha = MutableLiveData<Boolean>()

    @JvmField val insuranceVisibility = MutableLiveData(View.GONE)
    @JvmField val insuranceAlpha = MutableLiveData<Boolean>()

    @JvmField val maintenanceVisibility = MutableLiveData(View.GONE)
    @JvmField val maintenanceAlpha = MutableLiveData<Boolean>()

    /**
     * The boomerang pair holds Booleans rather than View constants and starts as false; the "nfc"
     * feature posts outFeatureDisplay and outFeatureEnabled into it unchanged.
     */
    @JvmField val boomerangVisibility = MutableLiveData(false)
    @JvmField val boomerangAlpha = MutableLiveData(false)

    @JvmField val buynSellVisibility = MutableLiveData(View.GONE)
    @JvmField val buynSellAlpha = MutableLiveData<Boolean>()
    /**
     * Set from the "buyandsell_v2" feature's extra url and passed as redirectUrl of the
     * buy-and-sell service item; stays null until that feature arrives, or when it carries no
     * extra.
     */
    private var buyAndSellUrl: String? = null

    @JvmField val safetyVisibility = MutableLiveData(View.GONE)
    @JvmField val safetyAlpha = MutableLiveData<Boolean>()

    @JvmField val obrovanVisibility = MutableLiveData(View.GONE)
    @JvmField val obrovanAlpha = MutableLiveData<Boolean>()
    /**
     * getServicesItems appends the logbook item unconditionally, so the value it posts here is
     * View.VISIBLE on every rebuild.
     */
    @JvmField val txtServiceVisibility = MutableLiveData(View.GONE)
    /**
     * The search list and count are shown by searchVehicle for non-blank text and hidden for blank
     * text; txtEndSearchVisibility below is set to GONE by endGroupSearch.
     */
    @JvmField val txtSearchCountVisibility = MutableLiveData(View.GONE)
    @JvmField val txtSearchCount = MutableLiveData<String>()
    @JvmField val txtEndSearchVisibility = MutableLiveData(View.GONE)
    @JvmField val listSearchVisibility = MutableLiveData(View.GONE)

    /**
     * Starts as the literal text "R.id.all_vehicle"; each distinct new value reaches the
     * collectLatest collector in init, which reloads the map, and the current value travels into
     * each AllVehicles posted by loadAllVehiclesOnMap.
     */
    @JvmField val _filterVehicle =
        MutableStateFlow("R.id.all_vehicle")
    @JvmField val filterVehicle = _filterVehicle as StateFlow<String>

    @JvmField val _fabMenuState = MutableStateFlow(true)
    @JvmField val fabMenuState: StateFlow<Boolean> = _fabMenuState
    /**
     * Copied once from DataHelper at construction and not updated when DataHelper's fleet type
     * changes; loadAllVehiclesOnMap and setFleetUnitTypeFilterForGroup read the type from
     * DataHelper instead, so the two can differ.
     */
    @JvmField var currentFleetType = DataHelper.getInstance().currentFleetType.value

    @JvmField val _resetBtnState = MutableStateFlow(View.GONE)
    @JvmField val _tripBtnState = MutableStateFlow(View.GONE)
    /**
     * True while the first fleet list load is pending: loadFleetListData posts false once a fetch
     * completes, and executeAutoRefresh refreshes only while it is false.
     */
    @JvmField val property = MutableLiveData(true)

    @JvmField val uiState = MutableStateFlow(UIState())
    /**
     * Number of units with ignition on for DataHelper's current fleet type, taken from the chosen
     * group during a group search or from the whole fleet list otherwise.
     */
    @JvmField val txtActiveVehicles = MutableStateFlow(0)
    @JvmField val txtCountAlerts = MutableLiveData<String>()
    @JvmField val txtCountFeeds = MutableLiveData<String>()

    @JvmField val _detailVehicleProgressVisibility = MutableStateFlow(View.GONE)
    /**
     * The same object as _detailVehicleProgressVisibility, not a read-only view, so callers can
     * also write it.
     */
    @JvmField val detailVehicleProgressVisibility = _detailVehicleProgressVisibility

    @JvmField val searchText = MutableLiveData<String>()
    /**
     * The first element is the selected unit; setVehicleDetails builds the bottom sheet and the
     * fuel request from it, and resetVehicleSelection clears the pair to null.
     */
    @JvmField val chosenVehicle = MutableLiveData<Pair<FleetUnit?, Any?>?>(null)
    @JvmField val serviceType = MutableLiveData<String>()

    @JvmField val autoFocus = MutableLiveData(false)
    @JvmField val resetRefreshBtn = MutableLiveData<Boolean>()
    @JvmField val startRefreshBtnAnimation = MutableLiveData<Boolean>()
    @JvmField val startProgressAnimation = MutableLiveData<Boolean>()
    @JvmField val setUpMapView = MutableLiveData(false)
    @JvmField val openDrawLayout = MutableLiveData<Boolean>(false)
    @JvmField val openVehicleDetails = MutableLiveData<Boolean>(false)
    @JvmField val openMapTiles = MutableLiveData<Boolean>(false)
    @JvmField val mAllVehicles = MutableLiveData<AllVehicles?>()
    /**
     * Read from preferences once at construction; later changes to the stored tiles show up here
     * only if something sets this field.
     */
    @JvmField val mMapTiles = MutableLiveData(preferencesManager.getMapTiles())
    @JvmField var mLoginModel: MutableLiveData<Any?> = MutableLiveData()
    @JvmField val mLogOut = MutableLiveData(false)
    val _geoFences = MutableLiveData<List<GeoFenceData>?>()
    @JvmField val geoFences: LiveData<List<GeoFenceData>?> = _geoFences
    val _pois = MutableLiveData<List<PoiData>?>()
    @JvmField val pois: LiveData<List<PoiData>?> = _pois
    @JvmField val showGuids = MutableLiveData<Any?>()
    @JvmField val showGeoFences = MutableStateFlow(false)
    @JvmField val showPoi = MutableStateFlow(false)
    /**
     * Replaced by loadFuelLevel with the pair returned from the repository; stays null until the
     * first loadFuelLevel call completes.
     */
    @JvmField val _vehicleDetailsFetch = MutableStateFlow<Pair<Long?, List<VehicleDetailsFetch>?>?>(null)
    @JvmField val vehicleDetailsFetch: StateFlow<Pair<Long?, List<VehicleDetailsFetch>?>?> = _vehicleDetailsFetch
    private val _showUpdateDialog = MutableLiveData<UpdateDialog?>()
    @JvmField val showUpdateDialog = _showUpdateDialog as LiveData<UpdateDialog?>
    private val _paymentDetails = MutableLiveEvent<PaymentDetails>()
    @JvmField val paymentDetails = _paymentDetails as LiveData<PaymentDetails>
    /**
     * Group search state: while mGroupSearchEnabled is true, loadAllVehiclesOnMap shows only the
     * group whose groupId equals mCurrentGroupSearchId; endGroupSearch sets them back to false and
     * 0.
     */
    @JvmField var mCurrentGroupSearchId = 0
    @JvmField var mGroupSearchEnabled = false
    private val _searchVehicle = MutableLiveData<List<HomeVehicleSearchViewItem>>()
    @JvmField val searchVehicle = _searchVehicle as LiveData<List<HomeVehicleSearchViewItem>>
    /**
     * Starts with a sheet built for a null unit; setVehicleDetails replaces it with a new instance
     * for each selected unit rather than updating this one.
     */
    private val _bottomSheetDetailsVM =
        MutableStateFlow(BottomSheetDetailsVM(mApplication, preferencesManager, null))
    @JvmField val bottomSheetDetailsVM: StateFlow<BottomSheetDetailsVM> = _bottomSheetDetailsVM

    /**
     * Last auto-refresh setting seen by autoRefreshObserver, initialised from the same preference
     * so the observer can tell an on-to-off change from a repeat.
     */
    private var oldAutoRefresh = preferencesManager.isAutoRefreshEnabled()
    @JvmField var oldBottomSheetDetailsUnitID: Long? = null
    /**
     * Runs on each change of the auto-refresh setting: off stops both animations, on starts the
     * refresh button animation and hides the warning. The warning is shown only on a transition:
     * stored true then switched to false gives oldAutoRefresh true and current false, so the
     * warning turns on, while a repeated false leaves it as it is. The comparison reads the
     * preference, not isEnabled.
     */
    private val autoRefreshObserver = Observer<Boolean>() { isEnabled ->
        if (!isEnabled) {
            startProgressAnimation.value = false
            startRefreshBtnAnimation.value = false
        } else {
            startRefreshBtnAnimation.value = true
            _showAutoRefreshWarning.value = false
        }
        if (oldAutoRefresh != preferencesManager.isAutoRefreshEnabled() &&
            !preferencesManager.isAutoRefreshEnabled()
        ) {
            _showAutoRefreshWarning.value = true
        }
        oldAutoRefresh = preferencesManager.isAutoRefreshEnabled()
    }
    /**
     * Both lists start empty and are rebuilt after every feature load by fetchServices and
     * fetchTopServices.
     */
    @JvmField val services = MutableLiveData<List<ServiceItem>>(emptyList())
    @JvmField val topServices = MutableLiveData<List<ServiceItem>>(emptyList())
    @JvmField val mClientTripList = MutableLiveData<Int?>()
    /**
     * The fleet list fetch last started, kept so loadFleetListData can skip a call while that
     * fetch is still active.
     */
    private var fetchVehiclesTask: Job? = null

    /**
     * Runs searchVehicle for every searchText value, including the empty string endGroupSearch
     * sets, which hides the result list.
     */
    private val searchTextObserver = Observer<String>() {
        searchVehicle(it)
    }
    /**
     * Declared after autoRefreshObserver, which refers to it; that works because the observer is
     * attached in init, after this field has been initialised.
     */
    private val _showAutoRefreshWarning = MutableLiveData(false)
    @JvmField val showAutoRefreshWarning = _showAutoRefreshWarning as LiveData<Boolean>
    /**
     * Maps a request ID to a block that reissues it. init registers five entries, all with count
     * 0; their keys must equal the reqID strings passed to oneOffReqHandleConnError, or a timeout
     * falls through to the error block instead of a retry.
     */
    val mandatoryBGReq: HashMap<String, OneOffReqRetries> = hashMapOf()
    /**
     * Created with no replay and no buffer, so emit waits until the collector takes each pair, and
     * a pair emitted while nothing collects is dropped; the collector in init is therefore
     * launched before any request.
     */
    private val oneOffReqsRetry = MutableSharedFlow<Pair<String, () -> Unit>>()
    /**
     * Daily trip handling is delegated to this helper, which receives this view model and the
     * trips repository; init calls dailyTripViewModelInit before the first requests start.
     */
    @JvmField val dailyTrip = HomeViewModelDailyTrip(this, mTripsRepository)

    init {
        viewModelScope.launch {
            // A timed-out mandatory request is run again; unknown requests fall back to their error block
            oneOffReqsRetry.collect { (reqID, errorBlock) ->
                val request = mandatoryBGReq[reqID]
                // The count stored with each entry is not read here, so every timeout for a
                // registered ID reruns its request; for example a timed-out "get_pois" calls
                // fetchPois again.
                if (request != null) request.requestBlock() else errorBlock()
            }
        }
        // A StateFlow hands its current value to a new collector, so this also loads the map once
        // at start from whatever DataHelper holds; equal consecutive filter values are not
        // re-emitted.
        viewModelScope.launch {
            filterVehicle.collectLatest {
                loadAllVehiclesOnMap()
            }
        }
        dailyTrip.dailyTripViewModelInit()
        mandatoryBGReq["profile_features_get_all"] =
            OneOffReqRetries("profile_features_get_all", 0) { loadAllFeatures() }
        mandatoryBGReq["get_geofences"] =
            OneOffReqRetries("get_geofences", 0) { fetchGeoFences() }
        mandatoryBGReq["get_pois"] =
            OneOffReqRetries("get_pois", 0) { fetchPois() }
        mandatoryBGReq["happy_button_list_get"] =
            OneOffReqRetries("happy_button_list_get", 0) { getHappyButtonList() }
        mandatoryBGReq["get_marketing_campaigns"] =
            OneOffReqRetries("get_marketing_campaigns", 0) { getMarketingCampaigns() }

        // Marks the first fleet load as pending so executeAutoRefresh does not start another load
        // until loadFleetListData posts false.
        property.value = true
        loadAllFeatures()
        loadCounts()
        // The first fleet fetch shows the progress dialog; the later calls from executeAutoRefresh
        // pass false.
        loadFleetListData(true)
        loadClientTripLimit()
        fetchGeoFences()
        fetchPois()
        // A forever-observer has no lifecycle owner, so it stays attached until onCleared removes
        // it.
        searchText.observeForever(searchTextObserver)
        updateFcmTokenServer()
        subscribePushTopic()
        getHappyButtonList()
        getMarketingCampaigns()

        // If the setting LiveData already holds a value, observeForever delivers it at once;
        // because oldAutoRefresh matches the stored setting, that first call does not show the
        // warning, so the check below covers a setting that is already off at start.
        preferencesManager.autoRefreshLiveData.observeForever(autoRefreshObserver)
        if (preferencesManager.isAutoRefreshEnabled().not()) {
            _showAutoRefreshWarning.value = true
        }
    }

    private val _userFeedbackVM = MutableLiveEvent<UserFeedbackVM>()
    @JvmField val userFeedbackVM = _userFeedbackVM as LiveData<UserFeedbackVM>
    private val _shouldLogout = MutableLiveData<ShouldLogout>()
    @JvmField val shouldLogout = _shouldLogout as LiveData<ShouldLogout>
    private val _action = MutableLiveEvent<Action>()
    @JvmField val action = _action as LiveData<Action>

    /**
     * Consults the cached result under "last_disabled_check" first: when it already says
     * shouldLogout, that result is published with no request. Otherwise a server check runs,
     * throttled by canRequestCheckDisabled unless afterDelete is true; a last check two minutes
     * ago returns early, one six minutes ago sends a request. A missing cached result or time
     * falls back to a new ShouldLogout or 0L.
     */
    fun checkShouldLogout(afterDelete: Boolean = false) {
        val shouldLogout: ShouldLogout =
            preferencesManager.read("last_disabled_check", ShouldLogout()) ?: ShouldLogout()
        if (shouldLogout.shouldLogout == true) {
            _shouldLogout.value = shouldLogout
        } else {
            if (!afterDelete) {
                val lastDisabledCheckTime = preferencesManager.read("last_disabled_check_time", 0L)
                if (!canRequestCheckDisabled(lastDisabledCheckTime ?: 0L)) {
                    return
                }
            }
            // Posts the repository's answer; on failure the error goes to the screen and
            // _shouldLogout keeps its previous value.
            launchSafely(false, true) {
                _shouldLogout.postValue(mHomeRepository.checkShouldLogout())
            }
        }
    }

    // A new disabled check is allowed once 5 minutes have passed since the last one
    private fun canRequestCheckDisabled(lastDisabledCheckTime: Long): Boolean =
        isTimeoutExpired(300000L, lastDisabledCheckTime)

    /**
     * Alerts and feeds load in separate coroutines with their own handlers; viewModelScope's
     * supervisor job keeps a failure in one from cancelling the other.
     */
    private fun loadCounts() {
        viewModelScope.launch(LoadCountsHandler(false, this, false, this)) {
            LoadCountsAlertsJob(false, this@HomeViewModel, this@HomeViewModel).run()
        }

        viewModelScope.launch(LoadCountsExceptionHandler(false, this, false, this)) {
            LoadCountsFeedsJob(false, this@HomeViewModel, this@HomeViewModel).run()
        }
    }

    /**
     * Publishes a one-off click action for the screen to act on, tagged with where the click came
     * from.
     */
    fun clickDailyTrip(eventSource: EventViewSource) {
        _action.value = Action.ClickEvent(
            EventType.CLICK_DAILY_TRIP,
            eventSource
        )
    }

    fun setMCurrentGroupSearchId(mCurrentGroupSearchId: Int) {
        this.mCurrentGroupSearchId = mCurrentGroupSearchId
    }

    fun setMGroupSearchEnabled(mGroupSearchEnabled: Boolean) {
        this.mGroupSearchEnabled = mGroupSearchEnabled
    }

    /**
     * Called from setVehicleDetails, and there only for FleetList units.
     */
    private fun loadFuelLevel(fleetUnit: FleetList) {
        // Progress is shown before the request and hidden after loadFuelLevel returns or fails.
        _detailVehicleProgressVisibility.value = View.VISIBLE
        launchSafely(false, true, onError = { _detailVehicleProgressVisibility.value = View.GONE }) {
            _vehicleDetailsFetch.value = mHomeRepository.loadFuelLevel(fleetUnit)
            _detailVehicleProgressVisibility.value = View.GONE
        }
    }

    /**
     * Searches DataHelper's fleet list by id; returns null when the list is null or no unit
     * matches, and a null vehicleId matches the first unit whose id is null.
     */
    fun getFleetModel(vehicleId: Int?) =
        DataHelper.getInstance().getFleetList<FleetUnit>()?.firstOrNull { it.id == vehicleId }

    /**
     * Does nothing unless a group search is active. Clearing searchText also hides the search list
     * through searchTextObserver. With prepareMap false or null, the map keeps showing the group's
     * units and stopFetchEvents is not called until something reloads the map.
     */
    fun endGroupSearch(prepareMap: Boolean? = true) {
        if (mGroupSearchEnabled) {
            mGroupSearchEnabled = false
            mCurrentGroupSearchId = 0
            txtEndSearchVisibility.value = View.GONE
            searchText.value = ""
            if (prepareMap == true) {
                loadAllVehiclesOnMap()
                dailyTrip.stopFetchEvents()
            }
        }
    }

    /**
     * Reads the stored FCM token (an empty string when none is stored), deletes it on the server
     * and then logs out; if the delete throws, reqLogout is not reached and the error goes to the
     * screen.
     */
    fun deleteLastTokenAndLogOut() {
        (preferencesManager.fcmPreferences.getString("fcmToken", "") as String).let { fcmToken ->
            launchSafely(false, true) {
                mHomeRepository.deleteDeviceToken(fcmToken)
                reqLogout()
            }
        }
    }

    /**
     * Refreshes the fleet list and counts only when the previous fleet load has finished (property
     * false) and the progress animation is explicitly false; a null startProgressAnimation, as
     * before anything sets it, also blocks the refresh.
     */
    fun executeAutoRefresh() {
        val prop = property.value
        var start = startProgressAnimation.value
        if (prop == false && start == false) {
            loadFleetListData(false)
            loadCounts()
        }
    }


    /**
     * Runs in a standalone CoroutineScope on Dispatchers.IO rather than viewModelScope, so
     * clearing the view model does not cancel the check; _showUpdateDialog is passed in for its
     * result.
     */
    fun checkAppVersionUpdate(force: Boolean = false) {
        CoroutineScope(Dispatchers.IO).launch {
            checkAppVersionUpdateExt(
                remoteConfig,
                preferencesManager,
                force,
                _showUpdateDialog,
            )
        }
    }

    /**
     * postValue lets this be called from a background thread.
     */
    internal fun setClientTripLimit(limit: Int?) {
        mClientTripList.postValue(limit)
    }

    /**
     * Switches the fleet type when the group has no units of the current type: 0 vehicles and 4
     * assets under VEHICLE becomes ASSET, and 3 vehicles and 0 assets under ASSET becomes VEHICLE.
     * A group with neither flips VEHICLE to ASSET and ASSET to VEHICLE.
     */
    private fun setFleetUnitTypeFilterForGroup(vehicleCount: Int = 0, assetCount: Int = 0) {
        if (vehicleCount <= 0 && DataHelper.getInstance().currentFleetType.value == DataHelper.FleetType.VEHICLE) {
            DataHelper.getInstance().setFleetType(DataHelper.FleetType.ASSET)
        } else if (assetCount <= 0 && DataHelper.getInstance().currentFleetType.value == DataHelper.FleetType.ASSET) {
            DataHelper.getInstance().setFleetType(DataHelper.FleetType.VEHICLE)
        }
    }

    /**
     * Posts the units the map should draw together with the current filter. During a group search
     * it uses the matching group's counts and units, sorted by id; otherwise it posts DataHelper's
     * whole fleet list as it stands. The active count uses the fleet type as it is before
     * setFleetUnitTypeFilterForGroup runs.
     */
    fun loadAllVehiclesOnMap() {
        if (mGroupSearchEnabled) {
            val group = DataHelper.getInstance().getFleetListModel()?.groups
                ?.firstOrNull { it.groupId == mCurrentGroupSearchId }
            // A groupId with no matching group gives 0 active units and an empty unit list.
            txtActiveVehicles.value = when (DataHelper.getInstance().currentFleetType.value) {
                DataHelper.FleetType.VEHICLE -> group?.vehicleIgnitionOnCount
                DataHelper.FleetType.ASSET -> group?.assetsIgnitionOnCount
                else -> 0
            } ?: 0
            setFleetUnitTypeFilterForGroup(
                group?.vehicles?.size ?: 0,
                group?.assets?.size ?: 0
            )
            // Assets come before vehicles in the merged list, but sortData then orders all of them
            // by id; a group with no vehicle list uses its assets alone, and one with no lists at
            // all gives an empty list.
            mAllVehicles.postValue(
                AllVehicles(
                    sortData(
                        group?.vehicles?.let { list -> (group?.assets ?: emptyList()) + list }
                            ?: group?.assets ?: emptyList()
                    ), _filterVehicle.value
                )
            )
        } else {
            txtActiveVehicles.value = when (DataHelper.getInstance().currentFleetType.value) {
                DataHelper.FleetType.VEHICLE -> DataHelper.getInstance()
                    .getFleetListModel()?.vehiclesIgnitionOnCount ?: 0

                DataHelper.FleetType.ASSET -> DataHelper.getInstance()
                    .getFleetListModel()?.assetsIgnitionOnCount ?: 0

                else -> 0
            }
            mAllVehicles.postValue(
                AllVehicles(
                    DataHelper.getInstance().getFleetList<FleetUnit>(),
                    _filterVehicle.value
                )
            )
        }
    }

    /**
     * Returns a new list ordered by id with null ids sorted as 0; if sorting throws, the exception
     * is logged and the input is returned unsorted.
     */
    private fun sortData(data: List<FleetUnit>): List<FleetUnit> {
        return try {
            data.sortedBy { it.id ?: 0 }
        } catch (e: Exception) {
            e.logException()
            data
        }
    }

    fun loadClientTripLimit() {
        // The block stores the months limit as "clientTripLimit" (the reports' date picker reads
        // it); the handler stores 3 when the call fails.
        viewModelScope.launch(LoadClientTripLimitHandler(false, this, false, this)) {
            LoadClientTripLimitBlock(false, this@HomeViewModel, this@HomeViewModel)()
        }
    }

    /**
     * Ignores the call while a previous fetch is still active, including its showProgressDialog
     * flag. The job is created LAZY and started after assignment, so fetchVehiclesTask already
     * refers to it before its body can run. After the fetch, property turns false and the map is
     * reloaded from the new fleet list.
     */
    fun loadFleetListData(showProgressDialog: Boolean = true) {
        val tasking = fetchVehiclesTask?.isActive
        // tasking is null when no fetch has run yet, and the comparison with true treats that like
        // a finished fetch.
        if (true != tasking) {
            fetchVehiclesTask =
                launchSafely(false, false, CoroutineStart.LAZY) {
                    mFleetListRepository.fetchFleetList(showProgressDialog)
                    property.postValue(false)
                    loadAllVehiclesOnMap()
                }
            fetchVehiclesTask?.start()
        }
    }

    /**
     * Posts whatever the repository returns, null included; a failure is passed on under the
     * "get_geofences" key so a timeout is retried through mandatoryBGReq.
     */
    private fun fetchGeoFences() {
        launchSafely(onError = { oneOffReqHandleConnError(it, "get_geofences") }) {
            _geoFences.postValue(mapComponentsRepository.getGeoFences())
        }
    }

    /**
     * Same pattern as fetchGeoFences for points of interest, under the "get_pois" key.
     */
    private fun fetchPois() {
        launchSafely(onError = { oneOffReqHandleConnError(it, "get_pois") }) {
            _pois.postValue(mapComponentsRepository.getPois())
        }
    }

    /**
     * No onError, so a failure only reaches the screen as an error and services keeps its previous
     * list.
     */
    private fun fetchServices() {
        launchSafely {
            services.postValue(getServicesItems())
        }
    }

    /**
     * Builds the lower service list from the current visibility values. The checks run in display
     * order; for example, with only Insurance and Tires displayed, the result is INSURANCE, TIRES,
     * LOGBOOK.
     */
    internal suspend fun getServicesItems(): List<ServiceItem> = coroutineScope {
        val list = ArrayList<ServiceItem>()

        if (getSafetyVisibility().value == View.VISIBLE) {
            list.add(
                ServiceItem(
                    titleResId = R.string.label_personal_safety,
                    iconResId = R.drawable.ic_safety,
                    key = "SAFETY"
                )
            )
        }

        if (getFinesAndLicencesVisibility().value == View.VISIBLE) {
            list.add(
                ServiceItem(
                    titleResId = R.string.global_licenses,
                    iconResId = R.drawable.ic_license_empty,
                    key = "LICENSE"
                )
            )
        }

        if (getInsuranceVisibility().value == View.VISIBLE) {
            list.add(
                ServiceItem(
                    R.string.insurance,
                    R.drawable.ic_insurance,
                    "INSURANCE",
                    false
                )
            )
        }

        if (getTiresVisibility().value == View.VISIBLE) {
            list.add(
                ServiceItem(
                    titleResId = R.string.tyres,
                    iconResId = R.drawable.ic_tires,
                    key = "TIRES"
                )
            )
        }

        if (getMaintenanceVisibility().value == View.VISIBLE) {
            list.add(
                ServiceItem(
                    titleResId = R.string.maintenance,
                    iconResId = R.drawable.ic_maintenance,
                    key = "MAINTENANCE"
                )
            )
        }

        if (getBuynSellVisibility().value == View.VISIBLE) {
            list.add(
                ServiceItem(
                    titleResId = R.string.label_buy_n_sell,
                    iconResId = R.drawable.ic_svg_buynsell,
                    key = "buyandsell_v2",
                    redirectUrl = buyAndSellUrl
                )
            )
        }

        // The logbook item is added whatever the features say, so this list is never empty.
        list.add(
            ServiceItem(
                titleResId = R.string.lbl_logbook,
                iconResId = R.drawable.ic_logbook,
                key = "LOGBOOK"
            )
        )
        getTxtServiceVisibility().postValue(if (list.isNotEmpty()) View.VISIBLE else View.GONE)

        list
    }

    /**
     * The happy-button list comes from mProtectorRepository and is stored through
     * setHappyButtonListValues; failures use the "happy_button_list_get" retry key.
     */
    private fun getHappyButtonList() {
        launchSafely(onError = { oneOffReqHandleConnError(it, "happy_button_list_get") }) {
            setHappyButtonListValues(mProtectorRepository.getHappyButtonList())
        }
    }

    private fun fetchTopServices() {
        launchSafely {
            topServices.postValue(getTopServicesItems())
        }
    }

    /**
     * Builds the top row of services; unlike getServicesItems it has no fixed entry, so it is
     * empty when none of the four features is displayed. Each item carries its Alpha value, which
     * can be null. With "Start inhibit" and "ObroVan" displayed the result is IMMOBLISE, ObroVan.
     */
    internal suspend fun getTopServicesItems(): List<ServiceItem> = coroutineScope {
        val list = ArrayList<ServiceItem>()

        if (getProtectorVisibility().value == View.VISIBLE) {
            list.add(
                ServiceItem(
                    titleResId = R.string.label_personal_safety,
                    iconResId = R.drawable.ic_protector,
                    iconResIdAlpha = R.drawable.ic_protector_gray,
                    alpha = getProtectorAlpha().value,
                    key = "PROTECTOR"
                )
            )
        }

        if (getNorleTroVisibility().value == View.VISIBLE) {
            list.add(
                ServiceItem(
                    titleResId = R.string.label_fines_and_licences,
                    iconResId = R.drawable.ic_norletro,
                    iconResIdAlpha = R.drawable.ic_norletro_gray,
                    alpha = getNorleTroAlpha().value,
                    key = "NORLETRO"
                )
            )
        }

        if (getImmoboliseVisibility().value == View.VISIBLE) {
            list.add(
                ServiceItem(
                    titleResId = R.string.label_fines_and_licences,
                    iconResId = R.drawable.ic_obbelor_home,
                    iconResIdAlpha = R.drawable.ic_start_prevent_gray,
                    alpha = getImmoboliseAlpha().value,
                    key = "IMMOBLISE"
                )
            )
        }

        if (getObrovanVisibility().value == View.VISIBLE) {
            list.add(
                ServiceItem(
                    titleResId = R.string.live_vision,
                    iconResId = R.drawable.ic_icon_obrovan,
                    iconResIdAlpha = R.drawable.ic_obrovan_gray,
                    alpha = getObrovanAlpha().value,
                    key = "ObroVan"
                )
            )
        }
        list
    }

    /**
     * Failures are passed on under "profile_features_get_all"; on success the features are applied
     * and the service lists rebuilt.
     */
    private fun loadAllFeatures() {
        launchSafely(onError = { oneOffReqHandleConnError(it, "profile_features_get_all") }) {
            onRetrieveAllFeaturesSuccess(mHomeRepository.getAllFeatures())
        }
    }


    /**
     * The lambda's first argument is the Throwable passed on under the "get_marketing_campaigns"
     * retry key; the other two arguments are ignored.
     */
    private fun getMarketingCampaigns() {
        fetchMarketingCampaign(marketingRepository) { it, _, _ ->
            oneOffReqHandleConnError(it, "get_marketing_campaigns")
        }
    }

    fun setMarketingCampaignSeen(marketingCampaignEntity: MarketingCampaignEntity) {
        setMarketingCampaignSeen(
            marketingRepository,
            marketingCampaignEntity.campaignID
        )
    }
    fun setCampaignDoNotShowAgain(campaignID: Int, doNotAgain: Boolean) {
        campaignDoNotShowAgain(
            marketingRepository,
            campaignID,
            doNotAgain
        )
    }

    /**
     * Matches each feature's outFeatureDecription exactly and case-sensitively; unknown
     * descriptions are ignored. Because postValue keeps only the latest pending value, a
     * description listed twice ends with the later entry's values. A null or empty list posts
     * nothing and leaves the previous values, but mIsFeatureLoaded still turns true and the
     * service lists are still rebuilt.
     */
    internal fun onRetrieveAllFeaturesSuccess(
        profileFeaturesModel: List<FeatureModel>?
    ) {
        mIsFeatureLoaded = true
        if (!profileFeaturesModel.isNullOrEmpty()) {
            for (feature in profileFeaturesModel) {
                when (feature.outFeatureDecription) {
                    "happy button" -> {
                        protectorVisibility.postValue(
                            if (feature.outFeatureDisplay) {
                                View.VISIBLE
                            } else View.GONE
                        )
                        protectorAlpha.postValue(feature.outFeatureEnabled)
                    }

                    "safe guard" -> {
                        norleTroVisibility.postValue(
                            if (feature.outFeatureDisplay) {
                                View.VISIBLE
                            } else View.GONE
                        )
                        norleTroAlpha.postValue(feature.outFeatureEnabled)
                    }

                    "Start inhibit" -> {
                        immoboliseVisibility.postValue(
                            if (feature.outFeatureDisplay) {
                                View.VISIBLE
                            } else View.GONE
                        )
                        immoboliseAlpha.postValue(feature.outFeatureEnabled)
                    }

                    "Licenses" -> {
                        finesAndLicencesVisibility.postValue(
                            if (feature.outFeatureDisplay) {
                                View.VISIBLE
                            } else View.GONE
                        )
                        finesAndLicencesAlpha.postValue(feature.outFeatureEnabled)
                    }

                    "Tires" -> {
                        tiresVisibility.postValue(
                            if (feature.outFeatureDisplay) {
                                View.VISIBLE
                            } else View.GONE
                        )
                        tiresAlpha.postValue(feature.outFeatureEnabled)
                    }

                    "Insurance" -> {
                        insuranceVisibility.postValue(
                            if (feature.outFeatureDisplay) {
                                View.VISIBLE
                            } else View.GONE
                        )
                        insuranceAlpha.postValue(feature.outFeatureEnabled)
                    }

                    "Maintenance" -> {
                        maintenanceVisibility.postValue(
                            if (feature.outFeatureDisplay) {
                                View.VISIBLE
                            } else View.GONE
                        )
                        // Maintenance alpha is posted as false whatever outFeatureEnabled says.
                        maintenanceAlpha.postValue(false)
                    }

                    "nfc" -> {
                        boomerangVisibility.postValue(feature.outFeatureDisplay)
                        boomerangAlpha.postValue(feature.outFeatureEnabled)
                    }

                    "buyandsell_v2" -> {
                        val displayFeature = if (feature.outFeatureDisplay) View.VISIBLE else View.GONE
                        buynSellVisibility.postValue(displayFeature)
                        buynSellAlpha.postValue(feature.outFeatureEnabled)
                        // A plain field written immediately rather than posted, so
                        // getServicesItems reads the new url on its later pass.
                        buyAndSellUrl = feature.extra?.url
                    }

                    "Safety" -> {
                        safetyVisibility.postValue(
                            if (feature.outFeatureDisplay) View.VISIBLE
                            else View.GONE
                        )
                        safetyAlpha.postValue(feature.outFeatureEnabled)
                    }

                    "ObroVan" -> {
                        obrovanVisibility.postValue(
                            if (feature.outFeatureDisplay) View.VISIBLE
                            else View.GONE
                        )
                        obrovanAlpha.postValue(feature.outFeatureEnabled)
                    }
                }
            }
        }
        // Called after every successful feature load, even an empty one, so the service lists
        // follow the latest visibility fields.
        fetchServices()
        fetchTopServices()
    }

    fun requestUserFeedback() {
        requestUserFeedbackExt(
            mSurveyRepository,
            _userFeedbackVM
        )
    }

    fun resetUserFeedbackVM() {
        resetUserFeedbackVMExt(
            _userFeedbackVM
        )
    }

    /**
     * With showError false the error is dropped; otherwise it goes to sendErrorMessage. A socket
     * timeout is not reported at once but sent on oneOffReqsRetry from a new coroutine, since emit
     * suspends and this function does not. A timed-out "get_geofences" reruns fetchGeoFences,
     * while any other exception is reported right away.
     */
    internal fun oneOffReqHandleConnError(e: Throwable, reqID: String, showError: Boolean = true) {
        val errorBlock: () -> Unit = if (showError) { { sendErrorMessage(e) } } else { { } }

        // Timeouts are queued for a retry instead of reporting the error right away
        if (e is InternalException.SocketTimeoutException) {
            viewModelScope.launch {
                oneOffReqsRetry.emit(Pair(reqID, errorBlock))
            }
        } else {
            errorBlock()
        }
    }

    /**
     * Runs [block] in viewModelScope. With [showProgress] the progress dialog is shown before and
     * hidden after it; a failure hides it again, is passed to [onError], and is reported to the
     * screen when [showBaseExceptionError] is set. [start] LAZY returns a job that waits for
     * start().
     */
    fun launchSafely(
        showProgress: Boolean = false,
        showBaseExceptionError: Boolean = true,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        onError: (Throwable) -> Unit = {},
        block: suspend CoroutineScope.() -> Unit,
    ): Job = viewModelScope.launch(
        // Dispatched (not Main.immediate): the block runs after the values the caller has just
        // posted (postValue), e.g. fetchServices reading the feature visibilities.
        Dispatchers.Main + ViewModelExceptionHandler(showProgress, this, onError, showBaseExceptionError),
        start
    ) {
        if (showProgress) showProgressDialog()
        block()
        if (showProgress) hideProgressDialog()
    }

    /**
     * The stored campaign that is due to be shown, re-emitted whenever the stored campaigns change
     * (getMarketingCampaigns stores the server's campaigns; "don't show again" and "seen" update
     * them).
     */
    val marketingCampaign: Flow<MarketingCampaignEntity?> = marketingRepository.getShowMarketingCampaignPrompts()

    /**
     * One retry entry: ID repeats its map key, count is compared against 3 by
     * MandatoryRequestCollector, and requestBlock reissues the request.
     */
    class OneOffReqRetries(
        val ID: String,
        val count: Int,
        val requestBlock: () -> Unit
    )

    /**
     * Shows the progress dialog during the server logout; mLogOut becomes true whether the call
     * succeeds or fails, so the screen can finish logging out either way.
     */
    fun reqLogout() {
        launchSafely(true, true, onError = { mLogOut.postValue(true) }) {
            mHomeRepository.logout()
            mLogOut.postValue(true)
        }
    }

    /**
     * Matches the key case-insensitively against the client description, the vehicle description,
     * and the registration for FleetList units or vehicle_name for Asset units. Groups from the
     * repository come first, then matching units: two matching groups and three units give five
     * items and the count text "5", and no match gives an empty list and "0". Blank text only
     * hides the list and count and leaves the last results in place.
     */
    private fun searchVehicle(searchKey: String) {
        if (searchKey.isBlank()) {
            listSearchVisibility.postValue(View.GONE)
            txtSearchCountVisibility.postValue(View.GONE)
        } else {
            listSearchVisibility.postValue(View.VISIBLE)
            txtSearchCountVisibility.postValue(View.VISIBLE)
            val vehicleList = DataHelper.getInstance().getFleetList<FleetUnit>()?.filter {
                val registration = if (it is FleetList) {
                    it.registration?.contains(searchKey, true) ?: false
                } else if (it is Asset)
                    it.vehicle_name?.contains(searchKey, true) ?: false
                else {
                    false
                }
                it.clientVehicleDescription?.contains(searchKey, true) == true ||
                        it.vehicleDescription?.contains(
                            searchKey,
                            true
                        ) == true || registration
            }?.map { HomeVehicleSearchViewItem.Fleet(it, searchKey) }
            val allGroupListData = mFleetListRepository.searchGroups(
                searchKey
            )
            var collect: List<HomeVehicleSearchViewItem> = allGroupListData.map {
                HomeVehicleSearchViewItem.Group(it, searchKey)
            }
            if (!vehicleList.isNullOrEmpty()) collect = collect.plus(vehicleList)
            _searchVehicle.postValue(collect)
            // setValue here means searchVehicle has to run on the main thread, where
            // searchTextObserver is called by LiveData.
            if (collect.isNotEmpty()) txtSearchCount.value =
                collect.size.toString() else txtSearchCount.value = "0"
        }
    }

    fun setMHappyButtonListResponse(mHappyButtonListResponse: MutableLiveData<List<HappyButtonListResponse>?>) {
        this.mHappyButtonListResponse = mHappyButtonListResponse
    }

    internal fun setHappyButtonListValues(happyButtonListResponse: List<HappyButtonListResponse>?) {
        mHappyButtonListResponse.postValue(happyButtonListResponse)
    }

    /**
     * Builds a new LiveData on each call from the current list, turning a null or empty list into
     * null. The value is posted, so an observer sees it only after the next main-thread pass, not
     * when this returns.
     */
    fun getHappyButtons(): MutableLiveData<List<HappyButtonListResponse>?> {
        val happyButtons = MutableLiveData<List<HappyButtonListResponse>?>()
        val size = mHappyButtonListResponse.value?.size ?: 0
        if (mHappyButtonListResponse.value != null && size > 0) {
            happyButtons.postValue(mHappyButtonListResponse.value)
        } else {
            happyButtons.postValue(null)
        }
        return happyButtons
    }

    /**
     * These getters return the mutable fields themselves, so callers can write to them as well as
     * observe them.
     */
    fun getTiresVisibility(): MutableLiveData<Int> = tiresVisibility
    fun getTiresAlpha(): MutableLiveData<Boolean> = tiresAlpha
    fun getFinesAndLicencesVisibility(): MutableLiveData<Int> = finesAndLicencesVisibility
    fun getFinesAndLicencesAlpha(): MutableLiveData<Boolean> = finesAndLicencesAlpha
    fun getInsuranceVisibility(): MutableLiveData<Int> = insuranceVisibility
    fun getInsuranceAlpha(): MutableLiveData<Boolean> = insuranceAlpha
    fun getMaintenanceVisibility(): MutableLiveData<Int> = maintenanceVisibility
    fun getMaintenanceAlpha(): MutableLiveData<Boolean> = maintenanceAlpha
    fun getSafetyVisibility(): MutableLiveData<Int> = safetyVisibility
    fun getSafetyAlpha(): MutableLiveData<Boolean> = safetyAlpha
    fun getBuynSellVisibility(): MutableLiveData<Int> = buynSellVisibility
    fun getBuynSellAlpha(): MutableLiveData<Boolean> = buynSellAlpha

    fun getProtectorVisibility(): MutableLiveData<Int> = protectorVisibility
    fun getProtectorAlpha(): MutableLiveData<Boolean> = protectorAlpha
    fun getNorleTroVisibility(): MutableLiveData<Int> = norleTroVisibility
    fun getNorleTroAlpha(): MutableLiveData<Boolean> = norleTroAlpha
    fun getImmoboliseVisibility(): MutableLiveData<Int> = immoboliseVisibility
    fun getImmoboliseAlpha(): MutableLiveData<Boolean> = immoboliseAlpha

    /**
     * Returns this view model's own copy of the fleet type, which changes to DataHelper's type do
     * not update.
     */
    fun getCurrentFleetType(): DataHelper.FleetType {
        return currentFleetType
    }

    fun setCurrentFleetType(currentFleetType: DataHelper.FleetType) {
        this.currentFleetType = currentFleetType
    }

    /**
     * Only a successful token fetch leads to updateDeviceDetails, which sends the token to the
     * server with no progress dialog.
     */
    private fun updateFcmTokenServer() {
        FirebaseMessaging.getInstance().let { firebaseMessaging ->
            firebaseMessaging.getToken().addOnSuccessListener {
                updateDeviceDetails(it)
            }
        }
    }

    private fun updateDeviceDetails(token: String) {
        launchSafely(false, true) {
            mHomeRepository.updateDeviceDetails(token)
        }
    }

    /**
     * Clears the saved topic, then, for each enabled topic whose items contain the stored
     * country's code in lower case, subscribes to that topic and saves its key; a country code
     * "GB" is checked as "gb".
     */
    private fun subscribePushTopic() {
        appNotificationManager.saveSubscribedTopic(null)
        var country: Country? = preferencesManager.getCountry()
        AppConfig.notificationTopics.forEach {
            if (country?.country_code?.lowercase(Locale.ROOT) in it.value.items && it.value.enabled
            ) {
                FirebaseMessaging.getInstance().subscribeToTopic(it.key)
                appNotificationManager.saveSubscribedTopic(it.key)
            }
        }
    }

    /**
     * Detaches the two forever-observers added in init; the preference LiveData would otherwise
     * keep this view model referenced after it is cleared.
     */
    override fun onCleared() {
        preferencesManager.autoRefreshLiveData.removeObserver(autoRefreshObserver)
        searchText.removeObserver(searchTextObserver)
    }

    fun dismissAutoRefreshWarning() {
        _showAutoRefreshWarning.value = false
    }

    fun getOldBottomSheetDetailsUnitID(): Long? = oldBottomSheetDetailsUnitID

    fun setOldBottomSheetDetailsUnitID(oldBottomSheetDetailsUnitID: Long?) {
        this.oldBottomSheetDetailsUnitID = oldBottomSheetDetailsUnitID
    }

    /**
     * postValue so payment details can arrive from any thread.
     */
    fun setPaymentDetail(paymentDetails: PaymentDetails) {
        _paymentDetails.postValue(paymentDetails)
    }

    /**
     * Does nothing when no vehicle is chosen or its unit is null. FleetList units also start a
     * fuel request, and every unit, assets included, gets a fresh bottom sheet model.
     */
    fun setVehicleDetails() {
        chosenVehicle.value?.let {
            it.first?.let {

                if (it is FleetList) {
                    loadFuelLevel(it)
                }
                val bottomSheetDetailsVM = BottomSheetDetailsVM(
                    mApplication,
                    preferencesManager,
                    it
                )
                _bottomSheetDetailsVM.value = bottomSheetDetailsVM
            }
        }
    }

    fun getAction(): LiveData<Action> = action
    fun getMMapTiles() = mMapTiles

    fun getMLoginModel(): MutableLiveData<Any?> = mLoginModel
    fun setMLoginModel(mLoginModel: MutableLiveData<Any?>) {
        this.mLoginModel = mLoginModel
    }

    fun getMLogOut(): MutableLiveData<Boolean> = mLogOut
    fun getGeoFences(): LiveData<List<GeoFenceData>?> = geoFences
    fun getPois(): LiveData<List<PoiData>?> = pois
    /**
     * Set to true by each onRetrieveAllFeaturesSuccess call, even with an empty feature list.
     */
    var mIsFeatureLoaded: Boolean = false

    fun getProperty(): MutableLiveData<Boolean> = property
    fun getScope(): CoroutineScope = scope
    fun getShowGuids(): MutableLiveData<Any?> = showGuids
    fun getShowGeoFences(): MutableStateFlow<Boolean> = showGeoFences
    fun getShowPoi(): MutableStateFlow<Boolean> = showPoi
    fun getVehicleDetailsFetch(): StateFlow<Pair<Long?, List<VehicleDetailsFetch>?>?> = vehicleDetailsFetch
    fun getShowVehicleFilter(): MutableStateFlow<Int> = showVehicleFilter
    fun getFilterVehicle(): StateFlow<String> = filterVehicle
    fun getUiState() = uiState
    fun getTxtActiveVehicles() = txtActiveVehicles
    fun getTxtCountAlerts() = txtCountAlerts
    fun getTxtCountFeeds() = txtCountFeeds
    fun getDetailVehicleProgressVisibility(): MutableStateFlow<Int> = detailVehicleProgressVisibility
    fun getMHappyButtonListResponse(): MutableLiveData<List<HappyButtonListResponse>?> =
        mHappyButtonListResponse

    fun getSearchText(): MutableLiveData<String> = searchText
    fun getChosenVehicle(): MutableLiveData<Pair<FleetUnit?, Any?>?> = chosenVehicle
    fun getAutoFocus(): MutableLiveData<Boolean> = autoFocus
    fun getServiceType(): MutableLiveData<String> = serviceType
    fun getBoomerangVisibility(): MutableLiveData<Boolean> = boomerangVisibility
    fun getBoomerangAlpha(): MutableLiveData<Boolean> = boomerangAlpha
    fun getResetRefreshBtn(): MutableLiveData<Boolean> = resetRefreshBtn
    fun getStartRefreshBtnAnimation(): MutableLiveData<Boolean> = startRefreshBtnAnimation
    fun getStartProgressAnimation(): MutableLiveData<Boolean> = startProgressAnimation
    fun getSetUpMapView(): MutableLiveData<Boolean> = setUpMapView
    fun getOpenDrawLayout(): MutableLiveData<Boolean> = openDrawLayout
    fun getOpenVehicleDetails(): MutableLiveData<Boolean> = openVehicleDetails
    fun getOpenMapTiles(): MutableLiveData<Boolean> = openMapTiles
    fun getMAllVehicles(): MutableLiveData<AllVehicles?> = mAllVehicles

    fun getPaymentDetails(): LiveData<PaymentDetails> = paymentDetails

    fun getMCurrentGroupSearchId(): Int = mCurrentGroupSearchId
    fun getMGroupSearchEnabled(): Boolean = mGroupSearchEnabled
    fun getSearchVehicle(): LiveData<List<HomeVehicleSearchViewItem>> = searchVehicle
    fun getBottomSheetDetailsVM(): StateFlow<BottomSheetDetailsVM> = bottomSheetDetailsVM

    fun getMFeatureList(): MutableLiveData<List<FeatureModel>?> = mFeatureList

    fun getMClientTripList(): MutableLiveData<Int?> = mClientTripList

    fun getMFleetListRepository() = mFleetListRepository

    fun getFabMenuState(): StateFlow<Boolean> = fabMenuState

    /**
     * The underscore getters hand out the writable backing flows.
     */
    fun get_detailVehicleProgressVisibility(): MutableStateFlow<Int> = _detailVehicleProgressVisibility
    fun get_fabMenuState(): MutableStateFlow<Boolean> = _fabMenuState
    fun get_filterVehicle(): MutableStateFlow<String> = _filterVehicle
    fun get_resetBtnState(): MutableStateFlow<Int> = _resetBtnState
    fun get_tripBtnState(): MutableStateFlow<Int> = _tripBtnState

    fun getListSearchVisibility(): MutableLiveData<Int> = listSearchVisibility
    fun getTxtSearchCount(): MutableLiveData<String> = txtSearchCount
    fun getTxtSearchCountVisibility(): MutableLiveData<Int> = txtSearchCountVisibility
    fun getTxtEndSearchVisibility(): MutableLiveData<Int> = txtEndSearchVisibility
    fun getTxtServiceVisibility(): MutableLiveData<Int> = txtServiceVisibility
    fun getObrovanVisibility(): MutableLiveData<Int> = obrovanVisibility
    fun getObrovanAlpha(): MutableLiveData<Boolean> = obrovanAlpha
    fun getShowUpdateDialog(): LiveData<UpdateDialog?> = showUpdateDialog
    /**
     * Clearing to null stops a re-attached observer from getting the same dialog again, since
     * LiveData replays its last value to new observers.
     */
    fun setUpdateDialogShown() {
        _showUpdateDialog.value = null
    }

    fun getDailyTrip(): HomeViewModelDailyTrip = dailyTrip

    fun getShowAutoRefreshWarning(): LiveData<Boolean> = showAutoRefreshWarning

    fun getTopServices(): MutableLiveData<List<ServiceItem>> = topServices

    fun getServices(): MutableLiveData<List<ServiceItem>>  = services

    fun getUserFeedbackVM(): LiveData<UserFeedbackVM> = userFeedbackVM

    fun getShouldLogout() = shouldLogout

    /**
     * Actions the screen handles once; ClickEvent carries which click happened and where it came
     * from.
     */
    sealed class Action {
        data class ClickEvent(
            val eventType: EventType,
            val eventSource: EventViewSource
        ) : Action()
    }

    /**
     * Clears the selection, reloads the full or group map, stops daily trip event fetching and
     * closes the details panel; setValue means this has to run on the main thread.
     */
    private fun resetVehicleSelection(logReason: String) {
        chosenVehicle.setValue(null)
        loadAllVehiclesOnMap()
        dailyTrip.stopFetchEvents()
        openVehicleDetails.setValue(false)
    }

    /**
     * Asks the server for the disabled flag, publishes it, records the check time and, when the
     * result is not null, the result in preferences, then logs a successful check event. The time
     * is stored even for a null result, and the progress dialog is hidden only if the call
     * returns.
     */
    private suspend fun checkDisabledFlag(showProgressBar: Boolean) {
        if (showProgressBar) showProgressDialog()
        val result = servicesRepository.checkDisabledFlag()
        if (showProgressBar) hideProgressDialog()
        _shouldLogout.postValue(result)
        preferencesManager.apply {
            lastDisabledCheckTime = System.currentTimeMillis()
            result?.let {
                lastDisabledCheck = it
            }
        }
        AnalyticsTracker.trackEvent(
            mApplication,
            "shouldLogout",
            "check_disabled_flag", true
        )
    }

    /**
     * Deletes the given device token with optional progress, then hands over to reqLogout, which
     * shows its own progress dialog.
     */
    private suspend fun deleteDeviceTokenAndLogOut(
        showProgressBar: Boolean,
        deviceToken: String
    ) {
        if (showProgressBar) showProgressDialog()
        mHomeRepository.deleteDeviceToken(deviceToken)
        if (showProgressBar) hideProgressDialog()
        reqLogout()
    }

    /**
     * Uses the first response entry's geofence list, or an empty list when there is none, then
     * logs a success event; setValue means the main thread.
     */
    private suspend fun fetchGeoFencesData(showProgressBar: Boolean) {
        if (showProgressBar) showProgressDialog()
        val response = mapComponentsRepository.fetchGeofences()
        if (showProgressBar) hideProgressDialog()
        val geoFenceList = response?.firstOrNull()?.geoFenceList ?: emptyList()
        _geoFences.setValue(geoFenceList)

        AnalyticsTracker.initFirebaseSession(
            "apiName",
            "get_geofences",
            mApplication,
            "geofences", "apisuccess"
        )
    }

    /**
     * Unlike fetchGeoFencesData, a missing response leaves _pois unchanged rather than emptying
     * it; the success event is logged either way.
     */
    private suspend fun fetchPoisData(showProgressBar: Boolean) {
        if (showProgressBar) showProgressDialog()
        val pois = mapComponentsRepository.fetchPois()?.firstOrNull()
        if (showProgressBar) hideProgressDialog()

        pois?.let {
            _pois.setValue(it.poiList)
        }

        AnalyticsTracker.initFirebaseSession(
            "apiName",
            "get_pois",
            mApplication,
            "pois", "apisuccess"
        )
    }

    /**
     * Stored under CoroutineExceptionHandler.Key, so a coroutine given this element uses it as its
     * exception handler. this.context names the view model field, because handleException's own
     * parameter is also called context. It hides the progress dialog and reports the error, each
     * only when its flag is set.
     */
    private class DeleteLastTokenExceptionHandler(
        key: CoroutineExceptionHandler.Key,
        private val showProgressBar: Boolean,
        private val context: BaseViewModel,
        private val showBaseExceptionError: Boolean,
    ) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            if (showProgressBar) {
                this.context.hideProgressDialog()
            }

            if (showBaseExceptionError)
                this.context.sendErrorMessage(exception)
        }
    }

    /**
     * Takes pairs of request ID and fallback block. An entry at count 0 runs and is stored at 1,
     * then 2, then 3; the fourth pair for that ID runs the fallback instead, so the request runs
     * at most three times here. Each new entry wraps the previous block, and an unregistered ID is
     * ignored.
     */
    private inner class MandatoryRequestCollector : FlowCollector<Pair<String, () -> Unit>> {
        override suspend fun emit(value: Pair<String, () -> Unit>) {
            val key = value.first
            val clearFlag = value.second

            // retries a pending request up to three times, then gives up
            mandatoryBGReq[key]?.let {
                if (it.count < 3) {
                    it.requestBlock()
                    mandatoryBGReq[key] = OneOffReqRetries(
                        key,
                        it.count + 1,
                        { it.requestBlock() }
                    )
                } else {
                    clearFlag()
                }
            }
        }
    }

    /**
     * Same handling as DeleteLastTokenExceptionHandler: optional progress hide and optional error
     * report.
     */
    private class FetchServicesExceptionHandler(
        key: CoroutineExceptionHandler.Key,
        private val showProgressBar: Boolean,
        private val context: BaseViewModel,
        private val showBaseExceptionError: Boolean
    ) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            if (showProgressBar) {
                this.context.hideProgressDialog()
            }
            if (showBaseExceptionError) {
                this.context.sendErrorMessage(exception)
            }
        }
    }

    /**
     * On any failure the geofence list becomes empty so the map draws none, failures other than
     * TripsEmpty go through oneOffReqHandleConnError under "get_geofences", and a failure event is
     * logged before the optional error report.
     */
    private class FetchGeoFencesExceptionHandler(
        key: CoroutineExceptionHandler.Key,
        private val showProgressBar: Boolean,
        private val context: BaseViewModel,
        private val showBaseExceptionError: Boolean,
        private val viewModel: HomeViewModel,
    ) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            if (showProgressBar) {
                this.context.hideProgressDialog()
            }
            viewModel._geoFences.setValue(emptyList())
            // an empty result is not reported as a connection error
            if (exception !is InternalException.TripsEmpty) {
                viewModel.oneOffReqHandleConnError(exception, "get_geofences")
            }

            AnalyticsTracker.initFirebaseSession(
                "apiName",
                "get_geofences",
                viewModel.mApplication,
                "geofences", "apifailed"
            )
            if (showBaseExceptionError) {
                this.context.sendErrorMessage(exception)
            }
        }
    }

    /**
     * Like the geofence handler, but the previous POI list is kept and no exception type is
     * exempted from oneOffReqHandleConnError under "get_pois".
     */
    private class FetchPoisExceptionHandler(
        key: CoroutineExceptionHandler.Key,
        private val showProgressBar: Boolean,
        private val context: BaseViewModel,
        private val showBaseExceptionError: Boolean,
        private val viewModel: HomeViewModel
    ) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            if (showProgressBar) {
                this.context.hideProgressDialog()
            }
            viewModel.oneOffReqHandleConnError(exception, "get_pois")
            AnalyticsTracker.initFirebaseSession(
                "apiName",
                "get_pois",
                viewModel.mApplication,
                "pois", "apifailed"
            )

            if (showBaseExceptionError)
                this.context.sendErrorMessage(exception)
        }
    }

    /**
     * After the optional progress hide, records a failed disabled-flag check in analytics and logs
     * the exception as a warning before the optional error report.
     */
    private class CheckShouldLogoutExceptionHandler(
        key: CoroutineExceptionHandler.Key,
        private val showProgressBar: Boolean,
        private val context: BaseViewModel,
        private val showBaseExceptionError: Boolean,
        private val viewModel: HomeViewModel
    ) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            if (showProgressBar) {
                this.context.hideProgressDialog()
            }

            AnalyticsTracker.trackEvent(
                viewModel.mApplication,
                "shouldLogout",
                "check_disabled_flag", false
            )
            ErrorLogger.w(exception)

            if (showBaseExceptionError)
                this.context.sendErrorMessage(exception)
        }
    }
}
