package extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData

object LiveDataExtensions {
    /**
     * Observes liveData while fragment's view exists, handing each value to onChanged.
     */
    @JvmStatic
    fun <T> observe(fragment: Fragment, liveData: LiveData<T>, onChanged: (T) -> Any?) {
        liveData.observe(fragment.viewLifecycleOwner) { onChanged(it) }
    }
}
