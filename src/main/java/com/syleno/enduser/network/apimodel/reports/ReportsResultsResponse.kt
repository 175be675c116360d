/*
 * Extends BaseResponse with a list of Result entries, empty by default; toString prints only that
 * list.
 */
package com.syleno.enduser.network.apimodel.reports

import com.syleno.enduser.network.apimodel.BaseResponse

class ReportsResultsResponse(var result: ArrayList<Result> = ArrayList()) : BaseResponse(){
    override fun toString(): String {
        return "ReportsTypeResponse(result=$result)"
    }
}
