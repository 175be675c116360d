package app.carbonfootprint

import app.common.FlowUtils
import com.syleno.enduser.ui.screens.features.carbon_footprint.my_carbon_footprint.MyCarbonFootprintViewModel

class CarbonFootprintCollector(
    private val model: MyCarbonFootprintViewModel
) {
    /**
     * Each emission of the model's shared state goes to a ViewStateCollector bound to the same
     * model.
     */
    suspend fun collect() {
        FlowUtils.collectFlow(model.sharedState, ViewStateCollector(model))
    }
}
