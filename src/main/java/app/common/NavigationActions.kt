package app.common

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment

/** Navigation calls of the data bindings. */
object NavigationActions {

    /** Goes to the destination of [directions], with its arguments. */
    @JvmStatic
    fun navigate(navController: NavController, directions: NavDirections) = navController.navigate(directions)
}

/** Finding a fragment's navigation controller. */
object NavigationUtils {

    /** The NavController of the nav host [fragment] is in. */
    @JvmStatic
    fun findNavController(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)
}
