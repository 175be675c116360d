/*
 * Collects the shared current fleet type and routes each emission through one FleetTypeHandler,
 * suspending for as long as that collection runs.
 */
package com.syleno.enduser.ui.screens.home

import com.syleno.enduser.app.datamodel.DataHelper
import kotlinx.coroutines.CoroutineScope

// Fleet type collection extension
class FleetTypeCollector (private val fragment: HomeFragment) {
    suspend operator fun CoroutineScope.invoke() {
        val handler = FleetTypeHandler(fragment)
        DataHelper.getInstance().currentFleetType.collect { type ->
            handler(type)
        }
    }
}
