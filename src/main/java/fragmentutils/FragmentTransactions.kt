@file:JvmName("FragmentTransactions")

package fragmentutils

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.syleno.mantelematics.R

/**
 * Shows fragment in containerId in place of what is there, slid in from the right when animate
 * is set; addToBackStack lets Back return to the previous content.
 */
fun AppCompatActivity.replaceFragment(fragment: Fragment, addToBackStack: Boolean, containerId: Int, animate: Boolean) {
    val transaction = supportFragmentManager.beginTransaction()
    if (animate) {
        transaction.setCustomAnimations(
            R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right
        )
    }
    transaction.replace(containerId, fragment)
    if (addToBackStack) {
        transaction.addToBackStack(null)
    }
    transaction.commit()
}
