package app.compose.effects

import android.os.BaseBundle
import androidx.core.os.bundleOf
import app.barcode.BarcodeScanDialog
import com.google.mlkit.vision.barcode.common.Barcode
import kotlin.jvm.internal.Lambda
import app.ui.language.LanguageSelectionDialog

/**
 * Several small callbacks merged into one class; [caseId] selects the body that runs on [target]. App code builds
 * case 26 (the barcode scanner's result) and the language list (any other id, handed to LanguageSelectionDialog's
 * adapter); the other cases stand in UiCallbackHandlerMerged.kt.
 */
class UiCallbackHandler(
    @JvmField val caseId: Int,
    @JvmField val target: Any?,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    fun invoke(list: List<*>?) {
        when (caseId) {
            26 -> {
                // A null list throws here. An empty list gives a null barcode, and then nothing
                // happens.
                val barcode = list!!.getOrNull(0) as Barcode?
                if (barcode != null) {
                    // The scanned text is the barcode's raw value.
                    val str: String? = barcode.rawValue
                    if (str != null) {
                        val dialog = target as BarcodeScanDialog
                        // A scan that arrives after the dialog has left its fragment manager
                        // throws IllegalStateException, which is swallowed so the scan is simply
                        // dropped.
                        try {
                            val arguments: BaseBundle? = dialog.arguments
                            if (arguments != null) {
                                val string = arguments.getString(dialog.requestKeyArgument)
                                if (string != null) {
                                    // Hand the scanned value back to the caller and close the scanner.
                                    dialog.parentFragmentManager.setFragmentResult(
                                        string,
                                        bundleOf(
                                            Pair("RESULT", "POSITIVE"),
                                            Pair("RESULT_VALUE", str)
                                        )
                                    )
                                    // The result is posted before the executor stops and the
                                    // dialog closes. Without a request key none of this runs, and
                                    // scanning keeps going.
                                    dialog.singleExecuter.shutdown()
                                    dialog.dismiss()
                                    dialog.scanning = false
                                }
                            }
                        } catch (_: IllegalStateException) {
                        }
                    }
                }
            }

            else -> {
                if (list != null) {
                    (target as LanguageSelectionDialog).languageAdapter?.setList(list)
                }
            }
        }
    }

    override fun invoke(obj: Any?): Any? = when (caseId) {
        26, 27, 28 -> {
            invoke(obj as List<*>?)
            Unit
        }
        else -> Unit
    }
}
