/*
 * Runs one of three callbacks chosen by kind at construction: filling a failed state card's error
 * views, moving the single selected province to a clicked row, or refreshing the selection after a
 * state card action. The first argument is never read in any branch. Kind 0 never reads the
 * receiver, while kinds 1 and 2 cast it to ProvincePickerFragment.
 */
package app.fragments2

import com.syleno.enduser.ui.base.adapter.recycler_view.state.GenericCardStateClickAction
import com.syleno.enduser.ui.base.adapter.recycler_view.state.GenericStateCardErrorViews
import app.util.invisible
import com.syleno.enduser.ui.screens.licenses.renewal.province.ProvincePickerFragment
import errors.ErrorStatus
import errors.Status

/**
 * Three-argument callback; [kind] selects the work:
 * 0 fills the error views of a [ProvinceListAdapter] state card,
 * 1 handles a province click and 2 a state card click of a [ProvincePickerFragment].
 */
class ProvinceCallbackAdapter(private val kind: Int, private val receiver: Any) :
    (Any?, Any?, Any?) -> Unit {

    override fun invoke(first: Any?, second: Any?, third: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 expects a GenericStateCardErrorViews and an ErrorStatus or null; any other
                // argument types throw ClassCastException.
                val holder = second as GenericStateCardErrorViews
                val errorState = third as ErrorStatus?
                if (errorState != null && errorState.status == Status.FAILURE) {
                    invisible(holder.ivIcon, null)
                    val message = holder.tvMessage
                    if (message != null) {
                        val context = message.context
                        // Without a context the message text is set to null rather than left
                        // unchanged.
                        message.text = if (context != null) {
                            errorState.errorMessage.getString(context.resources)
                        } else null
                    }
                }
            }

            1 -> {
                val item = second as ProvinceItem
                val viewModel = (receiver as ProvincePickerFragment).viewModel
                // The clicked item itself stays unselected, and this one copy is what both lists
                // store.
                val selectedItem = item.copy(selected = true)
                val provinces = viewModel.provinces

                // Clear the previous selection in both lists, then mark the clicked province.
                val previous = provinces.indexOfFirst { it.selected }
                if (previous != -1) {
                    provinces[previous] = provinces[previous].copy(selected = false)
                }
                val previousVisible = viewModel.visibleProvinces.indexOfFirst { it.selected }
                if (previousVisible != -1) {
                    val visible = viewModel.visibleProvinces
                    visible[previousVisible] = visible[previousVisible].copy(selected = false)
                }
                // Provinces are matched by id, not by reference, so the stored row is replaced
                // even when the clicked item is an older copy. If the id is in neither list, no
                // row is marked, but the selection is still posted.
                val index = provinces.indexOfFirst { it.province.id == item.province.id }
                if (index != -1) {
                    provinces[index] = selectedItem
                }
                val visibleIndex =
                    viewModel.visibleProvinces.indexOfFirst { it.province.id == item.province.id }
                if (visibleIndex != -1) {
                    viewModel.visibleProvinces[visibleIndex] = selectedItem
                }
                // Because postValue is used, observers get the new selection and list later, not
                // before this call returns.
                viewModel.mutableSelectedProvince.postValue(selectedItem.province)
                viewModel.mutableError.postValue(viewModel.visibleProvinces)
            }

            else -> {
                val action = third as GenericCardStateClickAction
                val fragment = receiver as ProvincePickerFragment
                // Only the first two constants of GenericCardStateClickAction trigger
                // updateSelection; any others are ignored.
                when (action.ordinal) {
                    0, 1 -> fragment.viewModel.updateSelection()
                }
            }
        }
    }
}
