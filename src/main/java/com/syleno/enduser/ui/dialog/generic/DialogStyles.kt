package com.syleno.enduser.ui.dialog.generic

/** The kind of contact/info dialog shown. */
enum class DialogType {
    INFO,
    ERROR,
    SUCCESS
}

/** The look of a natural-language info dialog. */
enum class DialogNaturalStyle {
    INFO,
    ERROR,
    SUCCESS
}
