package app.forgot.otp

import androidx.navigation.NavController
import androidx.navigation.NavDirections

/** Goes to the destination of directions (the code screen's next step). */
internal fun navigate(navController: NavController, directions: NavDirections) = navController.navigate(directions)
