/*
 * Carries one tour start screen's tour type and its optional drawable and string resource ids
 * through a Parcel. writeToParcel writes the type's enum name first. It then writes each of the
 * six nullable ids in declaration order: a 0 for null, or a 1 followed by the id. Reading is left
 * to the CREATOR built by IndexedParcelCreator(1), which must read the same fields in the same
 * order.
 */
package com.syleno.enduser.ui.screens.features.tour

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import model.TourType
import app.parcel.IndexedParcelCreator

data class TourStartVM(
    val tourType: TourType,
    @DrawableRes val icon: Int?,
    @StringRes val iconText: Int?,
    @StringRes val firstTitle: Int?,
    @StringRes val firstMessage: Int?,
    @StringRes val secondTitle: Int?,
    @StringRes val secondMessage: Int?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {

        out.writeString(tourType.name)
        // For example, icon = null writes only 0, while an icon id of 7 writes 1 and then 7, so
        // the reader can tell null from a real id.
        if (icon == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(icon)
        }

        if (iconText == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(iconText)
        }

        if (firstTitle == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(firstTitle)
        }

        if (firstMessage == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(firstMessage)
        }

        if (secondTitle == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(secondTitle)
        }

        if (secondMessage == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(secondMessage)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TourStartVM> = IndexedParcelCreator(1) as Parcelable.Creator<TourStartVM>
    }

}
