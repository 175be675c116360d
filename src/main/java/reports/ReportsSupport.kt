package reports

import app.preferences.AuthPreferences
import com.syleno.enduser.network.apimodel.login.LoginModel

/*
 * Calls of the reports screen under the names its classes use.
 */

/** The signed-in user's login reply (its ids go with each report request). */
fun AuthPreferences.getLoginModel(): LoginModel? = loginModel

/**
 * Observer of the shared report selections: kind 0 takes the start date (a Calendar) of
 * ReportsViewModel.firstStaticData, kind 1 the vehicle (a FleetList) of secondStaticData.
 */
internal class ReportsDataCallback(private val fragment: ReportsFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (value == null) return
        when (kind) {
            0 -> FleetSelectionCallback(fragment, 0).invoke(value)
            else -> FleetSelectionCallback(fragment, 1).invoke(value)
        }
    }
}
