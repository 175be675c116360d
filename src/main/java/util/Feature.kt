package util

import app.config.FeatureConfig

/**
 * The app's switchable features. The shrinker passed them on as ids, `ordinal + 1`
 * (AppUtils.isFeatureEnabled(6, null) is HOW_TO), so the order must stay as it is.
 */
enum class Feature {
    LOGIN_DISCLAIMER,
    RATE_APP,
    BOOK_A_SERVICE,
    BOOK_TEST_DRIVE,
    ABOUT,
    HOW_TO,
    BUY_SOLUTION;

    /**
     * Same rule as AppUtils.isFeatureEnabled, for one feature and the given country code.
     */
    fun isEnabledFor(domain: String?): Boolean = AppUtils.isFeatureEnabled(this, domain)

    companion object {
        @JvmStatic
        fun fromId(id: Int): Feature = entries[id - 1]
    }
}
