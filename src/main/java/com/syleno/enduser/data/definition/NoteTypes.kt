/*
 * Holds the note type constants Business, Private and None and turns a stored type value into a
 * localized label for display.
 */
package com.syleno.enduser.data.definition

import android.content.Context
import com.syleno.mantelematics.R

@Retention(AnnotationRetention.RUNTIME)
annotation class NoteTypes {
    companion object {
        const val BUSINESS: String = "Business"
        const val PRIVATE: String = "Private"
        const val NONE: String = "None"

        /**
         * Each of the three known constants maps to its string resource, and any other value is
         * returned unchanged as the label.
         */
        fun getTypeLabel(context: Context, @NoteTypes type: String): String {
            return when (type) {
                BUSINESS -> context.getString(R.string.Business)
                PRIVATE -> context.getString(R.string.Private)
                NONE -> context.getString(R.string.NoType)
                else -> type
            }
        }

    }
}
