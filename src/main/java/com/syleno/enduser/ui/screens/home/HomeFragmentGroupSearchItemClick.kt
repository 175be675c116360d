/*
 * Wraps HomeFragment.itemGroupSearchClickListener as a three-argument function object, built on
 * Kotlin's FunctionReferenceImpl with arity 3 and the member's JVM signature. Calling it forwards
 * the Int, the group item and the GroupItemClick to the bound HomeFragment without changing them.
 */
package com.syleno.enduser.ui.screens.home

import com.syleno.enduser.ui.screens.home.adapters.HomeVehicleSearchAdapter
import com.syleno.enduser.ui.screens.home.adapters.HomeVehicleSearchViewItem
import kotlin.jvm.internal.FunctionReferenceImpl

internal class HomeFragmentGroupSearchItemClick(
    receiver: Any?,
) : FunctionReferenceImpl(
    3,
    receiver,
    HomeFragment::class.java,
    "itemGroupSearchClickListener",
    "itemGroupSearchClickListener(ILcom/syleno/enduser/ui/screens/home/adapters/HomeVehicleSearchViewItem\$Group;Lcom/syleno/enduser/ui/screens/home/adapters/HomeVehicleSearchAdapter\$GroupItemClick;)V", 
    0
), (Int, HomeVehicleSearchViewItem.Group, HomeVehicleSearchAdapter.GroupItemClick) -> Any? {

    /**
     * The receiver must be a HomeFragment, or this cast throws ClassCastException.
     */
    override operator fun invoke(
        p1: Int,
        p2: HomeVehicleSearchViewItem.Group,
        p3: HomeVehicleSearchAdapter.GroupItemClick,
    ) {
        (receiver as HomeFragment).itemGroupSearchClickListener(p1, p2, p3)
    }
}
