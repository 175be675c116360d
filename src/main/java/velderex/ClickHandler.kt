/*
 * Turns one three-argument callback type into three different handlers, picking the target from
 * the tag fixed at construction. Arguments arrive untyped and are cast to the target's parameter
 * types on each call, so a wrong type or argument order fails at the cast.
 */
package velderex

import com.syleno.enduser.ui.base.adapter.recycler_view.state.GenericCardStateClickAction
import com.syleno.enduser.ui.base.adapter.recycler_view.state.GenericStateCard
import com.syleno.enduser.ui.base.adapter.recycler_view.state.GenericStateCardErrorViews
import com.syleno.enduser.ui.screens.pickers.vehicle_picker.VeldeRexFragment
import errors.ErrorStatus

// tag 0: VehicleListAdapter.genericErrorViews, tag 1: VeldeRexFragment.vehicleClickListener,
// any other tag: VeldeRexFragment.genericStateClickListener
class ClickHandler(private val tag: Int, private val receiver: Any) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(
        p0: Any?,
        p1: Any?,
        p2: Any?
    ) {
        when (tag) {
            // Only the status is cast nullably, so a null ErrorStatus passes through, while a null
            // view argument throws at its cast.
            0 -> (receiver as VehicleListAdapter).genericErrorViews(
                p0 as GenericStateCardErrorViews,
                p1 as GenericStateCardErrorViews,
                p2 as ErrorStatus?
            )
            // The position may arrive as any Number and is narrowed with toInt(), so a Long or Int
            // both work.
            1 -> (receiver as VeldeRexFragment).vehicleClickListener(
                (p0 as Number).toInt(),
                p1 as VehicleVM,
                p2 as VehicleClickAction
            )
            else -> (receiver as VeldeRexFragment).genericStateClickListener(
                (p0 as Number).toInt(),
                p1 as GenericStateCard,
                p2 as GenericCardStateClickAction
            )
        }
    }
}
