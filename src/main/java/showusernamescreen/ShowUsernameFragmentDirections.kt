package showusernamescreen

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.syleno.mantelematics.R

/**
 * Where the show-username screen can go: the login screen.
 */
object ShowUsernameFragmentDirections {
    fun actionShowUsernameFragmentDialogToLoginActivity(): NavDirections =
        ActionOnlyNavDirections(R.id.action_showUsernameFragmentDialog_to_loginActivity)
}
