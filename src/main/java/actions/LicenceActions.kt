package actions

import android.view.View

/** What the licence form's fields and button do (LicenceFragment). */
interface LicenceActions {
    /** The driving licence's expiry date. */
    fun showDatePicker(view: View)

    /** The vehicle's year of make (the year only). */
    fun showExpiryDatePicker(view: View)

    /** A list to pick from: "VEHICLE_LIST", "BRAND_MODEL" or the year. */
    fun openSelectionScreen(selectionType: String)

    fun onSubmit()
}
