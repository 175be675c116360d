package app.splash

/**
 * The routines registered per id. This build registers none, so every lookup gives null.
 */
object ActionsAndActionId {
    private val routines = HashMap<IRoutineActionId, (Any?) -> Unit>()

    @Suppress("UNCHECKED_CAST")
    fun <T> getRoutine(id: IRoutineActionId): ((T) -> Unit)? = routines[id] as ((T) -> Unit)?
}
