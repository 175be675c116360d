/*
 * Routes an uncaught coroutine failure to the failure handling of one screen's view model. Each
 * secondary constructor ties a view model type to three settings: whether the progress dialog is
 * hidden, whether target.sendErrorMessage also runs, and an integer branch that handleException
 * picks. The primary constructor is private, so only these combinations can be built. Every branch
 * in handleException runs the same three steps: hide the dialog if showProgress is set, do the
 * screen's own work on the payload (posting values, analytics calls, restarting a load or invoking
 * a callback), then call target.sendErrorMessage if sendErrors is set. The payload is stored as
 * Any and cast back inside its branch, so the branch number and the payload type must always
 * match.
 */
package com.syleno.enduser.ui.base

import ui.core.EnumNames
import com.syleno.enduser.app.common.dependencyinjection.application.service.network.InternalException
import com.syleno.enduser.ui.screens.auth.forgotdetailotp.ForgotDetailOtpViewModel
import com.syleno.enduser.ui.screens.auth.forgotdetails.ForgotDetailsViewModel
import com.syleno.enduser.ui.screens.features.alert.AlertsViewModel
import com.syleno.enduser.ui.screens.features.carbon_footprint.my_carbon_footprint.MyCarbonFootprintViewModel
import com.syleno.enduser.ui.screens.features.feedback_survey.GiveUsFeedbackViewModel
import com.syleno.enduser.ui.screens.features.feeds.ActivityFeedViewModel
import com.syleno.enduser.ui.screens.features.profile.ProfileViewModel
import com.syleno.enduser.ui.screens.features.reports.ReportsViewModel
import com.syleno.enduser.ui.screens.features.trips.TripListViewModel
import com.syleno.enduser.ui.screens.features.trips.logbook.download.DownloadLogBookViewModel
import com.syleno.enduser.ui.screens.landing.LandingViewModel
import com.syleno.enduser.ui.screens.licenses.renewal.licenses.LicensesRenewalLicensesViewModel
import com.syleno.enduser.ui.screens.licenses.renewal.pay_status.LicensesRenewalPayStatusViewModel
import com.syleno.enduser.ui.screens.licenses.renewal.province.ProvincePickerViewModel
import com.syleno.enduser.ui.screens.licenses.renewal.user_detail.LicensesUserDetailViewModel
import com.syleno.enduser.ui.screens.licenses.renewal.vehicle.LicensesRenewalVehicleViewModel
import com.syleno.enduser.ui.screens.licenses.renewal.vehicle.vehicle_type_picker.VehicleTypePickerViewModel
import com.syleno.enduser.ui.screens.pickers.simple_list.SimpleListPickerViewModel
import com.syleno.enduser.ui.screens.product_services.norletro.GetNorleTroVehiclesViewModel
import com.syleno.enduser.ui.screens.product_services.obrovan.camera_list.CameraListViewModel
import com.syleno.enduser.ui.screens.product_services.obrovan.vehicle_camera.VehiclesCameraViewModel
import com.syleno.enduser.ui.screens.product_services.startprevent.obbelor_sms.ValreViaViewModel
import com.syleno.enduser.ui.screens.product_services.startprevent.obbelor_sms.ObbelorStatusFetchViewModel
import com.syleno.enduser.ui.screens.product_services.tyres.GetQuoteViewModel
import errors.ErrorStatus
import errors.Status
import app.carbonfootprint.ErrorState
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import app.util2.AnalyticsTracker

// branchId selects which screen's failure handling runs in handleException
class ViewModelExceptionHandler private constructor(
    private val target: BaseViewModel,
    private val showProgress: Boolean,
    private val sendErrors: Boolean,
    private val payload: Any,
    private val branchId: Int
) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {

    /**
     * Generic form: the payload is the caller's callback, run in branch 0, and both flags come
     * from the caller. For example, (true, vm, cb, false) hides the dialog and calls cb but sends
     * no error message.
     */
    constructor(
        showProgress: Boolean,
        target: BaseViewModel,
        onProviderError: (Throwable) -> Unit,
        sendErrorMessages: Boolean
    ) : this(
        target = target,
        showProgress = showProgress,
        sendErrors = sendErrorMessages,
        payload = onProviderError,
        branchId = 0
    )

    /**
     * Each constructor below fixes the flags and the branch for one view model type. For example,
     * TripListViewModel gets showProgress true, sendErrors false and branch 9, so a failure hides
     * the dialog and reaches only vm.sendErrorMessage.
     */
    constructor(target: BaseViewModel, model: ForgotDetailsViewModel) : this(target, true, false, model, 2)

    constructor(target: BaseViewModel, model: MyCarbonFootprintViewModel) : this(target, false, false, model, 4)

    constructor(target: BaseViewModel, model: TripListViewModel) : this(target, true, false, model, 9)

    constructor(target: BaseViewModel, model: DownloadLogBookViewModel) : this(target, false, true, model, 10)

    constructor(target: BaseViewModel, model: LicensesRenewalLicensesViewModel) : this(target, false, false, model, 12)

    constructor(target: BaseViewModel, model: ProvincePickerViewModel) : this(target, false, false, model, 14)

    constructor(target: BaseViewModel, model: LicensesRenewalVehicleViewModel) : this(target, true, false, model, 16)

    constructor(target: BaseViewModel, model: VehicleTypePickerViewModel) : this(target, false, false, model, 17)

    constructor(target: BaseViewModel, model: SimpleListPickerViewModel) : this(target, false, false, model, 18)

    constructor(target: BaseViewModel, model: GetNorleTroVehiclesViewModel) : this(target, true, false, model, 19)

    constructor(target: BaseViewModel, model: VehiclesCameraViewModel) : this(target, true, true, model, 21)

    /**
     * From here on, target is typed as the screen's own view model rather than as BaseViewModel,
     * and the flags and branch are still fixed per type.
     */
    constructor(target: ForgotDetailOtpViewModel, model: ForgotDetailOtpViewModel) : this(target, true, false, model, 1)

    constructor(target: GiveUsFeedbackViewModel, model: GiveUsFeedbackViewModel) : this(target, true, true, model, 5)

    constructor(target: ProfileViewModel, model: ProfileViewModel) : this(target, true, true, model, 7)

    constructor(target: ReportsViewModel, model: ReportsViewModel) : this(target, true, false, model, 8)

    constructor(target: LandingViewModel, model: LandingViewModel) : this(target, true, false, model, 11)

    constructor(target: LicensesRenewalPayStatusViewModel, model: LicensesRenewalPayStatusViewModel) : this(target, true, false, model, 13)

    constructor(target: LicensesUserDetailViewModel, model: LicensesUserDetailViewModel) : this(target, true, false, model, 15)

    constructor(target: CameraListViewModel, model: CameraListViewModel) : this(target, true, true, model, 20)

    constructor(target: ValreViaViewModel, model: ValreViaViewModel) : this(target, true, false, model, 22)

    constructor(target: ObbelorStatusFetchViewModel, model: ObbelorStatusFetchViewModel) : this(target, true, true, model, 23)

    constructor(target: GetQuoteViewModel, model: GetQuoteViewModel) : this(target, true, true, model, 24)

    /**
     * For alerts and the activity feed the caller decides whether the dialog is hidden, while
     * sendErrors is always true.
     */
    constructor(showProgress: Boolean, target: BaseViewModel, model: AlertsViewModel) : this(target, showProgress, true, model, 3)

    constructor(showProgress: Boolean, target: BaseViewModel, model: ActivityFeedViewModel) : this(target, showProgress, true, model, 6)

    /**
     * kotlinx.coroutines calls this for the CoroutineExceptionHandler key with the failing
     * context; only exception is read. progressWrapped hides the dialog only when its block
     * returns, so if the block throws, the dialog is closed here, and only in branches built with
     * showProgress true.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        when (branchId) {

            // Only the first constructor sets branch 0, and it always stores a (Throwable) -> Unit
            // as the payload, so this cast holds.
            0 -> {
                if (showProgress) target.hideProgressDialog()
                @Suppress("UNCHECKED_CAST")
                (payload as (Throwable) -> Unit).invoke(exception)
                if (sendErrors) target.sendErrorMessage(exception)
            }

            // OTP screen: records an analytics call tagged with the send-OTP api name and
            // "apifailed", then posts the exception to mutableNavigation.
            1 -> {
                if (showProgress) target.hideProgressDialog()
                val vm = payload as ForgotDetailOtpViewModel
                EnumNames.initFirebaseSession(
                    "apiName",
                    "profile_forgot_password_send_otp",
                    vm.context,
                    "submitForgetDetailsOTP",
                    "apifailed"
                )
                // The Throwable itself is posted, not a destination, so observers of
                // mutableNavigation receive the failure.
                vm.mutableNavigation.postValue(exception)
                if (sendErrors) target.sendErrorMessage(exception)
            }

            // Forgot-details posts the raw exception to errorEvent. With sendErrors false, nothing
            // else is sent.
            2 -> {
                if (showProgress) target.hideProgressDialog()
                val vm = payload as ForgotDetailsViewModel
                vm.errorEvent.postValue(exception)
                if (sendErrors) target.sendErrorMessage(exception)
            }

            // Alerts only records the analytics call. Any message comes from
            // target.sendErrorMessage, which both alerts constructors enable.
            3 -> {
                if (showProgress) target.hideProgressDialog()
                val vm = payload as AlertsViewModel
                EnumNames.initFirebaseSession(
                    "apiName",
                    "vehicle_fetch_alerts_for_dashboard",
                    vm.context,
                    "alert ",
                    "apifailed"
                )
                if (sendErrors) target.sendErrorMessage(exception)
            }

            4 -> {
                if (showProgress) target.hideProgressDialog()
                // An expired session goes through sendErrorMessageV2. Every other failure becomes
                // an ErrorState on footprintState, carrying vm.lastTask.
                if (exception is InternalException.SessionExpired) {
                    val vm = payload as MyCarbonFootprintViewModel
                    vm.sendErrorMessageV2(exception)
                } else {
                    val vm = payload as MyCarbonFootprintViewModel
                    vm.footprintState.postValue(ErrorState(ErrorStatus(Status.FAILURE, exception, 4), vm.lastTask))
                }
                if (sendErrors) target.sendErrorMessage(exception)
            }

            // Feedback records only the analytics call and relies on sendErrors, which its
            // constructor sets to true.
            5 -> {
                if (showProgress) target.hideProgressDialog()
                val vm = payload as GiveUsFeedbackViewModel
                EnumNames.initFirebaseSession(
                    "apiName",
                    "submit_survery_results",
                    vm.context,
                    "submitSurveyFeedback",
                    "apifailed"
                )
                if (sendErrors) target.sendErrorMessage(exception)
            }

            // The activity feed posts null to requestState rather than an error value.
            6 -> {
                if (showProgress) target.hideProgressDialog()
                val vm = payload as ActivityFeedViewModel
                vm.requestState.postValue(null)
                if (sendErrors) target.sendErrorMessage(exception)
            }

            // Profile posts false to resultData, then logs the failed password change with a
            // bundle naming the api.
            7 -> {
                if (showProgress) target.hideProgressDialog()
                val vm = payload as ProfileViewModel
                vm.resultData.postValue(false)
                val bundle = mapOf("apiName" to "profile_password_change_v2")
                AnalyticsTracker.logEvent(
                    vm.context,
                    "change password",
                    "apifailed",
                    bundle
                )
                if (sendErrors) target.sendErrorMessage(exception)
            }

            // TripsEmpty is not passed to the screen's sendErrorMessage. Reports also has
            // sendErrors false, so an empty trip list produces no error message here at all.
            8 -> {
                if (showProgress) target.hideProgressDialog()
                if (exception !is InternalException.TripsEmpty) {
                    val vm = payload as ReportsViewModel
                    vm.sendErrorMessage(exception)
                }
                if (sendErrors) target.sendErrorMessage(exception)
            }

            // The trip list forwards every failure to its own sendErrorMessage. With sendErrors
            // off, no second message comes from target.
            9 -> {
                if (showProgress) target.hideProgressDialog()
                val vm = payload as TripListViewModel
                vm.sendErrorMessage(exception)
                if (sendErrors) target.sendErrorMessage(exception)
            }

            // This constructor has showProgress false, so the dialog is not hidden. Resetting
            // loading to false is the only progress state cleared, followed by the screen's
            // message, an analytics event and, with sendErrors true, target.sendErrorMessage.
            10 -> {
                if (showProgress) target.hideProgressDialog()
                val vm = payload as DownloadLogBookViewModel
                vm.loading.postValue(false); vm.sendErrorMessage(exception)
                val bundle = mapOf("apiName" to "download_logbook")
                AnalyticsTracker.logEvent(
                    vm.context!!,
                    "logbook ",
                    "apifailed",
                    bundle
                )
                if (sendErrors) target.sendErrorMessage(exception)
            }

            // Landing posts the exception to mutableError.
            11 -> {
                if (showProgress) target.hideProgressDialog()
                val vm = payload as LandingViewModel
                vm.mutableError.postValue(exception)
                if (sendErrors) target.sendErrorMessage(exception)
            }

            // Session expiry goes to sendErrorMessageV2. Any other failure replaces licensesState
            // with a one-element list holding a FAILURE ErrorStatus.
            12 -> {
                if (showProgress) target.hideProgressDialog()
                if (exception is InternalException.SessionExpired) {
                    val vm = payload as LicensesRenewalLicensesViewModel
                    vm.sendErrorMessageV2(exception)
                } else {
                    val vm = payload as LicensesRenewalLicensesViewModel
                    vm.licensesState.postValue(listOf(ErrorStatus(Status.FAILURE, exception, 4)))
                }
                if (sendErrors) target.sendErrorMessage(exception)
            }

            // Pay status, user detail (15) and vehicle (16) send every failure, session expiry
            // included, straight to sendErrorMessageV2.
            13 -> {
                if (showProgress) target.hideProgressDialog()
                val vm = payload as LicensesRenewalPayStatusViewModel
                vm.sendErrorMessageV2(exception)
                if (sendErrors) target.sendErrorMessage(exception)
            }

            // In the province picker, session expiry uses the plain sendErrorMessage rather than
            // V2. Other failures post a one-element FAILURE list to provincesState.
            14 -> {
                if (showProgress) target.hideProgressDialog()
                if (exception is InternalException.SessionExpired) {
                    val vm = payload as ProvincePickerViewModel
                    vm.sendErrorMessage(exception)
                } else {
                    val vm = payload as ProvincePickerViewModel
                    vm.provincesState.postValue(listOf(ErrorStatus(Status.FAILURE, exception, 4)))
                }
                // payload is a private val that both arms above have already cast to
                // ProvincePickerViewModel, so Kotlin smart-casts it here and loadProvinces is
                // callable without another cast.
                val vm = payload
                // The job returned by loadProvinces replaces loadJob, so the province load starts
                // again after every failure, whichever arm ran.
                vm.loadJob = vm.loadProvinces()
                if (sendErrors) target.sendErrorMessage(exception)
            }

            15 -> {
                if (showProgress) target.hideProgressDialog()
                val vm = payload as LicensesUserDetailViewModel
                vm.sendErrorMessageV2(exception)
                if (sendErrors) target.sendErrorMessage(exception)
            }

            16 -> {
                if (showProgress) target.hideProgressDialog()
                val vm = payload as LicensesRenewalVehicleViewModel
                vm.sendErrorMessageV2(exception)
                if (sendErrors) target.sendErrorMessage(exception)
            }

            // The vehicle type picker follows the province pattern: the same split on session
            // expiry, then a fresh loadVehicleTypes job stored in loadJob through the smart-cast
            // payload.
            17 -> {
                if (showProgress) target.hideProgressDialog()
                if (exception is InternalException.SessionExpired) {
                    val vm = payload as VehicleTypePickerViewModel
                    vm.sendErrorMessage(exception)
                } else {
                    val vm = payload as VehicleTypePickerViewModel
                    vm.vehicleTypesState.postValue(listOf(ErrorStatus(Status.FAILURE, exception, 4)))
                }
                val vm = payload
                vm.loadJob = vm.loadVehicleTypes()
                if (sendErrors) target.sendErrorMessage(exception)
            }

            // The simple list picker splits on session expiry like the pickers above but starts no
            // reload.
            18 -> {
                if (showProgress) target.hideProgressDialog()
                if (exception is InternalException.SessionExpired) {
                    val vm = payload as SimpleListPickerViewModel
                    vm.sendErrorMessage(exception)
                } else {
                    val vm = payload as SimpleListPickerViewModel
                    vm.itemsState.postValue(listOf(ErrorStatus(Status.FAILURE, exception, 4)))
                }
                if (sendErrors) target.sendErrorMessage(exception)
            }

            // Same TripsEmpty filter as reports. Here showProgress is true and sendErrors false,
            // so an empty result only closes the dialog.
            19 -> {
                if (showProgress) target.hideProgressDialog()
                if (exception !is InternalException.TripsEmpty) {
                    val vm = payload as GetNorleTroVehiclesViewModel
                    vm.sendErrorMessage(exception)
                }
                if (sendErrors) target.sendErrorMessage(exception)
            }

            // Camera list, and vehicle camera in branch 21, each record an analytics call under
            // their own api name. Both enable sendErrors, so the message comes from
            // target.sendErrorMessage.
            20 -> {
                if (showProgress) target.hideProgressDialog()
                val vm = payload as CameraListViewModel
                EnumNames.initFirebaseSession(
                    "apiName",
                    "turn_camera_streaming_on",
                    vm.context,
                    "ObroVan",
                    "apifailed"
                )
                if (sendErrors) target.sendErrorMessage(exception)
            }

            21 -> {
                if (showProgress) target.hideProgressDialog()
                val vm = payload as VehiclesCameraViewModel
                EnumNames.initFirebaseSession(
                    "apiName",
                    "get_vehicles_camera_list",
                    vm.context,
                    "ObroVan",
                    "apifailed"
                )
                if (sendErrors) target.sendErrorMessage(exception)
            }

            // ValreVia posts the exception to errorLive. With sendErrors false, nothing else is
            // sent here.
            22 -> {
                if (showProgress) target.hideProgressDialog()
                val vm = payload as ValreViaViewModel
                vm.errorLive.postValue(exception)
                if (sendErrors) target.sendErrorMessage(exception)
            }

            // The Obbelor status fetch posts to fetchErrorLive and, with sendErrors true, also
            // calls target.sendErrorMessage.
            23 -> {
                if (showProgress) target.hideProgressDialog()
                val vm = payload as ObbelorStatusFetchViewModel
                vm.fetchErrorLive.postValue(exception)
                if (sendErrors) target.sendErrorMessage(exception)
            }

            // else (24)
            else -> {
                if (showProgress) target.hideProgressDialog()
                // Every id from 0 to 23 has its own arm, and only the GetQuote constructor sets
                // 24, so the payload here is always a GetQuoteViewModel.
                val vm = payload as GetQuoteViewModel
                EnumNames.initFirebaseSession(
                    "apiName",
                    "contact_acme_support",
                    vm.context!!,
                    "contactUs",
                    "apifailed"
                )
                if (sendErrors) target.sendErrorMessage(exception)
            }
        }
    }
}
