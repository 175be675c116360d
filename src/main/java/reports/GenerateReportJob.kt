/*
 * Requests one generated report through a JSON-RPC "report_generate" request and pushes its
 * records to the view model's firstReportList. The constructor arguments are packed into one
 * semicolon-separated, quote-wrapped params string sent next to reportId. Only the first report in
 * the response is read, and nothing is published if the list is empty or its records are null.
 */
package reports

import com.syleno.enduser.network.apimodel.reports.ReportResponse
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.enduser.ui.screens.features.reports.ReportsViewModel
import com.google.gson.JsonObject
import app.data.ReportRepositoryImpl
import kotlinx.coroutines.Dispatchers
import app.network.call.safeApiCall
import app.network.call.JsonMediaTypes
import okhttp3.RequestBody.Companion.toRequestBody
import app.profiler.JsonRpcRequestFactory

class GenerateReportJob(private val showProgress: Boolean,
                        private val host: BaseViewModel,
                        private val viewModel: ReportsViewModel,
                        private val reportId: Int,
                        private val deviceId: String,
                        private val pin: String?,
                        private val resultCode: Int?,
                        private val from: String,
                        private val to: String) {
    suspend fun execute() {
        if (showProgress) {
            host.showProgressDialog()
        }

        val repository = viewModel.mReportsRepository as ReportRepositoryImpl

        // A non-empty pin is wrapped in single quotes, so 12 becomes '12'. An empty pin stays
        // empty, and a null pin becomes the unquoted text null.
        val pinValue = if (pin?.isNotEmpty() == true) "'$pin'" else pin.toString()

        // Build params string
        val paramsStr = StringBuilder().apply {
            // With deviceId D1, pin 12, resultCode 3, from a and to b, this yields
            // D1;'12';'3';'a';'b'. A null resultCode is appended as null inside its quotes.
            append(deviceId).append(";").append(pinValue).append(";'").append(resultCode).append("';'")
            append(from).append("';'")
            append(to).append("'")
        }.toString()

        // Report 4 is sent without the from/to range
        val fixedParamsStr = if (reportId == 4) {
            "$deviceId;$pinValue;'$resultCode'"
        } else {
            paramsStr
        }

        val params =
                JsonObject().apply {
                    addProperty("reportId", reportId)
                    addProperty("params", fixedParamsStr)
                }

        val request = JsonRpcRequestFactory.buildRpcRequest(repository.preferences, "report_generate", params)
        val body = request.toString().toRequestBody(JsonMediaTypes.jsonMediaType)

        val reportList = ArrayList(safeApiCall(Dispatchers.IO) {
            repository.api.getReports(body)
        })

        if (showProgress) {
            host.hideProgressDialog()
        }

        if (reportList.size > 0) {
            val records = reportList[0].report_result?.records

            if (records != null) {
                viewModel.firstReportList.setValue(ArrayList<Any>(records))
            }
        }
    }
}
