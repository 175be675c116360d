package app.productservices

import app.data.LanleNiaRepository
import com.syleno.enduser.network.apimodel.license.LicenseProvincesRes
import com.syleno.enduser.network.apimodel.license.LicenseVehicleTypesRes
import com.syleno.enduser.network.apimodel.license.LicensesRes
import com.syleno.enduser.network.requests.BaseReq
import com.syleno.enduser.network.requests.license.LicenseCheckStatusReq
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/*
 * The licence-renewal calls the renewal screens make on their repository (LanleNiaRepository).
 */

/** The account's licences and renewal baskets; null when the server sent none. */
suspend fun LanleNiaRepository.getRenewedLicenses(): List<LicensesRes>? {
    val session = rpcSession()
    return session.api.getLicenses(BaseReq(emptyList<Void>(), method = "one_assist_get_licenses"), session.cookies()).resultOrThrow()
}

suspend fun LanleNiaRepository.getProvinces(): List<LicenseProvincesRes> {
    val session = rpcSession()
    return session.api.getLicenseProvinces(BaseReq(emptyList<Void>(), method = "one_assist_get_provinces"), session.cookies()).resultOrThrow()
}

/** The vehicle types a licence can be renewed for, fetched once when collected. */
fun LanleNiaRepository.getVehicleTypes(): Flow<List<LicenseVehicleTypesRes>> = flow {
    val session = this@getVehicleTypes.rpcSession()
    emit(session.api.getLicenseVehicleTypes(BaseReq(emptyList<Void>(), method = "one_assist_get_vehicle_types"), session.cookies()).resultOrThrow())
}

/** The payment status of a basket: "Unpaid", "Paid" or "Cancelled". */
suspend fun LanleNiaRepository.checkPaymentStatus(basketId: String): String {
    val session = rpcSession()
    return session.api.checkLicenseStatus(BaseReq(listOf(LicenseCheckStatusReq(basketId)), method = "one_assist_check_status"), session.cookies()).resultOrThrow()
}

/** Puts a licence renewal in a new basket (one_assist_add_basket); the reply carries its ids. */
suspend fun LanleNiaRepository.addLicenseToBasket(request: com.syleno.enduser.network.requests.license.LicenseAddBasketReq): com.syleno.enduser.network.apimodel.license.LicenseAddBasketRes {
    val session = rpcSession()
    return session.api.addLicenseToBasket(BaseReq(listOf(request), method = "one_assist_add_basket"), session.cookies()).resultOrThrow()
}

/** The payment page of a basket (one_assist_pay_license): its URL. */
suspend fun LanleNiaRepository.payLicense(basketId: String, email: String): String {
    val session = rpcSession()
    return session.api.payLicense(BaseReq(listOf(com.syleno.enduser.network.requests.license.LicensePaymentReq(basketId, email)), method = "one_assist_pay_license"), session.cookies()).resultOrThrow()
}

/** Uploads the renewal's documents (one_assist_upload_documents). */
suspend fun LanleNiaRepository.uploadLicenseDocuments(request: com.syleno.enduser.network.requests.license.LicenseUploadReq): com.syleno.enduser.network.apimodel.license.LicenseUploadRes {
    val session = rpcSession()
    return session.api.uploadLicense(BaseReq(listOf(request), method = "one_assist_upload_documents"), session.cookies()).resultOrThrow()
}
