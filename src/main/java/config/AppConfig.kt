package config

/**
 * Build-time settings of the app. FEATURES lists features switched on by configuration,
 * whatever the country's feature table says (none in this build).
 */
object AppConfig {
    @JvmField
    val FEATURES = FeatureOverrides(emptyMap())

    class FeatureOverrides(private val values: Map<String, String>) {
        fun containsKey(key: String): Boolean = values.containsKey(key)

        /** The configured value of a feature; empty when it has none. */
        operator fun get(key: String): String = values[key].orEmpty()
    }
}
