package app.binding.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import kotlin.reflect.KClass

/**
 * A list adapter for one kind of row: rows of [itemClass], shown by view holders made with
 * [createViewHolder] from [layoutId], diffed with [getDiffCallback]. A tap on a row reaches
 * [listener], a Function4 of (adapter, position, item, action).
 */
abstract class RelayClickHost<VH : Any, T : Any>(
    val viewHolderClass: KClass<*>,
    val itemClass: KClass<*>,
    val listener: Any?,
) : RecyclerView.Adapter<TypedBindingViewHolder<Any>>() {

    abstract val layoutId: Int

    abstract fun getDiffCallback(): TypedItemCallback<*>

    abstract fun createViewHolder(view: View): TypedBindingViewHolder<*>

    @Suppress("UNCHECKED_CAST")
    internal val differ: AsyncListDiffer<Any> by lazy {
        AsyncListDiffer(this, getDiffCallback() as DiffUtil.ItemCallback<Any>)
    }

    /** Called once after each submitted list is shown, with the previous and the new list. */
    @JvmField
    var listChangedCallback: (List<Any>, List<Any>) -> Unit = { _, _ -> }

    val currentList: List<Any>
        get() = differ.currentList

    /** Shows [list] (null entries are dropped); the change is diffed against the current rows. */
    fun setList(list: List<Any?>?) {
        differ.addListListener(SubmitCallback(this))
        differ.submitList(list?.filterNotNull()?.toList())
    }

    fun submitList(list: List<Any?>?) = setList(list)

    @Suppress("UNCHECKED_CAST")
    fun relayClickListener(index: Int, item: Any, action: Any?) {
        (listener as? Function4<Any?, Any?, Any?, Any?, Any?>)?.invoke(this, index, item, action)
    }

    override fun getItemCount(): Int = differ.currentList.size

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TypedBindingViewHolder<Any> =
        createViewHolder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false)) as TypedBindingViewHolder<Any>

    override fun onBindViewHolder(holder: TypedBindingViewHolder<Any>, position: Int) {
        @Suppress("UNCHECKED_CAST")
        holder.bind(position, differ.currentList[position], RelayClickReference(this) as Function3<Any, Any, Any, Any>, this)
    }
}
