package ui.base.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.common.logException

/**
 * This class provides the basic functionality to show a full screen
 * dialog using data binding.
 *
 * Subclasses must override [layoutRes] so we can inflate the view.
 *
 */
abstract class BaseBindingDialogFragment<ViewBinding : ViewDataBinding> : DialogFragment() {

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ViewBinding

    /**
     * Define whether the dialog should be full screen or not.
     */
    abstract val isFullScreen : Boolean

    /**
     * Define whether the dialog window should be sized by this class at all.
     * @see customWidth
     */
    abstract val isCustomSize : Boolean

    /**
     * This method will determine the width of the dialog in case that [isFullScreen] and [isFullWidth] are false
     * and [isCustomSize] is true.
     * The width is expected to not be equals to 0 (in pixels) otherwise the dialog will wrap its content
     *
     */
    abstract val customWidth: Int

    /**
     * Define whether the dialog should match the parent's width with its height wrapping its content.
     * Note: this has only effect if [isFullScreen] is set to false.
     */
    abstract val isFullWidth : Boolean

    /**
     * Define the layout resource that will be inflated and set as the dialog content view.
     *
     */
    abstract val layoutRes: Int

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // When false, the platform default dialog is returned and isFullScreen, isFullWidth and
        // customWidth are ignored.
        if (isCustomSize) {
            val dialogLayout: ViewGroup = RelativeLayout(activity).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
            return super.onCreateDialog(savedInstanceState).apply {
                // Must run before setContentView; requesting a window feature after content is
                // added throws.
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                // DialogFragment later replaces this placeholder with the view returned by
                // onCreateView.
                setContentView(dialogLayout)
                window?.apply {
                    // Precedence is full screen, then full width, then customWidth in pixels; a
                    // customWidth of 0 wraps content.
                    if (isFullScreen) setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    else if (isFullWidth) setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    else setLayout(if(customWidth == 0) ViewGroup.LayoutParams.WRAP_CONTENT else customWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
                    // Removes the default window background so only the inflated layout's own
                    // background shows.
                    setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                }
            }
        }
        return super.onCreateDialog(savedInstanceState)
    }

    final override fun onCreateView(inflater: LayoutInflater,container: ViewGroup?,savedInstanceState: Bundle?
    ): View? {
        // Not attached here because DialogFragment sets the root as the dialog content itself.
        binding = DataBindingUtil.inflate(inflater, layoutRes, container, false)
        return binding.root
    }

    /**
     * Does nothing by default; subclasses override it once the binding is ready.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    }

    /**
     * Wrapper for show
     */
    final override fun show(manager: FragmentManager, tag: String?) {
        val dialog = manager.findFragmentByTag(tag)
        // Skips showing when a fragment with this tag is already added, so repeated calls do not
        // stack duplicate dialogs.
        if (dialog == null || !dialog.isAdded) {
            try {
                super.show(manager, tag)
            } catch (exception: IllegalStateException) {
                // Showing after the state is saved throws IllegalStateException; it is logged and
                // the dialog is simply not shown.
                exception.logException()
            }
        }
    }
}
