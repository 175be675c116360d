package com.syleno.enduser.network.requests.logbook

import sg.b_2

/**
 * All four fields are nullable with no defaults, so every caller must pass each one, even if null;
 * dates and format go unchecked here.
 */
data class DownloadLogbookReq(
    @b_2("end_date") val endDate: String?,
    @b_2("format") val format: String?,
    @b_2("start_date") val startDate: String?,
    @b_2("vehicle") val vehicle: String?
)
