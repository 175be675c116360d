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

class ReportsActivity : BaseActivity2<TabbedPagerBinding>() {

    override val layoutRes: Int = R.layout.activity_reports

    private val reportsViewModel by viewModels<ReportsViewModel>()

    override fun getViewModel(): BaseViewModel {
        return reportsViewModel
    }

    var reportsAdapter: FragmentListAdapter? = null

    override fun onCreated(savedInstanceState: Bundle?) {

        initToolbar(R.string.Reports,binding.included.toolbar)

        AnalyticsTracker.logEvent(this,"speedingReports", "clicked", null)


        // Each emission of reportTypes builds a new adapter, whether the value came from the cache
        // or from the fetch.
        reportsViewModel.reportTypes.observe(this) {
            reportsAdapter = FragmentListAdapter(supportFragmentManager, lifecycle)
        }

        // Use the cached report types, otherwise fetch them
        val reportTypes = DataHelper.getInstance().reportTypes
        // An empty cache counts as missing, so an empty list always triggers a fetch instead of
        // being shown.
        if(reportTypes.isNotEmpty()){
            reportsViewModel.reportTypes.value = reportTypes
        }else{
            val model = reportsViewModel
            // Errors are passed to ViewModelExceptionHandler. The assignment is skipped, so
            // reportTypes keeps its previous value when the fetch fails.
            model.viewModelScope.launch(ViewModelExceptionHandler(model, model)) {
                model.reportTypes.value = model.mReportsRepository.fetchReportTypes(true)
            }
        }

    }

    private val reportsLauncher = ReportsPageChangeCallback(this)
}
