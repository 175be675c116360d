/*
 * Builds a download_logbook request from a date range, driver name and format, sends it with the
 * stored cookies, and returns the result of api.downloadLogbook.
 */
package app.data

import app.map.marker.getStoredCookies
import com.syleno.enduser.network.requests.BaseReq
import com.syleno.enduser.network.requests.logbook.DownloadLogbookReq
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

suspend fun TripPolylineMapper.downloadLogbookSuspend(fromDate: LocalDateTime, driverName: String, toDate: LocalDateTime, format: String) = run {
    val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
    // Both bounds use the same pattern: seconds are kept, any fractional seconds are dropped, and
    // a space separates date and time. The list holds exactly one request.
    val post = listOf(DownloadLogbookReq(fromDate.format(formatter), driverName, toDate.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")), format))
    val requestBody = BaseReq(data = post, action = "download_logbook")
    val map = store.getStoredCookies()
    api.downloadLogbook(requestBody, map)
}
