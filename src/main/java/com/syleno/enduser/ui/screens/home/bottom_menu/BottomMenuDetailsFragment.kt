/*
 * Shows the selected vehicle's details inside the home screen's bottom sheet, driven by the
 * activity-scoped HomeViewModel. onCreateView inflates the layout, prepares the tag list,
 * registers the dialog result listener and starts flow collectors tied to the view lifecycle. The
 * bottomSheetDetailsVM collector fills the cards and records the shown unit in
 * viewModel.oldBottomSheetDetailsUnitID. The vehicleDetailsFetch handlers compare against that ID
 * before touching the fuel and tag cards, so a response for a unit that is no longer shown changes
 * nothing. onViewCreated then wires the share, daily trip and navigation buttons, and
 * onDestroyView drops the binding.
 */
package com.syleno.enduser.ui.screens.home.bottom_menu

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import animation.fadeInAndShow
import animation.fadeOutAndHide
import com.syleno.enduser.data.fleet.FleetList
import com.syleno.enduser.data.fleet.asset.BatteryStatus
import com.syleno.enduser.network.apimodel.VehicleDetailsFetch
import com.syleno.enduser.ui.base.BaseFragment
import com.syleno.enduser.ui.screens.home.EventViewSource
import com.syleno.enduser.ui.screens.home.HomeActivity
import com.syleno.enduser.ui.screens.home.HomeViewModel
import com.syleno.enduser.ui.screens.home.adapters.TagActionAdapter
import com.syleno.mantelematics.R
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.common.ErrorLogger
import app.ui.navigation.Navigator
import common.observeEvent
import common.onClick
import common.stringRef
import common.visibleIf
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.HomeScreenBinding
import infodialog.InfoDialog
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import app.trips.charts.Idle
import java.util.Locale
import javax.inject.Inject
import kotlin.math.abs

@AndroidEntryPoint
class BottomMenuDetailsFragment : Hilt_BottomMenuDetailsFragment() {
    /**
     * Holds a value only between onCreateView and onDestroyView; outside that window the binding
     * getter below throws a NullPointerException.
     */
    private var _binding: HomeScreenBinding? = null
    private val binding: HomeScreenBinding get() = _binding!!

    /**
     * Scoped to the host activity, so this fragment reads and writes the same HomeViewModel
     * instance as the activity, including oldBottomSheetDetailsUnitID.
     */
    private val viewModel: HomeViewModel by activityViewModels()
    @Inject
    lateinit var tagActionAdapter: TagActionAdapter
    /**
     * Request key passed to showDialog when no navigation app is found and matched by the result
     * listener in initDialogsListeners; both sides must use the same string.
     */
    private val MISSING_NAV_ACTIVITY = "MISSING_NAV_ACTIVITY"

    /**
     * Picks the battery icon from fixed bands: 0–25, 26–49, 50–74 and 75–100. For example, 60
     * falls in the 50–74 band and shows the 75 icon. A negative value or one above 100 matches no
     * band and leaves the current drawable in place.
     */
    private fun getBatteryImage(imageview: ImageView, percentage: Float) {
        if(0.0f <= percentage && percentage <= 25.0f) {
            imageview.setImageDrawable(ContextCompat.getDrawable(imageview.context, R.drawable.ic_icon_battery_25))
        } else if(26.0f <= percentage && percentage <= 49.0f) {
            imageview.setImageDrawable(ContextCompat.getDrawable(imageview.context, R.drawable.ic_icon_battery_50))
        } else if(50.0f <= percentage && percentage <= 74.0f) {
            imageview.setImageDrawable(ContextCompat.getDrawable(imageview.context, R.drawable.ic_icon_battery_75))
        } else if(75.0f <= percentage && percentage <= 100.0f) {
            imageview.setImageDrawable(ContextCompat.getDrawable(imageview.context, R.drawable.ic_icon_battery_100))
        }
    }

    private fun initDialogsListeners() {
        // Reacts only to the "SECOND_BTN" result of the missing-app dialog by opening the store;
        // any other result is ignored. Nothing happens if the fragment has no context by then.
        setFragmentResultListener(MISSING_NAV_ACTIVITY) { _, bundle ->
            val actionResult = InfoDialog.DEFAULT_STYLE.getResultType(bundle)

            when(actionResult) {
                "SECOND_BTN" -> context?.let {
                    Navigator.openPlayStore(it, null)
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun observeData() {
        // Sends each openVehicleDetails event to onOpenVehicleDetails, which may resize the bottom
        // sheet's peek height.
        observeEvent(viewModel.openVehicleDetails, this::onOpenVehicleDetails)

        // Every collector runs in the view lifecycle scope, so it is cancelled when the view is
        // destroyed, before onDestroyView clears the binding.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.vehicleDetailsFetch.collect {
                // A null emission is skipped. Otherwise the pair is split into the requested
                // vehicle ID and the fetched list.
                it?.let { (vehicleID, vehicleDetails) ->
                    onReceiveVehicleDetailsFetch(vehicleID, vehicleDetails)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // The emitted value is used directly as a View visibility constant for the loading
            // overlay.
            viewModel.detailVehicleProgressVisibility.collect { visibility ->
                binding.loadingView.visibility = visibility
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.dailyTrip.tripBtnState.collect {
                context?.let { context ->
                    if(it is Idle) {
                        // In the Idle state the disabled trip icon is drawn at alpha 67 of 255,
                        // roughly a quarter opacity, and the button stops taking clicks. Any other
                        // state restores the normal icon and enables it.
                        binding.imgDailyTrip.setImageDrawable(
                            ContextCompat.getDrawable(context, R.drawable.ic_trip_disabled)?.apply {
                                alpha = 67
                            }
                        )
                        binding.imgDailyTrip.isEnabled = false
                    } else {
                        binding.imgDailyTrip.setImageResource(R.drawable.ic_trip)
                        binding.imgDailyTrip.isEnabled = true
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Each new details state redraws the whole sheet. The state color comes from the unit,
            // and white is used when there is no unit or no color.
            viewModel.bottomSheetDetailsVM.collect { detailsVM ->
                context?.let { context ->
                    val color = Color.parseColor(detailsVM.unit?.getStateColor(context) ?: "#ffffff")

                    // perform set drawable color and stroke color for dynamic values
                    try {
                        (binding.iconFour.background.mutate() as GradientDrawable).setColor(ColorStateList.valueOf(color))
                        (binding.cardOne.background.mutate() as GradientDrawable).setStroke(
                            TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                2f,
                                Resources.getSystem().displayMetrics
                            ).toInt(), color)
                    } catch (e: IllegalArgumentException) {
                        // A failure while tinting is logged and skipped, so the remaining fields
                        // below are still updated.
                        ErrorLogger.w(e)
                    }

                    // Title text
                    binding.titleText.visibleIf(detailsVM.unit is FleetList) {
                        // When idle, the title shows idleStart; otherwise it shows last_ignition.
                        // The text is resolved against resources and drawn in the state color.
                        with(detailsVM.unit as FleetList) {
                            binding.titleText.text = (if(isIdleState())
                                idleStart
                            else
                                last_ignition)?.getString(context.resources)
                            binding.titleText.setTextColor(color)
                        }
                    }

                    // Updated time
                    binding.labelT.visibleIf(detailsVM.lastUpdated.isNotBlank()) {
                        binding.labelT.text = detailsVM.lastUpdated
                    }

                    // Image Icon (state)
                    detailsVM.img?.let { binding.iconFour.setImageResource(it) }
                    // Each optional card below is shown only when its value is non-null, and its
                    // label is filled at the same time.
                    binding.labelJ.visibleIf(detailsVM.regNo != null) { binding.labelJ.text = detailsVM.regNo }
                    binding.labelS.text = detailsVM.posDesc?.getString(resources)
                    binding.labelH.text = detailsVM.nameDesc
                    binding.cardSix.visibleIf(detailsVM.date != null) { binding.labelC.text = detailsVM.date }
                    binding.cardSeventeen.visibleIf(detailsVM.time != null) { binding.labelR.text = detailsVM.time }
                    binding.cardNine.visibleIf(detailsVM.odom != null) { binding.labelI.text = detailsVM.odom }
                    binding.cardFive.visibleIf(detailsVM.clock != null) { binding.labelB.text = detailsVM.clock }
                    binding.cardTen.visibleIf(detailsVM.speed != null) { binding.labelK.text = detailsVM.speed }
                    binding.cardSeven.visibleIf(detailsVM.driver != null) { binding.labelD.text = detailsVM.driver }
                    binding.cardThirteen.visibleIf(detailsVM.tempOne != null) { binding.labelN.text = detailsVM.tempOne }
                    binding.cardFourteen.visibleIf(detailsVM.tempTwo != null) { binding.labelO.text = detailsVM.tempTwo }
                    binding.cardFifteen.visibleIf(detailsVM.tempThree != null) { binding.labelP.text = detailsVM.tempThree }
                    binding.cardSixteen.visibleIf(detailsVM.tempFour != null) { binding.labelQ.text = detailsVM.tempFour }

                    // Latitude and longitude are always written, even when null.
                    binding.labelF.text = detailsVM.lat
                    binding.labelG.text = detailsVM.lon

                    // Taxi states are matched case-sensitively. "TAXI_FREE", "TAXI_FARE" and
                    // "TAXI_OFF" map to localized text, any other state is shown raw, and a
                    // missing state shows empty. Only "TAXI_FARE" enables the label and shows the
                    // fare card. For example, "TAXI_OFF" displays the off-duty string, a disabled
                    // label and no fare card.
                    binding.cardEleven.visibleIf(detailsVM.taxi != null) {
                        val fleetList = detailsVM.unit as FleetList
                        binding.labelM.isEnabled = fleetList.taximeterState?.state.equals("TAXI_FARE", ignoreCase = false)

                        binding.labelM.text =  when(fleetList.taximeterState?.state ?: "") {
                            "TAXI_FREE" -> context.getString(R.string.free)
                            "TAXI_FARE" -> context.getString(R.string.on_service)
                            "TAXI_OFF" -> context.getString(R.string.off_duty)
                            else -> fleetList.taximeterState?.state ?: ""
                        }

                        binding.cardTwelve.visibleIf(fleetList.taximeterState?.state.equals("TAXI_FARE", ignoreCase = false)) {
                            binding.labelL.text = fleetList.taximeterState?.fare
                        }
                    }

                    //battery card
                    val isCardFourVisible = detailsVM.unit?.asAsset()?.battery != null || detailsVM.unit?.asFleetList()?.power_on != null
                    binding.cardFour.visibleIf(isCardFourVisible) {
                        binding.iconFive.visibleIf(detailsVM.batteryStatus == BatteryStatus.CHARGING) {
                            binding.iconFive.setImageResource(R.drawable.ic_asset_tracker_charging)
                        }

                        // update battery percentage
                        binding.cardThree.visibleIf(detailsVM.batteryPercentage != null) {
                            // The percentage text is shown and the matching band icon is picked.
                            // For example, 42 shows "42%" with the 50 icon.
                            binding.labelA.text = "${detailsVM.batteryPercentage}%"
                            detailsVM.batteryPercentage?.let { percentage ->
                                getBatteryImage(binding.ivBatteryPercentage, percentage.toFloat())
                            }
                        }
                    }

                    // The unit ID is converted to Long so it can be compared with the IDs passed
                    // to the fetch handlers.
                    val newUnitID = detailsVM.unit?.id?.toLong()

                    // On a change of unit, including the first emission when no ID was stored yet,
                    // the fuel and tag cards from the previous unit are hidden. onSuccessResponse
                    // shows them again once data for the new unit arrives.
                    if(viewModel.oldBottomSheetDetailsUnitID != newUnitID) {
                        // unit id is different so clear out some UI Components on unit change
                        binding.cardEight.fadeOutAndHide()
                        binding.cardTwo.fadeOutAndHide()
                    }

                    // Stored after the comparison so the next emission compares against this unit.
                    // onSuccessResponse and onErrorResponse read it to discard responses for other
                    // vehicles.
                    viewModel.oldBottomSheetDetailsUnitID = newUnitID

                    binding.imgDailyTrip.visibleIf(detailsVM.isTripAvailable)
                }
            }
        }
    }

    /**
     * Clears the fuel text and tag list only if the failed response belongs to the unit currently
     * shown.
     */
    private fun onErrorResponse(vehicleID: Long?) {
        if(viewModel.oldBottomSheetDetailsUnitID == vehicleID) {
            binding.labelE.text = ""
            tagActionAdapter.collection = emptyList()
            binding.cardTwo.fadeOutAndHide()
            binding.cardEight.fadeOutAndHide()
        }
    }

    /**
     * The sheet is only resized while it is collapsed or hidden. The host must be HomeActivity,
     * since the cast throws otherwise.
     */
    private fun onOpenVehicleDetails(isShow: Boolean?) {
        if(isShow == true) {
            (activity as HomeActivity).bottomSheetBehavior.let { sheetBehavior ->
                if(sheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED || sheetBehavior.state == BottomSheetBehavior.STATE_HIDDEN) {
                    val listContainer = binding.layoutMapSlideDown
                    val divider = binding.dividerLatLon

                    val viewPosition = IntArray(2)
                    val dividerPosition = IntArray(2)
                    // Both measure specs are 0, which means UNSPECIFIED, so measuredHeight is the
                    // container's natural height even before layout.
                    listContainer.measure(0, 0)

                    listContainer.getLocationOnScreen(viewPosition)
                    divider.getLocationOnScreen(dividerPosition)

                    // The peek height is the distance from the divider to the container's bottom
                    // on screen. For example, a container at Y 1200 with height 600 ends at 1800;
                    // with the divider at 1500 the peek is 300.
                    val currentBottom = listContainer.measuredHeight + viewPosition[1]
                    sheetBehavior.peekHeight = abs(currentBottom - dividerPosition[1])
                }
            }
        }
    }

    /**
     * Only the first element is used. A null or empty list is handled as an error for that
     * vehicle.
     */
    private fun onReceiveVehicleDetailsFetch(vehicleID: Long?, vehicleDetailsFetch: List<VehicleDetailsFetch>?) {
        if(!vehicleDetailsFetch.isNullOrEmpty())
            onSuccessResponse(vehicleID, vehicleDetailsFetch[0])
        else
            onErrorResponse(vehicleID)
    }

    @SuppressLint("SetTextI18n")
    private fun onSuccessResponse(vehicleID: Long?, vehicleDetailsFetch: VehicleDetailsFetch) {
        // Responses for a vehicle other than the one shown are dropped, so a late answer cannot
        // overwrite the current unit's cards.
        if(viewModel.oldBottomSheetDetailsUnitID == vehicleID) {
            // The fuel card depends on out_fuel_raw being present. Electric vehicles show
            // outFuelLevel under the battery label. Others show the raw value to two decimals in
            // the device locale, such as 12.5 as "12.50 L".
            vehicleDetailsFetch.out_fuel_raw?.let { fuelValue ->
                if(vehicleDetailsFetch.outIsElectric == true) {
                    binding.labelOne.text = getString(R.string.vehicle_battery)
                    binding.labelE.text = vehicleDetailsFetch.outFuelLevel
                } else {
                    binding.labelOne.text = getString(R.string.Fuel_level)
                    binding.labelE.text = String.format("%.2f", fuelValue.toFloat()) + " L"
                }
                binding.cardEight.fadeInAndShow()
            } ?: run {
                binding.labelE.text = ""
                binding.cardEight.fadeOutAndHide()
            }

            // The tag card shows only when the action list is non-empty. A missing list also
            // clears the adapter.
            vehicleDetailsFetch.actions?.actionInputState1?.let {
                tagActionAdapter.collection = it
                if(it.isEmpty()) {
                    binding.cardTwo.fadeOutAndHide()
                } else {
                    binding.cardTwo.fadeInAndShow()
                }
            } ?: run {
                tagActionAdapter.collection = emptyList()
                binding.cardTwo.fadeOutAndHide()
            }
        }
    }

    /**
     * Tags are laid out as a single start-aligned row with no wrapping. The adapter starts empty
     * so nothing is shown before the first response.
     */
    private fun setUpTagAdapter() {
        val layoutManager = FlexboxLayoutManager(requireContext())
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.justifyContent = JustifyContent.FLEX_START
        layoutManager.flexWrap = FlexWrap.NOWRAP

        binding.recyclerView.layoutManager = layoutManager
        tagActionAdapter.collection = emptyList()
        binding.recyclerView.adapter = tagActionAdapter
    }

    /**
     * The binding must exist before the setup calls below, because each of them reads it.
     * Collectors are started here, before onViewCreated runs.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bottom_menu_details, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        setUpTagAdapter()
        initDialogsListeners()
        observeData()

        return binding.root
    }

    /**
     * Dropping the binding releases the view hierarchy. The collectors have already stopped with
     * the view lifecycle.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    @SuppressLint("IntentReset")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.iconThree.setOnClickListener { shareVehicleLocation(it) }
        binding.imgDailyTrip.onClick { viewModel.clickDailyTrip(EventViewSource.HOME_BOTTOMSHEET) }

        // The vehicle position is read once when the view is created. Later changes to
        // chosenVehicle do not update the navigation link built from it.
        val unitToShowPosition = viewModel.chosenVehicle.value?.first

        val title = unitToShowPosition?.let {
            // The title prefers the fleet registration and falls back to vehicle_name for other
            // units.
            it.asFleetList()?.registration ?: it.vehicle_name
        }
        val context = context
        val latitude = unitToShowPosition?.latitude
        val longitude = unitToShowPosition?.longitude
        // The navigation button is shown only when context, both coordinates and the title are all
        // present; otherwise it is hidden.
        if (context != null && latitude != null && longitude != null && title != null) {
            binding.iconTwo.setOnClickListener {
                // The URI is built with a fixed locale. For example, 52.1, 4.3 and "AB-12" give
                // "geo:52.1,4.3?q=52.1,4.3 (AB-12)".
                val uri = String.format(Locale.ENGLISH, "geo:%s,%s?q=%s,%s (%s)", latitude, longitude, latitude, longitude, title)

                try {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                    // The NEW_TASK flag is set because the activity is started from the captured
                    // context rather than through the fragment.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    // When no app handles geo URIs, this dialog offers a close button and a store
                    // button. The listener for MISSING_NAV_ACTIVITY handles the store button.
                    infoDialogs.showDialog(
                        R.string.generic_missing_apps.stringRef(),
                        R.string.global_missing_app.stringRef(),
                        MISSING_NAV_ACTIVITY,
                        true,
                        mapOf(
                            "FIRST_BTN" to R.string.lbl_close.stringRef(),
                            "SECOND_BTN" to R.string.global_go_to_store.stringRef()
                        )
                    )
                }
            }

            binding.iconTwo.fadeInAndShow()
        } else {
            binding.iconTwo.fadeOutAndHide()
        }
    }

    companion object {
        @JvmStatic
        fun BottomMenuDetailsFragment.shareVehicleLocation(view: View) {
            val shareVeihcleLocLink = viewModel.bottomSheetDetailsVM.value.shareVeihcleLocLink

            val shareIntent: Intent = Intent().apply {
                action = Intent.ACTION_SEND
                context?.let {
                    // The share text is added only while the fragment has a context.
                    putExtra(Intent.EXTRA_TEXT, viewModel.bottomSheetDetailsVM.value.getShareText(it))
                }
                putExtra(Intent.EXTRA_INITIAL_INTENTS, shareVeihcleLocLink)
                type = "text/plain"
            }

            // This intent is limited to the Google Maps package so it opens the vehicle link
            // directly in Maps.
            val GoogleMapIntent = Intent(Intent.ACTION_VIEW, Uri.parse(viewModel.bottomSheetDetailsVM.value.googleShareVeihcleLink)).apply {
                setPackage("com.google.android.apps.maps")
            }

            // The chooser lists the plain-text share targets and adds the Maps intent as an extra
            // initial option.
            val chooser: Intent = Intent.createChooser(shareIntent, getString(R.string.Share_to)).apply {
                putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(GoogleMapIntent))
            }

            startActivity(chooser)
        }


    }

}
