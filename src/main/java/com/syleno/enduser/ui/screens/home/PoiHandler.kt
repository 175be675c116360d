/*
 * Passes each point-of-interest list, as given, to HomeFragment.handlePois without copying or
 * filtering it.
 */
package com.syleno.enduser.ui.screens.home

import com.syleno.enduser.data.map.PoiData

class PoiHandler(

    private val receiver: HomeFragment

) : (MutableList<PoiData>) -> Unit {



    override fun invoke(p: MutableList<PoiData>) {

        receiver.handlePois(p)

    }

}
