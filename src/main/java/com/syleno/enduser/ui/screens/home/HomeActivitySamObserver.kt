/*
 * Adapts a Kotlin lambda to a LiveData Observer, forwarding each onChanged value to it.
 */
package com.syleno.enduser.ui.screens.home

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Wraps [function] as an [Observer]; equality and hash code follow the wrapped function.
 */
internal class HomeActivitySamObserver<T>(
    private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> =
        function

    override fun equals(other: Any?): Boolean {
        return when {
            // Equality requires the other object to be both an Observer and a FunctionAdapter, and
            // then their delegates must be equal.
            other !is Observer<*> -> false
            other !is FunctionAdapter -> false
            else -> getFunctionDelegate() == other.getFunctionDelegate()
        }
    }

    /**
     * Hashes the delegate to stay consistent with equals.
     */
    override fun hashCode() = getFunctionDelegate().hashCode()

    override fun onChanged(t: T) = function(t)
}
