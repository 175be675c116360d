/*
 * Loads the list of report types through one JSON-RPC "reports_list" request with an empty
 * parameter object. It then publishes the list to the view model's reportTypes and to the
 * DataHelper singleton. execute suspends while safeApiCall runs the request on Dispatchers.IO, and
 * the host's progress dialog is shown before and hidden after only when showProgress is true.
 */
package reports

import com.syleno.enduser.app.datamodel.DataHelper
import com.syleno.enduser.network.apimodel.reports.ReportsType
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.enduser.ui.screens.features.reports.ReportsViewModel
import com.google.gson.JsonObject
import app.data.ReportRepositoryImpl
import kotlinx.coroutines.Dispatchers
import app.network.call.safeApiCall
import app.network.call.JsonMediaTypes
import okhttp3.RequestBody.Companion.toRequestBody
import app.profiler.JsonRpcRequestFactory

class FetchReportTypesJob(private val showProgress: Boolean,
                          private val host: BaseViewModel,
                          private val viewModel: ReportsViewModel) {
    suspend fun execute() {
        if (showProgress) {
            host.showProgressDialog()
        }

        // The cast gives access to preferences and api, which the request needs; a repository of
        // any other type makes this throw ClassCastException.
        val repository = viewModel.mReportsRepository as ReportRepositoryImpl
        val params = JsonObject()
        val request = JsonRpcRequestFactory.buildRpcRequest(repository.preferences, "reports_list", params)
        val body = request.toString().toRequestBody(JsonMediaTypes.jsonMediaType)

        val reportTypeList = ArrayList(safeApiCall(Dispatchers.IO) {
            repository.api.getReportTypes(body)
        })

        if (showProgress) {
            host.hideProgressDialog()
        }

        val reportTypes = reportTypeList
        viewModel.reportTypes.setValue(reportTypes)
        DataHelper.getInstance().setReportTypes(reportTypes)
    }
}
