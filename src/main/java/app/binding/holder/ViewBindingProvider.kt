/*
 * Zero-argument initializer that returns the data binding for a stored view, as BindingViewHolder
 * uses it for its lazily built binding field.
 */
package app.binding.holder

import android.view.View

import androidx.databinding.ViewDataBinding
import androidx.databinding.DataBindingUtil

import kotlin.jvm.internal.Lambda

class ViewBindingProvider(val view: View, val index: Int) :
    Lambda<ViewDataBinding?>(0), Function0<ViewDataBinding?> {

    /**
     * DataBindingUtil.bind reuses a binding already attached to the view and otherwise creates
     * one, so repeated calls yield the same binding object.
     */
    override fun invoke(): ViewDataBinding? {
        val view = view

        // Every branch calls DataBindingUtil.bind(view), so the result does not depend on index.
        when (index) {
            0 -> return when (index) {
                0 -> DataBindingUtil.bind(view)

                else -> DataBindingUtil.bind(view)
            }

            else -> {
                return when (index) {
                    0 -> DataBindingUtil.bind(view)

                    else -> DataBindingUtil.bind(view)
                }
            }
        }
    }
}
