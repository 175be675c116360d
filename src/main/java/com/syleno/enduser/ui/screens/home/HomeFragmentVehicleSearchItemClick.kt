/*
 * Wraps HomeFragment.itemVehicleSearchClickListener as a three-argument function object, built on
 * Kotlin's FunctionReferenceImpl with arity 3 and the member's JVM signature. Calling it forwards
 * the Int, the fleet item and the VehicleItemClick to the bound HomeFragment without changing
 * them.
 */
package com.syleno.enduser.ui.screens.home

import com.syleno.enduser.ui.screens.home.adapters.HomeVehicleSearchAdapter
import com.syleno.enduser.ui.screens.home.adapters.HomeVehicleSearchViewItem
import kotlin.jvm.internal.FunctionReferenceImpl

internal class HomeFragmentVehicleSearchItemClick(
    receiver: Any?,
) : FunctionReferenceImpl(
    3,
    receiver,
    HomeFragment::class.java,
    "itemVehicleSearchClickListener",
    "itemVehicleSearchClickListener(ILcom/syleno/enduser/ui/screens/home/adapters/HomeVehicleSearchViewItem\$Fleet;Lcom/syleno/enduser/ui/screens/home/adapters/HomeVehicleSearchAdapter\$VehicleItemClick;)V", 
    0
), (Int, HomeVehicleSearchViewItem.Fleet, HomeVehicleSearchAdapter.VehicleItemClick) -> Any? {

    /**
     * The receiver must be a HomeFragment, or this cast throws ClassCastException.
     */
    override operator fun invoke(
        p1: Int,
        p2: HomeVehicleSearchViewItem.Fleet,
        p3: HomeVehicleSearchAdapter.VehicleItemClick,
    ) {
        (receiver as HomeFragment).itemVehicleSearchClickListener(p1, p2, p3)
    }
}
