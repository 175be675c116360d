package app.testdrive

import android.location.Location
import com.syleno.enduser.ui.screens.product_services.book_test_drive.BookTestDriveFragment

class LocationDealershipLoader(
    private val fragment: BookTestDriveFragment,
    private val location: Location
) : suspend () -> Any? {

    /**
     * Coordinates are sent as decimal strings, for example -33.9 becomes "-33.9". The repository
     * result is returned unchanged.
     */
    override suspend fun invoke(): Any? = with(
        fragment.bookTestDriveViewModel
    ) {
        val latting = location.latitude.toString()
        val long = location.longitude.toString()
        oemRepository.getAvailableDealerships(latting, long)
    }
}
