/*
 * Shows the vehicles of a single group. It stores the group id from the intent in its
 * FleetListViewModel, uses the group name as the toolbar title and hosts a VehicleHomeFragment in
 * R.id.container.
 */
package com.syleno.enduser.ui.screens.vehiclelist

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import app.fleet.list.VehicleHomeFragment
import com.syleno.enduser.ui.base.BaseActivity2
import com.syleno.enduser.ui.base.ClickActionListener
import com.syleno.mantelematics.R
import app.databinding.ToolbarBindingBase
import utils.addFragmentWithDefaults

class VehicleGroupResultActivity : BaseActivity2() {

    override val layoutRes: Int = R.layout.activity_vehicle_group_result

    private val viewModel: FleetListViewModel by viewModels()

    override fun onCreated(savedInstanceState: Bundle?) {
        // If the intent has no "groupVehicleId" extra, the id becomes 0.
        viewModel.groupVehicleId = intent.getIntExtra("groupVehicleId", 0)
        // The layout's binding has to be a ToolbarBindingBase, or this cast throws.
        val toolbar: Toolbar = (binding as ToolbarBindingBase).toolbarBinding.toolbar
        toolbar.title = intent.getStringExtra("groupName")
        // This must come before the supportActionBar calls below, which are skipped while no
        // action bar is set.
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.show()
        addFragmentWithDefaults(VehicleHomeFragment(), false, R.id.container, false)
        toolbar.setNavigationOnClickListener(ClickActionListener(13, this))
    }
}
