/*
 * Base for dialog fragments that inflate a data-binding layout, optionally size their window, and
 * show progress and error dialogs driven by a view model. onCreateView inflates the layout into
 * binding, onViewCreated hooks the view model's events to DialogEventObserver and creates
 * progressDialog, and onCreateDialog applies the size options only when isCustomSize is true. show
 * skips adding a second copy under the same tag, and displayDialog builds plain alert dialogs for
 * messages.
 */
package com.syleno.enduser.ui.base

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.RelativeLayout
import androidx.annotation.LayoutRes
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.common.ErrorLogger
import app.dialogs.LoadingDialogHelper
import com.syleno.mantelematics.R

@RequiresApi(Build.VERSION_CODES.M)
abstract class BaseDialogFragment<ViewBinding: ViewDataBinding>: DialogFragment() {
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ViewBinding
    var progressDialog: LoadingDialogHelper? = null

    /**
     * Window width in pixels, used only when custom sizing is on and neither full screen nor full
     * width applies; 0 means wrap content, while 600 gives a 600-pixel wide window.
     */
    abstract fun getCustomWidth(): Int
    abstract fun isCustomSize(): Boolean
    abstract fun isFullWidth(): Boolean
    abstract fun isFullScreen(): Boolean
    abstract fun getViewModel(): BaseViewModel?
    @LayoutRes
    abstract fun getLayoutRes(): Int

    /**
     * Builds and shows an alert in the custom style; a null title, negative text or positive text
     * leaves that part out, and a button with a null listener only closes the dialog.
     */
    fun displayDialog(
        title: String?,
        aMessage: String = getString(R.string.Unable_to_connect_to_the_server),
        positiveText: String?,
        onPositiveClick: DialogInterface.OnClickListener?,
        negativeText: String?,
        onNegativeClick: DialogInterface.OnClickListener?,
        cancelable: Boolean,
    ) {
        val builder = AlertDialog.Builder(requireContext(), R.style.AlertDialogCustom)
        builder.setMessage(aMessage)
        title?.run { builder.setTitle(this) }
        if (negativeText != null) {
            builder.setNegativeButton(negativeText) { dialog, _ -> dialog.dismiss() }
            builder.setNegativeButton(negativeText, onNegativeClick)
        }
        if (positiveText != null) builder.setPositiveButton(positiveText, onPositiveClick)
        builder.setCancelable(cancelable)
        val alertDialog: AlertDialog = builder.create()
        alertDialog.show()
    }

    /**
     * Shorthand for a cancelable alert with an empty title and a single OK button that only closes
     * it.
     */
    fun displayDialog(aMessage: String) {
        displayDialog(
            "",
            aMessage,
            getString(R.string.Ok),
            null,
            null,
            null,
            true
        )
    }

    /**
     * Returns null while no dialog exists yet, for example before the fragment has been shown.
     */
    fun isShowing(): Boolean? {
        return dialog?.isShowing
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Checks apply in order: full screen wins over full width, which wins over the custom
        // width, so isFullWidth true with a custom width of 600 still fills the screen's width.
        if (isCustomSize()) {
            val root = RelativeLayout(activity)
            root.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

            val dialog: Dialog = super.onCreateDialog(savedInstanceState)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(root)

            val window = dialog.window
            if (window != null) {
                if (isFullScreen()) {
                    window.setLayout(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                } else {
                    if (isFullWidth()) {
                        window.setLayout(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    } else {
                        window.setLayout(
                            if (getCustomWidth() == 0) ViewGroup.LayoutParams.WRAP_CONTENT else getCustomWidth(),
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )

                    }
                }
                // A transparent window background leaves the layout's own background as the only
                // visible frame.
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            return dialog
        } else {
            return super.onCreateDialog(savedInstanceState)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, getLayoutRes(), container, false)
        // The cast reaches root through the generic binding type.
        return (binding as ViewDataBinding).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observers are tied to the view's lifecycle, so they stop when the view is destroyed and
        // are added again for each new view; only show progress, hide progress and the first error
        // event are observed here.
        getViewModel()?.run {
            showProgressEvent.observe(viewLifecycleOwner, DialogEventObserver(this@BaseDialogFragment, 0))
            hideProgressEvent.observe(viewLifecycleOwner, DialogEventObserver(this@BaseDialogFragment, 1))
            showErrorEvent.observe(viewLifecycleOwner, DialogEventObserver(this@BaseDialogFragment, 2))
        }
        // Created after the observers are added; LiveData delivers to them only once the view
        // lifecycle is started, which comes after onViewCreated, so progressDialog is set by then.
        progressDialog = LoadingDialogHelper(requireContext())
    }

    override fun show(manager: FragmentManager, tag: String?) {
        val existingFragment = manager.findFragmentByTag(tag)
        // Shows only when no fragment with this tag is already added, so repeated calls don't
        // stack copies; an IllegalStateException from showing, such as after the manager has saved
        // its state, is logged instead of crashing.
        if (existingFragment == null || !existingFragment.isAdded) {
            try {
                super.show(manager, tag)
            } catch (e: IllegalStateException) {
                ErrorLogger.log(e)
            }
        }
    }
}
