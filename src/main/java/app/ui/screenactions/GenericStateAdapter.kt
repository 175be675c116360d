/*
 * Base RecyclerView adapter that keeps its items in an AsyncListDiffer, built from the subclass's
 * getAdapterDiff. Subclasses map items to view types, create and bind holders, and receive clicks
 * through relayClickListener. Item count, view type and binding all read differ.currentList. They
 * therefore reflect the last list the differ applied, which may lag a list just submitted.
 */
package app.ui.screenactions

import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import app.binding.holder.ListCallback

abstract class GenericStateAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    abstract fun getAdapterDiff(): AdapterDiffBase
    /**
     * The differ is lazy, so the abstract getAdapterDiff is not called during the base
     * constructor, before the subclass is initialised.
     */
    internal val differ: AsyncListDiffer<Any> by lazy {
        AsyncListDiffer(this, getAdapterDiff())
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    abstract fun itemViewType(item: Any): Int

    abstract fun layoutViewType(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder

    abstract fun getBindViewHolder(
            holder: RecyclerView.ViewHolder, position: Int, item: Any, relayClick: (Int, Any, Enum<*>?) -> Unit
    )

    override fun getItemViewType(position: Int): Int {
        return itemViewType(differ.currentList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return layoutViewType(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is GenericStateViewHolder) {
            // Both branches pass relayClickListener to the subclass: a function reference for
            // GenericStateViewHolder, and a lambda making the same call for other holders.
            getBindViewHolder(holder, position, differ.currentList[position], ::relayClickListener)
        } else {
            getBindViewHolder(holder, position, differ.currentList[position])
            { index: Int, item: Any, action: Enum<*>? ->
                relayClickListener(index, item, action)
            }
        }
    }

    abstract fun relayClickListener(index: Int, item: Any, clickAction: Enum<*>?)

    fun setList(list: List<Any>) {
        // A copy is submitted, so later changes to the caller's list cannot alter what the differ
        // compares against.
        differ.submitList(list.toList())
    }

    fun setList(list: List<Any>, onReady: () -> Unit = {}) {
        differ.submitList(list.toList())
        differ.addListListener(ListCallback(onReady, this))
    }

}
