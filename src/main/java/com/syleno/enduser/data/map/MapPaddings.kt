/*
 * Bundles an osmdroid MapView with optional per-side paddings and a distance-adjustment flag.
 */
package com.syleno.enduser.data.map

import org.osmdroid.views.MapView

data class MapPaddings (
    val map: MapView,
    val adjustForDistance: Boolean = true,
    val rightPadding: Float? = null,
    val leftPadding: Float? = null,
    val topPadding: Float? = null,
    val bottomPadding: Float? = null
) {
    /**
     * Mirrors each value onto opposite sides, e.g. verticalPadding = 10f, horizontalPadding = 20f
     * gives top/bottom 10f, left/right 20f.
     */
    constructor(
        map: MapView,
        adjustForDistance: Boolean = true,
        verticalPadding: Float? = null,
        horizontalPadding: Float? = null
    ) : this(
        map, adjustForDistance, horizontalPadding, horizontalPadding, verticalPadding, verticalPadding
    )
}
