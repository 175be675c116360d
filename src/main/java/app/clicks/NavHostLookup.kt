package app.clicks

import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.NavController

/** The NavController of the nav host fragment shown in [hostView] (a FragmentContainerView of an activity). */
fun findNavHostFragmentByView(hostView: FragmentContainerView): NavController {
    var context: Context = hostView.context
    while (context !is FragmentActivity && context is ContextWrapper) context = context.baseContext
    return findNavHostFragmentByView(context as FragmentActivity, hostView)
}
