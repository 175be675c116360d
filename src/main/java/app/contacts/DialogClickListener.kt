package app.contacts

import android.content.DialogInterface
import kotlin.jvm.internal.Ref

// kind 0 stores the chosen index, kind 1 clears it, any other kind forwards to a callback.
class DialogClickListener(private val kind: Int,
                          private val target: Any,) : DialogInterface.OnClickListener{

        /**
         * For kinds 0 and 1, target must be a Ref.ObjectRef<Int?>. For other kinds it must be a
         * (DialogInterface, Int) -> Unit, or the cast throws ClassCastException.
         */
        override fun onClick(dialog: DialogInterface, which: Int) {
            when (kind) {
                0 -> {
                    (target as Ref.ObjectRef<Int?>).element = which
                }
                1 -> {
                    (target as Ref.ObjectRef<Int?>).element = null
                }
                else -> {
                    val fn = target as (DialogInterface, Int) -> Unit
                    fn.invoke(dialog, which)
                }
            }
        }

}
