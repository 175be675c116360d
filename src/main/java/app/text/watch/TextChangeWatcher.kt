package app.text.watch

import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import kotlinx.coroutines.Job

/**
 * A trip card's notes watcher: half a second after the last edit, [callback] gets the text. It
 * remembers the row it was attached to ([itemPosition]) and the cursor, so a rebind of the same row
 * keeps the cursor where it was. [job] is the pending report, if one is kept as a job.
 */
class TextChangeWatcher : TextWatcher {
    var job: Job? = null
    var itemPosition: Int = -1
    var cursorPosition: Int = 0
    var callback: ((String) -> Unit)? = null
    var editText: EditText? = null

    private val handler = Handler(Looper.getMainLooper())
    private var pending: Runnable? = null

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        cursorPosition = editText?.selectionStart ?: 0
        pending?.let { handler.removeCallbacks(it) }
        val text = s?.toString().orEmpty()
        val report = Runnable { callback?.invoke(text) }
        pending = report
        handler.postDelayed(report, 500L)
    }
}
