/*
 * Loads ESG data for a date range and an optional filter. Both dates are formatted with a fixed
 * pattern, wrapped in a request under the esg_get_data function, and sent with the session's
 * stored cookies.
 */
package app.data

import app.datetime.DateConstants
import com.syleno.enduser.network.apimodel.NewBaseResponse
import com.syleno.enduser.network.requests.BaseReq
import com.syleno.enduser.network.requests.esg.EsgDataReq
import java.time.DateTimeException
import java.time.LocalDate

internal class EsgDataLoader(
    private val source: CarbonFootprintRepositoryImpl,
    private val startDate: LocalDate,
    private val endDate: LocalDate,
    private val filterId: Int?
) {
    suspend fun load(): NewBaseResponse<com.syleno.enduser.network.apimodel.esg.EsgDataRes> {
        // Cookies are read at the start of each load call, before any formatting.
        val cookies = source.session.storedCookies
        val formatter = DateConstants.DATE_yyyy_MM_dd_FORMATTER
        // A date that fails formatting is logged and sent as an empty string, so the request still
        // goes out.
        val start = try {
            startDate.format(formatter)
        } catch (e: DateTimeException) {
            app.common.ErrorLogger.w(e)
            ""
        }
        val end = try {
            endDate.format(formatter)
        } catch (e: DateTimeException) {
            app.common.ErrorLogger.w(e)
            ""
        }

        val requestData = EsgDataReq(
            end,
            start,
            filterId
        )

        val request = BaseReq(
            data = listOf(requestData),
            function = "esg_get_data"
        )

        return source.api.getEsgData(request, cookies)
    }
}
