/*
 * Sends a guard state change for one vehicle through the view model's repository inside a
 * coroutine. A progress dialog is shown around the call when showProgress is set.
 */
package app.norletro

import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.enduser.ui.screens.product_services.norletro.GetNorleTroVehiclesViewModel
import kotlinx.coroutines.CoroutineScope
import com.syleno.enduser.ui.screens.product_services.norletro.updateNorleTroState

class UpdateNorleTroStateCoroutine(
    val showProgress: Boolean,
    val dialog: BaseViewModel,
    val model: GetNorleTroVehiclesViewModel,
    val vehicleId: Int?,
    val deviceTarget: Int?,
    val carGuardState: Int?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (showProgress) dialog.showProgressDialog()
        val r = model.norleTroVehiclesRepository
        val result = r.updateNorleTroState(vehicleId, deviceTarget, carGuardState)
        if (showProgress) dialog.hideProgressDialog()
        // Only the first element of the result is posted. A null result posts null to
        // norleTroStatus.
        model.norleTroStatus.postValue(result?.get(0))
    }
}
