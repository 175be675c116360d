package app.pickers.simplelist

import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.enduser.ui.screens.pickers.simple_list.SimpleListPickerViewModel

/**
 * Loads items using the [SimpleListPickerViewModel.apiFetcher] and updates [SimpleListPickerViewModel.items].
 *
 * Shows/hides a progress dialog on [host] when [showProgress] is true.
 * A missing or empty result is replaced by an empty-state row.
 */
suspend fun SimpleListPickerViewModel.fetchSimpleList(showProgress: Boolean, host: BaseViewModel) {
    if (showProgress) host.showProgressDialog()
    val result = apiFetcher.invoke()
    if (showProgress) host.hideProgressDialog()
    // map builds a new list, so later changes to the fetched list do not reach items.
    val current = result?.map { it }
    // A null result and an empty result both get the fallback, so an empty list is never posted
    // here.
    items.postValue(
        if (current == null || current.isEmpty()) listOf(errors.ErrorStatus(errors.ResultKind.E_HTTP_NOT_FOUND, null, 6))
        else current
    )
}
