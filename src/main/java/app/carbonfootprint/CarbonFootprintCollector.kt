/*
 * Forwards every state the view model's shared state emits to a new ViewStateCollector.
 */
package app.carbonfootprint

import com.syleno.enduser.ui.screens.features.carbon_footprint.my_carbon_footprint.MyCarbonFootprintViewModel

class CarbonFootprintCollector(
    private val model: MyCarbonFootprintViewModel
) {
    suspend fun collect() {
        // Suspends while the flow is collected.
        model.sharedState.collect { state -> ViewStateCollector(model, null).invoke(state, null) }
    }
}
