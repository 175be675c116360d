package app.ui.binding

/**
 * A click callback without arguments (the retry button of an image that failed to load).
 */
fun interface ClickHandle {
    fun onClick()
}
