/*
 * Fills the trip details panel from a selected trip marker and fades it in. The caption shows the
 * marker's time, the title shows its odometer and the subtitle shows its speed, both converted and
 * formatted for the chosen country's units.
 */
package com.syleno.enduser.ui.screens.home

import app.common.UnitConverter
import app.datetime.DateConstants
import com.syleno.enduser.data.trips.CTTripRawMarker
import units.unitLabel
import app.ui.fadeInAndShow

internal suspend fun HomeFragment.updateTripMarkerDetails(marker: CTTripRawMarker?) {
    // A null marker leaves the panel and its texts as they were.
    if(marker != null) {
        (binding).captionText.text = context?.let { ctx ->
            marker.getTime()?.let {
                it.format(DateConstants.TIME_hh_mm_ss_FORMATTER)
            }
        } ?: ""

        // With no chosen country, useMetric is null and unit 2 is used.
        val country = preferencesManager.choosenCountry
        val useMetric = country?.useMetric
        val locale = unitLabel(preferencesManager)

        // Unit type: 1 when the country uses metric units, otherwise 2
        (binding).titleText.text = marker.odometer?.let {
                                       val unit = if (useMetric == true) 1 else 2
                                       UnitConverter.formatDistance(UnitConverter.convertDistance(it, unit), unit, locale)
         }

        (binding).subtitleText.text = marker.ctGeoPoint.speed?.let {
            val unit = if (useMetric == true) 1 else 2
            UnitConverter.formatSpeed(UnitConverter.convertSpeed(it, unit), unit, locale)
        }

        (binding).panelLayout.fadeInAndShow(null)
    }
}
