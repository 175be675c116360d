/*
 * Wraps a mutable list of ReportsResults records, empty by default.
 */
package com.syleno.enduser.network.apimodel.reports

data class ReportsResult(
    var records:ArrayList<ReportsResults> = ArrayList()
){
    override fun toString(): String {
        return "ReportsResults(records=$records)"
    }
}
