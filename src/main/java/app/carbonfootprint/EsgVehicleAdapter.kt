package app.carbonfootprint

import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import velderex.VehicleVM

/**
 * The vehicle lists of the carbon footprint screen and the vehicle picker: one row per vehicle (its registration, bold
 * when selected); a tap on a vehicle with ESG data reaches [onClick]. Written for the mended
 * screen (the decompiled one used the simple-list picker adapter of another area).
 */
class EsgVehicleAdapter(
    private val requireEsg: Boolean = true,
    private val onClick: (VehicleVM) -> Unit,
) : RecyclerView.Adapter<EsgVehicleAdapter.Holder>() {

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    var items: List<VehicleVM> = emptyList()
        private set

    fun submit(list: List<VehicleVM>) {
        items = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val text = TextView(parent.context)
        val pad = (12 * parent.resources.displayMetrics.density).toInt()
        text.setPadding(pad, pad, pad, pad)
        text.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return Holder(text)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.text.text = item.vehicle.registration
        holder.text.setTypeface(null, if (item.selected) Typeface.BOLD else Typeface.NORMAL)
        holder.text.alpha = if (!requireEsg || item.vehicle.hasEsg) 1f else 0.5f
        holder.text.setOnClickListener {
            // On the carbon footprint screen a vehicle without ESG data cannot be chosen.
            if (!requireEsg || item.vehicle.hasEsg) onClick(item)
        }
    }

    override fun getItemCount(): Int = items.size
}
