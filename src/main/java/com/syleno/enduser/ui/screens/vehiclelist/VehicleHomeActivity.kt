/*
 * Builds the vehicle list screen, with a two-page pager (vehicles, then groups) tied to the tab
 * layout. A spinner holds three search-field labels, and an options menu holds search, refresh and
 * sort items. Listeners get this activity plus a numeric code, and searchView and sortMenuItem are
 * public so they can reach the menu views. All handling of search text, tab changes, refresh and
 * sort takes place in those listeners rather than here.
 */
package com.syleno.enduser.ui.screens.vehiclelist

import alert.AlertClickListener
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import app.common.CommonConstants
import app.ui.adapters.CardPagerAdapter
import app.fleet.list.FleetFilterSelectionListener
import app.fleet.list.VehicleGroupFragment
import app.fleet.list.VehicleHomeMenuClickListener
import app.fleet.list.VehicleListFragment
import app.fleet.list.VehicleSpinnerAdapter
import app.util2.AnalyticsTracker
import com.syleno.enduser.ui.base.BaseActivity2
import com.syleno.mantelematics.R
import app.databinding.ViewPagerTabsBinding
import app.activityfeed.ClickListener
import androidx.core.content.ContextCompat

class VehicleHomeActivity : BaseActivity2() {

    override val layoutRes: Int = R.layout.activity_vehicle_home2

    val viewModel: FleetListViewModel by viewModels()

    private var pagerAdapter: CardPagerAdapter? = null
    private val queryListener = AlertClickListener(this, 2)
    /**
     * Returning false lets SearchView carry out its default close behaviour.
     */
    private val closeListener = SearchView.OnCloseListener { false }
    public var searchView: SearchView? = null

    public var sortMenuItem: MenuItem? = null

    override fun onCreated(savedInstanceState: Bundle?) {
        val toolbarLayout: ViewPagerTabsBinding = binding as ViewPagerTabsBinding
        val toolbar: Toolbar = toolbarLayout.toolbarBinding.toolbar
        initToolbar(R.string.Vehicle_list, toolbar)
        pagerAdapter = CardPagerAdapter(supportFragmentManager)
        // The `!!` cannot fail because the adapter was assigned on the line above. The order of
        // addPage sets the tab order, and DEFAULT_INDEX 0 relies on the vehicle list coming first.
        pagerAdapter!!.addPage(VehicleListFragment(), getString(R.string.Vehicle_list))
        pagerAdapter?.addPage(VehicleGroupFragment(), getString(R.string.Groups))
        toolbarLayout.pager.adapter = pagerAdapter
        // The tabs are created from the adapter's page titles, so this has to run after the
        // pager's adapter is set.
        toolbarLayout.tabLayout.setupWithViewPager(toolbarLayout.pager)
        // Both the normal and the selected colour are white, so the tab text looks the same
        // whether or not the tab is selected.
        toolbarLayout.tabLayout.setTabTextColors(
            ContextCompat.getColor(this, R.color.white),
            ContextCompat.getColor(this, R.color.white)
        )
        toolbarLayout.tabLayout.addOnTabSelectedListener(
            ClickListener(1, this)
        )
        val searchOptions = listOf(
            getString(R.string.ct_vehicle_name),
            getString(R.string.ct_vehicle_desc),
            getString(R.string.ct_registration_number)
        )
        val vehicleSpinnerAdapter =
            VehicleSpinnerAdapter(this, searchOptions)
        toolbarLayout.spinner.adapter = vehicleSpinnerAdapter
        // CommonConstants.defaultSortIndex must be within the three search options. The selection
        // is made without animation and before the selection listener is attached.
        toolbarLayout.spinner.setSelection(CommonConstants.defaultSortIndex, false)
        toolbarLayout.spinner.onItemSelectedListener =
            FleetFilterSelectionListener(
                this,
                vehicleSpinnerAdapter
            )
        AnalyticsTracker.trackEvent(this, "vehicleList", "clicked", null)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_vehicle_list_home, menu)
        // The safe cast yields null when the action view is not a SearchView, and the listener
        // setup below is then skipped.
        searchView = menu?.findItem(R.id.action_search)?.actionView as? SearchView
        searchView?.apply {
            setOnCloseListener(closeListener)
            setOnQueryTextListener(queryListener)
        }
        menu?.findItem(R.id.action_refresh)?.setOnMenuItemClickListener(
            VehicleHomeMenuClickListener(this, 0)
        )
        sortMenuItem = menu?.findItem(R.id.action_sort)
        sortMenuItem?.isVisible = true
        sortMenuItem?.setOnMenuItemClickListener(
            VehicleHomeMenuClickListener(this, 1)
        )
        // Returning true makes the inflated menu show.
        return true
    }

    companion object {
        /** The tab the vehicle list opens on (the vehicles). */
        const val DEFAULT_INDEX = 0
    }
}
