/*
 * Shows a paged, searchable list of alerts with a summary count and a refresh action. The view
 * model's alerts LiveData feeds the adapter and the summary through updateList. Search text goes
 * into the view model's searchSubject, a Retry row calls reload, the refresh item calls
 * resetAndReload, and a true value from Settings.refreshEvents loads the next page. The companion
 * helpers take the activity as an explicit argument. While the search view is open, the refresh
 * item is disabled.
 */
package com.syleno.enduser.ui.screens.alert

import adapters.AlertsAdapter
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import com.syleno.enduser.ui.base.BaseActivityWithBinding
import com.syleno.mantelematics.R
import databinding.ActivityAlertsBinding
import settings.Settings
import util.Analytics

class AlertsActivity : BaseActivityWithBinding<ActivityAlertsBinding>() {
    /**
     * Assigned only in onCreateOptionsMenu, so it is null until the menu has been built.
     */
    private var searchView: SearchView? = null

    companion object {
        fun viewModelOf(activity: AlertsActivity) = activity.viewModel
        fun searchViewOf(activity: AlertsActivity) = activity.searchView

        private fun updateList(activity: AlertsActivity, list: List<AlertItem>) {
            activity.adapter.setItems(list)

            // Only alert rows are counted, not the end marker, placeholder or retry rows.
            val pending = list.count { it is AlertItem.AlertRow }

            activity.getBinding().summaryLayout.visibility = when {
                // The summary shows only with at least one alert row and when the first item is not a
                // Placeholder.
                pending > 0 && list[0] !is AlertItem.Placeholder -> {
                    View.VISIBLE
                }
                else -> {
                    View.GONE
                }
            }

            // The total is set even when the summary is hidden, so the text is already current
            // when it reappears.
            activity.getBinding().totalAlertsText.text = activity.resources.getString(
                R.string.Total_alerts,
                pending.toString()
            )
        }

        private fun onRefreshSignal(activity: AlertsActivity, bool: Boolean?) {
            // Null and false are both ignored; only an explicit true loads another page.
            if (true == bool) activity.viewModel.loadNextPage()
        }

        private fun onSearchOpened(item: MenuItem?, view: View) {
            item?.isEnabled = false
        }

        private fun onSearchClosed(item: MenuItem?, activity: AlertsActivity): Boolean {
            item?.isEnabled = true
            // Returning false lets the SearchView carry out its default close behaviour;
            // rebuilding the menu runs onCreateOptionsMenu again.
            activity.invalidateOptionsMenu()
            return false
        }
    }

    override fun getLayoutRes(): Int = R.layout.activity_alerts
    private val viewModel: AlertsViewModel by viewModels()
    private val adapter = AlertsAdapter()

    override fun onCreated(savedInstanceState: Bundle?) {
        initToolbar(R.string.Alerts, getBinding().toolbar)
        observeAlerts()
        setupAdapter()
        observeSession()
        Analytics.logEvent(
            this,
            "alert ",
            "clicked",
            null
        )
    }

    private fun observeSession() {
        // Settings is started before its refreshEvents are observed, and the observer is tied to
        // this activity's lifecycle.
        Settings.start(getPreferencesManager(), true)
        Settings.refreshEvents().observe(this) { onRefreshSignal(this, it) }
    }

    private fun observeAlerts() {
        viewModel.alertsLiveData.observe(this) { list -> updateList(this, list) }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.menu_alert_activity, menu)

        val menuItem: MenuItem? = menu?.findItem(R.id.action_search)
        val menuRefreshItem: MenuItem? = menu?.findItem(R.id.action_refresh)

        searchView = menuItem?.actionView as SearchView

        val searchListener = object : SearchView.OnQueryTextListener {
            // Method a forwards the query text to the view model's search stream, and returning
            // true marks it handled.
            override fun a(query: String): Boolean {
                viewModelOf(this@AlertsActivity).searchSubject.onNext(query)
                return true
            }

            override fun b(query: String): Boolean {
                searchViewOf(this@AlertsActivity)?.let { hideKeyboard(it) }
                searchViewOf(this@AlertsActivity)?.clearFocus()
                return true
            }
        }

        // Listeners are attached each time the menu is created, so a rebuilt menu gets fresh ones.
        searchView?.let {
            it.setOnCloseListener {
                onSearchClosed(menuRefreshItem, this)
            }
            it.setOnSearchClickListener {
                onSearchOpened(menuRefreshItem, it)
            }
            it.setOnQueryTextListener(searchListener)
        }
        return true
    }

    private fun setupAdapter() {
        adapter.setOnItemClickListener {
            // Clicks on any other item type are ignored.
            if (it is AlertItem.Retry) {
                viewModelOf(this).reload()
            }
        }
        val layoutManager = LinearLayoutManager(this)
        getBinding().alertsRecyclerView.layoutManager = layoutManager
        getBinding().alertsRecyclerView.adapter = adapter
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
            R.id.action_refresh -> {
                viewModelOf(this).resetAndReload()
            }
        }
        // Every item, including unlisted ids, returns true, so the base class never handles a menu
        // selection.
        return true
    }

}
