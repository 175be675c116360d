package com.syleno.enduser.extension

import android.content.Context
import android.content.pm.PackageManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.common.ErrorLogger

/** True when every one of [permissions] is granted. */
fun Context.hasPermissions(permissions: List<String>): Boolean =
    permissions.all { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }

/**
 * Shows [fragment] in [containerId] in place of what is there; with [addToBackStack] back returns
 * to the previous one. [animate] fades the change.
 */
fun AppCompatActivity.replaceFragment(
    fragment: Fragment,
    addToBackStack: Boolean,
    tag: String?,
    containerId: Int,
    animate: Boolean
) {
    val transaction = supportFragmentManager.beginTransaction()
    if (animate) transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
    transaction.replace(containerId, fragment, tag)
    if (addToBackStack) transaction.addToBackStack(tag)
    transaction.commit()
}

/** Observes [liveData] for this owner (a fragment's view while it has one). */
fun <T> LifecycleOwner.observe(liveData: LiveData<T>, block: (T) -> Unit) {
    val owner = if (this is Fragment && view != null) viewLifecycleOwner else this
    liveData.observe(owner, Observer { block(it) })
}

fun Throwable.print() = ErrorLogger.w(this)
