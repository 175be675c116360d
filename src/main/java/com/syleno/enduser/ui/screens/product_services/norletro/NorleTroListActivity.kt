package com.syleno.enduser.ui.screens.product_services.norletro

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.activity.viewModels
import androidx.recyclerview.widget.SimpleItemAnimator
import app.common.clickWit
import com.syleno.enduser.extension.observe
import app.dialogs.NorleTroEnableDialog
import app.norletro.NorleTroItemUpdater
import com.syleno.enduser.network.apimodel.NorleTroVehicleModel
import com.syleno.enduser.ui.base.BaseActivity2
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.mantelematics.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.NorleTroVehiclesBinding
import javax.inject.Inject
import app.norletro.NorleTroAdapter
import app.norletro.ModelItem

@AndroidEntryPoint
class NorleTroListActivity : BaseActivity2() {

    val vehiclesViewModel: GetNorleTroVehiclesViewModel by viewModels()

    /** The list adapter (built here; nothing injects this activity). */
    var norleTroSectionAdapter: NorleTroAdapter = NorleTroAdapter()

    private val screenBinding: NorleTroVehiclesBinding
        get() = binding as NorleTroVehiclesBinding

    override fun getViewModel(): BaseViewModel = vehiclesViewModel

    override val layoutRes: Int
        get() = R.layout.fragment_car_watch_home

    override fun onCreated(savedInstanceState: Bundle?) {
        screenBinding.lifecycleOwner = this
        screenBinding.viewModel = vehiclesViewModel

        this.initToolbar(R.string.Norletro, screenBinding.includedToolbar.toolbar)
        this.screenBinding.run {
            vehicleList.adapter = norleTroSectionAdapter
            (vehicleList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }


        // A press on a row's switch asks for confirmation; confirming arms or disarms the vehicle,
        // and closing the dialog redraws the row, so a cancelled switch goes back.
        norleTroSectionAdapter.onNorleTroClick = { position, vehicle ->
            showGuardDialog(position as Int, vehicle as NorleTroVehicleModel)
        }

        with(vehiclesViewModel) {

            // Receives the rows already filtered and with headers. submitList diffs them against
            // the current rows.
            observe(vehicles) { items ->
                norleTroSectionAdapter.submitList(items)
            }

            observe(error) { message ->
                Toast.makeText(this@NorleTroListActivity, message, Toast.LENGTH_SHORT).show()
            }
        }
        screenBinding.closeIcon.clickWit {
            finish()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        super.onCreateOptionsMenu(menu)
        // The search entry from menu_norletro is hidden here, so only refresh and home remain
        // usable.
        menuInflater.inflate(R.menu.menu_norletro, menu)

        val searchItem = menu?.findItem(R.id.action_search)
        searchItem?.isVisible = false

        // Returning true is required for the menu to be shown.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_refresh -> vehiclesViewModel.refreshVehicles()
            android.R.id.home -> finish()
        }
        // Every item counts as consumed, including ids not matched above, so the superclass
        // handling never runs.
        return true
    }

    /**
     * Confirms a change of the car guard of one vehicle: the guard is switched to the other state
     * when the user confirms.
     */
    private fun showGuardDialog(position: Int, vehicle: NorleTroVehicleModel) {
        val arm = !vehicle.carGuardState.equals("ON", true)
        NorleTroEnableDialog(this).apply {
            binding.titleText.text = vehicle.outRegistration.orEmpty()
            binding.messageText.setText(if (arm) R.string.Norletro_enable else R.string.Norletro_disable)
            binding.positiveButton.setOnClickListener {
                vehiclesViewModel.updateNorleTroState(vehicle.outVehicleId, arm)
                dismiss()
            }
            binding.negativeButton.setOnClickListener { dismiss() }
            setOnDismissListener { NorleTroItemUpdater(position, 0, this@NorleTroListActivity).invoke(this) }
        }.show()
    }
}
