package app.ui.sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.util2.AnalyticsTracker
import com.syleno.enduser.ui.screens.pickers.dialogs.bottomsheets.ResultImageSourcePicker
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BottomSheetImageSourceFragment<ResultType : Any?, out V : ViewDataBinding?> : BottomSheetDialogFragment() {
    var binding: ViewDataBinding? = null

    /**
     * A null styleArgs keeps the default style. Otherwise the pair is read as (style, theme).
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        styleArgs?.let { (style, theme) ->
            this.setStyle(style.toInt(), theme.toInt())
        }
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            layoutRes,
            container, false
        )
        // Binding to the view lifecycle stops LiveData updates once the view is destroyed.
        binding!!.lifecycleOwner = this.viewLifecycleOwner

        // The cast requires the dialog to exist and be a BottomSheetDialog, otherwise it throws.
        val dialog = this.dialog as BottomSheetDialog
        val behavior = dialog.behavior

        if (this.arguments != null) {
            this@BottomSheetImageSourceFragment.requireArguments()
        }

        setupBinding()

        return binding!!.root
    }

    final override fun onDestroy() {
        // This throws if onCreateView never ran. Observers are unregistered before the binding is
        // dropped.
        val dataBinding = this.binding!!
        for (observer in dataBinding.mLocalFieldObservers) {
            if (observer !== null) {
                observer.unregister()
            }
        }
        this.binding = null
        super.onDestroy()
    }

    /**
     * Both "RESULT" and "BOTTOM_SHEET_IMAGE_SOURCE_PICKER" must match what the receiving side
     * reads.
     */
    fun sendResultAndDismiss(result: ResultImageSourcePicker) {
        parentFragmentManager.c0(
            AnalyticsTracker.bundleOf("RESULT" to result),
            "BOTTOM_SHEET_IMAGE_SOURCE_PICKER"
        )
        this@BottomSheetImageSourceFragment.dismiss()
    }

    abstract val layoutRes: Int

    abstract val styleArgs: Pair<Number, Number>?

    abstract fun setupBinding()
}
