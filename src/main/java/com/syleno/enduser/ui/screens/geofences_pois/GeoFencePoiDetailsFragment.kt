/*
 * Shows a geofence or POI details screen over an osmdroid map, with an always-expanded details
 * sheet and a second sheet for picking the map tile type. onCreated sets up the map and its tile
 * provider, marks the view model as loading, hooks the error and directions events, collects the
 * hosting activity's flow when there is one, binds the layout and wires the map-type clicks.
 * applyMapType swaps the tile source, stores the choice in preferences and highlights the matching
 * option. It runs last in onCreated with the saved type, so the tile provider and bindings must
 * already exist.
 */
package com.syleno.enduser.ui.screens.geofences_pois

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.forms.SwitchingLambda
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.syleno.enduser.ui.base.BaseBindingFragment
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.enduser.ui.components.views.maps.MapConstants
import com.syleno.enduser.ui.components.views.maps.MapUtils
import com.syleno.mantelematics.R
import app.databinding.GeofencePoiDetailsBinding
import app.common.EventObserver
import extensions.EventObserverHelper
import geofence.poi.callbacks.DefaultMapTypeAction
import geofences.EventObserverAction
import geofence.poi.callbacks.GeoFencePoiDetails
import geofence.poi.callbacks.GoogleMapTypeAction
import geofence.poi.callbacks.MapTypeSheetOpener
import geofence.poi.callbacks.SatelliteMapTypeAction
import org.osmdroid.tileprovider.MapTileProviderBasic
import sheets.MapTypeSheetController
import utils.FlowUtils

class GeoFencePoiDetailsFragment : BaseBindingFragment<GeofencePoiDetailsBinding>(), GeoFencePoiDetails {

    lateinit var mapTypeSheetHandler: MapTypeSheetController
    lateinit var sheetViewHandler: MapTypeSheetController

    private val viewModelDelegate = viewModels<GeoFencePoiDetailsViewModel>()

    override val layoutRes = R.layout.fragment_geo_fence_poi_details

    val detailsViewModel: GeoFencePoiDetailsViewModel
        get() = viewModelDelegate.value

    override val viewModel: GeoFencePoiDetailsViewModel get() = detailsViewModel

    override fun onCreated(savedInstanceState: Bundle?) {

        MapUtils.initMapViews(binding.mapView, view?.resources)
        // applyMapType later reads binding.mapView.tileProvider, so the provider set here is the
        // one whose tile source gets switched.
        binding.mapView.setTileProvider(
            MapTileProviderBasic(
                activity?.applicationContext
            )
        )

        binding.mapView.controller?.setZoom(MapConstants.Zoom.MIN_ZOOM.level)

        val viewModel = detailsViewModel

        // Loading is set before any observer or collector is attached, and nothing in this method
        // resets it.
        viewModel.loadingState.value = true

        EventObserver.observe(
            this,
            viewModel.error,
            EventObserverAction(0, this)
        )

        EventObserver.observe(
            this,
            viewModel.directions,
            EventObserverAction(1, this)
        )

        (activity as? GeoFencesPoisActivity)?.let {
            // The activity's flow is collected only when this fragment is hosted by
            // GeoFencesPoisActivity. Collection runs in the view lifecycle scope, so it lasts as
            // long as the view, not the view model.
            FlowUtils.launchCollect(
                it.flows,
                viewLifecycleOwner.lifecycleScope,
                SwitchingLambda(16, this)
            )
        }

        // LiveData bindings here follow the fragment's own lifecycle, while the list fragment uses
        // viewLifecycleOwner.
        binding.lifecycleOwner = this@GeoFencePoiDetailsFragment

        binding.apply {
            // The layout gets the view model as model and this fragment, as GeoFencePoiDetails, as
            // listener.
            model = detailsViewModel
            listener = this@GeoFencePoiDetailsFragment
        }

        val container = binding.geofencePoiBottomSheet.mcLayoutParent
        val rootView = binding.geofencePoiBottomSheet.root
        // The padding is the container's current height plus 100, so if the container has not been
        // laid out yet its height is 0 and the padding is just 100.
        val padding =
            container.height + 100

        sheetViewHandler =
            MapTypeSheetController(rootView, padding, false)
        // The details sheet cannot be dragged away and opens expanded.
        sheetViewHandler.sheet.setHideable(false)
        sheetViewHandler.sheet.setState(BottomSheetBehavior.STATE_EXPANDED)

        // Both controllers are lateinit, so they can only be used after onCreated has run.
        mapTypeSheetHandler = MapTypeSheetController(
            binding.geofencePoiBottomSheetMapType.root,
            2
        )

        // The selector icon and the close icon both use MapTypeSheetOpener and differ only in the
        // second argument, 0 here and 1 below.
        EventObserverHelper.setOnClick(
            binding.geofencePoiIvMapSelector,
            MapTypeSheetOpener(this, 0)
        )

        EventObserverHelper.setOnClick(
            binding.geofencePoiBottomSheetMapType.imgMapDefault,
            DefaultMapTypeAction(this)
        )

        EventObserverHelper.setOnClick(
            binding.geofencePoiBottomSheetMapType.imgMapGoogle,
            GoogleMapTypeAction(this)
        )

        EventObserverHelper.setOnClick(
            binding.geofencePoiBottomSheetMapType.imgMapSatellite,
            SatelliteMapTypeAction(this)
        )

        EventObserverHelper.setOnClick(
            binding.geofencePoiBottomSheetMapType.icMapClose,
            MapTypeSheetOpener(this, 1)
        )

        // The stored type is restored last because applyMapType sets backgrounds on the picker
        // views bound above.
        applyMapType(
            preferencesManager.mapType
        )
    }

    /**
     * Looks up the tile source from the type's ordinal and name, redraws the map, saves the choice
     * so the next onCreated restores it, then updates the option backgrounds.
     */
    fun applyMapType(
        mapType: MapConstants.MapType
    ) {

        val provider = binding.mapView.tileProvider

        val context = requireContext()

        provider.setTileSource(
            MapUtils.getTileSource(
                context,
                mapType.ordinal,
                mapType.name
            )
        )

        // Redraws the map so tiles from the new source are shown.
        binding.mapView.invalidate()

        // Saving here means every change of type writes the preference, including the restore in
        // onCreated.
        preferencesManager.mapType = mapType

        // Highlight only the selected map type option
        when (mapType) {

            // For DEFAULT_MAP, GOOGLE_MAP and SATELLITE_MAP, that option gets bg_choosen_map and
            // the other two are cleared. Any other MapType value falls to the empty else branch
            // and leaves all three backgrounds as they were.
            MapConstants.MapType.DEFAULT_MAP -> {

                binding.geofencePoiBottomSheetMapType.imgMapSatellite.background = null
                binding.geofencePoiBottomSheetMapType.imgMapGoogle.background = null

                // requireContext throws if the fragment is not attached, so this must run while
                // the fragment is attached.
                binding.geofencePoiBottomSheetMapType.imgMapDefault.background =
                    ContextCompat
                        .getDrawable(
                            requireContext(),
                            R.drawable.bg_choosen_map
                        )
            }

            MapConstants.MapType.GOOGLE_MAP -> {

                binding.geofencePoiBottomSheetMapType.imgMapSatellite.background = null

                binding.geofencePoiBottomSheetMapType.imgMapGoogle.background =
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.bg_choosen_map
                    )

                binding.geofencePoiBottomSheetMapType.imgMapDefault.background = null
            }

            MapConstants.MapType.SATELLITE_MAP -> {

                binding.geofencePoiBottomSheetMapType.imgMapSatellite.background =
                    ContextCompat
                        .getDrawable(
                            requireContext(),
                            R.drawable.bg_choosen_map
                        )

                binding.geofencePoiBottomSheetMapType.imgMapGoogle.background = null
                binding.geofencePoiBottomSheetMapType.imgMapDefault.background = null
            }

            else -> {}
        }
    }
}
