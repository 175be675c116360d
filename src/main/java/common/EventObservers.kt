package common

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Runs [block] for each event [liveData] delivers while this owner is started.
 */
fun <T> LifecycleOwner.observeEvents(liveData: LiveData<T>, block: (T) -> Unit) {
    liveData.observe(this, Observer { block(it) })
}

/**
 * Runs [block] for each event [liveData] delivers while this fragment's view is started.
 */
fun <T> androidx.fragment.app.Fragment.observeEvent(liveData: LiveData<T>, block: (T) -> Unit) {
    liveData.observe(viewLifecycleOwner, Observer { block(it) })
}
