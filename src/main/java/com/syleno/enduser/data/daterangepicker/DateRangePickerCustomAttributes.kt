package com.syleno.enduser.data.daterangepicker

import ct.utils.strings.StringRef

/**
 * Every field has a default, so callers can set only the attributes they need.
 */
data class DateRangePickerCustomAttributes(
    val confirmButtonLabel: StringRef? = null,
    val confirmButtonColor: Int? = null,
    val cancelButtonLabel: StringRef? = null,
    val cancelButtonColor: Int? = null,
    val titleTextColor: Int? = null,
    val hideTitle: Boolean = false,
    val headerSelectionTextColor: Int? = null,
    val headerSpiel: StringRef? = null
)
