package app.model

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A service-centre row (item_service_center). The row shows its centre through the layout's
 * binding; a tap relays [ServiceCenterAction.SELECT] through the adapter.
 */
class BindingViewHolder(itemView: View, val adapter: ServiceCenterAdapter) :
    app.binding.holder.BindingViewHolder(itemView) {

    override fun bind(index: Int, value: Any?, listener: Function3<Any?, Any?, Any?, Any?>, extra: RecyclerView.Adapter<*>?) {
        binding?.setVariable(value)
        binding?.executePendingBindings()
        itemView.setOnClickListener { listener(index, value, ServiceCenterAction.SELECT) }
    }

    fun bind(index: Int, item: ListItemModel, clickListener: ((Int, Any, Enum<*>) -> Unit)?) {
        val relay: Function3<Any?, Any?, Any?, Any?> = { position: Any?, row: Any?, action: Any? ->
            adapter.relayClickListener(position as Int, row as Any, action as Enum<*>)
        }
        bind(index, item, relay, null)
    }
}
