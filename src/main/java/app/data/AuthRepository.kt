package app.data

import com.syleno.enduser.data.country.Country
import com.syleno.enduser.network.apimodel.login.LoginModel

/**
 * Signs the user in (`mobile_login_v2`); LoginRepository is the implementation.
 */
interface AuthRepository {
    suspend fun requestLogin(
        user: String,
        uuid: String,
        pass: String,
        oneTimeToken: Boolean,
        enrollmentSuccess: Boolean,
        country: Country,
        fromPendingList: Boolean,
    ): LoginModel?
}
