package app.splash

/**
 * Ids of the optional routines a screen runs while it starts.
 */
enum class IRoutineActionId {
    INIT_REGION_CODE;

    /**
     * Runs [block] only when a routine is registered under this id.
     */
    inline fun runIfEnabled(block: () -> Unit) {
        if (ActionsAndActionId.getRoutine<Any>(this) != null) {
            block()
        }
    }
}
