package app.compose.effects

import android.app.Dialog
import kotlin.jvm.internal.Lambda

// Holds the bodies of several captured lambdas; caseId selects the one that runs.
class DispatchFunction(val capturedA: Any?, val caseId: Int, val capturedB: Any?) : Lambda<Any?>(0), () -> Any? {
    /**
     * Each caseId maps to one captured lambda body. Cases 2, 4–9 and 11–17 only have side effects,
     * so they return Unit. Only case 14 is built by app code; the other bodies stand in
     * DispatchFunctionMerged.kt, and any other id gives null.
     */
    override fun invoke(): Any? {
        val x1 = caseId
        var o: Any? = null
        val o2 = capturedB
        val y2 = capturedA
        when (x1) {
            2, 4, 5, 6, 7, 8, 9, 11, 12, 13, 14, 15, 16, 17 -> {
                performAction(); return Unit
            }
            else -> return null
        }
    }

    fun performAction() {
        when (caseId) {
            14 -> {
                val k_ = capturedA as (Any?) -> Any?
                val dialog: Dialog = capturedB as Dialog
                k_(dialog)
                dialog.dismiss()
            }
        }
    }
}
