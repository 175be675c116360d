package app.common

/** Density-independent pixels to pixels, as a property (the form DividerItemDecoration reads). */
val Float.dp: Int
    get() = dpToPx()
