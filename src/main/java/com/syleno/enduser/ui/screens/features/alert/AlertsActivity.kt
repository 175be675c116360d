package com.syleno.enduser.ui.screens.features.alert

import alert.AlertClickListener
import alert.AlertsAdapter
import alert.EmptyItem
import alert.LoadMoreItem
import com.syleno.enduser.ui.base.BaseActivity2
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.settings.AutoRefreshManager
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.mantelematics.R
import app.databinding.RecyclerScreenBinding
import app.util2.AnalyticsTracker

class AlertsActivity : BaseActivity2() {

    private val layoutId = R.layout.activity_alerts
    override val layoutRes: Int get() {
        return layoutId
    }
    private val viewModelLazy by viewModels<AlertsViewModel>()

    var mAlertsAdapter: AlertsAdapter = AlertsAdapter()
    private var searchView: SearchView? = null
    override fun getViewModel(): BaseViewModel {
        return alertsViewModel
    }

    val alertsViewModel: AlertsViewModel
        get() {
            return viewModelLazy
        }
    /**
     * Submitting stores the query, resets paging and reloads the first page, which the new query
     * filters. Returning false keeps SearchView's default handling.
     */
    private val searchQueryListener = object : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String?): Boolean {
            alertsViewModel.searchQuery = query ?: ""
            alertsViewModel.hasMore = false
            alertsViewModel.page = 0
            alertsViewModel.fetchAlerts(0, false, true)
            return false
        }

        // Clearing the text resets the query and paging, reloads the first page and returns true
        // to mark the event handled; other edits are ignored until submit.
        override fun onQueryTextChange(newText: String?): Boolean {
            if (newText.isNullOrEmpty()) {
                alertsViewModel.searchQuery = ""
                alertsViewModel.hasMore = false
                alertsViewModel.page = 0
                alertsViewModel.fetchAlerts(0, false, true)
                return true
            }

            return false
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.menu_alert_activity, menu)
        val searchItem = menu?.findItem(R.id.action_search)
        val refreshItem = menu?.findItem(R.id.action_refresh)
        searchView = searchItem?.actionView as SearchView
        // Returning false lets SearchView run its normal close; refresh is hidden while search is
        // open and shown again on close.
        searchView?.setOnCloseListener {
            refreshItem?.isVisible = true
            false
        }

        searchView?.setOnSearchClickListener {
            refreshItem?.isVisible = false
        }

        searchView?.setOnQueryTextListener(searchQueryListener)
        return true
    }


    override fun onCreated(savedInstanceState: Bundle?) {
        initToolbar(R.string.Alerts, (binding as RecyclerScreenBinding).toolbar)
        // mAlertsAdapter is created with the activity, so it exists before onCreated runs and
        // can take the first list.
        // No matching alert shows the empty state; while the server has more, the list ends with
        // the load-more footer.
        alertsViewModel.alertsLiveData.observe(this){list ->
            mAlertsAdapter.setData(if (list.isEmpty()) listOf(EmptyItem.INSTANCE) else if (alertsViewModel.hasMore) list + LoadMoreItem.INSTANCE else list)
        }

        val recyclerView = (binding as RecyclerScreenBinding).recyclerView
        (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = mAlertsAdapter


        mAlertsAdapter.onItemClick = AlertClickListener(this)
        // The footer loads the page after the last one shown and appends it.
        mAlertsAdapter.onLoadMoreClick = { _: Any?, _: Any?, _: Any? -> alertsViewModel.fetchAlerts(alertsViewModel.page + 1, true, false) }


        AutoRefreshManager.startAutoRefresh(preferencesManager, true)

        // Each auto-refresh signal discards the cached alerts and reloads the first page, as the
        // refresh menu item does.
        AutoRefreshManager.autoRefreshSignal.observe(this) {
            alertsViewModel.hasMore = false
            alertsViewModel.page = 0
            alertsViewModel.distinctAlerts.clear()
            alertsViewModel.fetchAlerts(0, false, true)
        }

        AnalyticsTracker.trackEvent(this@AlertsActivity, "alert ", "clicked", null)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Refresh clears the cache before fetching, so the reply replaces the list instead of
            // being appended.
            R.id.action_refresh -> {
                val viewModel = alertsViewModel
                viewModel.apply {
                    viewModel.distinctAlerts.clear()
                    hasMore = false
                    page = 0
                    fetchAlerts(0, false, true)
                }
            }

            android.R.id.home -> finish()
        }
        // Returns true for every item, including ones not matched above.
        return true
    }

    companion object
}
