/*
 * Loads the vehicle list from the view model's repository inside a coroutine and shows a progress
 * dialog around the call when showProgress is set. It then publishes the full list and also the
 * list filtered by the last query.
 */
package app.norletro

import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.enduser.ui.screens.product_services.norletro.GetNorleTroVehiclesViewModel
import kotlinx.coroutines.CoroutineScope
import com.syleno.enduser.ui.screens.product_services.norletro.fetchNorleTroVehicles

class FetchNorleTroVehiclesCoroutine(
    val showProgress: Boolean,
    val state: BaseViewModel,
    val model: GetNorleTroVehiclesViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (showProgress) state.showProgressDialog()
        val r = model.norleTroVehiclesRepository
        val list = r.fetchNorleTroVehicles()
        if (showProgress) state.hideProgressDialog()
        // A null result posts nothing, so both live data values keep whatever they held before.
        if (list != null) {
            model.emptyVehicles.postValue(list)
            val query = model.lastQuery
            model.vehiclesMutable.postValue(model.filterVehicles(list, query))
        }
    }
}
