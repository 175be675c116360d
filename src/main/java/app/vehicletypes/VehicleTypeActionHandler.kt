/*
 * A three-argument callback with three roles picked by arity. Arity 0 updates a state card's error
 * views from an ErrorStatus. Arity 1 applies a tapped row as the single selection in the picker's
 * view model. Other arities forward state-card click actions to updateSelection. Each role casts
 * its arguments to the types it expects and throws on a mismatch.
 */
package app.vehicletypes

import app.ui.LayoutUtils
import com.syleno.enduser.ui.base.adapter.recycler_view.state.GenericCardStateClickAction
import com.syleno.enduser.ui.base.adapter.recycler_view.state.GenericStateCard
import com.syleno.enduser.ui.base.adapter.recycler_view.state.GenericStateCardErrorViews
import com.syleno.enduser.ui.screens.licenses.renewal.vehicle.vehicle_type_picker.VehicleTypePickerFragment
import errors.ErrorStatus
import errors.Status

class VehicleTypeActionHandler(
    private val arity: Int,
    private val receiver: Any?,
) : Function3<Any?, Any?, Any?, Unit> {

    override fun invoke(first: Any?, second: Any?, third: Any?) {
        when (arity) {
            0 -> {
                // The first argument is only type-checked, and the error views come from the
                // second.
                first as GenericStateCardErrorViews
                val errorViews = second as GenericStateCardErrorViews
                val networkState = third as ErrorStatus?
                when (networkState?.status) {
                    Status.FAILURE -> {
                        LayoutUtils.fadeOutAndHide(errorViews.tvTitle, null)
                        val messageView = errorViews.tvMessage
                        if (messageView != null) {
                            val context = messageView.context
                            // Without a context the message text is cleared instead of resolved
                            // from resources.
                            messageView.text = if (context != null) {
                                networkState!!.errorMessage.getString(context.resources)
                            } else {
                                null
                            }
                        }
                    }
                    else -> {}
                }
            }

            1 -> {
                first as Int
                val vehicleTypeVM = second as VehicleTypeVM
                third as VehicleViewType
                val fragment = receiver as VehicleTypePickerFragment
                val vm = fragment.viewModel
                // A single selected copy is written into both lists so they hold the same
                // instance.
                val selectedItem = vehicleTypeVM.copy(selected = true)
                val vehicleTypes = vm.vehicleTypeItems
                // Only the first selected entry is cleared, which keeps one selection at most:
                // with index 2 selected and a tap on the row at index 5, index 2 becomes
                // unselected and index 5 becomes selected.
                val idx0 = vehicleTypes.indexOfFirst { it.selected }.takeIf { it != -1 }
                if (idx0 != null) {
                    vehicleTypes[idx0] = vehicleTypes[idx0].copy(selected = false)
                }
                // displayedItems gets the same clear step so it agrees with vehicleTypeItems.
                val displayedItems = vm.displayedItems
                val idx1 = displayedItems.indexOfFirst { it.selected }.takeIf { it != -1 }
                if (idx1 != null) {
                    displayedItems[idx1] = displayedItems[idx1].copy(selected = false)
                }
                val vehicleType = vehicleTypeVM.vehicleType
                // Rows are matched by vehicle type id, not by position, and a missing id leaves
                // that list unchanged.
                vehicleTypes.indexOfFirst { it.vehicleType.id == vehicleType.id }.takeIf { it != -1 }?.let {
                    vehicleTypes[it] = selectedItem
                }
                displayedItems.indexOfFirst { it.vehicleType.id == vehicleType.id }.takeIf { it != -1 }?.let {
                    displayedItems[it] = selectedItem
                }
                // Both values are posted, so observers receive the selection and the updated
                // displayed list asynchronously.
                vm.mutableSelectedType.postValue(selectedItem.vehicleType)
                vm.mutableVehicleTypes.postValue(displayedItems)
            }

            else -> {
                first as Int
                second as GenericStateCard
                val clickAction = third as GenericCardStateClickAction
                val fragment = receiver as VehicleTypePickerFragment
                // The first two click actions both trigger the view model update
                when (clickAction.ordinal) {
                    // These are enum ordinals, so reordering GenericCardStateClickAction changes
                    // which actions update the selection.
                    0, 1 -> fragment.viewModel.updateSelection()
                    else -> {}
                }
            }
        }
    }
}
