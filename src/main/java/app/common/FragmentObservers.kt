package app.common

import android.view.View
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/** Observes [liveData] while this fragment's view exists. */
fun <T> Fragment.observe(liveData: LiveData<T>, block: (T) -> Unit) {
    liveData.observe(viewLifecycleOwner) { block(it) }
}

/** Calls [observer] for the non-null values of [liveData] (EventObserver.observeEvent). */
fun <T> observeEvent(owner: LifecycleOwner, liveData: LiveData<T>, observer: (T) -> Any?) {
    EventObserver.observeEvent(owner, liveData, observer)
}

/**
 * Sets the view's visibility, also in every constraint set of a MotionLayout parent (which would
 * otherwise put the old visibility back on its next transition).
 */
fun View.updateConstraintSetVisibility(visibility: Int) {
    this.visibility = visibility
    val parent = parent as? MotionLayout ?: return
    for (id in parent.constraintSetIds ?: return) {
        parent.getConstraintSet(id)?.setVisibility(this.id, visibility)
    }
}
