/*
 * Carries the picked ImageSource and the caller's untyped object back; @RawValue parcels that
 * object by its runtime type.
 */
package com.syleno.enduser.ui.screens.pickers.dialogs.bottomsheets

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@Parcelize
data class ResultImageSourcePicker<T>(
    val source: ImageSource,
    val customObject: @RawValue Any?,
) : Parcelable
