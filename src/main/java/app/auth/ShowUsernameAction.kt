/*
 * A callback whose kind picks the action: kind 0 closes the hosting activity with result code -1
 * (Activity.RESULT_OK), and any other kind navigates to the reset-password destination for the
 * account held in the fragment's shared view model.
 */
package app.auth

import app.common.ComposeUtils
import com.syleno.enduser.ui.screens.auth.showusername.ShowUsernameFragment

class ShowUsernameAction(private val showUsernameFragment: ShowUsernameFragment, private val kind: Int) : Function0<Unit> {

    override fun invoke() {
        when (kind) {
            0 -> {
                val fragment = showUsernameFragment
                // activity is null once the fragment is detached, and both steps are then skipped.
                val activity = fragment.activity
                if (activity != null) {
                    activity.setResult(-1)
                }
                val activity2 = fragment.activity
                if (activity2 != null) {
                    activity2.finish()
                }
            }
            else -> {
                val fragment2 = showUsernameFragment
                val nav = ComposeUtils.findNavController(fragment2)
                val key = ShowUsernameFragment.DEFAULT_VALUE
                // The cast throws ClassCastException if the shared value is not
                // ShowUsernameFragmentArgs.
                val selectedAccountData = (fragment2.sharedViewModel.value as ShowUsernameFragmentArgs).selectedAccountData
                nav.navigate(ResetPasswordAction(selectedAccountData))
            }
        }
    }
}
