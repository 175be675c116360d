package common

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData

/** Hands every value of [liveData] to [observer] while this fragment's view exists. */
fun <T> Fragment.observeValue(liveData: LiveData<T>, observer: (T) -> Any?) {
    liveData.observe(viewLifecycleOwner) { observer(it) }
}
