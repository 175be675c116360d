/*
 * Logs a user in through a single JSON-RPC call and turns the reply into either a stored session
 * or a thrown InternalException. requestLogin builds the params object, wraps it in a
 * version/method/id envelope and sends it on the IO dispatcher, then branches on errorCode. The
 * failure counters attemptCount and retryCount are held by this instance and tied to lastUsername,
 * which starts from the decrypted name in retained preferences. They reset when a different user
 * name is tried or when a login succeeds. nounce and createdTime are rewritten on every call.
 */
package app.data

import android.content.Context
import android.os.Build
import android.util.Base64
import app.common.CryptoUtils
import app.messaging.AppConfig
import app.network.call.mapExceptions
import app.network.call.JsonRpcApi
import app.network.call.suspendInvoke
import app.preferences.AuthPreferences
import com.syleno.enduser.app.common.dependencyinjection.application.service.network.InternalException
import com.syleno.enduser.data.country.Country
import com.syleno.enduser.network.apimodel.NewBaseResponse
import com.syleno.enduser.network.apimodel.login.LoginModel
import com.syleno.enduser.persistency.database.SylenoDatabase
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * Performs the `mobile_login_v2` JSON-RPC login. The password is hashed, combined with a random
 * nonce and the creation time, hashed again and sent Base64-encoded together with the nonce.
 */
class LoginRepository(
    val context: Context,
    private val apiService: JsonRpcApi,
    private val responseSerializer: AppConfig,
    private val database: SylenoDatabase,
    val sessionStore: AuthPreferences,
    private val authListener: CampaignRepository,
) : AuthRepository {

    /**
     * Counters are compared against this name, so a different user starts with both counters back
     * at zero.
     */
    private var lastUsername: String
    private var attemptCount = 0
    private var retryCount = 0
    /**
     * Both this field and createdTime are set in requestLogin before the hash is built, and each
     * call overwrites them.
     */
    private lateinit var nounce: String
    private lateinit var createdTime: String

    init {
        val prefs = sessionStore.retainedPrefs
        lastUsername = AuthPreferences.decrypt(prefs.getString("lastLoginUsername", "")!!)
    }

    /**
     * Builds the login request, sends it on the IO dispatcher and returns the first
     * `LoginModel` of `NewBaseResponse.result`, or `null` when there is no response body or result.
     */
    override suspend fun requestLogin(
        user: String,
        uuid: String,
        pass: String,
        oneTimeToken: Boolean,
        enrollmentSuccess: Boolean,
        country: Country,
        fromPendingList: Boolean,
    ): LoginModel? {
        val mutableParam = JsonObject()
        mutableParam.addProperty("loginSourceIp", "x")
        mutableParam.addProperty("userName", user)
        // SecureRandom.nextInt(999999999) gives a value from 0 to 999999998. It is formatted with
        // Locale.US so the digits hashed are plain ASCII decimal.
        nounce = String.format(Locale.US, "%d", SecureRandom().nextInt(999999999))
        val hashPassword = CryptoUtils.hash(pass)
        // The timestamp is formatted in UTC with a literal 'Z'. The same string goes into the hash
        // and into create_ts, so the receiver gets every input of the outer hash except the
        // password.
        val df = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
        df.timeZone = TimeZone.getTimeZone("UTC")
        createdTime = df.format(Calendar.getInstance().time)
        // The outer hash covers nonce, then time, then the password hash, concatenated in that
        // order.
        val str = String.format("%s%s%s", nounce, createdTime, hashPassword)
        val p = CryptoUtils.hash(str)
        val encPassword = Base64.encodeToString(p.toByteArray(), Base64.DEFAULT)
        // The raw nonce has already been used in the hash above; only after that is it replaced by
        // its Base64 form, which is what the request carries.
        nounce = Base64.encodeToString(nounce.toByteArray(), Base64.DEFAULT)

        mutableParam.addProperty("password", encPassword)
        mutableParam.addProperty("clientUserName", uuid)
        mutableParam.addProperty("osVersion", Build.VERSION.RELEASE)
        mutableParam.addProperty("loginSourceId", 30)
        mutableParam.addProperty("nounce", nounce)
        mutableParam.addProperty("blockLoginPayment", true)
        mutableParam.addProperty("fleetWebUrl", country.fleetWebUrl)
        mutableParam.addProperty("dbUrl", country.dbUrl)

        if (!country.commsUrl.isNullOrBlank()) {
            mutableParam.addProperty("commsUrl", country.commsUrl)
        }
        mutableParam.addProperty("create_ts", createdTime)

        mutableParam.addProperty("application_type", 6)

        // When a login model from an earlier session is stored, its user name is sent as
        // oldUserName.
        val m = sessionStore.loginModel
        if (m != null) {
            mutableParam.addProperty("oldUserName", m.out_user_name)
        }
        // When no token is stored, the default is used and an empty string is sent.
        val fcmToken = sessionStore.retainedPrefs.getString("fcmToken", "")
        mutableParam.addProperty("device_target", fcmToken!!)
        mutableParam.addProperty("appVersion", "v2.23.84 (100)")


        val mutableParamsList = JsonArray()
        mutableParamsList.add(mutableParam)


        val mutableParams = JsonObject()
        mutableParams.addProperty("version", "2.0")
        mutableParams.addProperty("method", "mobile_login_v2")
        mutableParams.addProperty("id", 10)
        mutableParams.add("params", mutableParamsList)

        val mediaType = "application/json".toMediaTypeOrNull()
        val requestBody = mutableParams.toString().toRequestBody(mediaType)

        // The chosen country is stored before the request, so it changes even when the login then
        // fails.
        sessionStore.choosenCountry = country

        var loginResponse: Response<NewBaseResponse<List<LoginModel>>>? = null
        // The reply is captured into the outer var from inside the lambda. It stays null if
        // nothing is assigned, and that null is then handled like a failed login.
        withContext(Dispatchers.IO) {
            mapExceptions {
                loginResponse = suspendInvoke {
                    // Every case sends the same mobile_login_v2 body through loginUser; the body
                    // alone tells the server what is meant.
                    if (AppConfig.isTestUrl) {
                        return@suspendInvoke apiService.loginUser(requestBody)
                    }
                    if (oneTimeToken) {
                        return@suspendInvoke apiService.loginUser(requestBody)
                    }
                    if (enrollmentSuccess) {
                        return@suspendInvoke apiService.loginUser(requestBody)

                    } else {
                        return@suspendInvoke apiService.loginUser(requestBody)
                    }
                }
            }
        }
        val responceVal = loginResponse?.body()
        // Only errorCode 1 is a login: any other reply is refused as loginUserCall (app/data/LoginCoroutine.kt)
        // maps it, with its attempt counters. On success the session cookies (the Set-Cookie values) are
        // kept for the calls that follow.
        if (responceVal == null || responceVal.errorCode != 1) {
            if (lastUsername != user) {
                attemptCount = 0
                retryCount = 0
            }
            lastUsername = user
            val failure = responceVal
            val error: InternalException = when {
                // Code 123 is checked before the attempt threshold, so it always yields
                // AccountBlocked. Code 138 only does so while fewer than two failures have been
                // counted.
                failure != null && failure.errorCode == 123 ->
                    InternalException.AccountBlocked(failure.error)
                // This branch does not increment, so once two failures are counted every later
                // failure for the same user lands here. Example: two replies with code 105 raise
                // attemptCount to 2, and the third failure throws MultipleIncorrectPassword.
                attemptCount >= 2 ->
                    InternalException.MultipleIncorrectPassword
                failure != null && failure.errorCode == 138 ->
                    InternalException.AccountBlocked(failure.error)
                failure != null && failure.errorCode == 105 -> {
                    attemptCount++
                    InternalException.IncorrectPasswordOrCountry(failure.error)
                }
                failure != null && (failure.errorCode == 192 || failure.errorCode == 191) -> {
                    attemptCount++
                    InternalException.AccountDisabledOrLocked(failure.error)
                }
                // Example for the same user: the first 121 sets attemptCount to 1 and retryCount
                // to 1 and gives IncorrectCredentials. The second raises both counters to 2 and
                // gives IncorrectPasswordShowYouTubeAlert. The third hits the attempt threshold
                // above.
                failure != null && (failure.errorCode == 121 || failure.errorCode == 122) -> {
                    attemptCount++
                    if (++retryCount >= 2) {
                        InternalException.IncorrectPasswordShowYouTubeAlert
                    } else {
                        InternalException.IncorrectCredentials(failure.error, errorCode = failure.errorCode)
                    }
                }
                else -> {
                    attemptCount++
                    InternalException.IncorrectPasswordOrCountry(failure?.error)
                }
            }
            throw error
        }
        // A successful login clears both counters, so later failures count from zero again.
        attemptCount = 0
        retryCount = 0
        // When the reply has no Set-Cookie headers, an empty list is stored.
        AuthPreferences.putPreference(sessionStore.authPrefs, "cookies", loginResponse?.headers()?.values("Set-Cookie") ?: emptyList<String>())
        // The session the landing screen logs in with again: the account, its country and, for a user
        // who stays signed in (oneTimeToken), the password.
        sessionStore.saveLoginModel(responceVal.result?.get(0))
        sessionStore.lastLoginCountry = country
        if (oneTimeToken) AuthPreferences.putPreference(sessionStore.authPrefs, "password", AuthPreferences.encrypt(pass))

        // Returns the same first result entry that was just saved.
        return responceVal?.result?.get(0)
    }
}
