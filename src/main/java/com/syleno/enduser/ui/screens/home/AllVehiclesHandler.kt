/*
 * Passes each AllVehicles value it is invoked with straight to HomeFragment.handleAllVehicles,
 * unchanged.
 */
package com.syleno.enduser.ui.screens.home

import com.syleno.enduser.ui.components.views.maps.AllVehicles

class AllVehiclesHandler(

    private val receiver: HomeFragment

) : (AllVehicles) -> Unit {



    override fun invoke(p: AllVehicles) {

        receiver.handleAllVehicles(p)

    }

}
