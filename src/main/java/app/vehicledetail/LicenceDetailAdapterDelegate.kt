package app.vehicledetail

import android.view.View
import app.binding.holder.TypedBindingViewHolder
import app.binding.holder.RelayClickHost
import app.binding.holder.TypedItemCallback
import com.syleno.enduser.data.service.LicenceDetail
import com.syleno.mantelematics.R

/** A tap on a row: (adapter, position, row, action). */
typealias AdapterClickReference = (Any?, Int, LicenceDetail, Any?) -> Unit

class LicenceDetailAdapterDelegate(clickReference: AdapterClickReference) : RelayClickHost<DetailSelectionViewHolder, LicenceDetail>(
    DetailSelectionViewHolder::class, LicenceDetail::class, clickReference
) {

    /**
     * Both default to VEHICLE_LIST and are read each time a holder is created, so set them before
     * the list binds.
     */
    var from = "VEHICLE_LIST"
    var to = "VEHICLE_LIST"
    override fun getDiffCallback(): TypedItemCallback<*> {
        return diffCallback
    }

    val diffCallback = LicenceDetailDiffCallback()

    override val layoutId: Int
        get() = R.layout.item_vehicle_detail

    override fun createViewHolder(view: View): TypedBindingViewHolder<*> {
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
