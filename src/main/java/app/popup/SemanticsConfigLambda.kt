package app.popup

import app.semantics.SemanticsProperties
import app.semantics.SemanticsScope
import app.semantics.SemanticsStore

object SemanticsConfigLambda : (SemanticsScope) -> Unit {
    /**
     * Stores Unit under popupFlag, so the key's presence is the only data set. The receiver must
     * be a SemanticsStore.
     */
    override fun invoke(receiver: SemanticsScope) {
        val key = SemanticsProperties.popupFlag
        (receiver as SemanticsStore).set(
            key,
            Unit,
        )
    }
}
