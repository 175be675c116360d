package ct.utils.navigation.wrappers

import java.io.Serializable
import java.time.LocalDateTime

/**
 * A LocalDateTime as a navigation argument (Serializable), as the trips screen passes the
 * chosen day's range to the logbook download ("preSelectStartDate" / "preSelectEndDate").
 */
data class NavLocalDateTime(val localDateTime: LocalDateTime) : Serializable
