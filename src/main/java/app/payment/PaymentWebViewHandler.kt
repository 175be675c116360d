/*
 * Reacts to URLs from the payment web view. A URL aimed at the chosen country's license-payment
 * endpoint has its payload decoded, and the result is sent to the pay-status screen. A second
 * handler makes back presses leave the screen, and both act through the fragment passed in.
 */
package app.payment

import android.util.Base64
import androidx.activity.OnBackPressedCallback
import androidx.core.net.toUri
import androidx.navigation.fragment.findNavController
import app.common.ErrorLogger
import com.syleno.enduser.ui.screens.licenses.renewal.webview.LicensePaymentResult
import com.syleno.enduser.ui.screens.licenses.renewal.webview.WebViewFragment
import navigation.safeNavigate

class PaymentWebViewHandler(private val fragment : WebViewFragment) : (String) -> Unit{
    override fun invoke(p1: String) {
        // The match is case-sensitive, and with no chosen country the null prefix becomes the text
        // null, so ordinary URLs don't match.
        if(p1.startsWith(fragment.preferencesManager.choosenCountry?.baseUrl+"src/jsonrpc/index.php?licensePayment", false)){
            try{
                val uri = p1.toUri()
                // The payment result arrives Base64-encoded as fields separated by ';'
                val darr =  android.util.Base64.decode(uri.getQueryParameter("licensePayment"), Base64.DEFAULT)
                val str = String(darr)
                val elements = str.split(";")

                // Only "OK" maps to paid and anything else to cancelled, while the next three
                // fields pass through unchanged.
                fragment.findNavController().safeNavigate(
                    ActionToPayStatus().also { it.values["pay_status"] = LicensePaymentResult(
                        when(elements[0]){
                                      "OK" -> PaymentStatus.PAYED
                                      "NOT-OK" -> PaymentStatus.CANCELLED
                                      else -> PaymentStatus.CANCELLED
                                  },
                        elements[1],
                        elements[2],
                        elements[3],
                ) }, null, null)
            }catch(exception : Exception){
                // Bad Base64 or fewer than four fields throws, so this logs the error and skips
                // navigation.
                ErrorLogger.w(exception)
            }
        }
    }
}

class PaymentBackPressHandler(private val fragment : WebViewFragment) : (OnBackPressedCallback) -> Unit{
    override fun invoke(p1: OnBackPressedCallback) {
        // Pops the back stack without stepping back through the web view's history.
        fragment.findNavController().popBackStack()
    }
}
