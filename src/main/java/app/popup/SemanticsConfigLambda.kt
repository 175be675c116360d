package app.popup

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as SemanticsScope
import androidx.compose.ui.semantics.SemanticsConfiguration as SemanticsStore

object SemanticsConfigLambda : (SemanticsScope) -> Unit {
    /**
     * Stores Unit under popupFlag, so the key's presence is the only data set. The receiver must
     * be a SemanticsStore.
     */
    override fun invoke(receiver: SemanticsScope) {
        val key = SemanticsProperties.IsPopup
        (receiver as SemanticsStore).set(
            key,
            Unit,
        )
    }
}
