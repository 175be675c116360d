/*
 * Handles the service center picker's callbacks as one three-argument function: the kind given to
 * the constructor picks the branch, and each branch casts the untyped arguments it needs. Kind 0
 * writes a failure message into a state card's error views and always sets the message in its
 * empty views. Kind 1 stores the clicked row's service center in the booking view model's state
 * and navigates up. Any other kind refetches service centers for the current location on the first
 * two state-card actions. Every kind except 0 expects receiver to be a
 * ServiceCenterPickerFragment.
 */
package app.model

import com.syleno.enduser.ui.base.adapter.recycler_view.state.GenericCardStateClickAction
import com.syleno.enduser.ui.base.adapter.recycler_view.state.GenericStateCardErrorViews
import androidx.navigation.fragment.NavHostFragment
import app.bookservice.tasks.copy
import com.syleno.enduser.ui.screens.product_services.book_a_service.service_centers_picker.ServiceCenterPickerFragment
import com.syleno.mantelematics.R
import errors.ErrorStatus
import errors.Status

// kind 0: error/empty state views of the adapter, kind 1: service center click, otherwise: generic state click
class ServiceCenterClickRefs(
    private val kind: Int,
    private val receiver: Any,
) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(p0: Any?, p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                val emptyViews = p0 as GenericStateCardErrorViews
                val errorViews = p1 as GenericStateCardErrorViews
                // A null status skips the error views, but the empty views below are still filled.
                val networkState = p2 as ErrorStatus?
                if (networkState != null) {
                    // Only an error (status 3) fills the error views; any other status, or a null
                    // state, leaves them untouched.
                    when (networkState.status) {
                        Status.FAILURE -> {
                            // The icon is cleared, not replaced, so only the message shows.
                            errorViews.ivIcon?.setImageDrawable(null)
                            errorViews.tvMessage?.let { label ->
                                label.text = label.context?.let { networkState.errorMessage.getString(it.resources) }
                            }
                        }
                        else -> {}
                    }
                }
                emptyViews.ivIcon?.setImageDrawable(null)
                emptyViews.tvMessage?.let { label ->
                    label.text = label.context?.getString(R.string.empty_service_center)
                }
            }

            1 -> {
                val item = p1 as ListItemModel
                val fragment = receiver as ServiceCenterPickerFragment
                val model = fragment.bookServiceViewModel
                val serviceCenter = item.serviceCenter
                // copy keeps every other field of the current state. If currentState() returns
                // null, null is written to state.
                model.state.setValue(model.currentState()?.copy(serviceCenter = serviceCenter))
                // The selection is stored first, so it is already in state when the picker leaves
                // the screen.
                NavHostFragment.findNavController(fragment).navigateUp()
            }

            else -> {
                val action = p2 as GenericCardStateClickAction
                val fragment = receiver as ServiceCenterPickerFragment
                val ordinal = action.ordinal
                // Tied to GenericCardStateClickAction declaration order: only the first two constants refetch, and
                // reordering the enum changes which actions do.
                if (ordinal == 0 || ordinal == 1) {
                    val location = fragment.bookServiceViewModel.location.value
                    // When no location has been set yet, the retry action does nothing.
                    if (location != null) {
                        fragment.bookServiceViewModel.fetchServiceCenters(location)
                    }
                }
            }
        }
    }
}
