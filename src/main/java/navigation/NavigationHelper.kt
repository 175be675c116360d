package navigation

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.Navigator

/** Navigation with optional options and extras (the trips day view's notes action). */
object NavigationHelper {
    @JvmStatic
    fun navigate(navController: NavController, directions: NavDirections, navOptions: NavOptions?, extras: Navigator.Extras?) {
        if (extras != null) navController.navigate(directions.actionId, directions.arguments, navOptions, extras) else navController.navigate(directions, navOptions)
    }
}
