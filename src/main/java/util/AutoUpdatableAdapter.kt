package util

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * An adapter whose list is replaced whole: autoNotify tells the RecyclerView only what changed.
 */
interface AutoUpdatableAdapter {

    /**
     * Dispatches the insertions, removals and moves from [oldList] to [newList]; items for which
     * [compare] is true are the same item (their contents are compared with equals).
     */
    fun <T> RecyclerView.Adapter<*>.autoNotify(oldList: List<T>, newList: List<T>, compare: (T, T) -> Boolean) {
        val diff = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = oldList.size
            override fun getNewListSize() = newList.size
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                compare(oldList[oldItemPosition], newList[newItemPosition])
            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                oldList[oldItemPosition] == newList[newItemPosition]
        })
        diff.dispatchUpdatesTo(this)
    }
}
