package app.trips2

import com.syleno.enduser.ui.screens.features.trips.tabs.detail.TripsDayHeaderVM
import kotlin.jvm.internal.Lambda

/**
 * Shared implementation of several one-argument callbacks; [caseId] selects which one runs
 * against the captured [receiver] and [extra].
 */
class MultiCaseLambda(val receiver: Any?, val caseId: Int, val extra: Any?) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Each caseId expects its own receiver and extra types, so pairing a caseId with the wrong
     * objects fails with a ClassCastException at the first cast.
     */
    override operator fun invoke(p1: Any?): Any? {
        val unit = Unit
        when (caseId) {
            0 -> {
                val position = (p1 as Number).toInt()
                // position indexes the differ's current list and throws when out of range.
                val tripEvent = (receiver as TripsDayAdapter).differ.currentList[position]
                // Only day headers trigger the full-day action; trip rows ignore the callback.
                if (tripEvent != null && tripEvent is TripsDayHeaderVM) {
                    (extra as (Int, Any, DayButtonType) -> Any?)
                            .invoke(position, tripEvent, DayButtonType.DAY_BTN_FULL_DAY)
                }
                return unit
            }
            else -> throw IllegalArgumentException("MultiCaseLambda case $caseId") // other cases: MultiCaseLambdaMerged.kt
        }
    }
}
