/*
 * Inflates the layout from getLayoutRes without data binding and links the view model's progress
 * and error events to a loading dialog and an info dialog. onViewCreated registers the three
 * observers first and creates the loading dialog last. Subclasses can also call showInfoDialog
 * directly to show a plain message.
 */
package com.syleno.enduser.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.syleno.mantelematics.R
import ct.utils.strings.StringRef
import app.dialogs.LoadingDialogHelper
import infodialog.InfoDialog

abstract class BaseFragment<ViewModelType : BaseViewModel> : Fragment() {

    @LayoutRes
    abstract fun getLayoutRes(): Int

    abstract val viewModel: ViewModelType
    private var progressDialog: LoadingDialogHelper? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(getLayoutRes(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // progressDialog is assigned only at the end of onViewCreated, so the null-safe call skips
        // showing if an event is handled before that.
        viewModel.showProgressEvent.observe(viewLifecycleOwner, {
            progressDialog?.let { LoadingDialogHelper.show(it) }
        })
        viewModel.hideProgressEvent.observe(viewLifecycleOwner, {
            progressDialog?.dismiss()
        })
        // An error whose message is null produces no dialog.
        viewModel.showErrorEvent.observe(viewLifecycleOwner, {
            it.message?.let { msg -> showInfoDialog(msg) }
        })

        progressDialog = LoadingDialogHelper(requireContext())
    }

    fun showInfoDialog(
        msg: String,
    ) {
        val dialog = InfoDialog()
        // prepare and show use the same fragment manager and tag.
        dialog.prepare(parentFragmentManager, "INFO_DIALOG")
        InfoDialog.putDefaultStyle(dialog)
        dialog.setAutoCancel(true)
        dialog.setMessage(StringRef(null, msg))
        dialog.setFirstButtonText(StringRef(R.string.Ok))
        dialog.setBtnsAllCaps(true)
        dialog.show(parentFragmentManager, "INFO_DIALOG")
    }
}
