/*
 * Observer that writes text into a TextView whenever the observed value changes. Both binding
 * paths collect the non-null format arguments and format with them when there are any; otherwise
 * they resolve the text plainly. A null value leaves the current text unchanged.
 */
package app.ui.binding

import android.widget.TextView

import androidx.lifecycle.Observer

import ct.utils.strings.StringRef

// Variants 0 and 1 observe a StringRef, the others a string resource id.
class TextBinder(val variant: Int, val textView: TextView, formatArg: Int?) : Observer<Any?> {
    /**
     * Only the first format argument comes from the constructor; the second and third are always
     * null, so at most one argument is ever passed.
     */
    val firstFormatArg: Any? = formatArg
    val secondFormatArg: Any? = null
    val thirdFormatArg: Any? = null

    fun bindStringRef(ref: StringRef?) {
        if (ref != null) {
            val formatArgs = ArrayList<Any>()
            if (firstFormatArg != null) {
                formatArgs.add(firstFormatArg)
            }
            if (secondFormatArg != null) {
                formatArgs.add(secondFormatArg)
            }
            if (thirdFormatArg != null) {
                formatArgs.add(thirdFormatArg)
            }
            // With formatArg null, the plain lookup is used; with formatArg 5, the StringRef is
            // resolved with a one-element array holding 5.
            val text = if (formatArgs.isEmpty()) {
                ref.getString(textView.resources)
            } else {
                ref.getString(textView.resources, formatArgs.toTypedArray())
            }
            textView.text = text
        }
    }

    fun bindStringRes(resId: Int?) {
        when (variant) {
            // Variant 2 resolves any non-null id, 0 included.
            2 -> if (resId != null) {
                val formatArgs = ArrayList<Any>()
                if (firstFormatArg != null) {
                    formatArgs.add(firstFormatArg)
                }
                if (secondFormatArg != null) {
                    formatArgs.add(secondFormatArg)
                }
                if (thirdFormatArg != null) {
                    formatArgs.add(thirdFormatArg)
                }
                val string = if (formatArgs.isEmpty()) {
                    textView.resources.getString(resId)
                } else {
                    // The spread passes each collected value as its own format argument: for a
                    // resource "%1$d items" with formatArg 3, the view shows "3 items".
                    textView.resources.getString(resId, *formatArgs.toTypedArray())
                }
                textView.text = string
            }
            else -> if (resId != null && resId != 0) {
                val formatArgs = ArrayList<Any>()
                if (firstFormatArg != null) {
                    formatArgs.add(firstFormatArg)
                }
                if (secondFormatArg != null) {
                    formatArgs.add(secondFormatArg)
                }
                if (thirdFormatArg != null) {
                    formatArgs.add(thirdFormatArg)
                }
                val string = if (formatArgs.isEmpty()) {
                    textView.resources.getString(resId!!)
                } else {
                    textView.resources.getString(resId!!, *formatArgs.toTypedArray())
                }
                textView.text = string
            }
        }
    }

    override fun onChanged(value: Any?) {
        when (variant) {
            // These casts throw ClassCastException if the observed value has another type than the
            // variant expects.
            0 -> bindStringRef(value as StringRef?)
            1 -> bindStringRef(value as StringRef?)
            2 -> bindStringRes(value as Int?)
            else -> bindStringRes(value as Int?)
        }
    }
}
