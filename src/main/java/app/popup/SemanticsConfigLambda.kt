package app.popup

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.SemanticsConfiguration

object SemanticsConfigLambda : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Stores Unit under popupFlag, so the key's presence is the only data set. The receiver must
     * be a SemanticsConfiguration.
     */
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        val key = SemanticsProperties.IsPopup
        (receiver as SemanticsConfiguration).set(
            key,
            Unit,
        )
    }
}
