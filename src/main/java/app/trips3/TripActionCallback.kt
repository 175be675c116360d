package app.trips3

import com.syleno.enduser.data.trips.Trip

// mode 0 reports a status change request, any other mode a card click
class TripActionCallback(val callback: Function3<Any?, Any?, Any?, Any?>, val position: Int, val trip: Trip, val mode: Int) : () -> Unit {

    /**
     * Position and trip are the values captured when the row was bound.
     */
    override fun invoke() {
       when(mode){
           0 -> {
               callback.invoke(position,trip, CardAction.CHANGE_STATUS)
           }
           else -> {
               callback.invoke(position,trip, CardAction.CARD)
           }
       }

    }

}
