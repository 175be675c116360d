package app.callbacks

/** Default click callbacks of list adapters, used until a screen assigns its own. */
object DefaultCallbacks {
    /** Ignores the clicked item. */
    @JvmField
    val EMPTY: (Any?) -> Unit = {}
}
