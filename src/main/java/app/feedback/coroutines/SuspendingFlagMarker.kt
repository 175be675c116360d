package app.feedback.coroutines

/**
 * Applies [source] to [preferences] and freezes the snapshot it returns.
 */
suspend fun SuspendingFlagMarker(
    preferences: PreferencesState,
    source: suspend (PreferencesState) -> PreferencesState
): PreferencesState {
    // The returned state must be a PreferencesSnapshot, or the cast below throws.
    val flag = source(preferences)
    (flag as PreferencesSnapshot).frozen.set(true)
    return flag
}
