/*
 * Lists geofences or POIs in a RecyclerView and chooses the kind from a type extra passed to the
 * hosting activity. onCreated hooks four view model LiveData streams to event observers, binds the
 * layout and installs the adapter. It then copies the type extra into the view model and picks
 * which MapComponentEvents flow to collect, with a 500 ms debounce. The choice is made once for
 * each view creation, from the view model's current value.
 */
package com.syleno.enduser.ui.screens.geofences_pois

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.SimpleItemAnimator
import com.syleno.enduser.ui.base.BaseActivity2
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.mantelematics.R
import app.databinding.GeoFencesPoisFragmentBinding
import events.MapComponentEvents
import app.common.EventObserver
import geofence.poi.callbacks.AdapterClickHandler
import geofences.EventObserverAction
import geofence.poi.callbacks.GeoFencesAdapter
import geofence.poi.callbacks.HiltFragmentBase
import geofences.MapComponentCollector
import geofence.poi.callbacks.MapComponentDelegate
import utils.FlowUtils

class GeoFencesPoisFragment : HiltFragmentBase<GeoFencesPoisFragmentBinding>(), GeoFencesAdapter {

    override val layoutRes = R.layout.fragment_geo_fences

    private val viewModelDelegate = viewModels<GeoFencesPoisViewModel>()

    var poiList: List<Any?>? = null
    var geoFenceList: List<Any?>? = null
    var adapter: MapComponentDelegate? = null

    val poisViewModel: GeoFencesPoisViewModel
        get() = viewModelDelegate.value

    override val viewModel: GeoFencesPoisViewModel get() = poisViewModel

    override fun onCreated(savedInstanceState: Bundle?) {
        val viewModel = poisViewModel

        EventObserver.observe(
            this,
            viewModel.geoFences,
            EventObserverAction(2, this)
        )

        EventObserver.observe(
            this,
            viewModel.fenceFilter,
            EventObserverAction(3, this)
        )

        EventObserver.observe(
            this,
            viewModel.pois,
            EventObserverAction(4, this)
        )

        EventObserver.observe(
            this,
            viewModel.searchQuery,
            EventObserverAction(5, this)
        )

        // Bindings follow the view lifecycle, so LiveData updates stop reaching the layout once
        // the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        binding.apply {
            model = poisViewModel
            listener = this@GeoFencesPoisFragment
        }

        val recyclerView = binding.recyclerView
        (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        recyclerView.setHasFixedSize(true)

        adapter = MapComponentDelegate(
            AdapterClickHandler(this)
        )

        recyclerView.adapter = adapter

        activity?.intent?.extras?.let {
            if (it.containsKey("_e_map_component_type")) {
                // The extra is removed after copying, so a recreated view keeps the view model's
                // value instead of reading the intent again.
                poisViewModel.mutableMapComponentType.value = it.getInt("_e_map_component_type")
                activity?.intent?.removeExtra("_e_map_component_type")
            }
        }

        val selectedType = poisViewModel.mapComponentType.value

        // A missing type (null) is not equal to 0, so it also selects POIs, and only an explicit 0
        // selects geofences.
        if (selectedType != 0) {

            // The collection runs in the view lifecycle scope, so it ends when the view is
            // destroyed.
            FlowUtils.launchDebounced(
                MapComponentEvents.pois,
                500L,
                viewLifecycleOwner.lifecycleScope,
                MapComponentCollector(this, 1)
            )

        } else {

            FlowUtils.launchDebounced(
                MapComponentEvents.geofences,
                500L,
                viewLifecycleOwner.lifecycleScope,
                MapComponentCollector(this, 0)
            )
        }
    }

    override fun onResume() {
        // Clears the toolbar title every time the screen resumes, provided the host is a
        // BaseActivity2.
        super.onResume()
        (activity as? BaseActivity2)?.changeToolbarTitle("")
    }
}
