/*
 * Describes one download format choice and whether the user has selected it.
 */
package com.syleno.enduser.data.trips

import androidx.annotation.StringRes

data class DownLoadOptions(
    val name: String,
    val format: String,
    val fileTypeForShare: String,
    @StringRes val errorMessage: Int,
    val trackingName: String,
    var isSelected: Boolean = false
)
