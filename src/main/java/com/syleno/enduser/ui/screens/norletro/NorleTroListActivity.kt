/*
 * Shows the vehicles from GetNorleTroVehiclesViewModel in a RecyclerView and lets the user confirm
 * a state change for one through NorleTroMenu. The list LiveData is passed to submitList. Status
 * updates instead patch the selected vehicle's row in place, without resubmitting the list.
 */
package com.syleno.enduser.ui.screens.norletro

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.recyclerview.widget.SimpleItemAnimator
import com.syleno.enduser.network.apimodel.NorleTroStatusModel
import com.syleno.enduser.network.apimodel.NorleTroVehicleModel
import com.syleno.mantelematics.R
import app.databinding.NorleTroVehiclesBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.syleno.enduser.extension.observe
import com.syleno.enduser.extension.setOnDebouncedClickListener
import u4.NorleTroMenu

@AndroidEntryPoint
class NorleTroListActivity : Hilt_NorleTroListActivity<NorleTroVehiclesBinding>() {

    override val layoutRes: Int = R.layout.fragment_car_watch_home

    @Inject
    lateinit var norleTroSectionAdapter: NorleTroSectionAdapter

    private val viewModel by viewModels<GetNorleTroVehiclesViewModel>()

    /* ---- Lifecycle ---- */

    override fun onCreated(savedInstanceState: Bundle?) {
        // The binding gets its lifecycle owner and view model before the observers are registered.
        initBinding()
        initToolbar(R.string.Norletro, binding.includedToolbar.toolbar)
        setupRecyclerView()
        observeData()
        bindClearButton()
    }

    private fun initBinding() {
        binding.lifecycleOwner = this
        binding.vm = viewModel
    }

    private fun setupRecyclerView() =
        with(binding.vehicleList) {
            // Change animations are turned off so notifyItemChanged redraws a row without a
            // cross-fade. The cast assumes the RecyclerView's animator is a SimpleItemAnimator.
            adapter = norleTroSectionAdapter
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

            norleTroSectionAdapter.setOnItemClickListener { position, datum ->
                onItemAction(position, datum)
            }
        }

    private fun bindClearButton() =
        binding.closeIcon.setOnDebouncedClickListener {
            binding.searchInput.setText("")
        }

    private fun observeData() {
        observe(viewModel.getVehicleListItems(), ::onGetData)
        observe(viewModel.getNorleTroStatusModel(), ::norletroUpdate)
    }

    private fun onGetData(list: List<VehicleListItem>) {
        norleTroSectionAdapter.submitList(list)
    }

    private fun norletroUpdate(statusModel: NorleTroStatusModel?) {
        if (statusModel == null || statusModel.data.isEmpty()) return

        // Only the first data entry is used, and it must be a Result or the cast throws.
        val data = statusModel.data[0] as NorleTroStatusModel.Result
        val newState = data.state

        // Find the current selected item and update its state
        val currentList = norleTroSectionAdapter.currentList
        // The new state is written into the matching Datum object itself, and that row is redrawn.
        // Every item whose outVehicleId equals the selected id is updated.
        currentList.forEachIndexed { index, item ->
            if (item is VehicleListItem.VehicleItem) {
                val selectedVehicleId = viewModel.getSelectedItem().value
                if (selectedVehicleId == item.datum.outVehicleId) {
                    item.datum.carGuardState = newState
                    norleTroSectionAdapter.notifyItemChanged(index)
                }
            }
        }
    }

    /* ---- Actions ---- */

    private fun onItemAction(position: Int, datum: NorleTroVehicleModel.Datum) {
        showNorleTroMenu(position, datum)
    }

    private fun showNorleTroMenu(position: Int, datum: NorleTroVehicleModel.Datum) {
        // When the menu is dismissed, the row at position is redrawn. Confirming starts a status
        // load for this vehicle.
        NorleTroMenu(this)
            .withVehicle(datum)
            .cancelable(false)
            .onConfirm {
                // The third argument is 1 when carGuardState contains "OFF" and 0 otherwise; the
                // second is always 0.
                viewModel.loadStatus(
                    datum.outVehicleId,
                    0,
                    if (datum.carGuardState.contains("OFF")) 1 else 0
                )
            }
            .onDismiss { norleTroSectionAdapter.notifyItemChanged(position) }
            .show()
    }

    /* ---- Menu ---- */

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.menu_norletro, menu)
        // The search action from menu_norletro is hidden.
        menu?.findItem(R.id.action_search)?.isVisible = false
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
            R.id.action_refresh -> viewModel.loadVehicles()
        }
        // Returns true for every item, handled or not.
        return true
    }
}
