package app.core

import androidx.core.util.Pair

/**
 * A date range as the range pickers take their initial selection: start and end in epoch
 * milliseconds, either of them null when not chosen.
 */
class DateRange(start: Long?, end: Long?) : Pair<Long, Long>(start, end)
