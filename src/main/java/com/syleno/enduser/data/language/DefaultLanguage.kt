package com.syleno.enduser.data.language

/**
 * The native name of the device's default language (getDefaultLanguageName()).
 */
val defaultLanguageName: String
    get() = getDefaultLanguageName()
