package app.testdrive

import am.k0_2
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
    // Date and time are joined and stamped as UTC as they stand, with no shift from the device
    // zone.
    val response = ErrorMapper.fetchWithoutContext(
        k0_2.b,
        SubmitTestDriveBooking(
            BookATestDriveReq(
                dateTime = LocalDateTime
                    .of(form.date, form.time)
                    .atOffset(ZoneOffset.UTC)
                    .format(DateFormats.dateTime),
                dealershipsId = form.dealership?.dealershipsId ?: 0,
                email = form.email ?: "",
                dealershipVehicleId = form.model?.dealershipVehicleId ?: 0,
                name = form.name ?: "",
                phoneNumber = "${form.selectedCountry?.phoneCode}${form.phoneNumber}",
                countryCode = form.selectedCountry?.country_code,
            ),
            model.oemRepository as OemRepositoryImpl,
            null,
        ),
    )
    // Uses the same flag as the show call, so the dialog is hidden only when it was shown.
    if (showProgress) baseViewModel.hideProgressDialog()
    model.errorStateMutable.value = true
    AnalyticsTracker.trackEvent(
        model.application,
        "bookTestDrive",
        "oem_submit_booking_test_drive",
        true,
    )
}
