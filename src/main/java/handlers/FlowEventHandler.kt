package handlers

/**
 * Receives the values of a screen's internal state flow. Kind picks the screen; the licence
 * renewal vehicle form (kind 21) publishes its state through its SavedStateHandle and needs no
 * other handling, so its values are only kept as the last one seen.
 */
class FlowEventHandler(val kind: Int, val owner: Any) : (Any?) -> Unit {
    var last: Any? = null
        private set

    override fun invoke(value: Any?) {
        last = value
    }
}
