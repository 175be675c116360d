package navigation

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions

/** Navigates unless the action is not available from the current destination (safeNavigate). */
fun navigateSafely(navController: NavController, directions: NavDirections, navOptions: NavOptions?, extras: androidx.navigation.Navigator.Extras?) =
    navController.safeNavigate(directions, navOptions, extras)
