package app.text.watch

import android.text.Editable
import android.widget.TextView
import app.util2.delay

internal class SelectionSaveCoroutine(val owner: TextChangeWatcher, val editable : Editable) {

    suspend fun run() {
        // waits, then stores the cursor position and notifies the action
        delay(owner.delayMillis)
        // Falls back to 0 when there is no text view.
        owner.selectionStart = owner.textView?.selectionStart ?: 0
        owner.action.invoke(editable, owner)
    }
}
