package enums

/** The index a state row's status code takes in a screen's mapping table (the code itself). */
object EnumOrdinals {
    @JvmStatic
    fun ordinalOf(status: Int): Int = status
}
