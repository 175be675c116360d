/*
 * Acts as a no-argument callback for the account selection screen: it reads the action stored in
 * the hosting activity's intent and navigates on with the account held by the fragment's listener.
 * The username screen is chosen only for a ForgotUsername action. Any other action, a missing
 * action or a null activity or intent leads to the reset-password route.
 */
package app.norlemex

import android.os.Build
import android.os.Parcelable
import androidx.navigation.fragment.findNavController
import extensions.getParcelableCompat
import app.navigation.navigateSafe
import com.syleno.enduser.ui.screens.auth.forgotdetails.ForgotDetailsActivity
import com.syleno.enduser.ui.screens.auth.selectaccount.SelectAccountFragment

class ForgotDetailsNavigation(
    private val fragment: SelectAccountFragment
) : () -> Unit {
    override fun invoke() {
        /** get the values to navigate */
        val mListener = fragment.listener ?: return
        val action: ForgotDetailsActivity.Action? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                fragment.activity?.intent?.getParcelableCompat(
                    "extra.action",
                    ForgotDetailsActivity.Action::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                val parcelable = fragment.activity?.intent?.getParcelableExtra<Parcelable>(
                    "extra.action"
                )
                // A parcelable of any other type becomes null here and so takes the reset-password
                // branch.
                parcelable as? ForgotDetailsActivity.Action
            }

        if (action is ForgotDetailsActivity.Action.ForgotUsername) {
            fragment.findNavController()
                .navigateSafe(ActionToShowUsernameFragment(mListener.selectedAccount))
        } else {
            fragment.findNavController()
                .navigateSafe(ActionToResetPasswordFragment(mListener.selectedAccount))
        }
    }
}
