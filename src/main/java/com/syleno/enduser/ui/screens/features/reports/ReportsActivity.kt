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
import app.databinding.ReportsBinding
import com.google.android.material.tabs.TabLayoutMediator
import com.syleno.enduser.network.apimodel.reports.ReportsType
import reports.ReportsFragment
import reports.getReportName
import kotlinx.coroutines.launch
import reports.ReportsPageChangeCallback

class ReportsActivity : BaseActivity2() {

    private val vb: ReportsBinding
        get() = binding as ReportsBinding

    override val layoutRes: Int = R.layout.activity_reports

    val reportsViewModel by viewModels<ReportsViewModel>()

    override fun getViewModel(): BaseViewModel {
        return reportsViewModel
    }

    var reportsAdapter: FragmentListAdapter? = null

    override fun onCreated(savedInstanceState: Bundle?) {

        initToolbar(R.string.Reports, vb.appBarContent.toolbar)

        AnalyticsTracker.logEvent(this,"speedingReports", "clicked", null)


        // Each emission of reportTypes builds a new adapter, whether the value came from the cache
        // or from the fetch.
        reportsViewModel.reportTypes.observe(this) { value ->
            @Suppress("UNCHECKED_CAST")
            val types = (value as? List<ReportsType?>)?.filterNotNull().orEmpty()
            if (types.isEmpty()) return@observe
            val adapter = FragmentListAdapter(supportFragmentManager, lifecycle)
            for (type in types) {
                adapter.addFragment(ReportsFragment.newInstance(type))
            }
            reportsAdapter = adapter
            vb.viewPager.adapter = adapter
            vb.viewPager.offscreenPageLimit = types.size
            TabLayoutMediator(vb.tabLayout, vb.viewPager) { tab, position ->
                val type = types[position]
                tab.text = type.report_name.ifEmpty { getReportName(type.report_id) }
            }.attach()
        }
        vb.viewPager.registerOnPageChangeCallback(reportsLauncher)

        // Use the cached report types, otherwise fetch them
        val reportTypes = DataHelper.getInstance().getReportTypes()
        // An empty cache counts as missing, so an empty list always triggers a fetch instead of
        // being shown.
        if(reportTypes.isNotEmpty()){
            reportsViewModel.reportTypes.value = reportTypes
        }else{
            // Errors are passed to ViewModelExceptionHandler; reportTypes keeps its previous value
            // when the fetch fails.
            reportsViewModel.fetchReportTypes(true)
        }

    }

    private val reportsLauncher = ReportsPageChangeCallback(this)
}
