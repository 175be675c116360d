/*
 * Hosts the geofence and POI navigation graph and can start it on the details screen when launched
 * with a serialized map component. onCreate picks the start destination, and onCreated parses the
 * POI JSON into a map component and pushes it into flows. Both this activity and
 * GeoFencePoiDetailsFragment collect flows.
 */
package com.syleno.enduser.ui.screens.geofences_pois

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import app.forms.SwitchingLambda
import com.syleno.enduser.data.map.PoiData
import com.syleno.enduser.ui.base.BaseActivity2
import com.syleno.mantelematics.R
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import app.databinding.ContentBindingBase
import kotlinx.coroutines.flow.MutableStateFlow
import utils.FlowUtils

class GeoFencesPoisActivity : BaseActivity2() {
    override val layoutRes = R.layout.activity_geo_fences

    var hasMapComponentData: Boolean = false
    val flows = MutableStateFlow<Any?>(null)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Opened with a map component: start directly on the details screen
        if (intent.hasExtra("_e_map_component_data")) {

            // The start destination must be changed before the graph is set again, because
            // setGraph navigates to the start destination of the graph it is given.
            val hostFragment = Navigation.findNavController(
                this,
                R.id.geofences_navHostFragment
            )

            val navGraph = hostFragment.graph
                .apply {
                    setStartDestination(
                        R.id.geoFencePoiDetailsFragment
                    )
                }

            Navigation.findNavController(
                this,
                R.id.geofences_navHostFragment
            )
                .setGraph(navGraph, null)
        }
    }

    override fun onCreated(savedInstanceState: Bundle?) {
        val toolbar = (binding as ContentBindingBase).contentBinding.toolbar
        initToolbar(null, toolbar)

        // flows is a StateFlow, so collectors started here or in the fragment receive the latest
        // component even if it was set before they began.
        FlowUtils.launchCollect(
            flows,
            lifecycleScope,
            SwitchingLambda(17, this)
        )

        val bundle = intent.extras
        if (bundle != null && bundle.containsKey("_e_map_component_data")) {
            hasMapComponentData = true
            // A missing type counts as 1, the only type parsed here. Other types still set
            // hasMapComponentData but push nothing into flows.
            if (bundle.getInt("_e_map_component_type", 1) == 1) {

                val data = try {
                    gson.fromJson<PoiData>(
                        bundle.getString("_e_map_component_data", ""),
                        object : TypeToken<PoiData>() {}.type
                    )
                } catch (e: JsonParseException) {
                    // Malformed JSON yields null, which leaves flows unchanged instead of
                    // crashing.
                    null
                }

                data?.let { poi ->
                    val mapComponent = poi.toMapComponent(this)
                    flows.value = mapComponent
                }
            }
            bundle.remove("_e_map_component_data")
        }

        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Back always finishes the activity and skips back navigation inside the
                    // graph.
                    finish()
                }
            }
        )
    }
}
