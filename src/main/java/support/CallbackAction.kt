package support

/**
 * A screen state that carries the action its button runs (ScreenActionHandler case 7 runs it).
 */
interface CallbackAction {
    val onAction: () -> Any?
}
