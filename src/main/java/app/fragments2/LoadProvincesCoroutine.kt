/*
 * Fetches provinces through the view model's license repository, optionally behind a progress
 * dialog. It then rebuilds the province list as unselected items and publishes either that list or
 * an empty-state value through mutableError.
 */
package app.fragments2

import am.k0_2
import app.format.ListAndNumberHelpers
import com.syleno.enduser.network.apimodel.license.LicenseProvincesRes
import com.syleno.enduser.network.requests.BaseReq
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.enduser.ui.screens.licenses.renewal.province.ProvincePickerViewModel
import app.map.marker.DisplayHelpers
import network.callApi
import repositories.RequestRepository

suspend fun loadProvincesCoroutine(
    withLoading: Boolean,
    host: BaseViewModel,
    viewModel: ProvincePickerViewModel,
) {
    if (withLoading) {
        host.showProgressDialog()
    }
    val repository = viewModel.licenseRepository as RequestRepository
    val token = DisplayHelpers.sessionToken(repository.session)
    // The request carries no parameters, and its method name matches the operation name passed to
    // callApi below.
    val request = BaseReq(emptyList<Any>(), method = "one_assist_get_provinces")
    val raw: List<LicenseProvincesRes>? = callApi(
        k0_2.b,
        repository.errorMapper,
        "licenseQuote",
        "one_assist_get_provinces",
    ) {
        repository.requestProvinces(request, token)
    }
    if (withLoading) {
        host.hideProgressDialog()
    }
    viewModel.provinces.clear()
    // A null response is treated like an empty one, so both reach the empty-state branch below.
    // Every item starts unselected, so three provinces give three rows with none checked.
    val mapped = raw?.map { ProvinceItem(it, false) } ?: emptyList()
    viewModel.provinces.addAll(mapped)
    viewModel.visibleProvinces = viewModel.provinces
    val showErrorState = viewModel.visibleProvinces.isEmpty()
    // An empty result publishes errorOrEmptyState(null) in place of the list, and the adapter then shows a
    // non-province row.
    val errorState = if (showErrorState) ListAndNumberHelpers.errorOrEmptyState(null) else viewModel.visibleProvinces
    viewModel.mutableError.l(errorState)
    viewModel.loadJob = viewModel.loadProvinces()
}
