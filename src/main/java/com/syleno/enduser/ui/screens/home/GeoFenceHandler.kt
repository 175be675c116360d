/*
 * Passes each geofence list, as the same mutable list, to HomeFragment.handleGeoFences without
 * filtering.
 */
package com.syleno.enduser.ui.screens.home

import com.syleno.enduser.data.map.GeoFenceData

class GeoFenceHandler(

    private val receiver: HomeFragment

) : (MutableList<GeoFenceData>) -> Unit {



    override fun invoke(p: MutableList<GeoFenceData>) {

        receiver.handleGeoFences(p)

    }

}
