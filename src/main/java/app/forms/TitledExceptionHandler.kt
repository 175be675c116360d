package app.forms

import com.syleno.enduser.ui.base.BaseViewModel
import ct.utils.strings.StringRef
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Handles a failed call of a screen that shows its failures under its own title: the progress
 * dialog is hidden and the failure goes to the model's V2 error stream. The title the screen
 * showed when the call started is kept with it.
 */
class TitledExceptionHandler(
    private val target: BaseViewModel,
    private val model: BaseViewModel,
    val title: StringRef,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        target.hideProgressDialog()
        model.sendErrorMessageV2(exception)
    }
}
