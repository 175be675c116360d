package com.syleno.enduser.ui.screens.product_services.norletro

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.activity.viewModels
import androidx.recyclerview.widget.SimpleItemAnimator
import app.common.clickWit
import app.common.observe
import com.syleno.enduser.ui.base.BaseActivity
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.mantelematics.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.NorleTroVehiclesBinding
import javax.inject.Inject
import app.norletro.NorleTroAdapter
import app.norletro.ModelItem

@AndroidEntryPoint
class NorleTroListActivity : BaseActivity<NorleTroVehiclesBinding>() {

    private val vehiclesViewModel: GetNorleTroVehiclesViewModel by viewModels()

    @Inject
    lateinit var norleTroSectionAdapter: NorleTroAdapter

    override val viewModel: BaseViewModel
        get() = vehiclesViewModel

    override val layoutRes: Int
        get() = R.layout.fragment_car_watch_home

    override fun onCreated(savedInstanceState: Bundle?) {
        binding.lifecycleOwner = this
        binding.viewModel = vehiclesViewModel

        this.initToolbar(R.string.Norletro, binding.toolbarLayout.toolbar)
        this.binding.run {
            vehicleList.adapter = norleTroSectionAdapter
            (vehicleList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }


        // If the clicked item is not a ModelItem, the screen still opens, with a null "value"
        // extra.
        norleTroSectionAdapter.onNorleTroClick = { item, _ ->
            val intent = Intent(this, VehicleItemActivity::class.java)
            intent.putExtra("value", item as? ModelItem)
            startActivity(intent)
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
        binding.ivClear.clickWit {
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
}
