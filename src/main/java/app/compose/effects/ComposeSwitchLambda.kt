package app.compose.effects

import app.dialog.selection.SelectionItem
import app.dialog.selection.SelectionViewHolder
import android.view.View
import androidx.appcompat.widget.AppCompatRadioButton

/**
 * Fields are typed by kind: each branch casts source, first and second to different types, so a
 * wrong kind for the stored values throws ClassCastException. (The library kinds stand in ComposeSwitchLambdaMerged.kt.)
 */
class ComposeSwitchLambda(
    val kind: Int,
    val source: Any?,
    val first: Any?,
    val second: Any?
) : Function0<Any?> {

    fun perform() {
        when (kind) {
            else -> {
                // Kind 6 and any other kind checks the radio button before handing the item to the
                // callback.
                val holder = source as SelectionViewHolder
                (holder.radioButton.value as AppCompatRadioButton).isChecked = true
                (first as Function1<Any?, Any?>).invoke(second as SelectionItem)
            }
        }
    }

    override fun invoke(): Any? = when (kind) {
        6 -> {
            perform()
            Unit
        }
        else -> Unit
    }
}
