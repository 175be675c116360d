package com.syleno.enduser.ui.screens.vehicle_detail_selection

import android.os.Bundle
import androidx.activity.viewModels
import com.syleno.enduser.ui.base.BaseActivity2
import com.syleno.mantelematics.R
import app.databinding.ViewPagerBinding
import extensions.observe
import app.fragments.FragmentListAdapter
import app.vehicledetail.HandleSelectionTypeReference
import app.vehicledetail.VehicleDetailSelectionFragment

class VehicleDetailSelectionActivity : BaseActivity2() {
    var dialogHelper: VehicleDetailSelectionFragment? = null
    private lateinit var viewpagerAdapter: FragmentListAdapter

    val viewModel: VehicleSelectionViewModel by viewModels()

    override fun getLayoutRes(): Int {
        return R.layout.activity_vehicle_detail_selection
    }

    companion object {
        const val defaultPage = 0
    }

    override fun onCreated(savedInstanceState: Bundle?) {

        viewpagerAdapter = FragmentListAdapter(supportFragmentManager, lifecycle)
        (binding as ViewPagerBinding).viewPager.adapter = viewpagerAdapter
        // The observer is registered before the extras are read, so the selection type set from
        // them reaches HandleSelectionTypeReference.
        observe(
            this,
            viewModel.selectionType,
            HandleSelectionTypeReference(this)
        )
        (binding as ViewPagerBinding).setData(this)
        (binding as ViewPagerBinding).setViewModel(viewModel)

        // Without extras or without a selection type there is nothing to show
        val extras = intent.extras
        if (extras != null) {
            if (extras.containsKey("_e_use_api")) {
                // getBoolean yields false when the stored value is not a Boolean.
                viewModel.mutableUseApi.k(extras.getBoolean("_e_use_api"))
            }
            if (extras.containsKey("_e_brand")) {
                viewModel.mutableBrand.k(extras.getString("_e_brand", ""))
            }
            if (extras.containsKey("_e_model")) {
                viewModel.mutableModel.k(extras.getString("_e_model", ""))
            }
            if (extras.containsKey("_e_selection_type")) {
                // The key is known to exist here, so the default applies only when the stored
                // value is null or not a String.
                viewModel.mutableSelectionType.k(extras.getString("_e_selection_type", "VEHICLE_LIST"))
            } else {
                // finish() does not end this method, so the extras are still cleared below.
                finish()
            }
            extras.clear()
        } else {
            finish()
        }
    }
}
