/*
 * Submits the tyre quote form with the current login model, marks the contact as sent and logs an
 * analytics event, optionally behind a progress dialog. SubmitContactCoroutine wraps the suspend
 * extension as a block that takes a CoroutineScope and calls it with its stored arguments.
 */
package app.dispatch

import app.util2.AnalyticsTracker
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.enduser.ui.screens.product_services.tyres.GetQuoteViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.data.HomeRepositoryImpl

internal suspend fun GetQuoteViewModel.submitContactCoroutine(
    showProgressDialog: Boolean,
    view: BaseViewModel,
    viewModel: GetQuoteViewModel,
    form: GetQuoteForm
) {

    if (showProgressDialog) view.showProgressDialog()
    val loginModel = viewModel.loginModel.value
    val repository = viewModel.repository as HomeRepositoryImpl
    // The repository call runs on the IO dispatcher, and the following lines resume in the
    // caller's context.
    withContext(Dispatchers.IO) {
        repository.submitTyresQuoteForm(loginModel, form)
    }
    if (showProgressDialog) view.hideProgressDialog()
    // This line runs only if the submission returned without throwing. A thrown error skips hiding
    // the dialog, setting this flag and the analytics event.
    viewModel.contactSent.value = true
    extensions.logEvent(
        viewModel.tracker,
        "contactUs",
        "apisuccess",
        mapOf("apiName" to "contact_syleno_support")
    )
}

/**
 * The quote submission as a coroutine block, as the quote form's binding launches it.
 */
class SubmitContactCoroutine(
    private val showProgressDialog: Boolean,
    private val view: BaseViewModel,
    private val completion: kotlin.coroutines.Continuation<*>?,
    private val viewModel: GetQuoteViewModel,
    private val form: GetQuoteForm,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        viewModel.submitContactCoroutine(showProgressDialog, view, viewModel, form)
    }
}
