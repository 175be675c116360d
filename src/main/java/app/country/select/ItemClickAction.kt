package app.country.select

/**
 * A row click as a plain action: calls clickListener with the row's position, its item and kind
 * (which of the row's clicks it is).
 */
class ItemClickAction(
    private val clickListener: Function3<Any?, Any?, Any?, Any?>,
    private val position: Int,
    private val item: Any?,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        clickListener.invoke(position, item, kind)
    }
}
