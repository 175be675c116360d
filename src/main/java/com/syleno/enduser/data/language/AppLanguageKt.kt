@file:JvmName("AppLanguageKt")

package com.syleno.enduser.data.language

import java.util.Locale

/**
 * On English devices the match depends on country: "us" selects en_us and any other country
 * selects en_gb. Other languages must equal language_code exactly, case-sensitively.
 */
private fun defaultLangCheck(lang : AppLanguage) : Boolean {
    return if (Locale.getDefault().language.equals("en", ignoreCase = false)) {
        if (Locale.getDefault().country.lowercase(Locale.ROOT) == "us") {
            lang.language_code.equals("en_us")
        } else {
            lang.language_code.equals("en_gb")
        }
    } else
        lang.language_code.equals(Locale.getDefault().language, ignoreCase = false)
}

/**
 * Returns the native name of the device's default language, or "en" if none matches.
 */
fun getDefaultLanguageName() : String {
    val appLanguageList = getLanguageList()
    return appLanguageList.find { defaultLangCheck(it) }?.language_native_name ?: "en"
}

/**
 * Returns the API language code for the given native name,
 * or for the device's default language when the name is null or empty.
 */
fun getLanguageCodeForAPI(name : String? = null) : String {
    val appLanguageList = getLanguageList()
    return appLanguageList
        .let {
            // A null or empty name falls back to the device default. Native names match
            // case-sensitively, so "English UK" gives "en".
            if (name.isNullOrEmpty())
                it.find { defaultLangCheck(it) }
            else
                it.find { it.language_native_name.equals(name, ignoreCase = false) }
        }
        ?.language_code_for_API
        ?: "en"
}

/**
 * Returns a list with the language descriptions.
 */
fun getLanguageList() : List<AppLanguage> {

    // A fresh list is built on every call, and lookups take the first match. Local and API codes
    // can differ: "in" locally is "id" for the API.
    val appLanguageList = arrayListOf(
        AppLanguage("العربية", "Arabic", "ar", "ar"),
        AppLanguage("Português", "Portuguese", "pt", "pt_PT"),
        AppLanguage("简体中文", "Chinese (Simplified)", "mo_cn_英国", "zh_Hans"),
        AppLanguage("繁體中文", "Chinese (Traditional)", "hk_tw_英國", "zh_Hant"),
        AppLanguage("Español", "Spanish", "es", "es"),
        AppLanguage("Français", "French", "fr", "fr"),
        AppLanguage("Indonesia", "Indonesian", "in", "id"),
        AppLanguage("Bahasa Melayu", "Malay", "ms", "ms"),
        AppLanguage("Polski", "Polish", "pl", "pl"),
        AppLanguage("ไทย", "Thai", "th", "th"),
        AppLanguage("English US", "English US", "en_us", "en_US"),
        AppLanguage("English UK", "English UK", "en_gb", "en"),
        AppLanguage("ភាសាខ្មែរ", "Khmer", "km", "kh"),
    )
    return appLanguageList
}

/**
 * Returns the local language code for the given API code,
 * or for the device's default language when the code is null or empty.
 */
fun getLocalLanguageCodeFromAPICode(api_code : String? = null) : String {
    val appLanguageList = getLanguageList()
    return appLanguageList
        .let {
            // For example, api_code "kh" returns "km", and an unmatched code returns "en".
            if (api_code.isNullOrEmpty())
                it.find { defaultLangCheck(it) }
            else
                it.find { it.language_code_for_API.equals(api_code, ignoreCase = false) }
        }
        ?.language_code
        ?: "en"
}
