package app.forms

import com.syleno.enduser.data.country.Country
import app.trips2.isHeaderAt
import app.trips2.onTripSaved
import geofence.poi.callbacks.filterMapComponents
import geofence.poi.callbacks.openMapComponent
import geofence.poi.callbacks.showMapComponent

/**
 * One class for several small callbacks (the shrinker merged them); kind picks the callback and
 * receiver is what it works on.
 * - 0: login form update: copies the form (p1) with the country (receiver) as its country name.
 * - 5: activity feed search text; 16/17: geofence/POI chosen (details, activity); 18: geofence/POI search.
 */
class SwitchingLambda(private val kind: Int, private val receiver: Any?) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val form = p1 as LoginForm
                val copy = LoginForm()
                copy.username = form.username
                copy.subUsername = form.subUsername
                copy.password = form.password
                copy.countryName = (receiver as Country).name
                return copy
            }
            5 -> return (receiver as com.syleno.enduser.ui.screens.features.feeds.ActivityFeedViewModel).searchQuery.postValue(p1 as String) // feed search text
            18 -> return (receiver as com.syleno.enduser.ui.screens.geofences_pois.GeoFencesPoisViewModel).filterMapComponents(p1) // geofence/POI search text
            13 -> return (receiver as app.trips2.TripsFragment).onTripSaved(p1) // trip saved on the notes screen
            14 -> return (receiver as app.trips2.TripsDayAdapter).isHeaderAt((p1 as Number).toInt()) // day list: row is a day header
            16 -> return (receiver as com.syleno.enduser.ui.screens.geofences_pois.GeoFencePoiDetailsFragment).showMapComponent(p1) // geofence/POI chosen: details
            17 -> return (receiver as com.syleno.enduser.ui.screens.geofences_pois.GeoFencesPoisActivity).openMapComponent(p1) // geofence/POI chosen: open details
            3 -> return (receiver as com.syleno.enduser.ui.screens.features.feedback_survey.fragments.GiveUsFeedbackFragment).onBackPressed() // survey back press
            4 -> return if (p1 == true) (receiver as com.syleno.enduser.ui.screens.features.feedback_survey.fragments.SentSuccessFragment).onSent() else Unit // survey sent
            6 -> return Unit // profile pendingData: nothing the profile shows
            else -> throw IllegalArgumentException("SwitchingLambda kind $kind")
        }
    }
}
