package contactdialog

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.syleno.enduser.ui.dialog.generic.DialogType
import com.syleno.enduser.ui.dialog.generic.DialogNaturalStyle
import ct.utils.strings.StringRef
import infodialog.InfoDialog

/**
 * A fluent way to set up an info dialog: getDialog() prepares the dialog under a tag, the setters
 * fill it in, and show() shows it under the same tag. The result comes back under that tag;
 * [getClickedButton] reads which button closed it.
 */
class ContactDialog {

    private val dialog = InfoDialog()

    fun getDialog(manager: FragmentManager, tag: String): ContactDialog = apply {
        dialog.prepare(manager, tag)
    }

    fun setType(type: DialogType): ContactDialog = apply { dialog.putDefaultStyle() }

    fun style(style: DialogNaturalStyle): ContactDialog = apply { dialog.putDefaultStyle() }

    fun setCancelableDialog(cancelable: Boolean): ContactDialog = apply { dialog.isCancelable = cancelable }

    fun cancellable(cancelable: Boolean): ContactDialog = setCancelableDialog(cancelable)

    fun cancelOnTouchOutside(cancel: Boolean): ContactDialog = apply { dialog.setAutoCancel(cancel) }

    fun setTitle(title: StringRef): ContactDialog = apply { dialog.setTitle(title) }

    fun title(title: StringRef): ContactDialog = setTitle(title)

    fun setMessage(message: StringRef): ContactDialog = apply { dialog.setMessage(message) }

    fun message(message: StringRef): ContactDialog = setMessage(message)

    fun setFirstButtonText(text: StringRef): ContactDialog = apply { dialog.setFirstButtonText(text) }

    fun firstButton(text: StringRef): ContactDialog = setFirstButtonText(text)

    fun setSecondButtonText(text: StringRef): ContactDialog = apply { dialog.setSecondButtonText(text) }

    fun secondButton(text: StringRef): ContactDialog = setSecondButtonText(text)

    /** The info dialog has no close button of its own; a dialog that may be closed is cancelable. */
    fun setShowCloseButton(show: Boolean): ContactDialog = apply { if (show) dialog.isCancelable = true }

    /* The same set-up as the services screen writes it. */
    fun withCancelable(cancelable: Boolean): ContactDialog = setCancelableDialog(cancelable)

    fun withMessage(message: StringRef): ContactDialog = setMessage(message)

    fun withFirstButtonText(text: StringRef): ContactDialog = setFirstButtonText(text)

    fun withSecondButtonText(text: StringRef): ContactDialog = setSecondButtonText(text)

    /** The info dialog shows its second button once it has a text (withSecondButtonText). */
    fun withSecondButton(show: Boolean): ContactDialog = this

    fun show(manager: FragmentManager, tag: String) {
        dialog.show(manager, tag)
    }

    companion object {
        /** "FIRST_BTN", "SECOND_BTN", ...: the button that closed the dialog. */
        @JvmStatic
        fun getClickedButton(bundle: Bundle): String? = InfoDialog.getResultType(bundle)

        @JvmStatic
        fun getResult(bundle: Bundle): String? = InfoDialog.getResultType(bundle)
    }
}
