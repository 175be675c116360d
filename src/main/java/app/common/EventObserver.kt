package app.common

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * LiveData helpers the screens share. A fragment that observes while its view exists is
 * observed through its view's lifecycle, so the observer goes away with the view.
 */
object EventObserver {

    private fun ownerOf(owner: LifecycleOwner): LifecycleOwner =
        if (owner is Fragment && owner.view != null) owner.viewLifecycleOwner else owner

    /**
     * Calls observer with every value, null included.
     */
    @JvmStatic
    fun <T> observe(owner: LifecycleOwner, liveData: LiveData<T>, observer: (T) -> Any?) {
        liveData.observe(ownerOf(owner), Observer { observer(it) })
    }

    /**
     * Calls observer only for non-null values: a null value is an event already handled (screens
     * reset their event holders to null before they observe them).
     */
    @JvmStatic
    fun <T> observeEvent(owner: LifecycleOwner, liveData: LiveData<T>, observer: (T) -> Any?) {
        liveData.observe(ownerOf(owner), Observer { if (it != null) observer(it) })
    }

    /**
     * Replaces the value with transform(current value); nothing happens while there is no value.
     */
    @JvmStatic
    fun <T> update(liveData: MutableLiveData<T>, transform: Function1<T, Any?>) {
        val current = liveData.value ?: return
        @Suppress("UNCHECKED_CAST")
        liveData.value = transform(current) as T
    }
}
