package app.common

/**
 * Values shared by the vehicle list screens.
 */
object CommonConstants {
    /**
     * The sort and search option the vehicle list starts with (0 = by vehicle name).
     */
    @JvmField
    var defaultSortIndex: Int = 0
}
