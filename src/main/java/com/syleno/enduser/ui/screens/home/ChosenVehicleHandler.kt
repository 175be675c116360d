/*
 * Hands the nullable FleetUnit pair, or a null pair, unchanged to
 * HomeFragment.handleChosenVehicle.
 */
package com.syleno.enduser.ui.screens.home

import com.syleno.enduser.data.fleet.FleetUnit

class ChosenVehicleHandler(

    private val receiver: HomeFragment

) : (Pair<FleetUnit?, Any?>?) -> Unit {



    override fun invoke(pair: Pair<FleetUnit?, Any?>?) {

        receiver.handleChosenVehicle(pair)

    }

}
