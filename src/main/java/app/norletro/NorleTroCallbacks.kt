/*
 * Acts as a one-argument function bound to a NorleTroListActivity, and index picks one of two
 * actions. Index 1 applies a received status to the list's items. Any other index hands a received
 * list to the section adapter. The reference name and signature passed to the superclass follow
 * the same choice.
 */
package app.norletro

import com.syleno.enduser.network.apimodel.NorleTroStatusModel
import com.syleno.enduser.ui.screens.product_services.norletro.NorleTroListActivity
import kotlin.jvm.internal.FunctionReferenceImpl

// ── NorleTroListActivity ─────────────────────────────────────────────
class NorleTroCallbacks(
    val index: Int,
    receiver: Any?
) : FunctionReferenceImpl(
    1,
    receiver,
    NorleTroListActivity::class.java,
    if (index != 1) "onGetData" else "norletroUpdate",
    if (index != 1) "onGetData(Ljava/util/List;)V"
    else "norletroUpdate(Lcom/syleno/enduser/network/apimodel/NorleTroStatusModel;)V",
    0
), (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        val receiver = boundReceiver as NorleTroListActivity
        when (index) {
            0 -> {
                val vehicles = value as List<NorleTroListItem>
                receiver.norleTroSectionAdapter.submitList(vehicles)
            }
            else -> {
                // A null status does nothing. Otherwise the loop checks every item currently in
                // the adapter.
                val vehicles = value as NorleTroStatusModel?
                vehicles?.let { data ->
                    val state = data.state
                    val list = receiver.norleTroSectionAdapter.currentList
                    for (item in list) {
                        if (item is ModelItem) {
                            val vid = receiver.vehiclesViewModel.statusViewModelId.value
                            // An item changes only when its vehicle id equals the status view
                            // model's current id. The adapter is not notified in this method.
                            if (vid == item.norleTroVehicleModel.outVehicleId) {
                                item.norleTroVehicleModel.carGuardState = state
                            }
                        }
                    }
                }
            }
        }
        // Both branches end here, and Unit is returned to satisfy the Any? return type.
        return Unit
    }
}
