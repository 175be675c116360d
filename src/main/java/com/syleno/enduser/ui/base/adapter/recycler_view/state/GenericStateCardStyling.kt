/*
 * Holds a loading size and three colour resource ids for a state card and writes them into a
 * Parcel, with reading back left to the shared ParcelCreator.
 */
package com.syleno.enduser.ui.base.adapter.recycler_view.state

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import app.util.ParcelCreator

import com.syleno.mantelematics.R

@Keep
class GenericStateCardStyling(
    val loadingSize : Float = 150f,
    val maincolor : Int = R.color.syleno_orange,
    val btnTextColor : Int = R.color.white,
    val textColor : Int = R.color.black
    ) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes one float then three ints; whatever reads this Parcel back must use the same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeFloat(loadingSize)
        out.writeInt(maincolor)
        out.writeInt(btnTextColor)
        out.writeInt(textColor)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<GenericStateCardStyling> = ParcelCreator(29) as Parcelable.Creator<GenericStateCardStyling>

    }
}
