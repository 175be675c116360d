/*
 * Observes barcode scan outcomes and shows an info dialog with the message of any ERROR result;
 * other results are ignored here, and a value of another type fails the cast.
 */
package app.lanlenia

import com.syleno.enduser.data.barcode.vehicle.VehicleBarcode
import com.syleno.enduser.ui.screens.licenses.renewal.vehicle.LicensesRenewalVehicleFragment

class ScanResultHandler(
    private val fragment: LicensesRenewalVehicleFragment,
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        val scanAnalysesResult = it as VehicleBarcode.ScanAnalysesResult
        if (scanAnalysesResult is VehicleBarcode.ScanAnalysesResult.ERROR) {
            fragment.infoDialogs.showMessageDialog(scanAnalysesResult.message)
        }
    }
}
