package preferences

import android.content.Context
import app.preferences.AuthPreferences
import com.google.gson.Gson
import com.syleno.enduser.data.country.Country
import com.syleno.enduser.data.service.LicenceDetails
import com.syleno.enduser.network.apimodel.login.LoginModel

/**
 * The signed-in account's stored values as the fines and licences screens read them: a view over
 * the stores of [context]'s app (AuthPreferences reads what the app's own instance persisted).
 */
class PreferencesManager(context: Context) {
    private val preferences: AuthPreferences = AuthPreferences(context.applicationContext)

    /** The country chosen at sign-in. */
    fun getCountry(): Country? = preferences.choosenCountry

    fun getSelectedCountry(): Country? = preferences.choosenCountry

    fun savedCountry(): Country? = preferences.choosenCountry

    val loginModel: LoginModel?
        get() = preferences.loginModel

    /** Keeps the licence form's details (JSON under "licence_details"). */
    fun saveLicenceDetails(details: LicenceDetails) {
        preferences.authPrefs.edit().putString("licence_details", Gson().toJson(details)).apply()
    }

    fun getLicenceDetails(): LicenceDetails? =
        preferences.authPrefs.getString("licence_details", null)?.let { Gson().fromJson(it, LicenceDetails::class.java) }
}
