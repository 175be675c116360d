package app.common

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.distinctUntilChanged

/**
 * Observes liveData while this fragment's view exists; a value equal to the previous one is not
 * handed on again.
 */
fun <T> Fragment.observeLiveData(liveData: LiveData<T>, onChanged: (T) -> Unit) {
    liveData.distinctUntilChanged().observe(viewLifecycleOwner) { onChanged(it) }
}
