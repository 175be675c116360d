/*
 * Shows one tab and one pager page for each report type. Creation sets up the toolbar, logs an
 * analytics event and then observes the view model's reportTypes. Each value that arrives builds a
 * fresh FragmentListAdapter and fills the pager through showReportTypes. The types come from the
 * DataHelper cache when it holds any. Otherwise they are fetched from the report repository in the
 * view model's scope, and a failure goes to ViewModelExceptionHandler.
 */
package com.syleno.enduser.ui.screens.features.reports

import app.fragments.FragmentListAdapter
import app.util2.AnalyticsTracker
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import com.syleno.enduser.app.datamodel.DataHelper
import com.syleno.enduser.ui.base.BaseActivity2
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.enduser.ui.base.ViewModelExceptionHandler
import com.syleno.mantelematics.R
import app.databinding.TabbedPagerBinding
import kotlinx.coroutines.launch
import reports.ReportsPageChangeCallback
import reports.ReportsFragment
import com.google.android.material.tabs.TabLayoutMediator
import com.syleno.enduser.network.apimodel.reports.ReportsType
import common.getReportName

class ReportsActivity : BaseActivity2() {

    override val layoutRes: Int = R.layout.activity_reports

    override val binding: TabbedPagerBinding
        get() = super.binding as TabbedPagerBinding

    val reportsViewModel by viewModels<ReportsViewModel>()

    override fun getViewModel(): BaseViewModel {
        return reportsViewModel
    }

    var reportsAdapter: FragmentListAdapter? = null

    override fun onCreated(savedInstanceState: Bundle?) {

        initToolbar(R.string.Reports,binding.included.toolbar)

        AnalyticsTracker.logEvent(this,"speedingReports", "clicked", null)


        // Each emission replaces reportsAdapter with a new adapter before showReportTypes fills
        // it, so a second list does not add its pages to the previous adapter.
        reportsViewModel.reportTypes.observe(this) {
            reportsAdapter = FragmentListAdapter(supportFragmentManager, lifecycle)
            showReportTypes(it)
        }
        binding.viewPager.registerOnPageChangeCallback(reportsLauncher)

        // Use the cached report types, otherwise fetch them
        val reportTypes = DataHelper.getInstance().getReportTypes()
        if(reportTypes.isNotEmpty()){
            reportsViewModel.reportTypes.value = reportTypes
        }else{
            val model = reportsViewModel
            model.viewModelScope.launch(ViewModelExceptionHandler(model, model)) {
                model.reportTypes.value = model.mReportsRepository.fetchReportTypes(true)
            }
        }

    }

    private val reportsLauncher = ReportsPageChangeCallback(this)

    /** One page (a ReportsFragment) and tab per report type, the tab named after the type. */
    private fun showReportTypes(value: Any?) {
        // A value that is not a list yields an empty list, and elements that are not ReportsType
        // are dropped. An empty result leaves the pager as it was.
        val types = (value as? List<*>)?.filterIsInstance<ReportsType>().orEmpty()
        val adapter = reportsAdapter ?: return
        if (types.isEmpty()) return
        val pager = binding
        for (type in types) {
            adapter.addFragment(ReportsFragment.newInstance(type))
        }
        pager.viewPager.adapter = adapter
        // Keeps every report page alive. For example, four types keep all four fragments created
        // while the user swipes.
        pager.viewPager.offscreenPageLimit = types.size
        TabLayoutMediator(pager.tabLayout, pager.viewPager) { tab, position ->
            val type = types[position]
            // Uses the server's report_name when it is present and falls back to the name derived
            // from report_id only when it is empty.
            tab.text = type.report_name.ifEmpty { getReportName(type.report_id) }
        }.attach()
    }
}
