package fragments

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Shows [fragment] in [containerViewId] of [activity]: it replaces the container's fragment when
 * [replace] is set (else it is added), and the change goes on the back stack when [addToBackStack]
 * is set.
 */
fun addFragmentWithDefaults(
    activity: FragmentActivity,
    fragment: Fragment,
    addToBackStack: Boolean = false,
    containerViewId: Int,
    replace: Boolean = false,
) {
    activity.supportFragmentManager.beginTransaction().apply {
        if (replace) replace(containerViewId, fragment) else add(containerViewId, fragment)
        if (addToBackStack) addToBackStack(null)
    }.commit()
}
