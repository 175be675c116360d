package com.syleno.enduser.ui.screens.features.reports

import app.data.ReportRepositoryImpl
import app.data.ReportRepository
import app.network.call.JsonMediaTypes
import app.network.call.safeApiCall
import app.profiler.JsonRpcRequestFactory
import com.google.gson.JsonObject
import com.syleno.enduser.app.datamodel.DataHelper
import com.syleno.enduser.network.apimodel.reports.ReportsType
import kotlinx.coroutines.Dispatchers
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The report types (reports_list), also kept in DataHelper for the next visit. [showProgress] is
 * the caller's (ReportsActivity fetches without its own progress dialog).
 */
suspend fun ReportRepository.fetchReportTypes(showProgress: Boolean): ArrayList<ReportsType> {
    val repository = this as ReportRepositoryImpl
    val request = JsonRpcRequestFactory.buildRpcRequest(repository.preferences, "reports_list", JsonObject())
    val body = request.toString().toRequestBody(JsonMediaTypes.jsonMediaType)
    val reportTypes = ArrayList(safeApiCall(Dispatchers.IO) { repository.api.getReportTypes(body) })
    DataHelper.getInstance().setReportTypes(reportTypes)
    return reportTypes
}
