package app.common

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData

/** LiveData observing for the trips list: while [fragment]'s view exists. */
object ObserveExtensions {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> observe(fragment: Fragment, liveData: LiveData<T>, observer: Function1<Nothing, Any?>) {
        liveData.observe(fragment.viewLifecycleOwner) { (observer as (T) -> Any?)(it) }
    }
}
