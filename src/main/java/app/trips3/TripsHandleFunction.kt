/*
 * Reacts to each new trip list. A non-empty list hides the header and fades in the list, while an
 * empty one shows the header and makes the list invisible but still laid out. Both cases pass the
 * list to the adapter, and null is ignored.
 */
package app.trips3

import android.view.View

import app.ui.LayoutUtils

import com.syleno.enduser.data.trips.Trip

internal class TripsHandleFunction(private val receiver: TripsTabFragment) : Function1<List<Trip>?, Unit> {
    override fun invoke(it: List<Trip>?) {
        if (it != null) {
            if (it.isNotEmpty()) {
                LayoutUtils.hideWithFadeOut(receiver.binding.headerLayout, null)
                LayoutUtils.showWithFadeIn(receiver.binding.alertsList, null)
            } else {
                LayoutUtils.showWithFadeIn(receiver.binding.headerLayout, null)
                receiver.binding.alertsList.visibility = View.INVISIBLE
            }
            receiver.tripsListViewAdapter.setList(it)
        }
    }
}
