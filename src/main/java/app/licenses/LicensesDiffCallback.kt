/*
 * Decides for a list differ whether two LicensesRes rows are the same entry, matched by basket_id,
 * and whether their shown fields changed; any non-LicensesRes item never matches.
 */
package app.licenses

import app.ui.screenactions.AdapterDiffBase
import com.syleno.enduser.network.apimodel.license.LicensesRes

class LicensesDiffCallback : AdapterDiffBase(Any::class) {
    override fun itemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return (oldItem is LicensesRes && newItem is LicensesRes &&
                oldItem.basket_id == newItem.basket_id)
    }

    override fun contentsTheSame(oldItem: Any, newItem: Any): Boolean {
        // Only registration, expiration date, total amount and status are compared, so a change in
        // any other field does not redraw the row.
        return (oldItem is LicensesRes && newItem is LicensesRes &&
                oldItem.vehicleRegistration == newItem.vehicleRegistration &&
                oldItem.licenseExpirationDate == newItem.licenseExpirationDate &&
                oldItem.totalAmount == newItem.totalAmount &&
                oldItem.status == newItem.status)
    }
}
