package app.hilt.fragment

import app.data.DataListener
import app.data.TripPolylineMapper
import com.syleno.enduser.data.trips.cookieHeader
import com.syleno.enduser.network.requests.BaseReq
import com.syleno.enduser.network.requests.logbook.DownloadLogbookReq
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import okhttp3.ResponseBody

/**
 * Downloads the logbook file (download_logbook) of [vehicleId] for the period, in [format]
 * ("xlsx" or "pdf"). The reply body is the file itself; HTTP errors come as HttpException.
 */
suspend fun DataListener.requestLogBook(
    vehicleId: String,
    startDate: LocalDateTime,
    endDate: LocalDateTime,
    format: String?,
): ResponseBody? {
    val repository = this as TripPolylineMapper
    val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
    val request = BaseReq(
        params = listOf(DownloadLogbookReq(endDate.format(formatter), format, startDate.format(formatter), vehicleId)),
        method = "download_logbook"
    )
    return repository.api.downloadLogbook(request, repository.session.cookieHeader())
}
