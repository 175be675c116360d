/*
 * Wraps a report reply: its ID, a message and nullable results.
 */
package com.syleno.enduser.network.apimodel.reports

data class ReportResponse(
    var mobile_report_id : String = "",
    var out_message : String = "",
    var report_result : ReportResult?
)
