package com.syleno.enduser.ui.screens.auth.forgotdetailotp

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.Gravity
import androidx.appcompat.widget.AppCompatEditText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.syleno.mantelematics.R

/**
 * The code field of the code screen: digits only, four of them.
 */
class OtpInputView(context: Context) : AppCompatEditText(context) {
    /** The watcher that reports each change; kept so it can be registered again after setText. */
    var onTextChangeListener: TextWatcher? = null
        private set

    init {
        inputType = InputType.TYPE_CLASS_NUMBER
        filters = arrayOf(InputFilter.LengthFilter(CODE_LENGTH))
        // Shows what it takes, wide enough for the whole code.
        hint = context.getString(R.string.otp_code_hint)
        minEms = CODE_LENGTH + 2
        gravity = Gravity.CENTER
    }

    /** Replaces the change watcher. */
    fun setOtpListener(listener: TextWatcher) {
        onTextChangeListener?.let { removeTextChangedListener(it) }
        onTextChangeListener = listener
        addTextChangedListener(listener)
    }

    private companion object {
        const val CODE_LENGTH = 4
    }
}

/** The code field shown on screen, if any. */
internal var otpView: OtpInputView? = null

/**
 * The code field as a composable; callback runs on the field after every change. Changing toggle
 * recomposes it (after the screen restored a code into it).
 */
@Composable
internal fun OtpView(callback: OtpInputView.() -> Unit, modifier: Modifier, toggle: Boolean) {
    AndroidView(
        factory = { context ->
            OtpInputView(context).also { view ->
                otpView = view
                view.setOtpListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                    override fun afterTextChanged(s: Editable?) {
                        view.callback()
                    }
                })
            }
        },
        modifier = modifier,
        update = { view -> view.tag = toggle },
    )
}
