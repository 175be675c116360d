package transport

import android.content.Context
import com.syleno.enduser.ui.base.BaseActivity
import com.syleno.enduser.ui.base.PaymentFragment

/**
 * Work a fragment posts to its main-thread handler. Kind 5 shows the host activity's logout alert
 * with [title] and [message].
 */
class DeferredAction(
    private val fragment: PaymentFragment,
    private val title: String,
    private val message: String,
    private val context: Context?,
    private val kind: Int
) : Runnable {
    override fun run() {
        if (kind == 5) {
            // Nothing is shown once the fragment has left its activity.
            (fragment.activity as? BaseActivity)?.logoutAlertDialog(title, message)
        }
    }
}
