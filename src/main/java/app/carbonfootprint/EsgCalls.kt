package app.carbonfootprint

import app.data.CarbonFootprintRepositoryImpl
import app.data.CarbonFootprintRepository
import com.syleno.enduser.data.trips.cookieHeader
import com.syleno.enduser.data.trips.resultOrThrow
import com.syleno.enduser.network.apimodel.esg.EsgDataRes
import com.syleno.enduser.network.requests.BaseReq
import com.syleno.enduser.network.requests.esg.EsgDataReq
import java.time.LocalDate

/**
 * The carbon footprint of the fleet, or of one vehicle, for the days from [startDate] to [endDate]
 * (esg_get_data); null when the server has no data for them (errorCode 101).
 */
suspend fun CarbonFootprintRepository.getEsgData(startDate: LocalDate, endDate: LocalDate, fleetId: Int?): EsgDataRes? {
    val repository = this as CarbonFootprintRepositoryImpl
    val request = BaseReq(params = listOf(EsgDataReq(endDate.toString(), startDate.toString(), fleetId)), method = "esg_get_data")
    val response = repository.api.getEsgData(request, repository.preferences.cookieHeader())
    if (response.errorCode == 101) return null
    return response.resultOrThrow()
}
