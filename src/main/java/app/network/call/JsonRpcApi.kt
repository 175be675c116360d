/*
 * Declares the coroutine-based Retrofit contract for one JSON-RPC script. Every method posts to
 * the same relative path, with no leading slash, so it resolves against the base URL, and the
 * remote operation can differ only through the body and headers. Bodies come in two shapes: an
 * okhttp RequestBody that the caller builds and Retrofit writes unchanged, or a typed BaseReq that
 * the configured converter serialises. Results decode into NewBaseResponse around a model type,
 * with two exceptions: downloadLogbook returns the raw ResponseBody, and loginUser keeps the
 * retrofit2.Response envelope. Calls made for a signed-in user take the session as an explicit
 * Cookie argument, so the caller must supply it on every such call. These are suspend functions,
 * so they do not block the calling thread, and all of them except loginUser throw on a non-2xx
 * status instead of returning.
 */
package app.network.call

import com.syleno.enduser.data.obrovan.TurnOnCamera
import com.syleno.enduser.data.obrovan.VehiclesCameraList
import com.syleno.enduser.data.tour.TourContentItems
import com.syleno.enduser.network.apimodel.ActivityFeedResponse
import com.syleno.enduser.network.apimodel.Alerts
import com.syleno.enduser.network.apimodel.NorleTroStatusModel
import com.syleno.enduser.network.apimodel.NorleTroVehicleModel
import com.syleno.enduser.network.apimodel.ChangePasswordModel
import com.syleno.enduser.network.apimodel.ClientTripModel
import com.syleno.enduser.network.apimodel.ContactCompanyDetailsModel
import com.syleno.enduser.network.apimodel.FeatureModel
import com.syleno.enduser.network.apimodel.GeneralFlagResponse
import com.syleno.enduser.network.apimodel.GeneralResponse
import com.syleno.enduser.network.apimodel.GetGeoFencesResponse
import com.syleno.enduser.network.apimodel.GetInhibitStatusAllModel
import com.syleno.enduser.network.apimodel.GetInhibitStatusVehicleModel
import com.syleno.enduser.network.apimodel.GetPOIsResponse
import com.syleno.enduser.network.apimodel.GetSubscribeStatusResponse
import com.syleno.enduser.network.apimodel.HappyButtonListResponse
import com.syleno.enduser.network.apimodel.HappyButtonServiceResponseModel
import com.syleno.enduser.network.apimodel.InhibitSmsOtpResponse
import com.syleno.enduser.network.apimodel.NewBaseResponse
import com.syleno.enduser.network.apimodel.ProfileUpdateDeviceModel
import com.syleno.enduser.network.apimodel.ProtectorDetailsResponse
import com.syleno.enduser.network.apimodel.SMSResultModel
import com.syleno.enduser.network.apimodel.SubscribeAlertServiceResponse
import com.syleno.enduser.network.apimodel.VehicleDetailsFetch
import com.syleno.enduser.network.apimodel.VehicleDetailsResponse
import com.syleno.enduser.network.apimodel.VerificationCodeModel
import com.syleno.enduser.network.apimodel.VerifyOtpResponse
import com.syleno.enduser.network.apimodel.esg.EsgDataRes
import com.syleno.enduser.network.apimodel.fleet.FleetRes
import com.syleno.enduser.network.apimodel.license.LicenseAddBasketRes
import com.syleno.enduser.network.apimodel.license.LicensePricingRes
import com.syleno.enduser.network.apimodel.license.LicenseProvincesRes
import com.syleno.enduser.network.apimodel.license.LicenseUploadRes
import com.syleno.enduser.network.apimodel.license.LicenseVehicleTypesRes
import com.syleno.enduser.network.apimodel.license.LicensesRes
import com.syleno.enduser.network.apimodel.login.LoginModel
import com.syleno.enduser.network.apimodel.login.services.ShouldLogout
import com.syleno.enduser.network.apimodel.marketing.MarketingCampaignsRes
import com.syleno.enduser.network.apimodel.oem.DealerShipRes
import com.syleno.enduser.network.apimodel.oem.DealershipVehicleRes
import com.syleno.enduser.network.apimodel.oem.ServiceCenterRes
import com.syleno.enduser.network.apimodel.oem.ServiceTypeRes
import com.syleno.enduser.network.apimodel.reports.ReportResponse
import com.syleno.enduser.network.apimodel.reports.ReportsType
import com.syleno.enduser.network.apimodel.survey.SurveyQuestion
import com.syleno.enduser.network.apimodel.trips.TripListRes
import com.syleno.enduser.network.apimodel.trips.TripUpdateRes
import com.syleno.enduser.network.apimodel.trips.events.EventsActivityRes
import com.syleno.enduser.network.apimodel.trips.status.TripTypeStatusRes
import com.syleno.enduser.network.apimodel.unavailable_services.ContactUsResponse
import com.syleno.enduser.network.requests.BaseReq
import com.syleno.enduser.network.requests.esg.EsgDataReq
import com.syleno.enduser.network.requests.license.LicenseAddBasketReq
import com.syleno.enduser.network.requests.license.LicenseCheckStatusReq
import com.syleno.enduser.network.requests.license.LicensePaymentReq
import com.syleno.enduser.network.requests.license.LicensePricingReq
import com.syleno.enduser.network.requests.license.LicenseUploadReq
import com.syleno.enduser.network.requests.logbook.DownloadLogbookReq
import com.syleno.enduser.network.requests.oem.BookAServiceReq
import com.syleno.enduser.network.requests.oem.BookATestDriveReq
import com.syleno.enduser.network.requests.oem.ServiceCentersReq
import com.syleno.enduser.network.requests.oem.ServiceDealershipVehiclesReq
import com.syleno.enduser.network.requests.oem.ServiceDealershipsReq
import com.syleno.enduser.network.requests.trips.TripDetailReq
import com.syleno.enduser.network.requests.trips.TripListReq
import com.syleno.enduser.network.requests.trips.TripListUpdateReq
import com.syleno.enduser.network.requests.trips.events.EventsActivityReq
import com.syleno.enduser.network.requests.unavailable_services.ContactSylenoReq

import app.annotation.ApiCall
import app.annotation.DownloadCall
import okhttp3.RequestBody
import okhttp3.ResponseBody

import java.util.ArrayList
import java.util.LinkedHashMap

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Retrofit endpoints of the JSON-RPC backend; every call posts to the same script.
 */
interface JsonRpcApi {
    /**
     * The caller builds the whole JSON-RPC payload, including its media type, and Retrofit sends
     * it as is. At the HTTP level this call is identical to sendGeneralRequest, sendGeneralUpdate,
     * sendGeneralAction and sendGeneralAlt, so only the body separates them.
     */
    @ApiCall
    @POST("src/jsonrpc/index.php")
    suspend fun sendGeneral(
        @Body body: RequestBody
    ): NewBaseResponse<GeneralResponse>

    /**
     * The cookie string goes out verbatim as the Cookie request header. It must therefore already
     * be in header form, with name=value pairs joined by "; ", for example "a=1; b=2".
     */
    @ApiCall
    @POST("src/jsonrpc/index.php")
    suspend fun getTourContent(
        @Body body: RequestBody,
        @Header("Cookie") cookie: String
    ): NewBaseResponse<TourContentItems>

    @ApiCall
    @POST("src/jsonrpc/index.php")
    suspend fun getMarketingCampaigns(
        @Body body: RequestBody,
        @Header("Cookie") cookie: String
    ): NewBaseResponse<List<MarketingCampaignsRes>>

    @DownloadCall
    @ApiCall
    @POST("src/jsonrpc/index.php")
    suspend fun downloadLogbook(
        @Body body: BaseReq<DownloadLogbookReq>,
        @Header("Cookie") cookie: String
    ): ResponseBody

    /**
     * This is not the same as getVehicleDetails. This call takes no cookie and decodes a list of
     * VehicleDetailsFetch, while getVehicleDetails requires a cookie and decodes a single
     * VehicleDetailsResponse.
     */
    @ApiCall
    @POST("src/jsonrpc/index.php")
    suspend fun fetchVehicleDetails(@Body body: RequestBody): NewBaseResponse<List<VehicleDetailsFetch>>

    /**
     * Takes no cookie argument, unlike most read calls here. getAlerts, getReports and
     * getReportTypes have the same body-only form.
     */
    @ApiCall
    @POST("src/jsonrpc/index.php")
    suspend fun getActivityFeed(@Body body: RequestBody): NewBaseResponse<List<ActivityFeedResponse>>

    /**
     * Has the same wire shape as sendGeneralCookieAction: both send a caller-built body with the
     * Cookie header and decode a GeneralResponse.
     */
    @ApiCall
    @POST("src/jsonrpc/index.php")
    suspend fun sendGeneralWithCookie(
        @Body body: RequestBody,
        @Header("Cookie") cookie: String
    ): NewBaseResponse<GeneralResponse>

    /**
     * Takes the same inputs as getHappyButtonList, but the result decodes into
     * HappyButtonServiceResponseModel items rather than HappyButtonListResponse items.
     */
    @ApiCall
    @POST("src/jsonrpc/index.php")
    suspend fun getHappyButtonServices(
        @Body body: RequestBody,
        @Header("Cookie") cookie: String
    ): NewBaseResponse<List<HappyButtonServiceResponseModel>>

    /**
     * A write call whose result decodes as a list of TripUpdateRes rather than a single
     * GeneralResponse. The converter builds the request JSON from TripListUpdateReq, so changing a
     * field there changes what is sent.
     */
    @ApiCall
    @POST("src/jsonrpc/index.php")
    suspend fun updateTrips(
        @Body body: BaseReq<TripListUpdateReq>,
        @Header("Cookie") cookie: String
    ): NewBaseResponse<List<TripUpdateRes>>

    /**
     * Because the type argument is Void, any field of type T inside BaseReq can only be null, so
     * only the wrapper's other fields carry data. getServiceTypes, getFeatures,
     * getLicenseVehicleTypes, getLicenseProvinces, getTripTypeStatus, getFleet and getLicenses use
     * the same form.
     */
    @ApiCall
    @POST("src/jsonrpc/index.php")
    suspend fun getContactUs(
        @Body body: BaseReq<Void>,
        @Header("Cookie") cookie: String
    ): NewBaseResponse<ContactUsResponse>

    @ApiCall
    @POST("src/jsonrpc/index.php")
    suspend fun sendGeneralRequest(
        @Body body: RequestBody
    ): NewBaseResponse<GeneralResponse>

    /**
     * Both booking calls, this one and bookService, decode GeneralFlagResponse rather than the
     * GeneralResponse returned by the generic send calls.
     */
    @ApiCall
    @POST("src/jsonrpc/index.php")
    suspend fun bookTestDrive(
        @Body body: BaseReq<BookATestDriveReq>,
        @Header("Cookie") cookie: String
    ): NewBaseResponse<GeneralFlagResponse>

    @ApiCall
    @POST("src/jsonrpc/index.php")
    suspend fun getServiceTypes(
        @Body body: BaseReq<Void>,
        @Header("Cookie") cookie: String
    ): NewBaseResponse<List<ServiceTypeRes>>

    @ApiCall
    @POST("src/jsonrpc/index.php")
    suspend fun getVerificationCodes(
        @Body body: RequestBody,
        @Header("Cookie") cookie: String
    ): NewBaseResponse<List<VerificationCodeModel>>

    /**
     * The license calls (pricing, addLicenseToBasket, uploadLicense, payLicense,
     * checkLicenseStatus) all send typed BaseReq bodies, so the shape of their JSON follows their
     * Req classes.
     */
    @ApiCall
    @POST("src/jsonrpc/index.php")
    suspend fun getLicensePricing(
        @Body body: BaseReq<LicensePricingReq>,
        @Header("Cookie") cookie: String
    ): NewBaseResponse<LicensePricingRes>

    @ApiCall
    @POST("src/jsonrpc/index.php")
    suspend fun getTurnOnCameras(
        @Body body: RequestBody,
        @Header("Cookie") cookie: String
    ): NewBaseResponse<List<TurnOnCamera>>

    /**
     * Decodes one SubscribeAlertServiceResponse, whereas getSubscribeStatus decodes a list of
     * GetSubscribeStatusResponse items from the same kind of input.
     */
    @ApiCall
    @POST("src/jsonrpc/index.php")
    suspend fun subscribeAlertService(
        @Body body: RequestBody,
        @Header("Cookie") cookie: String
    ): NewBaseResponse<SubscribeAlertServiceResponse>

    @ApiCall
    @POST("src/jsonrpc/index.php")
    suspend fun sendGeneralUpdate(
        @Body body: RequestBody
    ): NewBaseResponse<GeneralResponse>

    @ApiCall
    @POST("src/jsonrpc/index.php")
    suspend fun getEventsActivity(
        @Body body: BaseReq<EventsActivityReq>,
        @Header("Cookie") cookie: String
    ): NewBaseResponse<List<EventsActivityRes>>

    @ApiCall
    @POST("src/jsonrpc/index.php")
    suspend fun getContactCompanyDetails(
        @Body body: RequestBody,
        @Header("Cookie") cookie: String
    ): NewBaseResponse<ContactCompanyDetailsModel>

    @ApiCall
    @POST("src/jsonrpc/index.php")
    suspend fun getHappyButtonList(
        @Body body: RequestBody,
        @Header("Cookie") cookie: String
    ): NewBaseResponse<List<HappyButtonListResponse>>

    /**
     * Sent without a cookie argument, and its result decodes as a list of ChangePasswordModel
     * rather than the single GeneralResponse used by the generic writes.
     */
    @ApiCall
    @POST("src/jsonrpc/index.php")
    suspend fun changePassword(
        @Body body: RequestBody
    ): NewBaseResponse<List<ChangePasswordModel>>

    @ApiCall
    @POST("src/jsonrpc/index.php")
    suspend fun getReports(
        @Body body: RequestBody
    ): NewBaseResponse<List<ReportResponse>>

    @ApiCall
    @POST("src/jsonrpc/index.php")
    suspend fun getFeatures(
        @Body body: BaseReq<Void>,
        @Header("Cookie") cookie: String
    ): NewBaseResponse<List<FeatureModel>>

    @ApiCall
    @POST("src/jsonrpc/index.php")
    suspend fun bookService(
        @Body body: BaseReq<BookAServiceReq>,
        @Header("Cookie") cookie: String
    ): NewBaseResponse<GeneralFlagResponse>

    @ApiCall
    @POST("src/jsonrpc/index.php")
    suspend fun getNorleTroVehicles(
        @Body body: RequestBody,
        @Header("Cookie") cookie: String
    ): NewBaseResponse<List<NorleTroVehicleModel>>

    /**
     * The payload inside NewBaseResponse is a plain String, as it is for checkLicenseStatus, so
     * any structure in it is left to the caller to parse.
     */
    @ApiCall
    @POST("src/jsonrpc/index.php")
    suspend fun payLicense(
        @Body body: BaseReq<LicensePaymentReq>,
        @Header("Cookie") cookie: String
    ): NewBaseResponse<String>

    @ApiCall
    @POST("src/jsonrpc/index.php")
    suspend fun sendGeneralAction(
        @Body body: RequestBody
    ): NewBaseResponse<GeneralResponse>

    @ApiCall
    @POST("src/jsonrpc/index.php")
    suspend fun getLicenseVehicleTypes(
        @Body body: BaseReq<Void>,
        @Header("Cookie") cookie: String
    ): NewBaseResponse<List<LicenseVehicleTypesRes>>

    @ApiCall
    @POST("src/jsonrpc/index.php")
    suspend fun getReportTypes(
        @Body body: RequestBody
    ): NewBaseResponse<List<ReportsType>>

    /**
     * Returns vehicle-level inhibit status. getInhibitStatusAll accepts the same body-plus-cookie
     * input but decodes GetInhibitStatusAllModel items, and getInhibitSmsOtp completes the inhibit
     * group.
     */
    @ApiCall
    @POST("src/jsonrpc/index.php")
    suspend fun getInhibitStatusVehicle(
        @Body body: RequestBody,
        @Header("Cookie") cookie: String
    ): NewBaseResponse<List<GetInhibitStatusVehicleModel>>

    @ApiCall
    @POST("src/jsonrpc/index.php")
    suspend fun getServiceCenters(
        @Body body: BaseReq<ServiceCentersReq>,
        @Header("Cookie") cookie: String
    ): NewBaseResponse<List<ServiceCenterRes>>

    @ApiCall
    @POST("src/jsonrpc/index.php")
    suspend fun getLicenseProvinces(
        @Body body: BaseReq<Void>,
        @Header("Cookie") cookie: String
    ): NewBaseResponse<List<LicenseProvincesRes>>

    @ApiCall
    @POST("src/jsonrpc/index.php")
    suspend fun addLicenseToBasket(
        @Body body: BaseReq<LicenseAddBasketReq>,
        @Header("Cookie") cookie: String
    ): NewBaseResponse<LicenseAddBasketRes>

    @ApiCall
    @POST("src/jsonrpc/index.php")
    suspend fun getSubscribeStatus(
        @Body body: RequestBody,
        @Header("Cookie") cookie: String
    ): NewBaseResponse<List<GetSubscribeStatusResponse>>

    @ApiCall
    @POST("src/jsonrpc/index.php")
    suspend fun getSmsResults(
        @Body body: RequestBody,
        @Header("Cookie") cookie: String
    ): NewBaseResponse<List<SMSResultModel>>

    @ApiCall
    @POST("src/jsonrpc/index.php")
    suspend fun getTripTypeStatus(
        @Body body: BaseReq<Void>,
        @Header("Cookie") cookie: String
    ): NewBaseResponse<List<TripTypeStatusRes>>

    @ApiCall
    @POST("src/jsonrpc/index.php")
    suspend fun uploadLicense(
        @Body body: BaseReq<LicenseUploadReq>,
        @Header("Cookie") cookie: String
    ): NewBaseResponse<LicenseUploadRes>

    /**
     * Decodes a single ShouldLogout object rather than a list, and it carries the session cookie
     * like the other signed-in calls.
     */
    @ApiCall
    @POST("src/jsonrpc/index.php")
    suspend fun shouldLogout(
        @Body body: RequestBody,
        @Header("Cookie") cookie: String
    ): NewBaseResponse<ShouldLogout>

    /**
     * Has no cookie parameter, so, like loginUser, it can be called before any session cookie
     * string exists.
     */
    @ApiCall
    @POST("src/jsonrpc/index.php")
    suspend fun verifyOtp(
        @Body body: RequestBody
    ): NewBaseResponse<VerifyOtpResponse>

    @ApiCall
    @POST("src/jsonrpc/index.php")
    suspend fun getProtectorDetails(
        @Body body: RequestBody,
        @Header("Cookie") cookie: String
    ): NewBaseResponse<List<ProtectorDetailsResponse>>

    @ApiCall
    @POST("src/jsonrpc/index.php")
    suspend fun getEsgData(
        @Body body: BaseReq<EsgDataReq>,
        @Header("Cookie") cookie: String
    ): NewBaseResponse<EsgDataRes>

    @ApiCall
    @POST("src/jsonrpc/index.php")
    suspend fun getAlerts(@Body body: RequestBody): NewBaseResponse<List<Alerts>>

    @ApiCall
    @POST("src/jsonrpc/index.php")
    suspend fun getFleet(
        @Body body: BaseReq<Void>,
        @Header("Cookie") cookie: String
    ): NewBaseResponse<FleetRes>

    @ApiCall
    @POST("src/jsonrpc/index.php")
    suspend fun getClientTrips(
        @Body body: RequestBody,
        @Header("Cookie") cookie: String
    ): NewBaseResponse<List<ClientTripModel>>

    @ApiCall
    @POST("src/jsonrpc/index.php")
    suspend fun getPois(
        @Body body: RequestBody,
        @Header("Cookie") cookie: String
    ): NewBaseResponse<List<GetPOIsResponse>>

    @ApiCall
    @POST("src/jsonrpc/index.php")
    suspend fun getLicenses(
        @Body body: BaseReq<Void>,
        @Header("Cookie") cookie: String
    ): NewBaseResponse<List<LicensesRes>>

    @ApiCall
    @POST("src/jsonrpc/index.php")
    suspend fun getNorleTroStatus(
        @Body body: RequestBody,
        @Header("Cookie") cookie: String
    ): NewBaseResponse<List<NorleTroStatusModel>>

    @ApiCall
    @POST("src/jsonrpc/index.php")
    suspend fun getVehicleDetails(
        @Body body: RequestBody,
        @Header("Cookie") cookie: String
    ): NewBaseResponse<VehicleDetailsResponse>

    /**
     * Returns GeneralResponse like the generic send calls, but its body is typed, so the converter
     * builds the JSON from the request class instead of the caller.
     */
    @ApiCall
    @POST("src/jsonrpc/index.php")
    suspend fun contactSyleno(
        @Body body: BaseReq<ContactSylenoReq>,
        @Header("Cookie") cookie: String
    ): NewBaseResponse<GeneralResponse>

    @ApiCall
    @POST("src/jsonrpc/index.php")
    suspend fun sendGeneralCookieAction(
        @Body body: RequestBody,
        @Header("Cookie") cookie: String
    ): NewBaseResponse<GeneralResponse>

    @ApiCall
    @POST("src/jsonrpc/index.php")
    suspend fun updateProfileDevice(
        @Body body: RequestBody,
        @Header("Cookie") cookie: String
    ): NewBaseResponse<List<ProfileUpdateDeviceModel>>

    @ApiCall
    @POST("src/jsonrpc/index.php")
    suspend fun getDealershipVehicles(
        @Body body: BaseReq<ServiceDealershipVehiclesReq>,
        @Header("Cookie") cookie: String
    ): NewBaseResponse<List<DealershipVehicleRes>>

    /**
     * The only method with a fixed extra header. Cache-control: no-cache tells intermediaries and
     * the server not to serve a stored answer without revalidating it. OkHttp's own cache stores
     * only GET responses, so it would not cache this POST in any case.
     */
    @ApiCall
    @POST("src/jsonrpc/index.php")
    @Headers("Cache-control: no-cache")
    suspend fun getTripList(
        @Body body: BaseReq<TripListReq>,
        @Header("Cookie") cookie: String
    ): NewBaseResponse<List<TripListRes>>

    @ApiCall
    @POST("src/jsonrpc/index.php")
    suspend fun getDealerships(
        @Body body: BaseReq<ServiceDealershipsReq>,
        @Header("Cookie") cookie: String
    ): NewBaseResponse<List<DealerShipRes>>

    @ApiCall
    @POST("src/jsonrpc/index.php")
    suspend fun checkLicenseStatus(
        @Body body: BaseReq<LicenseCheckStatusReq>,
        @Header("Cookie") cookie: String
    ): NewBaseResponse<String>

    /**
     * The only method that returns retrofit2.Response. A non-2xx status therefore does not throw,
     * and the status code and headers, such as any Set-Cookie, stay readable. On failure body() is
     * null, so callers must check isSuccessful before reading the decoded NewBaseResponse.
     */
    @ApiCall
    @POST("src/jsonrpc/index.php")
    suspend fun loginUser(
        @Body body: RequestBody
    ): Response<NewBaseResponse<List<LoginModel>>>

    @ApiCall
    @POST("src/jsonrpc/index.php")
    suspend fun getInhibitSmsOtp(
        @Body body: RequestBody,
        @Header("Cookie") cookie: String
    ): NewBaseResponse<List<InhibitSmsOtpResponse>>

    @ApiCall
    @POST("src/jsonrpc/index.php")
    suspend fun sendGeneralAlt(
        @Body body: RequestBody
    ): NewBaseResponse<GeneralResponse>

    /**
     * The list elements are declared as Any, so the converter chooses their runtime types. Callers
     * must inspect or cast each element before use, and a cast to the wrong type fails only at
     * runtime.
     */
    @ApiCall
    @POST("src/jsonrpc/index.php")
    suspend fun getTripDetail(
        @Body body: BaseReq<TripDetailReq>,
        @Header("Cookie") cookie: String
    ): NewBaseResponse<List<Any>>

    @ApiCall
    @POST("src/jsonrpc/index.php")
    suspend fun getGeoFences(
        @Body body: RequestBody,
        @Header("Cookie") cookie: String
    ): NewBaseResponse<List<GetGeoFencesResponse>>

    @ApiCall
    @POST("src/jsonrpc/index.php")
    suspend fun getSurveyQuestions(
        @Body body: RequestBody,
        @Header("Cookie") cookie: String
    ): NewBaseResponse<List<SurveyQuestion>>

    @ApiCall
    @POST("src/jsonrpc/index.php")
    suspend fun getInhibitStatusAll(
        @Body body: RequestBody,
        @Header("Cookie") cookie: String
    ): NewBaseResponse<List<GetInhibitStatusAllModel>>

    /**
     * Each list element is a map from string keys to VehiclesCameraList, and LinkedHashMap keeps
     * the keys in the order they were parsed. For example, [{"x":{...},"y":{...}}] yields one
     * element whose entries iterate as x, then y.
     */
    @ApiCall
    @POST("src/jsonrpc/index.php")
    suspend fun getVehiclesCameraList(
        @Body body: RequestBody,
        @Header("Cookie") cookie: String
    ): NewBaseResponse<ArrayList<LinkedHashMap<String, VehiclesCameraList>>>
}
