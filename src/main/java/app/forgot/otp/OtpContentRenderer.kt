/*
 * Supplies two composable bodies for the OTP screen, chosen by sourceIndex. Index 0 draws the
 * four-digit OTP field bound to the view model's textFlow, and any other index draws
 * ForgotDetailOtpFragment.Content. Both do their work only when the same check on the changed
 * flags allows it.
 */
package app.forgot.otp

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.sp
import app.forgot.state.Color2
import com.syleno.enduser.ui.screens.auth.forgotdetailotp.ForgotDetailOtpFragment

class OtpContentRenderer(
    private val fragment: ForgotDetailOtpFragment,
    private val sourceIndex: Int,
) : (Any?, Any?) -> Unit {
    override fun invoke(composerArg: Any?, changedArg: Any?) {

        when (sourceIndex) {
            0 -> {
                val composer = composerArg as Composer
                // The body composes unless (changed and 11) equals 2 while the composer is
                // skipping. For example, changed 0 always composes, and changed 2 on a skipping
                // composer jumps to the group end.
                val skip = changedArg as Int

                // nothing changed and the composer may skip: jump to the group end
                if (skip and 11 != 2 || !composer.skipping) {
                    val some = rememberLifecycleState(
                        fragment.otpViewModel.textFlow.toLiveData(),
                        composer
                    ).value
                    val value = some as String
                    // Each edit goes through ForgotOtpCallbacks index 0 back into textFlow, and
                    // the new value renders this field again, so the field always shows the view
                    // model's text.
                    OtpTextField(
                        value = value,
                        color = Color2.accent,
                        fontSize = 30.sp,
                        minimumHeight = 48,
                        length = 4,
                        gap = 1,
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                        onValueChange = ForgotOtpCallbacks(fragment, 0),
                        spacing = 8,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                val composer = composerArg as Composer
                val skip = changedArg as Int
                if (skip and 11 != 2 || !composer.skipping) {
                    ForgotDetailOtpFragment.Content(
                        fragment,
                        composer,
                        8
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }

    }
}
