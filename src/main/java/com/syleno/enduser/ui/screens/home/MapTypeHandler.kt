/*
 * Passes the selected map type to HomeFragment.handleMapTiles, with no conversion or checks done
 * here.
 */
package com.syleno.enduser.ui.screens.home

import com.syleno.enduser.ui.components.views.maps.MapConstants

class MapTypeHandler(

    private val receiver: HomeFragment

) : (MapConstants.MapType) -> Unit {



    override fun invoke(p: MapConstants.MapType) {

        receiver.handleMapTiles(p)

    }

}
