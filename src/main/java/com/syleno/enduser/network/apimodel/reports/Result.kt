/*
 * Holds one nullable ReportsResult; toString prints null when it is absent.
 */
package com.syleno.enduser.network.apimodel.reports

data class Result(
    var report_result: ReportsResult?
){
    override fun toString(): String {
        return "Results(report_results=$report_result)"
    }
}
