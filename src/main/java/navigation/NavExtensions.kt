package navigation

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.Navigator

/**
 * Navigates only when the current destination knows the action, so a second tap during the
 * transition (the destination has already changed) does not crash.
 */
fun NavController.safeNavigate(directions: NavDirections, navOptions: NavOptions?, extras: Navigator.Extras?) {
    val action = currentDestination?.getAction(directions.actionId) ?: graph.getAction(directions.actionId)
    if (action != null || currentDestination?.id == directions.actionId) {
        navigate(directions.actionId, directions.arguments, navOptions, extras)
    }
}
