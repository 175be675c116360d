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
) {
    /**
     * The same attributes under the carbon footprint picker's names: the apply (confirm) and
     * cancel buttons, whether the title bar shows, the selected dates' colour and the allowed
     * range's description.
     */
    constructor(
        applyButtonText: StringRef?,
        applyButtonTextColor: Int,
        cancelButtonText: StringRef?,
        cancelButtonTextColor: Int,
        actionBarEnabled: Boolean,
        dateSelectedColor: Int,
        rangeDescription: StringRef?,
    ) : this(
        confirmButtonLabel = applyButtonText,
        confirmButtonColor = applyButtonTextColor,
        cancelButtonLabel = cancelButtonText,
        cancelButtonColor = cancelButtonTextColor,
        hideTitle = !actionBarEnabled,
        headerSelectionTextColor = dateSelectedColor,
        headerSpiel = rangeDescription,
    )

    /**
     * The same attributes under the logbook picker's names: the positive and negative
     * buttons, whether the range label shows, and its colour and text.
     */
    constructor(
        positiveBtnLabel: StringRef?,
        positiveBtnColor: Int?,
        negativeBtnLabel: StringRef?,
        negativeBtnColor: Int?,
        shouldShowRangeLabel: Boolean,
        rangeLabelsColor: Int?,
        rangeLabelsValue: StringRef?,
    ) : this(
        confirmButtonLabel = positiveBtnLabel,
        confirmButtonColor = positiveBtnColor,
        cancelButtonLabel = negativeBtnLabel,
        cancelButtonColor = negativeBtnColor,
        headerSelectionTextColor = rangeLabelsColor,
        headerSpiel = if (shouldShowRangeLabel) rangeLabelsValue else null,
    )
}
