/*
 * Sets up a view pager of FragmentListAdapter pages, binds the layout to itself and
 * VehicleSelectionViewModel, and sends selection-type changes to HandleSelectionTypeReference. It
 * then copies the launching intent's extras into the view model and closes when no selection type
 * arrives.
 */
package com.syleno.enduser.ui.screens.vehicle_detail_selection

import android.os.Bundle
import androidx.activity.viewModels
import com.syleno.enduser.ui.base.BaseActivity2
import com.syleno.mantelematics.R
import app.databinding.ViewPagerBinding
import app.common.EventObserver.observe
import app.fragments.FragmentListAdapter
import app.vehicledetail.HandleSelectionTypeReference
import app.vehicledetail.VehicleDetailSelectionFragment

class VehicleDetailSelectionActivity : BaseActivity2() {
    var dialogHelper: VehicleDetailSelectionFragment? = null
    lateinit var viewpagerAdapter: FragmentListAdapter

    /** The list page shown first, as the selection-type handler builds it. */
    var defaultPage: VehicleDetailSelectionFragment? = null

    /**
     * Without this the property getter would also be named getViewModel and clash on the JVM with
     * the override below, which returns the same instance.
     */
    @get:JvmName("getSelectionViewModel")
    val viewModel: VehicleSelectionViewModel by viewModels()

    override fun getViewModel(): VehicleSelectionViewModel = viewModel

    override val layoutRes: Int
        get() = R.layout.activity_vehicle_detail_selection

    companion object {
        /**
         * Inside the class the bare name defaultPage resolves to the nullable property, so this
         * constant needs the class name as qualifier.
         */
        const val defaultPage = 0
    }

    override fun onCreated(savedInstanceState: Bundle?) {

        viewpagerAdapter = FragmentListAdapter(supportFragmentManager, lifecycle)
        (binding as ViewPagerBinding).viewPager.adapter = viewpagerAdapter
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
                viewModel.mutableUseApi.setValue(extras.getBoolean("_e_use_api"))
            }
            // getString with a default gives "" when the key maps to null, so brand is never set
            // to null here.
            if (extras.containsKey("_e_brand")) {
                viewModel.mutableBrand.setValue(extras.getString("_e_brand", ""))
            }
            if (extras.containsKey("_e_model")) {
                viewModel.mutableModel.setValue(extras.getString("_e_model", ""))
            }
            // A key present with a null value falls back to VEHICLE_LIST; only a missing key
            // closes the screen.
            if (extras.containsKey("_e_selection_type")) {
                viewModel.mutableSelectionType.setValue(extras.getString("_e_selection_type", "VEHICLE_LIST"))
            } else {
                // finish() does not return, so extras.clear() below still runs.
                finish()
            }
            extras.clear()
        } else {
            finish()
        }
    }
}
