package app.country.select

import android.view.View
import app.tripstatus.StatusClickAction

/**
 * A row's click, relayed to the list's [clickListener] as (position, item, action); kind 4 is a
 * trip-type (status) row (action StatusClickAction.CARD). The class was missing.
 */
class ItemClickListener(
    private val clickListener: (Int, Any?, Any?) -> Any?,
    private val position: Int,
    private val item: Any?,
    private val kind: Int,
) : () -> Unit, View.OnClickListener {
    override fun invoke() {
        when (kind) {
            4 -> clickListener(position, item, StatusClickAction.CARD)
            else -> clickListener(position, item, null)
        }
    }

    override fun onClick(view: View?) = invoke()
}
