/*
 * Sends a test-drive booking built from the form state and reports the result's success flag
 * through errorStateMutable and an analytics event. The progress dialog wraps only the network
 * call and appears only when showProgress is true.
 */
package app.testdrive

import kotlinx.coroutines.Dispatchers
import app.network.call.safeApiCall
import app.data.OemRepositoryImpl
import app.data.SubmitTestDriveBooking
import app.datetime.DateFormats
import app.network.call.ErrorMapper
import app.util2.AnalyticsTracker
import com.syleno.enduser.network.requests.oem.BookATestDriveReq
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.enduser.ui.screens.product_services.book_test_drive.BookTestDriveViewModel
import java.time.LocalDateTime
import java.time.ZoneOffset

suspend fun submitBooking(
    showProgress: Boolean,
    baseViewModel: BaseViewModel,
    model: BookTestDriveViewModel,
    form: BookTestDriveVm,
) {
    if (showProgress) baseViewModel.showProgressDialog()
    // The date and time fields are joined into one local date-time, read as UTC and formatted with
    // DateFormats.dateTime. A missing dealership or model id becomes 0, and a missing email or
    // name becomes an empty string.
    val response = safeApiCall(
        Dispatchers.IO,
        SubmitTestDriveBooking(
            BookATestDriveReq(
                bookingDate = LocalDateTime
                    .of(form.date, form.time)
                    .atOffset(ZoneOffset.UTC)
                    .format(DateFormats.dateTime),
                dealershipID = form.dealership?.dealershipsId ?: 0,
                email = form.email ?: "",
                modelID = form.model?.dealershipVehicleId ?: 0,
                name = form.name ?: "",
                phone = "${form.selectedCountry?.phoneCode}${form.phoneNumber}",
                countryCode = form.selectedCountry?.country_code,
            ),
            model.oemRepository as OemRepositoryImpl,
            null,
        ),
    )
    if (showProgress) baseViewModel.hideProgressDialog()
    // The same success flag goes to errorStateMutable and to the analytics event.
    model.errorStateMutable.value = response.success
    AnalyticsTracker.trackEvent(
        model.application,
        "bookTestDrive",
        "oem_submit_booking_test_drive",
        response.success,
    )
}
