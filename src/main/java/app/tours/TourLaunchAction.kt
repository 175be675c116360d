/*
 * Starts TourActivity from the how-to screen for the tour chosen by the constructor index, logging
 * an analytics event first: 0 gives the logbook tour, and any other index gives the
 * change-password tour.
 */
package app.tours

import android.content.Intent
import app.util2.AnalyticsTracker
import com.syleno.enduser.ui.screens.features.how_to.HowToActivity
import com.syleno.enduser.ui.screens.features.tour.TourActivity
import model.TourType

class TourLaunchAction(
    private val activity: HowToActivity,
    private val i: Int,
) : () -> Unit {
    override fun invoke() {
        when (i) {
            0 -> {
                // The event is logged before the activity starts, so it is recorded even if the
                // launch fails.
                AnalyticsTracker.logEvent(activity, "logbookTour")
                val callManager = activity.callManager
                val tourType = TourType.LOGBOOK
                val intent = Intent(activity, TourActivity::class.java)
                // The tour type is passed under the "TOUR_TYPE" extra key.
                intent.putExtra("TOUR_TYPE", tourType)
                activity.startActivity(intent)
            }

            else -> {
                AnalyticsTracker.logEvent(activity, "changePasswordTour")
                val callManager = activity.callManager
                val tourType = TourType.CHANGE_PASSWORD
                val intent = Intent(activity, TourActivity::class.java)
                // Both branches use the same TOUR_TYPE key and differ only in the event name and
                // the tour type.
                intent.putExtra("TOUR_TYPE", tourType)
                activity.startActivity(intent)
            }
        }
    }
}
