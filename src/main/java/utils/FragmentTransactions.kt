package utils

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import fragmentutils.replaceFragment

/**
 * Shows fragment in containerId in place of what is there (fragmentutils.replaceFragment).
 */
fun AppCompatActivity.addFragmentWithDefaults(fragment: Fragment, addToBackStack: Boolean, containerId: Int, animate: Boolean) =
    replaceFragment(fragment, addToBackStack, containerId, animate)
