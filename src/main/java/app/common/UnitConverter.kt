package app.common

import java.text.NumberFormat
import java.util.Locale

/**
 * Distances and speeds of fleet units in the user's system: unit system 1 is metric (km, km/h),
 * any other is imperial (mi, mph).
 */
object UnitConverter {
    private const val METRES_PER_MILE = 1609.344
    private const val KM_PER_MILE = 1.609344

    /** An odometer reading in metres, in km (system 1) or miles. */
    @JvmStatic
    fun convertDistance(metres: Long, unitSystem: Int): Double =
        if (unitSystem == 1) metres / 1000.0 else metres / METRES_PER_MILE

    /** A speed in km/h, in km/h (system 1) or mph. */
    @JvmStatic
    fun convertSpeed(kmh: Int, unitSystem: Int): Double =
        if (unitSystem == 1) kmh.toDouble() else kmh / KM_PER_MILE

    /** For example 12345.6 in system 1 gives "12,346 km" (grouping and digits follow [locale]). */
    @JvmStatic
    fun formatDistance(distance: Double, unitSystem: Int, locale: Locale): String =
        NumberFormat.getIntegerInstance(locale).format(distance) + if (unitSystem == 1) " km" else " mi"

    /** For example 87.0 in system 1 gives "87 km/h". */
    @JvmStatic
    fun formatSpeed(speed: Double, unitSystem: Int, locale: Locale): String =
        NumberFormat.getIntegerInstance(locale).format(speed) + if (unitSystem == 1) " km/h" else " mph"
}
