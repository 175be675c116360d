package events

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * A MutableLiveData for one-off events: each value set is delivered at most once to each
 * observer, so an observer that re-subscribes (for example after a configuration change) does
 * not get the last event again. A value set while no one observes (a view model's first event, set
 * in its init before the screen observes) goes to the first observer that comes.
 */
open class MutableLiveEvent<T> : MutableLiveData<T>() {

    private val wrappers = LinkedHashSet<EventObserver<in T>>()
    private var unseen = false

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val wrapper = EventObserver(observer).also { it.pending = unseen; unseen = false }
        wrappers.add(wrapper)
        super.observe(owner, wrapper)
    }

    @MainThread
    override fun observeForever(observer: Observer<in T>) {
        val wrapper = EventObserver(observer).also { it.pending = unseen; unseen = false }
        wrappers.add(wrapper)
        super.observeForever(wrapper)
    }

    @MainThread
    override fun removeObserver(observer: Observer<in T>) {
        // Callers hold the observer they passed in, not its wrapper.
        val wrapper = wrappers.firstOrNull { it === observer || it.observer === observer }
        if (wrapper != null) {
            wrappers.remove(wrapper)
            super.removeObserver(wrapper)
        } else {
            super.removeObserver(observer)
        }
    }

    @MainThread
    override fun setValue(value: T?) {
        wrappers.forEach { it.pending = true }
        unseen = wrappers.isEmpty()
        super.setValue(value)
    }

    /** Posts [value] from any thread; observers get it once, on the main thread. */
    fun postEvent(value: T) = postValue(value)

    private class EventObserver<T>(val observer: Observer<T>) : Observer<T> {
        var pending = false

        override fun onChanged(value: T) {
            if (pending) {
                pending = false
                observer.onChanged(value)
            }
        }
    }
}
