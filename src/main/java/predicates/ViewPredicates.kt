package predicates

import android.view.View
import com.syleno.mantelematics.R

/**
 * Which children of a state panel (UIApiState) a state hides: every child that is not the panel's
 * own layout (its binding root), i.e. the content the panel stands over.
 */
object ViewPredicates {
    val hiddenOnError: (View) -> Boolean = { view -> view.getTag(R.id.dataBinding) == null }
    val hiddenOnEmpty: (View) -> Boolean = { view -> view.getTag(R.id.dataBinding) == null }
}
