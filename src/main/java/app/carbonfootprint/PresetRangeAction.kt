/*
 * Reloads the view model's data for a preset span that ends yesterday, for the fleet given at
 * construction. Mode 0 starts 31 days back, mode 1 starts 7 days back, and any other mode starts
 * 366 days back. Each start is passed through nextBestValidStartDate first. On 10 March, mode 1
 * requests 3 March, as adjusted by that call, through 9 March.
 */
package app.carbonfootprint

import com.syleno.enduser.ui.screens.features.carbon_footprint.my_carbon_footprint.MyCarbonFootprintViewModel
import java.time.LocalDate

class PresetRangeAction(
    private val viewModel: MyCarbonFootprintViewModel,
    private val fleetId: Int?,
    private val mode: Int,
) : () -> Unit {

    override fun invoke() {
        // Dates are computed on every call, so a stored action always works from the current day.
        with(viewModel) {
            when (mode) {
                0 -> {
                    viewModel.loadData(
                        LocalDate.now().minusDays(31).nextBestValidStartDate(),
                        LocalDate.now().minusDays(1),
                        fleetId,
                    )
                }

                1 -> {
                    viewModel.loadData(
                        LocalDate.now().minusDays(7).nextBestValidStartDate(),
                        LocalDate.now().minusDays(1),
                        fleetId,
                    )
                }

                else -> {
                    viewModel.loadData(
                        LocalDate.now().minusDays(366).nextBestValidStartDate(),
                        LocalDate.now().minusDays(1),
                        fleetId,
                    )
                }
            }
        }
    }
}
