/*
 * Base RecyclerView holder that lazily obtains a data binding for its item view and leaves each
 * subclass to bind an item's index and value.
 */
package app.binding.holder

import android.view.View

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.Adapter

import app.lambdas.SharedLambdas

abstract class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Built on first access only, then cached for the life of this holder.
     */
    internal val binding: ViewDataBinding? by lazy(
        ViewBindingProvider(itemView, 0),
    )

    abstract fun bind(
        index: Int,
        value: Any?,
        listener: Function3<Any?, Any?, Any?, Any?> = SharedLambdas.defaultBindListener,
        extra: Adapter<*>? = null,
    )

    open fun viewHolderBinder(value: Any?) {
    }
}
