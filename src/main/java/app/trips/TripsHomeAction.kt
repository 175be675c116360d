/*
 * Runs one of four fragment actions chosen by branch. Branch 0 calls k(false) on isSearchActive
 * only when the date input's text is empty; otherwise, including null text, it sets the text to
 * empty and returns. Branches 1 and 2 both call l(false), and any other branch calls handleAction.
 */
package app.trips

import app.databinding.TripListBinding2
import com.syleno.enduser.ui.screens.features.trips.TripsHomeFragment

class TripsHomeAction(
    private val fragment: TripsHomeFragment,
    private val branch: Int
) : () -> Unit {

    override fun invoke() {
        when (branch) {
            0 -> {
                val viewModel =
                    if ((fragment.binding as TripListBinding2).dateInput.text?.isEmpty() == true) {
                        fragment.viewModel.isSearchActive
                    } else {
                        (fragment.binding as TripListBinding2).dateInput.setText("")
                        return
                    }
                viewModel.k(false)
            }

            1 -> {
                fragment.viewModel.isSearchActive.l(false)
            }

            2 -> fragment.viewModel.isSearchActive.l(false)

            else -> fragment.handleAction()
        }
    }
}
