package com.syleno.enduser.ui.screens.home

import com.syleno.enduser.ui.base.ActionClickListener
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.NavHostFragment
import app.base.StateFlows
import app.databinding.HomeBinding2
import app.map.marker.AppStartupTask
import app.messaging.AppConfig
import app.ui.navigation.Navigator
import com.syleno.enduser.app.datamodel.DataHelper
import com.syleno.enduser.data.fleet.FleetUnit
import com.syleno.enduser.data.map.GeoFenceData
import com.syleno.enduser.data.map.PoiData
import com.syleno.enduser.data.service.ServiceItem
import com.syleno.enduser.data.service.ServicePage
import com.syleno.enduser.network.apimodel.login.LoginModel
import com.syleno.enduser.network.apimodel.login.PaymentDetails
import com.syleno.enduser.persistency.database.SylenoDatabase
import com.syleno.enduser.ui.components.views.maps.AllVehicles
import com.syleno.enduser.ui.components.views.maps.MapConstants
import com.syleno.enduser.ui.components.views.maps.MapUtils
import com.syleno.enduser.ui.screens.features.feedback_survey.GiveUsFeedbackActivity
import com.syleno.enduser.ui.screens.features.trips.logbook.LogBookActivity
import com.syleno.enduser.ui.screens.home.adapters.HomeVehicleSearchAdapter
import com.syleno.enduser.ui.screens.home.adapters.HomeVehicleSearchViewItem
import com.syleno.enduser.ui.screens.home.adapters.ServicePageAdapter
import com.syleno.enduser.ui.screens.home.adapters.TopServicesPageAdapter
import com.syleno.enduser.ui.screens.home.view_models_controlers.UserFeedbackVM
import com.syleno.enduser.ui.screens.licenses.renewal.LicensesRenewalActivity
import com.syleno.enduser.ui.screens.product_services.norletro.NorleTroListActivity
import com.syleno.enduser.ui.screens.product_services.obrovan.ObroVanActivity
import com.syleno.enduser.ui.screens.product_services.protector.ProtectorActivity
import com.syleno.enduser.ui.screens.product_services.startprevent.StartPreventActivity
import com.syleno.enduser.ui.screens.services.ServicesActivity
import com.syleno.enduser.ui.screens.vehiclelist.VehicleHomeActivity
import com.syleno.mantelematics.R
import ct.utils.strings.StringRef
import dagger.hilt.android.AndroidEntryPoint
import infodialog.InfoDialog
import kotlin.math.abs
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.osmdroid.util.GeoPoint

/**
 * The Home screen inside HomeActivity's main navigation host: the fleet map with its markers, the
 * vehicle search, the status filter and fleet-type chips, the services grid and the daily-trip
 * controls. It shares HomeViewModel with HomeActivity (activity scope); choosing a vehicle opens the
 * activity's bottom sheet with its details.
 */
@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment(), HomeHandlers {

    lateinit var servicesAdapter: ServicePageAdapter
    lateinit var mSearchAdapter: HomeVehicleSearchAdapter
    lateinit var topServicesPageAdapter: TopServicesPageAdapter
    lateinit var mDatabase: SylenoDatabase
    lateinit var appNotificationManager: AppConfig

    lateinit var binding: HomeBinding2
        private set

    /** HomeActivity's view model: the store, extras and factory all come from the activity. */
    val mHomeViewModel: HomeViewModel by createViewModelLazy(
        HomeViewModel::class,
        HomeFragmentViewModelStoreProducer(this),
        HomeFragmentCreationExtrasProducer(null, this),
        HomeFragmentViewModelFactoryProducer(this)
    )

    /** The map zooms to the whole fleet once, on the first vehicles update. */
    private var firstVehiclesShown = false
    private var protectorVisibility = View.GONE
    private var lastUiState: UIState? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = mHomeViewModel
        binding.setHandlers(this)
        binding.setDataHelper(DataHelper.getInstance())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initMap()
        initFabSlide()
        initSearch()
        initServices()
        initObservers()
        initCollectors()
        initLogoutConfirmation()
        if (savedInstanceState == null) preferencesManager.loginModel?.let { LoginModelHandler(this).invoke(it) }
    }

    /**
     * The drawer's logout asks first (BaseActivity.logoutAlertDialog); "Continue" logs out at the
     * server, and mLogOut then clears the session (handleLogout). This listener replaces the
     * activity's own one for that dialog while Home is shown.
     */
    private fun initLogoutConfirmation() {
        requireActivity().supportFragmentManager.setFragmentResultListener(LOGOUT_ALERT_DIALOG, viewLifecycleOwner) { _, result ->
            if (InfoDialog.getClickedButton(result) == "FIRST_BTN") mHomeViewModel.reqLogout()
        }
    }

    private fun initMap() {
        MapUtils.initMapViews(binding.mapView, resources)
        binding.mapView.viewModelScope(mHomeViewModel.getScope())
        handleMapTiles(mHomeViewModel.mMapTiles.value ?: MapConstants.MapType.GOOGLE_MAP)
        // A tap on a vehicle marker chooses it; the selection the map makes itself on a refresh
        // (DATA_UPDATE) is not sent back.
        binding.mapView.mChoosenMarker.observe(viewLifecycleOwner) { chosen ->
            if (chosen != null && chosen.second == HomeEventCaller.CLICK) {
                mHomeViewModel.chosenVehicle.value = Pair(chosen.first.vehicle, HomeEventCaller.CLICK)
            }
        }
    }

    /** The FAB stays above the vehicle sheet of HomeActivity while it slides. */
    private fun initFabSlide() {
        val behavior = try {
            (activity as? HomeActivity)?.bottomSheetBehavior
        } catch (e: UninitializedPropertyAccessException) {
            null
        } ?: return
        val owner = viewLifecycleOwner
        binding.root.post {
            if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) return@post
            val params = binding.fabAdd.layoutParams as? ViewGroup.MarginLayoutParams ?: return@post
            val callback = FabSlideCallback(params, binding.root.height, this)
            behavior.addBottomSheetCallback(callback)
            owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) behavior.removeBottomSheetCallback(callback)
            })
        }
    }

    private fun initSearch() {
        binding.recyclerList.adapter = mSearchAdapter
        val vehicleClick = HomeFragmentVehicleSearchItemClick(this)
        val groupClick = HomeFragmentGroupSearchItemClick(this)
        mSearchAdapter.itemVehicleClickListener = { position, item, click -> vehicleClick(position, item, click) }
        mSearchAdapter.itemGroupClickListener = { position, item, click -> groupClick(position, item, click) }
        binding.searchInput.doAfterTextChanged { text ->
            val key = text?.toString() ?: ""
            if (mHomeViewModel.searchText.value != key) mHomeViewModel.searchText.value = key
        }
        binding.labelStart.setOnClickListener(HomeClickListener(1, this))
    }

    private fun initServices() {
        binding.filterBar.leftList.adapter = servicesAdapter
        binding.filterBar.rightList.adapter = topServicesPageAdapter
        servicesAdapter.clickListener = { onServiceClicked(it) }
        topServicesPageAdapter.clickListener = { onServiceClicked(it) }
    }

    private fun initObservers() {
        val owner = viewLifecycleOwner
        mHomeViewModel.mAllVehicles.observe(owner) { it?.let(AllVehiclesHandler(this)) }
        mHomeViewModel.chosenVehicle.observe(owner) { ChosenVehicleHandler(this)(it) }
        mHomeViewModel.geoFences.observe(owner) { it?.let { list -> GeoFenceHandler(this)(list.toMutableList()) } }
        mHomeViewModel.pois.observe(owner) { it?.let { list -> PoiHandler(this)(list.toMutableList()) } }
        mHomeViewModel.autoFocus.observe(owner, ObserverAdapter { AutoFocusHandler(this)(it as Boolean?) })
        mHomeViewModel.mLogOut.observe(owner, ObserverAdapter { LogoutHandler(this)(it as Boolean?) })
        mHomeViewModel.protectorVisibility.observe(owner, ObserverAdapter { ProtectorVisibilityHandler(this)(it as Int?) })
        mHomeViewModel.userFeedbackVM.observe(owner) { it?.let(UserFeedbackHandler(this)) }
        mHomeViewModel.paymentDetails.observe(owner) { it?.let(PaymentNoticeHandler(this)) }
        mHomeViewModel.mMapTiles.observe(owner) { it?.let(MapTypeHandler(this)) }
        mHomeViewModel.action.observe(owner) { action ->
            if (action is HomeViewModel.Action.ClickEvent && action.eventType == EventType.CLICK_DAILY_TRIP)
                mHomeViewModel.dailyTrip.handleDailyTripClickAction(action.eventSource)
        }
        mHomeViewModel.services.observe(owner) { services ->
            servicesAdapter.collection = services.chunked(SERVICES_PER_PAGE).mapIndexed { page, items -> ServicePage(page, items) }
        }
        mHomeViewModel.topServices.observe(owner) { services ->
            topServicesPageAdapter.collection = services.chunked(SERVICES_PER_PAGE).mapIndexed { page, items -> ServicePage(page, items) }
        }
        mHomeViewModel.searchVehicle.observe(owner) { mSearchAdapter.setList(it) }
        mHomeViewModel.listSearchVisibility.observe(owner) { binding.recyclerList.visibility = it }
        mHomeViewModel.txtSearchCount.observe(owner) { binding.labelEnd.text = it }
        mHomeViewModel.txtSearchCountVisibility.observe(owner) { binding.labelEnd.visibility = it }
        mHomeViewModel.txtEndSearchVisibility.observe(owner) { binding.labelStart.visibility = it }
        mHomeViewModel.showAutoRefreshWarning.observe(owner) {
            binding.contentLayout.visibility = if (it == true) View.VISIBLE else View.GONE
        }
    }

    private fun initCollectors() {
        val scope = viewLifecycleOwner.lifecycleScope
        scope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { with(FleetTypeCollector(this@HomeFragment)) { invoke() } }
                launch { mHomeViewModel.filterVehicle.collect { SearchFilterHandler(this@HomeFragment)(it) } }
                launch { mHomeViewModel.fabMenuState.collect { FabRotationHandler(this@HomeFragment)(it) } }
                launch { mHomeViewModel.showGeoFences.collect { onGeoFencesVisibilityChanged(it) } }
                launch { mHomeViewModel.showPoi.collect { onPoisVisibilityChanged(it) } }
                launch { mHomeViewModel.uiState.collect { onUiStateChanged(it) } }
                launch { observeMapMoves() }
                launch { binding.mapView.getDailyTrip().onTripMarkerClick.collect { updateTripMarkerDetails(it) } }
                launch {
                    // A tap on the map outside the markers closes the vehicle's details.
                    binding.mapView.onSingleTap.collect { point ->
                        if (point != null && mHomeViewModel.openVehicleDetails.value == true) {
                            mHomeViewModel.chosenVehicle.value = null
                            mHomeViewModel.openVehicleDetails.value = false
                        }
                    }
                }
            }
        }
        scope.launch {
            // Auto refresh: while the screen is shown, the fleet is reloaded every minute.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                while (true) {
                    delay(AUTO_REFRESH_MILLIS)
                    if (preferencesManager.isAutoRefreshEnabled()) mHomeViewModel.executeAutoRefresh()
                }
            }
        }
    }

    /** Puts the fleet (or the group being searched) on the map. */
    fun handleAllVehicles(allVehicles: AllVehicles) {
        binding.mapView.createAllVehicles(allVehicles) {
            if (!firstVehiclesShown && !allVehicles.fleetList.isNullOrEmpty()) {
                firstVehiclesShown = true
                binding.mapView.zoomToDefaultTracking()
            }
        }
    }

    /**
     * A vehicle chosen by a tap (on the map, in the search or in the vehicle list) is centred and
     * its details open in the bottom sheet; a refreshed entry of the chosen vehicle only updates
     * them. No vehicle clears the map's selection.
     */
    fun handleChosenVehicle(pair: Pair<FleetUnit?, Any?>?) {
        val unit = pair?.first
        if (unit == null) {
            binding.mapView.removeChosen()
            mHomeViewModel.uiState.value = mHomeViewModel.uiState.value.copy(fleetUnitOptions = null, vehicleDetails = false, choosenVehicle = null)
            return
        }
        mHomeViewModel.setVehicleDetails()
        // The options (follow mode, daily trip) belong to the chosen unit; choosing another unit starts them afresh.
        val state = mHomeViewModel.uiState.value
        val options = state.fleetUnitOptions?.takeIf { state.choosenVehicle?.id == unit.id }
            ?: FleetUnitOptions(selectedItemChange = state.choosenVehicle != null)
        mHomeViewModel.uiState.value = state.copy(fleetUnitOptions = options, vehicleDetails = true, choosenVehicle = unit)
        if (pair.second == HomeEventCaller.CLICK) {
            binding.mapView.zoomToFleetUnit(unit)
            mHomeViewModel.openVehicleDetails.value = true
        }
    }

    fun handleGeoFences(geoFences: MutableList<GeoFenceData>) {
        StateFlows.geoFences.value = geoFences
    }

    fun handlePois(pois: MutableList<PoiData>) {
        StateFlows.pois.value = pois
    }

    fun handleShowGeoFences(show: Boolean) {
        binding.mapView.setShowGeoFences(show)
    }

    fun handleShowPois(show: Boolean) {
        binding.mapView.setShowPoi(show)
    }

    /** Shows the map with the tiles of the chosen style (default, the "Google" style or satellite). */
    fun handleMapTiles(mapType: MapConstants.MapType) {
        binding.mapView.setMCurrentMapType(mapType)
        if (preferencesManager.getMapTiles() != mapType) preferencesManager.saveMapTiles(mapType)
        MapUtils.setTileOverlay(binding.mapView, requireContext(), mapType.ordinal, mapType.name)
    }

    /** Once logged out, auto refresh stops, the session is cleared and the landing screen opens in a new task. */
    fun handleLogout(loggedOut: Boolean?) {
        if (loggedOut != true) return
        val context = requireContext().applicationContext
        lifecycleScope.launch {
            // The auto-refresh loop stops before the session is cleared (AppStartupTask).
            AppStartupTask(context, mDatabase, preferencesManager, appNotificationManager).invoke()
            startActivity(Navigator.createLandingIntent(context))
            activity?.finish()
        }
    }

    fun handleAutoFocus(focus: Boolean?) {
        if (focus != null) binding.mapView.zoomToDefaultTracking()
    }

    /** A system message sent with the login is shown once, on the first Home screen. */
    fun checkSystemMessage(loginModel: LoginModel) {
        val message = loginModel.out_system_message
        if (!message.isNullOrBlank()) showMessage(message)
    }

    /** The vehicle/asset chips are shown only when the fleet has both kinds of unit. */
    fun handleChipsStateChange() {
        val model = DataHelper.getInstance().getFleetListModel()
        val both = !model?.fleetlist.isNullOrEmpty() && !model?.assets.isNullOrEmpty()
        binding.chipGroup.visibility = if (both) View.VISIBLE else View.GONE
    }

    fun handleProtectorVisibility(visibility: Int?) {
        protectorVisibility = visibility ?: View.GONE
    }

    /** The questions requested from the drawer open the survey; none left means it was answered. */
    fun handleShowUserFeedbackPopup(userFeedbackVM: UserFeedbackVM) {
        val questions = userFeedbackVM.questions
        if (questions != null) {
            (requireActivity() as HomeActivity).userFeedbackDispatcher.launch(Intent(requireContext(), GiveUsFeedbackActivity::class.java).apply {
                putParcelableArrayListExtra("QUESTIONS_LIST", ArrayList(questions))
            })
        }
        // With no questions left (the survey was answered) nothing opens.
    }

    /** A payment notice from the login asks the user to pay (PaymentFragment's dialogs). */
    fun handlePaymentNotice(paymentDetails: PaymentDetails) {
        paymentDialog(paymentDetails, false).show(parentFragmentManager, PAYMENT_DIALOG)
    }

    /** Runs on the map's thread after the state changed; see applyUiState. */
    suspend fun onUiStateUpdate(uiState: UIState) {
        lastUiState = uiState
        binding.mapView.post(HomeFragmentRunnable(this, 0))
    }

    fun itemVehicleSearchClickListener(
        position: Int,
        item: HomeVehicleSearchViewItem.Fleet,
        click: HomeVehicleSearchAdapter.VehicleItemClick,
    ) {
        mHomeViewModel.searchText.value = ""
        binding.searchInput.setText("")
        mHomeViewModel.chosenVehicle.value = Pair(item.data, HomeEventCaller.CLICK)
    }

    /** A group picked in the search shows only the group's units on the map. */
    fun itemGroupSearchClickListener(
        position: Int,
        item: HomeVehicleSearchViewItem.Group,
        click: HomeVehicleSearchAdapter.GroupItemClick,
    ) {
        mHomeViewModel.setMGroupSearchEnabled(true)
        mHomeViewModel.setMCurrentGroupSearchId(item.data.groupId ?: 0)
        mHomeViewModel.txtEndSearchVisibility.value = View.VISIBLE
        binding.searchInput.setText("")
        mHomeViewModel.loadAllVehiclesOnMap()
        binding.mapView.zoomToDefaultTracking()
    }

    /** True when the map shows [vehicle] (a FleetUnit) at about the tracking zoom level. */
    fun isUserCloseToFleetUnitTrackerLevel(vehicle: Any?, zoomLevel: Double): Boolean {
        val unit = vehicle as? FleetUnit
        val latitude = unit?.latitude?.toDoubleOrNull()
        val longitude = unit?.longitude?.toDoubleOrNull()
        if (latitude == null || longitude == null) return isAtTrackingZoom(zoomLevel)
        val center = binding.mapView.mapCenter
        val distance = GeoPoint(center.latitude, center.longitude).distanceToAsDouble(GeoPoint(latitude, longitude))
        return isAtTrackingZoom(zoomLevel) && distance < CLOSE_DISTANCE_METRES
    }

    /** True when all [markers] are inside the map's view at about the tracking zoom level. */
    fun isUserCloseToSetTrackerLevel(markers: List<GeoPoint>, zoomLevel: Double): Boolean =
        isAtTrackingZoom(zoomLevel) && markers.all { binding.mapView.boundingBox.contains(it) }

    private fun isAtTrackingZoom(zoomLevel: Double) =
        abs(zoomLevel - binding.mapView.trackingZoomLevel) < ZOOM_TOLERANCE

    /** Opens the screen of a service of the grid; a service the account lacks explains itself. */
    private fun onServiceClicked(item: ServiceItem) {
        val context = requireContext()
        val enabled = item.alpha != false
        val intent = when (item.key) {
            "LOGBOOK" -> Intent(context, LogBookActivity::class.java)
            "LICENSE" -> Intent(context, LicensesRenewalActivity::class.java)
            "TIRES" -> Navigator.createUnavailableServiceIntent(context, item.key)
            "PROTECTOR" -> if (enabled) Intent(context, ProtectorActivity::class.java)
                .putExtra("ARG_HAPPY_BUTTON_LIST", mHomeViewModel.mHappyButtonListResponse.value?.firstOrNull())
                else Navigator.createUnavailableServiceIntent(context, item.key)
            "NORLETRO" -> if (enabled) Intent(context, NorleTroListActivity::class.java)
                else Navigator.createUnavailableServiceIntent(context, item.key)
            "IMMOBLISE" -> if (enabled) Intent(context, StartPreventActivity::class.java)
                else Navigator.createUnavailableServiceIntent(context, item.key)
            "ObroVan" -> Intent(context, ObroVanActivity::class.java)
            "buyandsell_v2" -> {
                item.redirectUrl?.takeIf { it.isNotEmpty() }?.let { callManager.defaultConfig.openUrl(context, it) }
                null
            }
            else -> Intent(context, ServicesActivity::class.java).putExtra("service_type", item.key)
        }
        intent?.let { startActivity(it) }
    }

    private fun showMessage(message: String) {
        val dialog = InfoDialog()
        dialog.prepare(parentFragmentManager, "INFO_DIALOG")
        InfoDialog.putDefaultStyle(dialog)
        dialog.setAutoCancel(true)
        dialog.setMessage(StringRef(null, message))
        dialog.setFirstButtonText(StringRef(R.string.Ok))
        dialog.setBtnsAllCaps(true)
        dialog.show(parentFragmentManager, "INFO_DIALOG")
    }

    private fun navigateTo(destinationId: Int) {
        NavHostFragment.findNavController(this).navigate(destinationId)
    }

    private fun showServiceByKey(key: String) {
        val all = (mHomeViewModel.services.value.orEmpty() + mHomeViewModel.topServices.value.orEmpty())
        onServiceClicked(all.firstOrNull { it.key == key } ?: ServiceItem(0, 0, key, alpha = false))
    }

    override fun onResetZoom(view: View) = ResetButtonAction(this)()

    override fun onClickTripMode(view: View) = mHomeViewModel.clickDailyTrip(EventViewSource.HOME_SCREEN)

    override fun onClickMapTiles(view: View) {
        mHomeViewModel.openMapTiles.value = true
    }

    override fun onClickEndGroupSearch(view: View) {
        mHomeViewModel.endGroupSearch()
        binding.mapView.zoomToDefaultTracking()
    }

    override fun onClickRefresh(view: View) = mHomeViewModel.loadFleetListData(true)

    override fun onFabClick(view: View) {
        mHomeViewModel._fabMenuState.value = !mHomeViewModel._fabMenuState.value
        if (mHomeViewModel._fabMenuState.value) binding.linearContainer.visibility = View.VISIBLE
    }

    override fun onClickSliderDefault(view: View) {
        mHomeViewModel.openDrawLayout.value = true
    }

    /** Lets the user pick a vehicle by registration (the answer goes to onRegistrationVehicleChosen). */
    override fun onClickVehicleList(view: View) {
        val units = DataHelper.getInstance().getFleetList<FleetUnit>().orEmpty()
        if (units.isEmpty()) {
            startActivity(Intent(requireContext(), VehicleHomeActivity::class.java))
            return
        }
        val names = ArrayList(units.map { unit -> unit.vehicle_name ?: unit.id.toString() })
        displaySingleChoiceDialog(getString(R.string.Vehicle_list), names, ActionClickListener(this, units, 3))
    }

    /** The status rows filter the map: all, ignition on, ignition off, idle, no signal. */
    override fun onClickFilter(view: View) {
        mHomeViewModel._filterVehicle.value = when (view) {
            binding.rowThree -> "R.id.ign_on"
            binding.rowTwo -> "R.id.ign_off"
            binding.rowOne -> "R.id.idle"
            binding.rowFour -> "R.id.no_signls"
            else -> "R.id.all_vehicle"
        }
    }

    override fun onClickFilterView(view: View) {
        binding.linearContainer.visibility =
            if (binding.linearContainer.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }

    override fun onClickObroVan(view: View) = showServiceByKey("ObroVan")

    override fun onClickReports(view: View) = navigateTo(R.id.nav_reports)

    override fun onClickTrips(view: View) = navigateTo(R.id.nav_trips)

    override fun onClickFollowMode(view: View) {
        mHomeViewModel.uiState.value.fleetUnitOptions?.let { options ->
            mHomeViewModel.uiState.value = mHomeViewModel.uiState.value.copy(
                fleetUnitOptions = options.copy(followMode = !options.followMode)
            )
        }
    }

    override fun onDownloadLogBook() = showServiceByKey("LOGBOOK")

    override fun onClickImmobolise(view: View) = showServiceByKey("IMMOBLISE")

    override fun onClickService(view: View) = showServiceByKey("MAINTENANCE")

    override fun onClickProtector(view: View) = showServiceByKey("PROTECTOR")

    override fun onClickInsurance(view: View) = showServiceByKey("INSURANCE")

    override fun onClickNorleTro(view: View) = showServiceByKey("NORLETRO")

    override fun onClickTyres(view: View) = showServiceByKey("TIRES")

    override fun onAutoRefreshWarningSettings(view: View) = navigateTo(R.id.nav_settings)

    override fun onAutoRefreshWarningDismiss(view: View) = mHomeViewModel.dismissAutoRefreshWarning()

    companion object {
        private const val SERVICES_PER_PAGE = 8
        const val AUTO_REFRESH_MILLIS = 60_000L
        /** The tag of BaseActivity's logout confirmation. */
        private const val LOGOUT_ALERT_DIALOG = "LOGOUT_ALERT_DIALOG"
        private const val ZOOM_TOLERANCE = 0.5
        private const val CLOSE_DISTANCE_METRES = 50.0

        /**
         * Shows the last UI state on the map: a daily trip when trip mode has its data, else the
         * fleet.
         */
        @JvmStatic
        fun applyUiState(fragment: HomeFragment) {
            val state = fragment.lastUiState ?: return
            val options = state.fleetUnitOptions
            val tripData = options?.ctMapTripData
            if (options?.trip == true && tripData != null) {
                fragment.binding.mapView.getDailyTrip().showTrip(tripData, true, options.followMode)
            } else if (fragment.binding.mapView.getCurrentShowType() is
                    com.syleno.enduser.ui.components.views.maps.MapViewSylenoCommon.ShowType.TRIP) {
                fragment.binding.mapView.getDailyTrip().removeTripSelectedMarker()
                refreshAfterPost(fragment)
            }
        }

        /** Puts the fleet back on the map after the view has been laid out. */
        @JvmStatic
        fun refreshAfterPost(fragment: HomeFragment) {
            fragment.mHomeViewModel.loadAllVehiclesOnMap()
        }

        /** Clicks of the views the fragment wires itself (HomeClickListener kind 1). */
        @JvmStatic
        fun handleViewClick(fragment: HomeFragment, view: View) {
            if (view == fragment.binding.labelStart) fragment.onClickEndGroupSearch(view)
        }

        /** The vehicle picked in onClickVehicleList's list ([data] holds the units). */
        @JvmStatic
        fun onRegistrationVehicleChosen(fragment: HomeFragment, data: List<*>, dialog: DialogInterface?, position: Int) {
            (data.getOrNull(position) as? FleetUnit)?.let {
                fragment.mHomeViewModel.chosenVehicle.value = Pair(it, HomeEventCaller.CLICK)
            }
            dialog?.dismiss()
        }
    }
}
