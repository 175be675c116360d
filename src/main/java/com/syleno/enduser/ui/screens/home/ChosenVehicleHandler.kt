package com.syleno.enduser.ui.screens.home

/**
 * Function object forwarding the pair, with either side possibly null, unchanged.
 */
class ChosenVehicleHandler(

    private val receiver: HomeFragment

) : (Pair<Single?, Int?>) -> Unit {



    override fun invoke(pair: Pair<Single?, Int?>) {

        receiver.handleChosenVehicle(pair)

    }

}
