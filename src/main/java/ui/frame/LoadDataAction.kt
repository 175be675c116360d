package ui.frame

import com.syleno.enduser.ui.screens.features.carbon_footprint.my_carbon_footprint.MyCarbonFootprintViewModel
import java.time.LocalDate

/**
 * A screen's reload action, kept so a failed load can be offered again. Kind 2: the carbon
 * footprint's custom date range for the vehicle [id].
 */
class LoadDataAction(
    private val viewModel: Any?,
    private val startDate: LocalDate?,
    private val endDate: LocalDate?,
    private val id: Int?,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            2 -> (viewModel as MyCarbonFootprintViewModel).loadData(startDate, endDate, id)
        }
    }
}
