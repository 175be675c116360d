package common

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/** List-adapter helpers for adapters that keep their items in a delegated property. */
object AdapterUtils {
    /**
     * Pushes the difference between [oldList] and [newList] to [adapter]; [sameItems] decides
     * whether two entries are the same item (and, being equal, the same content).
     */
    @JvmStatic
    fun notifyChanges(
        adapter: RecyclerView.Adapter<*>,
        oldList: List<*>,
        newList: List<*>,
        sameItems: (Any?, Any?) -> Any?
    ) {
        DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = oldList.size
            override fun getNewListSize() = newList.size
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                sameItems(oldList[oldItemPosition], newList[newItemPosition]) == true
            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                oldList[oldItemPosition] == newList[newItemPosition]
        }).dispatchUpdatesTo(adapter)
    }
}
