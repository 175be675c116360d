/*
 * Top-level bounding-box helpers: one widens a box by a margin that scales with distance, one
 * returns the whole world, and one checks edges against osmdroid's tile system before building a
 * box. MapUtils.getBoundingBox relies on the last two, so invalid input there degrades to the full
 * world.
 */
package com.syleno.enduser.ui.components.views.maps

import app.common.ErrorLogger
import app.util3.MiscUtils
import kotlin.math.PI
import kotlin.math.cos
import org.osmdroid.util.BoundingBox
import org.osmdroid.views.MapView

/**
 * when takes the first matching range, so a shared endpoint such as 1000.0 gets 0.4, and a
 * negative distance falls to else (0.05). Example: distance 5000 gives 0.3, so about 0.0135° is
 * added north and south. Longitude offsets are divided by cos(latitude), so at 60° they double to
 * about 0.027°. The padding arguments add degrees on top, and clamping keeps every edge in range.
 */
fun BoundingBox.adjustForDistance(distance: Double, paddingNorth: Double = 0.0, paddingSouth: Double = 0.0) : BoundingBox {
    val offsetPercentage : Double = when (distance) {
        in 0.0..1000.0 -> 0.4
        in 1000.0..10000.0 -> 0.3
        in 10000.0..100000.0 -> 0.2
        in 100000.0..1000000.0 -> 0.1
        else -> 0.05
    }

    val maxLat = this.latNorth
    val minLon = this.lonWest
    val maxLon = this.lonEast
    val minLat = this.latSouth

    // (1 / 111.31949079327356 / 1000) converts meters to degrees at the equator
    val minLonOffset: Double = offsetPercentage * distance * (1 / 111.31949079327356 / 1000) / cos(maxLat * (PI / 180))
    val maxLonOffset: Double = offsetPercentage * distance * (1 / 111.31949079327356 / 1000) / cos(minLat * (PI / 180))

    val northLat = MiscUtils.clampLatitude(offsetPercentage * distance * (1 / 111.31949079327356 / 1000) + paddingNorth + maxLat)
    val eastLon = MiscUtils.clampLongitude(maxLonOffset + maxLon)
    val southLat = MiscUtils.clampLatitude(minLat - (offsetPercentage * distance * (1 / 111.31949079327356 / 1000) + paddingSouth))
    val westLon = MiscUtils.clampLongitude(minLon - minLonOffset)

    return BoundingBox(
            northLat,
            eastLon,
            southLat,
            westLon
    )
}

/**
 * The full extent the tile system allows; it is the fallback for invalid boxes.
 */
fun defaultBoundingBox(): BoundingBox {
    return BoundingBox(
            MapView.getTileSystem().maxLatitude,
            MapView.getTileSystem().maxLongitude,
            MapView.getTileSystem().minLatitude,
            MapView.getTileSystem().minLongitude
    )
}

/**
 * Returns the requested box only when all four edges pass the tile system's range checks.
 * Otherwise, or if building the box throws, it logs the problem and returns the whole-world box,
 * so every path yields a box.
 */
fun checkValidBoundingBoxWithTileSystem(north: Double, east: Double, south: Double, west: Double): BoundingBox {
    try {
        if (MapView.getTileSystem().isValidLatitude(north) && MapView.getTileSystem().isValidLatitude(south) && MapView.getTileSystem().isValidLongitude(west) && MapView.getTileSystem().isValidLongitude(east)) {
            return BoundingBox(north, east, south, west)
        } else {
            ErrorLogger.logException(Throwable("the BoundingBox is not valid"))
            return defaultBoundingBox()
        }
    } catch (e: Exception) {
        ErrorLogger.logException(e)
        return defaultBoundingBox()
    }

}
