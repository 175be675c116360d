/*
 * Shows one tab and one report page per report type, with the report types coming from a cache or
 * from the network. On creation it checks the connection state. When the connection is live, it
 * builds tabs from the report types already held by DataHelper, or asks ReportsViewModel to fetch
 * them. The view model's reportTypes LiveData then calls back into the same tab setup. Picking a
 * tab logs an analytics event chosen by the report id at that tab's position.
 */
package com.syleno.enduser.ui.screens.reports

import adapters.ViewPagerAdapter
import android.os.Bundle
import androidx.activity.viewModels
import com.syleno.enduser.app.datamodel.DataHelper
import com.syleno.enduser.network.apimodel.reports.ReportsType
import com.syleno.enduser.receivers.ConnectionChangedReceiver
import com.syleno.enduser.ui.base.BaseActivityWithBinding
import com.syleno.mantelematics.R
import com.google.android.material.tabs.TabLayout
import databinding.ActivityReportsBinding
import fragments.ReportFragment
import helpers.ReportsHelper
import utils.Analytics

class ReportsActivity : BaseActivityWithBinding<ActivityReportsBinding>() {

    override val layoutRes: Int = R.layout.activity_reports

    private val viewModel: ReportsViewModel by viewModels()

    private var pagerAdapter: ViewPagerAdapter? = null

    override fun onCreated(savedInstanceState: Bundle?) {

        initToolbar(R.string.Reports, binding.included.toolbar)

        // Logged on every creation, under the same event name the tab listener uses for report id
        // 1.
        Analytics.logEvent(this, "speedingReports", "clicked", null)

        // Registered before any fetch starts, so a result from fetchReportTypes reaches setupTabs.
        viewModel.reportTypes.observe(this, {
            onReportTypesLoaded(it)
        });

        // A null connection state skips everything below: no dialog, no tabs and no fetch.
        val isLive = ConnectionChangedReceiver.getConnectionStateLive().f()
        if (isLive != null) {
            if (!isLive) {
                infoDialogs.showInfoDialog(
                    getString(R.string.Unable_to_connect_to_the_server),
                    getString(R.string.empty)
                );

            } else {
                val reportTypes = DataHelper.getInstance().getReportTypes();
                // A non-empty cached list builds the tabs at once with no network call; an empty
                // one falls through to a fetch.
                if (reportTypes.size > 0) {
                    setupTabs(reportTypes);

                } else {
                    viewModel.fetchReportTypes();
                }
            }
        }
    }

    /**
     * A null or empty list leaves the screen without tabs.
     */
    private fun onReportTypesLoaded(reportTypes: ArrayList<ReportsType>?) {
        if (reportTypes != null && reportTypes.isNotEmpty()) {
            setupTabs(reportTypes);
        }
    }

    private fun setupTabs(reportTypes: List<ReportsType>) {
        // A fresh adapter is made on each call, replacing any previous one held in pagerAdapter.
        pagerAdapter = ViewPagerAdapter(supportFragmentManager);

        // One tab per report type
        for (reportType in reportTypes) {
            val title = ReportsHelper.getReportName(
                this,
                reportType.report_id
            )
            val fragment = ReportFragment.newInstance(reportType)

            addReportTab(title, fragment)
        }

        binding.viewPager.adapter = pagerAdapter
        // Keeps up to 10 pages on either side of the current one alive, so with 11 or fewer report
        // types no page is destroyed while swiping.
        binding.viewPager.offscreenPageLimit = 10
        binding.viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout))
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // The tab position indexes straight into reportTypes, which only works because the tabs
        // were added in list order. Report ids outside 1 to 5 log nothing.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.d_2 {
            override fun c(tab: TabLayout.Tab) {
                when (reportTypes[tab.position].report_id) {
                    1 -> Analytics.logEvent(this@ReportsActivity, "speedingReports", "clicked", null)
                    2 -> Analytics.logEvent(this@ReportsActivity, "usageReports", "clicked", null)
                    3 -> Analytics.logEvent(this@ReportsActivity, "riskReports", "clicked", null)
                    4 -> Analytics.logEvent(this@ReportsActivity, "lastPositionReports", "clicked", null)
                    5 -> Analytics.logEvent(this@ReportsActivity, "alertsReports", "clicked", null)

                }

            }

            override fun a(tab: TabLayout.Tab) {
            }

            override fun b(tab: TabLayout.Tab) {
            }

        })
    }

    /**
     * Adds the tab and its page together with the same title, so tab index N and page index N
     * refer to the same report type.
     */
    private fun addReportTab(title: String, fragment: ReportFragment) {
        binding.tabLayout.addTab(binding.tabLayout.newTab().r(title))
        pagerAdapter?.addFragment(fragment, title)
    }
}
