package common

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Observes [liveData] for as long as [owner] is started; [observer] gets each value.
 */
fun <T> observe(owner: LifecycleOwner, liveData: LiveData<T>, observer: (T?) -> Unit) {
    liveData.observe(owner, Observer { observer(it) })
}

/**
 * Observes [liveData] for as long as [owner] is started, with [observer].
 */
fun <T> observeLiveData(owner: LifecycleOwner, liveData: LiveData<T>, observer: (T) -> Unit) {
    liveData.observe(owner, Observer { observer(it) })
}
