/*
 * Shows a searchable dialog of vehicles: text typed in the search field goes to a FieldValidator
 * built over the same vehicle list, and a tap on a row travels through the adapter's click relay
 * to onItemClick with that row's FleetList. The text listener is attached at construction,
 * reattached on each start and detached on stop.
 */
package app.fleet.ui2

import android.app.Dialog
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.databinding.SearchListBinding
import androidx.databinding.DataBindingUtil
import com.syleno.enduser.data.fleet.FleetList
import com.syleno.mantelematics.R

class VehicleSearchDialog(
    context: Context,
    vehicles: ArrayList<SelectedVehicle>?,
    desiredHeight: Int?,
    onItemClick: (FleetList) -> Unit,
) : Dialog(context), View.OnClickListener {
    val onItemClick: (FleetList) -> Unit

    @JvmField val binding: SearchListBinding
    private val fieldValidator: FieldValidator
    lateinit var mAdapter: VehicleSearchAdapter

    init {
        val dc: SearchListBinding = DataBindingUtil.inflate(layoutInflater, R.layout.custom_vehicle_search, null, false)
        binding = dc
        fieldValidator = FieldValidator(vehicles, 0, this)
        setContentView(dc.root)
        dc.searchEditText.addTextChangedListener(fieldValidator)
        // A null height leaves the container's layout height as inflated.
        if (desiredHeight != null) {
            dc.container.layoutParams.height = desiredHeight
        }
        val mRecyclerView = dc.recyclerView
        val itemAnimator = mRecyclerView.itemAnimator
        (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        mRecyclerView.setHasFixedSize(true)
        mAdapter = VehicleSearchAdapter(::adapterClick)
        mRecyclerView.adapter = mAdapter
        mAdapter.setList(vehicles)
        this.onItemClick = onItemClick
    }

    private fun adapterClick(
        adapter: RecyclerView.Adapter<*>,
        position: Int,
        item: SelectedVehicle,
        action: VehicleSearchAdapterClickAction,
    ) {
        onItemClick(item.vehicle)
    }

    override fun onStart() {
        super.onStart()
        // Removing before adding keeps the listener from being registered twice when the dialog
        // starts again after construction or a stop.
        binding.searchEditText.removeTextChangedListener(fieldValidator)
        binding.searchEditText.addTextChangedListener(fieldValidator)
    }

    override fun onStop() {
        binding.searchEditText.removeTextChangedListener(fieldValidator)
    }

    override fun onClick(v: View) {
    }
}
