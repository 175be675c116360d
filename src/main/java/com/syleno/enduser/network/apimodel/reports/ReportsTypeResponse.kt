/*
 * Extends BaseResponse with a list of ReportsType entries, empty by default; toString prints only
 * that list.
 */
package com.syleno.enduser.network.apimodel.reports

import com.syleno.enduser.network.apimodel.BaseResponse

class ReportsTypeResponse(
    var result: ArrayList<ReportsType> = ArrayList()
) : BaseResponse(){
    override fun toString(): String {
        return "ReportsTypeResponse(result=$result)"
    }
}
