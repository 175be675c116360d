/*
 * Serves as a one-argument callback whose action is chosen by type. Types 0 and 1 refresh the row
 * at index in an activity's or a fragment's adapter once a dialog is delivered. Any other type
 * forwards a string to a wrapped callback when it is short enough.
 */
package app.norletro

import app.dialogs.NorleTroEnableDialog
import app.dialogs.ObbelorEnableDialog
import app.obbelor.ObbelorVehicleListFragment
import com.syleno.enduser.ui.screens.product_services.norletro.NorleTroListActivity
import kotlin.jvm.internal.Lambda

// ── Item updater ─────────────────────────────────────────────────────
class NorleTroItemUpdater : Lambda<Unit>, (Any?) -> Unit {

    constructor(index: Int, type: Int, adapter: Any?) : super(1) {
        this.type = type
        this.adapter = adapter
        this.index = index
    }

    /**
     * This constructor stores the callback in adapter with type 2, so invoke takes the string
     * branch. Here index is the length limit: with index 3, "abc" is passed on and "abcd" is
     * dropped.
     */
    constructor(index: Int, callback: (String) -> Unit) : this(index, 2, callback)

    val adapter: Any?
    val index: Int
    val type: Int

    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                value as NorleTroEnableDialog
                adapter as NorleTroListActivity
                value.let {
                    adapter.norleTroSectionAdapter.notifyItemChanged(index)
                }
            }
            1 -> {
                val it = value as ObbelorEnableDialog
                adapter as ObbelorVehicleListFragment
                adapter.adapter.notifyItemChanged(index)
            }
            else -> {
                // Passes the text on only while it is no longer than [index] characters.
                val it = value as String
                if (it.length <= index) {
                    (adapter as (String) -> Unit).invoke(it)
                }
            }
        }
    }
}
