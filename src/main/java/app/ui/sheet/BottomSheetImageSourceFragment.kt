/*
 * Base for bottom sheets that return an image-source choice. Subclasses supply the layout,
 * optional style values and setupBinding. onCreate applies the style, onCreateView inflates the
 * data binding, ties it to the view lifecycle and calls setupBinding, and onDestroy unbinds it. A
 * choice goes back to the parent fragment manager as a fragment result, after which the sheet
 * closes.
 */
package app.ui.sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.core.os.bundleOf
import com.syleno.enduser.ui.screens.pickers.dialogs.bottomsheets.ResultImageSourcePicker
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BottomSheetImageSourceFragment<ResultType : Any?, V : ViewDataBinding?> : BottomSheetDialogFragment() {
    var binding: V? = null

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both numbers are cut to Int; null styleArgs leaves the default style and theme.
        styleArgs?.let { (style, theme) ->
            this.setStyle(style.toInt(), theme.toInt())
        }
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The cast to V is not checked here; a layout that inflates another binding type fails
        // where the subclass uses it.
        @Suppress("UNCHECKED_CAST")
        binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            layoutRes,
            container, false
        ) as V
        // Makes LiveData used in the layout follow the view's lifecycle rather than the
        // fragment's.
        binding!!.lifecycleOwner = this.viewLifecycleOwner

        val dialog = this.dialog as BottomSheetDialog
        val behavior = dialog.behavior

        if (this.arguments != null) {
            this@BottomSheetImageSourceFragment.requireArguments()
        }

        // Runs after binding is assigned, so subclasses can use it.
        setupBinding()

        return binding!!.root
    }

    final override fun onDestroy() {
        // The binding is kept past onDestroyView until here; if onCreateView never ran, the !!
        // throws.
        val dataBinding = this.binding!!
        dataBinding.unbind()
        this.binding = null
        super.onDestroy()
    }

    fun sendResultAndDismiss(result: ResultImageSourcePicker<*>) {
        // Any listener on the parent fragment manager for this key gets the bundle; the result is
        // stored under "RESULT".
        parentFragmentManager.setFragmentResult(
            "BOTTOM_SHEET_IMAGE_SOURCE_PICKER",
            bundleOf("RESULT" to result)
        )
        this@BottomSheetImageSourceFragment.dismiss()
    }

    /** The same as [sendResultAndDismiss], as the image-source sheet calls it. */
    fun dismissWithResult(result: ResultImageSourcePicker<*>) = sendResultAndDismiss(result)

    /**
     * Layout resource inflated in onCreateView.
     */
    abstract val layoutRes: Int

    /**
     * Style and theme passed to setStyle in onCreate, or null to keep the defaults.
     */
    abstract val styleArgs: Pair<Number, Number>?

    abstract fun setupBinding()
}
