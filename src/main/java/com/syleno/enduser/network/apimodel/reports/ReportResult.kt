/*
 * Carries a report's records in a nullable list, so null and empty are distinct.
 */
package com.syleno.enduser.network.apimodel.reports

import java.util.ArrayList

data class ReportResult(
    var records : ArrayList<Records>?
)
