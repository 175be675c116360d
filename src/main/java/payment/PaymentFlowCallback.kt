package payment

import android.content.ContextWrapper
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.syleno.enduser.network.apimodel.login.PaymentDetails
import com.syleno.enduser.ui.screens.home.HomeActivity

/**
 * The last step of Navigator.startPaymentFlow, run once the flow's coroutine has completed: builds
 * the intent that opens Home in a fresh task, carrying the account warning and the payment notice
 * that HomeActivity reads, and hands it to onReturnFromFlow on the main thread.
 */
class PaymentFlowCallback(
    private val ctx: ContextWrapper?,
    private val paymentDetails: PaymentDetails?,
    private val warningMessage: String?,
    private val onReturnFromFlow: (Intent) -> Unit,
    private val showAccountWarning: Boolean,
) : Runnable {

    override fun run() {
        val context = ctx ?: return
        val intent = Intent(context, HomeActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.putExtra(HomeActivity.SHOW_ACCOUNT_WARNING, showAccountWarning)
        intent.putExtra(HomeActivity.SHOW_ACCOUNT_WARNING_MESSAGE, warningMessage.orEmpty())
        // HomeActivity consumes and removes this extra once.
        paymentDetails?.let { intent.putExtra(HomeActivity.PAYMENT_NOTICE, it) }
        Handler(Looper.getMainLooper()).post { onReturnFromFlow(intent) }
    }
}
