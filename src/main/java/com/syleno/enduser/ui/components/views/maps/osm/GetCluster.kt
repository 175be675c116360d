/*
 * Exposes the markers of a StaticCluster through a public getter that returns its own mItems list.
 */
package com.syleno.enduser.ui.components.views.maps.osm

import org.osmdroid.bonuspack.clustering.StaticCluster
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.overlay.Marker

class GetCluster(center: GeoPoint?) : StaticCluster(center) {
    public fun getItems(): ArrayList<Marker> = mItems
}
