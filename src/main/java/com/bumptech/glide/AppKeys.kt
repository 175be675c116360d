package com.bumptech.glide

/**
 * Keys of the app's configuration (a project class; R8 moved it into this package).
 */
object AppKeys {
    /**
     * The Remote Config key of the country list, which is also the name of the bundled fallback
     * `assets/countries/<key>.json`.
     */
    @JvmStatic
    fun getCountriesKey(): String = "countries"
}
