package handlers

/**
 * Receives the values of a screen's internal state flow. Kind picks the screen; for the licence
 * renewal vehicle form (kind 21) the values are the typed tare, kept in the form's state. The last
 * value seen is kept.
 */
class FlowEventHandler(val kind: Int, val owner: Any) : (Any?) -> Unit {
    var last: Any? = null
        private set

    override fun invoke(value: Any?) {
        last = value
        if (kind == 21) {
            (owner as? com.syleno.enduser.ui.screens.licenses.renewal.vehicle.LicensesRenewalVehicleViewModel)?.setTare(value?.toString().orEmpty())
        }
    }
}
