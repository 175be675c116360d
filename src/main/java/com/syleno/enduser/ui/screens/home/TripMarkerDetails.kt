package com.syleno.enduser.ui.screens.home

import app.common.DateTimeUtils
import app.common.UnitConverter
import app.datetime.DateConstants
import com.syleno.enduser.data.trips.CTTripRawMarker
import ym.LocaleUtils
import app.ui.ViewAnimations

/**
 * A null marker leaves the panel and its texts untouched.
 */
internal suspend fun HomeFragment.updateTripMarkerDetails(marker: CTTripRawMarker?) {
    if(marker != null) {
        (binding).captionText.text = context?.let { ctx ->
            marker.time?.let {
                // With no context or no time, the caption becomes empty.
                DateTimeUtils.format(it, DateConstants.TIME_hh_mm_ss_FORMATTER(ctx))
            }
        } ?: ""

        val country = preferencesManager.getCountry()
        // With no country set, useMetric is null and counts as non-metric.
        val useMetric = country?.useMetric
        val locale = LocaleUtils.getLocale(preferencesManager)

        // Unit type: 1 when the country uses metric units, otherwise 2
        (binding).titleText.text = marker.odometer?.let {
                                       val unit = if (useMetric == true) 1 else 2
                                       UnitConverter.formatDistance(UnitConverter.convertDistance(it, unit), unit, locale)
         }

        (binding).subtitleText.text = marker.ctGeoPoint.speed?.let {
            val unit = if (useMetric == true) 1 else 2
            UnitConverter.formatSpeed(UnitConverter.convertSpeed(it, unit), unit, locale)
        }

        // The panel fades in only after all three texts are set.
        ViewAnimations.fadeInAndShow((binding).panelLayout, null)
    }
}
