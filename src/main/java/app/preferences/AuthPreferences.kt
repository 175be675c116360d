/*
 * Stores login state, cached countries, remote-config snapshots and user display and map settings
 * in two private SharedPreferences files. authPrefs holds session data that logout wipes, while
 * retainedPrefs holds values that logout does not touch. Writes go through putPreference, which
 * picks the typed setter from the value's runtime type and turns any other object, including null,
 * into Gson JSON. The object getters read that JSON back with a TypeToken and turn a missing,
 * blank or unparseable string into null or a fresh default. The first instance built is kept in
 * the companion's instance field, and country changes also tag Crashlytics reports.
 */
package app.preferences

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import androidx.lifecycle.MutableLiveData
import app.common.ErrorLogger
import app.common.UserIdentifier
import app.remoteconfig.RemoteConfigCountriesController
import app.remoteconfig.RemoteConfigSubscribersController
import app.remoteconfig.RemoteConfigVersionsController
import com.syleno.enduser.data.country.Country
import com.syleno.enduser.network.apimodel.login.LoginModel
import com.syleno.enduser.ui.components.views.maps.MapConstants
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.lang.reflect.Type
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * This class:
 * - Handles all login cookies
 * - Handles all user-provided preferences
 */
class AuthPreferences(context: Context) {
    companion object {
        /**
         * Runs the whole block on one Editor and then calls apply, so every change in the block is
         * written together; apply updates memory at once and writes to disk asynchronously.
         */
        fun applyEdit(
            preferences: SharedPreferences,
            action: SharedPreferences.Editor.() -> Unit
        ) {
            val editor = preferences.edit()
            action(editor)
            editor.apply()
        }

        /**
         * Hashes the fixed key string with SHA-256 to get a 32-byte AES key, encrypts the UTF-8
         * bytes with AES/ECB/PKCS7Padding and returns the Base64 text. If any step throws, the
         * exception is dropped, enCryptedString stays null and the plain input is returned
         * unchanged.
         */
        fun encrypt(text: String): String {
            val enKey = "YOUR_ENCRYPTION_KEY"
            var enCryptedString: String? = null
            try {
                val messageDigest = MessageDigest.getInstance("SHA-256")
                val digest =
                    messageDigest.digest(enKey.toByteArray(Charsets.UTF_8))
                val enCodeFormat =
                    SecretKeySpec(digest, "AES")
                val key = Cipher.getInstance("AES/ECB/PKCS7Padding")
                key.init(Cipher.ENCRYPT_MODE, enCodeFormat)
                val cipherText = key.doFinal(text.toByteArray(Charsets.UTF_8))
                enCryptedString =
                    Base64.encodeToString(cipherText, Base64.DEFAULT)
            } catch (e: Exception) {
            }
            return (enCryptedString ?: text)
        }

        /**
         * Reverses encrypt with the same SHA-256-derived key by Base64-decoding, decrypting and
         * reading the bytes as UTF-8, so decrypt(encrypt(s)) gives s. Empty input skips
         * decryption, and any exception, such as invalid Base64 or bad padding, leaves the input
         * returned as given.
         */
        fun decrypt(text: String): String {
            val data = "YOUR_ENCRYPTION_KEY"
            var decryptedString = text
            try {
                val sha = MessageDigest.getInstance("SHA-256")
                val key = sha.digest(data.toByteArray(Charsets.UTF_8))

                val cipher = Cipher.getInstance("AES/ECB/PKCS7Padding")
                cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key, "AES"))
                if (text.isNotEmpty()) {
                    val plainText =
                        cipher.doFinal(Base64.decode(text.toByteArray(Charsets.UTF_8), Base64.DEFAULT))
                    decryptedString = String(plainText, Charsets.UTF_8)
                }
            } catch (e: Exception) {
            }
            return decryptedString
        }

        /**
         * The init block sets this to the first AuthPreferences constructed, and later instances
         * leave it pointing at that first one.
         */
        var instance: AuthPreferences? = null

        @JvmStatic fun putPreference(
            preferences: SharedPreferences,
            key: String,
            value: Any?
        ) {
            // Boxed type checks choose the typed setter, so an Int 5 goes through putInt and reads
            // back with getInt, while a Double or a data class falls to else and becomes a JSON
            // string. Null also reaches else, where Gson writes the text null, and the JSON
            // getters parse that back to null.
            when (value) {
                is String -> applyEdit(preferences) { putString(key, value) }
                is Int -> applyEdit(preferences) { putInt(key, value) }
                is Boolean -> applyEdit(preferences) { putBoolean(key, value) }
                is Float -> applyEdit(preferences) { putFloat(key, value) }
                is Long -> applyEdit(preferences) { putLong(key, value) }
                // Other objects are stored as JSON
                else -> applyEdit(preferences) { putString(key, Gson().toJson(value)) }
            }
        }

        /** The same as [putPreference]; callers use these names too. */
        @JvmStatic fun saveObject(preferences: SharedPreferences, key: String, value: Any?) = putPreference(preferences, key, value)

        @JvmStatic fun putValue(preferences: SharedPreferences, key: String, value: Any?) = putPreference(preferences, key, value)

        @JvmStatic fun put(preferences: SharedPreferences, key: String, value: Any?) = putPreference(preferences, key, value)
    }

    // Instance properties/variables ----------------------------------------
    @JvmField val authPrefs: SharedPreferences =
        context.getSharedPreferences("authPrefs_v2", Context.MODE_PRIVATE)
    /**
     * Logout's clear on authPrefs leaves this file alone, so the last login country, countries
     * list, language, remote config, rating counters and map type survive signing out. Both files
     * are declared before autoRefreshState because its initializer reads authPrefs through
     * isAutoRefresh, and Kotlin runs property initializers in order.
     */
    @JvmField val retainedPrefs: SharedPreferences =
        context.getSharedPreferences("retainedPrefs_v2", Context.MODE_PRIVATE)
    // ----------------------------------------------------------------------

    val autoRefreshState: MutableLiveData<Boolean> = MutableLiveData(isAutoRefresh())

    // User credentials and authentication keys ---------------------
    val isUserSignedIn: Boolean
        get() = authPrefs.getBoolean("isUserSignedIn", false)

    /**
     * Removes only the cookies entry and keeps the login model and settings; the contains check
     * avoids an empty edit when nothing is stored.
     */
    fun clearCookies() {
        if (authPrefs.contains("cookies")) {
            applyEdit(authPrefs) { remove("cookies") }
        }
    }

    /**
     * Stores the model as JSON and builds the user id from two of its fields joined by an
     * underscore; with a null model both templates print null, giving null_null.
     */
    fun saveLoginModel(loginModel: LoginModel?) {
        putPreference(authPrefs, "loginModel", loginModel)
        UserIdentifier.setUserId("${loginModel?.out_user_id}_${loginModel?.out_client_user_id}")
    }

    /**
     * Setting choosenCountry to null first empties its cached field, which the getter would
     * otherwise keep returning after the clear. clear then removes every authPrefs key, including
     * the login model and all display switches, and the Crashlytics Country key is blanked.
     */
    fun logout() {
        choosenCountry = null
        applyEdit(authPrefs) { clear() }
        UserIdentifier.setUserId("")
        FirebaseCrashlytics.getInstance().setCustomKey("Country", "")
    }

    fun getAppToken(): String {
        // A missing key returns the empty-string default rather than null.
        return authPrefs.getString("AppToken", "")!!
    }

    /**
     * The backing field caches the last value set. Only while it is null does the getter parse the
     * stored JSON, and a parsed result is not written back to field, so reads after a restart
     * parse again until the setter runs.
     */
    var choosenCountry: Country? = null
        get() {
            var country = field
            if (country == null) {
                val gson: Gson = Gson()
                val json: String? = authPrefs.getString("choosenCountry", null)
                // A missing or blank entry yields null, and Gson failures are logged and also
                // yield null, so a corrupt entry looks the same as no choice.
                if (json != null && !json.isBlank()) {
                    country = try {
                        val type: Type = object : TypeToken<Country>() {}.type
                        gson.fromJson(json, type)
                    } catch (e: JsonParseException) {
                        // Json file is corrupted
                        ErrorLogger.log(e)
                        null
                    } catch (e: IOException) {
                        ErrorLogger.log(e)
                        null
                    } catch (e: Exception) {
                        ErrorLogger.log(e)
                        null
                    }
                }
            }
            return country
        }
        set(choosenCountry) {
            putPreference(authPrefs, "choosenCountry", choosenCountry)
            field = choosenCountry
        }

    /**
     * Uses the same cache-then-parse pattern as choosenCountry but stores in retainedPrefs, so the
     * value still reads back after logout.
     */
    var lastLoginCountry: Country? = null
        get() {
            var country = field
            if (null == country) {
                val gson: Gson = Gson()
                val json: String? = retainedPrefs.getString("lastLoginCountry", null)
                if (json != null && !json.isBlank()) {
                    country = try {
                        val type: Type = object : TypeToken<Country>() {}.type
                        gson.fromJson(json, type)
                    } catch (e: JsonParseException) {
                        // Json file is corrupted
                        ErrorLogger.log(e)
                        null
                    } catch (e: IOException) {
                        ErrorLogger.log(e)
                        null
                    } catch (e: Exception) {
                        ErrorLogger.log(e)
                        null
                    }
                }
            }
            return country
        }
        set(lastLoginCountry) {
            putPreference(retainedPrefs, "lastLoginCountry", lastLoginCountry)

            // Tag crash reports with the country
            val countryCode = lastLoginCountry?.country_code ?: ""
            // A null country sets the Country key to an empty string, the same value logout
            // writes.
            FirebaseCrashlytics.getInstance().setCustomKey("Country", countryCode)
            field = lastLoginCountry
        }

    fun isLastLoginAdminLogin(): Boolean {
        // Returns true when the key has never been stored.
        return retainedPrefs.getBoolean("lastLoginAdminLogin", true)
    }

    // --------------------------------------------------------------

    // Countries data -----------------------------------------------
    fun getCountries(): List<Country>? {
        // Returns null, not an empty list, when the entry is missing, blank or unparseable; a
        // stored JSON array [] gives an empty list, so callers must handle both.
        val gson: Gson = Gson()
        val json: String? = retainedPrefs.getString("prefs_countries", null)
        var countries: List<Country>?
        if (json != null && !json.isBlank()) {
            countries = try {
                val type: Type = object : TypeToken<List<Country>>() {}.type
                gson.fromJson(json, type)
            } catch (e: JsonParseException) {
                // Json file is corrupted
                ErrorLogger.log(e)
                null
            } catch (e: IOException) {
                ErrorLogger.log(e)
                null
            } catch (e: Exception) {
                ErrorLogger.log(e)
                null
            }
        } else {
            countries = null
        }
        return countries
    }
    // --------------------------------------------------------------

    // Current choosen language ------------------------------------
    fun getLanguageName(): String {
        // An empty string means no language has been stored.
        return retainedPrefs.getString("prefs_language_name", "")!!
    }
    // -------------------------------------------------------------

    // Remote Config ------------------------------------
    /**
     * Countries
     */
    fun getRemoteConfigCountriesController(): RemoteConfigCountriesController {
        // Never returns null: a missing, blank or unparseable snapshot, or a stored JSON null,
        // falls back to a newly constructed controller, and that fallback is not saved.
        var remoteConfigCountriesController: RemoteConfigCountriesController?
        val gson = Gson()
        val json = retainedPrefs.getString("pref_remoteconfig_countries_controller", null)
        if (json != null && !json.isBlank()) {
            remoteConfigCountriesController = try {
                val type = object : TypeToken<RemoteConfigCountriesController>() {}.type
                gson.fromJson<RemoteConfigCountriesController>(json, type)
            } catch (e: JsonParseException) {
                ErrorLogger.log(e)
                null// Json file is corrupted
            } catch (e: IOException) {
                ErrorLogger.log(e)
                null
            } catch (e: Exception) {
                ErrorLogger.log(e)
                null
            }
        } else {
            remoteConfigCountriesController = null
        }
        if (remoteConfigCountriesController == null) {
            remoteConfigCountriesController =
                RemoteConfigCountriesController()
        }
        return remoteConfigCountriesController
    }

    /**
     * Versions
     */
    fun getRemoteConfigVersionsController(): RemoteConfigVersionsController {
        // Same fallback rules as the countries controller, read from the versions key.
        var remoteConfigVersionsController: RemoteConfigVersionsController?
        val gson = Gson()
        val json = retainedPrefs.getString("pref_remoteconfig_versions_controller", null)
        if (json != null && !json.isBlank()) {
            remoteConfigVersionsController = try {
                val type = object : TypeToken<RemoteConfigVersionsController>() {}.type
                gson.fromJson<RemoteConfigVersionsController>(json, type)
            } catch (e: JsonParseException) {
                ErrorLogger.log(e)
                null// Json file is corrupted
            } catch (e: IOException) {
                ErrorLogger.log(e)
                null
            } catch (e: Exception) {
                ErrorLogger.log(e)
                null
            }
        } else {
            remoteConfigVersionsController = null
        }
        if (remoteConfigVersionsController == null) {
            remoteConfigVersionsController =
                RemoteConfigVersionsController()
        }
        return remoteConfigVersionsController
    }

    /**
     * Parsed afresh from retainedPrefs on every access, so two reads give different objects and
     * changes to one are not persisted.
     */
    val remoteConfigSubscribersController: RemoteConfigSubscribersController
        get() {
            var remoteConfigSubscribersController: RemoteConfigSubscribersController?
            val gson = Gson()
            val json =
                retainedPrefs.getString("pref_remoteconfig_subscribers_controller", null)
            if (json != null && !json.isBlank()) {
                remoteConfigSubscribersController = try {
                    val type = object : TypeToken<RemoteConfigSubscribersController>() {}.type
                    gson.fromJson<RemoteConfigSubscribersController>(json, type)
                } catch (e: JsonParseException) {
                    ErrorLogger.log(e)
                    null// Json file is corrupted
                } catch (e: IOException) {
                    ErrorLogger.log(e)
                    null
                } catch (e: Exception) {
                    ErrorLogger.log(e)
                    null
                }
            } else {
                remoteConfigSubscribersController = null
            }
            if (remoteConfigSubscribersController == null) {
                remoteConfigSubscribersController =
                    RemoteConfigSubscribersController()
            }
            return remoteConfigSubscribersController
        }

    /**
     * These display and map switches live in authPrefs, so logout resets each to its default:
     * false for most, true for auto refresh and radius clustering.
     */
    val isScreenAlwaysOn: Boolean
        get() = authPrefs.getBoolean("isScreenAlwaysOn", false)

    fun isVehicleGeoFenceOn(): Boolean {
        return authPrefs.getBoolean("isVehicleGeoFenceOn", false)
    }

    fun isShowLabel(): Boolean {
        return authPrefs.getBoolean("isShowLabel", false)
    }

    fun isChangeColor(): Boolean {
        return authPrefs.getBoolean("isChangeColor", false)
    }

    fun isDisplayName(): Boolean {
        return authPrefs.getBoolean("isDisplayName", false)
    }

    /**
     * autoRefreshState takes its initial value from this read at construction.
     */
    fun isAutoRefresh(): Boolean {
        return authPrefs.getBoolean("isAutoRefresh", true)
    }

    fun isRadiusClusterOn(): Boolean {
        return authPrefs.getBoolean("isRadiusClusterOn", true)
    }

    /**
     * Zero means no time has been stored.
     */
    val lastPushDenialRationaleTime: Long
        get() = retainedPrefs.getLong("last_push_denial_rationale_time", 0)

    /**
     * Both rating values read 0 until something is stored.
     */
    val rateTheAppCount: Int
        get() = retainedPrefs.getInt("rateTheAppCount", 0)

    val rateTheAppStatus: Int
        get() = retainedPrefs.getInt("rateTheAppStatus", 0)

    /**
     * Stored as the enum constant's toString and read back with valueOf, which only round-trips
     * while toString returns the constant name. A stored name that is not a MapType constant makes
     * valueOf throw IllegalArgumentException, which this getter does not catch, and with nothing
     * stored it returns GOOGLE_MAP.
     */
    var mapType: MapConstants.MapType
        set(value) {
            retainedPrefs.edit().putString("map_type", value.toString()).apply()
        }
        get() {
            val mapTypeStr =
                retainedPrefs.getString("map_type", MapConstants.MapType.GOOGLE_MAP.toString())!!
            return MapConstants.MapType.valueOf(mapTypeStr)
        }

    val isMapShowPoiLabels: Boolean
        get() = authPrefs.getBoolean("map_show_poi_lables", false)

    // --------------------------------------------------------------
    val loginModel: LoginModel?
        get() {
            // Parsed fresh on each read with no cache, unlike choosenCountry. It is null after
            // logout because clear removes the loginModel key, and a saved null model reads back
            // as null from the stored JSON null.
            val gson: Gson = Gson()
            val json: String? = authPrefs.getString("loginModel", null)
            var loginModel: LoginModel?
            if (json != null && !json.isBlank()) {
                loginModel = try {
                    val type: Type = object : TypeToken<LoginModel>() {}.type
                    gson.fromJson(json, type)
                } catch (e: JsonParseException) {
                    // Json file is corrupted
                    ErrorLogger.log(e)
                    null
                } catch (e: IOException) {
                    ErrorLogger.log(e)
                    null
                } catch (e: Exception) {
                    ErrorLogger.log(e)
                    null
                }
            } else {
                loginModel = null
            }
            return loginModel
        }

    /**
     * Only the first instance is registered. Because init blocks and property initializers run in
     * declaration order, this runs after both preference files and autoRefreshState are set up.
     */
    init {
        if (instance == null) {
            instance = this
        }
    }
}
