package app.vehicledetail

import android.view.View
import app.binding.holder.BindingViewHolder2
import app.binding.holder.RelayClickHost
import app.binding.holder.TypedItemCallback
import com.syleno.enduser.data.service.LicenceDetail
import com.syleno.mantelematics.R

class LicenceDetailAdapterDelegate(clickReference: AdapterClickReference) : RelayClickHost(
    DetailSelectionViewHolder::class, LicenceDetail::class, clickReference
) {

    /**
     * Both default to VEHICLE_LIST and are read each time a holder is created, so set them before
     * the list binds.
     */
    var from = "VEHICLE_LIST"
    var to = "VEHICLE_LIST"
    override fun createDiffCallback(): TypedItemCallback {
        return diffCallback
    }

    val diffCallback = LicenceDetailDiffCallback()

    override fun getLayoutRes(): Int {
        return R.layout.item_vehicle_detail
    }

    override fun createHolder(view: View): BindingViewHolder2 {
        return DetailSelectionViewHolder(view, from,to)
    }

    /** The list the rows come from and the one they lead to, as the page sets them. */
    var sourceTag: String
        get() = from
        set(value) {
            from = value
        }
    var targetTag: String
        get() = to
        set(value) {
            to = value
        }
}
