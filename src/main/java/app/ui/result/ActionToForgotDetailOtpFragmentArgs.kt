package app.ui.result

import android.os.Bundle
import androidx.navigation.NavDirections
import com.syleno.enduser.network.requests.account.RequestOtpData
import com.syleno.mantelematics.R

/**
 * Navigation from the forgot-details form to the code screen, with the code request as its
 * argument.
 */
data class ActionToForgotDetailOtpFragmentArgs(val requestOtpData: RequestOtpData) : NavDirections {
    override val actionId: Int
        get() = R.id.action_to_forgotDetailOtpFragment

    override val arguments: Bundle
        get() = Bundle().apply { putParcelable("requestOtpData", requestOtpData) }
}
