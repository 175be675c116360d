package app.navigation

import androidx.navigation.NavController
import androidx.navigation.NavDirections

/**
 * Navigates only when the current destination has the action (a second tap during a transition
 * does nothing instead of throwing).
 */
fun NavController.navigateSafe(directions: NavDirections) {
    val current = currentDestination ?: return
    if (current.getAction(directions.actionId) != null || graph.getAction(directions.actionId) != null) {
        navigate(directions)
    }
}
