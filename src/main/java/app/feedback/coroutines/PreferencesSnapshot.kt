package app.feedback.coroutines

/**
 * Copies the map of [preferences] into a new, unfrozen snapshot, passes it to [sink] and returns it.
 */
suspend fun buildPreferencesSnapshot(
    preferences: PreferencesState,
    sink: suspend (PreferencesSnapshot) -> Unit
): PreferencesSnapshot {
    // Only a PreferencesSnapshot passes the cast. toMutableMap makes a separate map, so later
    // edits never reach the source.
    val copy = java.util.Collections.unmodifiableMap((preferences as PreferencesSnapshot).preferencesMap).toMutableMap()
    val snapshot = PreferencesSnapshot(copy, false)
    sink(snapshot)
    return snapshot
}
