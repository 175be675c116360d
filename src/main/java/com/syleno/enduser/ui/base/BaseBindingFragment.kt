/*
 * Inflates a data-binding layout from layoutRes and connects the optional view model's progress
 * and error events to a loading dialog and info dialogs. The binding is held only from
 * onCreateView until onDestroyView. Subclasses supply layoutRes, viewModel and onCreated.
 * onViewCreated calls onCreated first, then creates the loading dialog, then registers observers
 * against viewLifecycleOwner.
 */
package com.syleno.enduser.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.syleno.enduser.app.common.dependencyinjection.application.service.network.InternalException
import com.syleno.mantelematics.R
import com.google.gson.Gson
import common.observe
import common.stringRefOf
import common.stringRefOfRes
import ct.utils.strings.StringRef
import app.dialogs.LoadingDialogHelper
import retrofit2.HttpException

abstract class BaseBindingFragment<V : ViewDataBinding> : PaymentFragment() {
    /**
     * Non-null only from onCreateView until onDestroyView sets it back to null.
     */
    private var _binding: V? = null

    /**
     * The !! throws a NullPointerException if this is read before onCreateView or after
     * onDestroyView, so subclasses must use it only while the view exists.
     */
    val binding: V
        get() = _binding!!

    @get:LayoutRes
    abstract val layoutRes: Int


    /**
     * When null, onViewCreated registers no observers, so this class shows no progress or error
     * dialogs for the fragment.
     */
    abstract val viewModel: BaseViewModel?
    private var progressDialog: LoadingDialogHelper? = null

    val gson = Gson()
    /**
     * Called from onViewCreated with binding already inflated, before the loading dialog and
     * observers are set up.
     */
    abstract fun onCreated(savedInstanceState: Bundle?)

    // Maps an error to the message shown to the user.
    private fun getErrorText(e: Throwable): StringRef = when (e) {
        is InternalException.ServerError -> {
            // Prefers the exception's own string reference, then its raw message text, and falls
            // back to the generic error string when both are null.
            e.messageRef ?: e.message?.let { stringRefOf(it) } ?: stringRefOfRes(R.string.generic_error, null)
        }
        is InternalException.Errorss -> {
            val message = e.message
            if (message != null) {
                stringRefOf(message)
            } else {
                stringRefOfRes(R.string.generic_error, null)
            }
        }
        is InternalException.SocketTimeoutException -> stringRefOfRes(R.string.generic_error_timeout_retry, null)
        is InternalException.JsonParseException -> stringRefOfRes(R.string.generic_error, null)
        is InternalException.UnknownHostException -> stringRefOfRes(R.string.generic_error_no_internet, null)
        is HttpException -> stringRefOfRes(R.string.generic_error, null)
        else -> stringRefOfRes(R.string.generic_error, null)
    }




    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = DataBindingUtil.inflate(inflater, layoutRes, container, false)
        return binding.root
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Unbinding must come before _binding is cleared, because binding reads _binding and would
        // throw once it is null.
        binding.unbind()
        progressDialog = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onCreated(savedInstanceState)
        // context is null only when the fragment is not attached; progressDialog then stays null
        // and the null-safe calls below skip progress events.
        context?.let { progressDialog = LoadingDialogHelper(it) }
        viewModel?.run {
            observe(this@BaseBindingFragment.viewLifecycleOwner, showProgressEvent) { progressDialog?.let { LoadingDialogHelper.show(it) } }
            observe(this@BaseBindingFragment.viewLifecycleOwner, hideProgressEvent) { progressDialog?.dismiss() }
            observe(this@BaseBindingFragment.viewLifecycleOwner, showErrorEvent) {
                // A session expiry opens the logout dialog with an empty title instead of the info
                // dialog. Any other error shows its message, or the connection error string when
                // the error or its message is null.
                if (it is InternalException.SessionExpired) {
                    logoutAlertDialog(
                        context = requireContext(),
                        title = "",
                        msg = getString(R.string.Your_session_has_expired)
                    )
                }else{
                    infoDialogs.showInfoDialog(it?.message ?: getString(R.string.Unable_to_connect_to_the_server))
                }
            }
            // Unlike showErrorEvent, a null value shows nothing here, and other errors pass
            // through getErrorText, so an UnknownHostException shows the no-internet text.
            observe(this@BaseBindingFragment.viewLifecycleOwner, showErrorEventV2) {
                if (it != null) {
                    if (it is InternalException.SessionExpired) {
                        logoutAlertDialog(
                            context = requireContext(),
                            title = "",
                            msg = getString(R.string.Your_session_has_expired)
                        )
                    }else{
                        infoDialogs.showMessageDialog(getErrorText(it))
                    }
                }
            }
            // errorMessage carries ready text, while errorMessageRef carries a string resource id
            // resolved with getString; a null value shows no dialog in either case.
            observe(this@BaseBindingFragment.viewLifecycleOwner, errorMessage) { it?.let { infoDialogs.showInfoDialog(it) } }
            observe(this@BaseBindingFragment.viewLifecycleOwner, errorMessageRef) { it?.let { resId -> infoDialogs.showInfoDialog(getString(resId)) } }
        }
    }

}
