package geofence.poi.callbacks

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.holder.TypedBindingViewHolder
import app.binding.holder.RelayClickHost
import app.binding.holder.TypedItemCallback
import app.databinding.MapItemBinding
import app.fleet.ui2.ItemClickListener
import com.syleno.enduser.data.map.MapComponent
import com.syleno.mantelematics.R

/** What a tap on a geofence/POI row does: open its details (the row is one card). */
enum class MapComponentClickAction { CARD }

/**
 * The geofence/POI list's adapter: one item_map_component row per MapComponent; a tap reaches
 * [listener] as (adapter, position, component, MapComponentClickAction.CARD).
 */
class MapComponentDelegate(listener: Any?) :
    RelayClickHost<PoiComponentBinder, MapComponent>(PoiComponentBinder::class, MapComponent::class, listener) {

    override val layoutId: Int = R.layout.item_map_component

    override fun getDiffCallback(): TypedItemCallback<*> = MapComponentDiff()

    override fun createViewHolder(view: View): TypedBindingViewHolder<*> = PoiComponentBinder(view)
}

/** Rows are the same component when their ids match. */
class MapComponentDiff : TypedItemCallback<MapComponent>(MapComponent::class) {
    override fun itemsTheSame(p0: MapComponent, p1: MapComponent): Boolean = p0.id == p1.id && p0.type == p1.type

    override fun contentsTheSame(p0: MapComponent, p1: MapComponent): Boolean = p0 == p1
}

/** One row: the component's icon and name (MapItemBinding); a tap reports MapComponentClickAction.CARD. */
class PoiComponentBinder(view: View) : TypedBindingViewHolder<MapComponent>(view) {
    override fun bind(p0: Int, p1: MapComponent, p2: Function3<Any, Any, Any, Any>, p3: RecyclerView.Adapter<*>?) {
        val binding = `getBinding$app_manRelease`() as MapItemBinding
        binding.setVariable(p1)
        binding.executePendingBindings()
        itemView.setOnClickListener(ItemClickListener(p2, p0, p1, 3))
    }

    companion object {
        /** The list's only row type. */
        @JvmField
        val viewType = 0
    }
}
