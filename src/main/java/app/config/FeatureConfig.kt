package app.config

/**
 * Build-time feature switches, by feature name. A blank value enables the feature everywhere;
 * otherwise the value lists the country codes it applies to ("!za" excludes one). A feature
 * missing from the map is off.
 */
object FeatureConfig {
    @JvmField
    val FEATURES: Map<String, String> = mapOf(
        "LOGIN_DISCLAIMER" to "",
        "RATE_APP" to "",
        "BOOK_A_SERVICE" to "",
        "BOOK_TEST_DRIVE" to "",
        "ABOUT" to "",
        "HOW_TO" to "",
        "BUY_SOLUTION" to "",
    )
}
