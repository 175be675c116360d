/*
 * Wraps a lambda as a LiveData Observer and exposes that lambda through FunctionAdapter, so
 * equality and hashing follow the wrapped function.
 */
package com.syleno.enduser.ui.screens.home

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapter to convert lambda functions to Observer
 */
class ObserverAdapter(

    private val function: (Any?) -> Unit,

) : Observer<Any?>, FunctionAdapter {



    override fun getFunctionDelegate(): Function<*> = function



    override fun onChanged(value: Any?) {

        function.invoke(value)

    }



    /**
     * Two adapters around the same lambda compare equal, letting a new wrapper match one already
     * registered when an observer is looked up or removed.
     */
    override fun equals(other: Any?): Boolean {

        return other is Observer<*> &&

                other is FunctionAdapter &&

                getFunctionDelegate() == other.getFunctionDelegate()

    }



    override fun hashCode(): Int {

        return getFunctionDelegate().hashCode()

    }

}
