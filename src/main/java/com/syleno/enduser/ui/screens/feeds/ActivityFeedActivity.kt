/*
 * Shows a two-page screen, with a feed page and an archive page, in a view pager, plus toolbar
 * search and refresh actions. onCreated builds the tabs, then observes the view model's progress
 * events. Tab selections report the tab's value to the view model and to analytics. Search text
 * goes into viewModel.searchSubject, and refresh reloads the fragment on the first page.
 */
package com.syleno.enduser.ui.screens.feeds

import android.os.Bundle
import android.view.Menu
import androidx.activity.viewModels
import androidx.appcompat.widget.SearchView
import com.syleno.enduser.ui.base.BaseActivityWithBinding
import com.syleno.mantelematics.R
import com.google.android.material.tabs.TabLayout
import i5.ArchiveFragment
import i5.FeedFragment
import l3.ActivityFeedBinding
import n4.FeedTabAdapter
import com.syleno.enduser.extension.Analytics
import com.syleno.enduser.extension.observe

class ActivityFeedActivity : BaseActivityWithBinding<ActivityFeedBinding>() {

    /**
     * Assigned in setupTabs, which onCreated calls, so feedFragment and the refresh action only
     * work after onCreated.
     */
    private lateinit var tabAdapter: FeedTabAdapter

    override val layoutRes: Int = R.layout.activity_feed
    /**
     * Stays null until onCreateOptionsMenu runs, and the keyboard-hiding callback does nothing
     * while it is null.
     */
    private var searchView: SearchView? = null

    private val viewModel: ActivityFeedViewModel by viewModels()

    private fun setupTabs() {
        // The order of the addFragment calls fixes the page indices: FeedFragment is index 0,
        // which the feedFragment getter depends on.
        tabAdapter = FeedTabAdapter(supportFragmentManager).apply {
            addFragment(FeedFragment.newInstance(), getString(R.string.Feed))
            addFragment(ArchiveFragment.newInstance(), getString(R.string.Archive))
        }

        binding.viewPager.adapter = tabAdapter
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        setupTabListener()

        // Keeps the tab indicator in sync with page swipes
        binding.viewPager.c(TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout))
    }

    /**
     * Casts page 0 to FeedFragment, so reordering the pages in setupTabs would make this cast
     * throw.
     */
    private val feedFragment: FeedFragment
        get() = tabAdapter.getItem(0) as FeedFragment

    private fun setupTabListener() {
        binding.tabLayout.d(object : TabLayout.d_2 {
            override fun c(tab: TabLayout.Tab?) {
                tab?.let {
                    // The value from tab.g() is sent to the view model as an Int; 0 is logged as
                    // activityFeeds and any other value as activityArchives.
                    viewModel.onStatusCode(tab.g().toInt())
                    if (tab.g().toInt() == 0) {
                        Analytics.track(this@ActivityFeedActivity, "activityFeeds", "clicked", null)
                    } else {
                        Analytics.track(this@ActivityFeedActivity, "activityArchives", "clicked", null)
                    }
                }
            }

            override fun a(tab: TabLayout.Tab?) {}

            override fun b(tab: TabLayout.Tab?) {}
        })
    }

    private val queryListener: SearchView.OnQueryTextListener = object : SearchView.OnQueryTextListener {
        // Pushes every query string into the view model's subject and returns true to mark the
        // event handled.
        override fun a(query: String): Boolean {
            viewModel.searchSubject.onNext(query)
            return true
        }

        override fun b(query: String): Boolean {
            searchView?.let { hideKeyboard(it) }
            return true
        }
    }

    /**
     * Returning false leaves the SearchView's default close behaviour in place.
     */
    private val closeListener: SearchView.OnCloseListener = SearchView.OnCloseListener {
        false
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_activity_feed, menu)

        val searchItem = menu?.findItem(R.id.action_search)
        val refreshItem = menu?.findItem(R.id.action_refresh)
        // Stores the view so the query listener can hide the keyboard from it.
        searchView = (searchItem?.actionView as SearchView).also {
            it.setOnCloseListener(closeListener)
            it.setOnQueryTextListener(queryListener)
        }
        refreshItem?.setOnMenuItemClickListener {
            // Refresh always reloads the feed page, whichever tab is showing.
            showProgressDialog()
            feedFragment.reload()
            true
        }

        return true
    }

    override fun onCreated(savedInstanceState: Bundle?) {
        initToolbar(R.string.Activity_feed, binding.toolbarLayout.toolbar)

        setupTabs()
        observe(this, viewModel.showProgressEvent) { showProgressDialog() }
        observe(this, viewModel.hideProgressEvent) { hideProgressDialog() }

        // Logs the feed view once per creation, because the feed page is the one added first.
        Analytics.track(this, "activityFeeds", "clicked", null)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Runs the back action, then returns the superclass result.
        onBackPressed()
        return super.onSupportNavigateUp()
    }
}
