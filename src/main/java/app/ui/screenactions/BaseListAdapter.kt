package app.ui.screenactions

import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.holder.ListCallback

/**
 * A list adapter for rows of several kinds (data rows and state rows): [itemViewType] picks the
 * kind of each item, [layoutViewType] makes its view holder and [getBindViewHolder] fills it; a tap
 * comes back through [relayClickListener].
 */
abstract class BaseListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    abstract fun getAdapterDiff(): AdapterDiffBase

    @Suppress("UNCHECKED_CAST")
    internal val differ: AsyncListDiffer<Any> by lazy {
        AsyncListDiffer(this, getAdapterDiff() as DiffUtil.ItemCallback<Any>)
    }

    abstract fun itemViewType(item: Any?): Int

    abstract fun layoutViewType(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder

    abstract fun getBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        item: Any?,
        clickListener: (Int, Any, Enum<*>) -> Unit,
    )

    abstract fun relayClickListener(position: Int, item: Any, type: Enum<*>)

    val currentList: List<Any>
        get() = differ.currentList

    override fun getItemCount(): Int = differ.currentList.size

    override fun getItemViewType(position: Int): Int = itemViewType(differ.currentList[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        layoutViewType(parent, viewType)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        getBindViewHolder(holder, position, differ.currentList[position]) { index, item, action ->
            relayClickListener(index, item, action)
        }
    }

    /** Shows [list] (null entries are dropped); a copy is submitted so a reused list still diffs. */
    fun setList(list: List<Any?>?) {
        differ.submitList(list?.filterNotNull()?.toList())
    }

    /** Like setList; [onReady] runs once the list is shown. */
    fun setList(list: List<Any?>?, onReady: () -> Unit) {
        differ.addListListener(ListCallback(onReady, this))
        differ.submitList(list?.filterNotNull()?.toList())
    }

    fun setData(list: List<Any?>?) = setList(list)

    fun submitList(list: List<Any?>?) = setList(list)
}
