/*
 * Holds optional string and drawable resource ids for a tour's start screen and resolves them
 * against a caller-supplied Context only when read. The has* checks tell the screen which parts to
 * show: the icon text and the second title and message count only for LOGBOOK tours, while the
 * first title and message count whenever their id is set. Parcelable support writes the tour type
 * by name, then each nullable id as a presence flag plus a value, and createFromParcel reads them
 * back in exactly that order.
 */
package com.syleno.enduser.ui.screens.tour

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import d.a_2
import tour.TourType

internal data class TourStartVM(
    private val tourType: TourType,
    @DrawableRes private val icon: Int?,
    @StringRes private val iconText: Int?,
    @StringRes private val firstTitle: Int?,
    @StringRes private val firstMessage: Int?,
    @StringRes private val secondTitle: Int?,
    @StringRes private val secondMessage: Int?
) : Parcelable {

    /**
     * A null icon id gives a null Drawable without calling a_2.b.
     */
    fun getIcon(ctx: Context): Drawable? {
        return icon?.let { a_2.b(ctx, it) }
    }

    /**
     * A missing id turns into an empty string through orEmpty, so these getters return non-null
     * text that callers can set directly.
     */
    fun getIconText(ctx: Context): String {
        return iconText?.let { ctx.getString(it) }.orEmpty()
    }

    fun getFirstTitle(ctx: Context): String {
        return firstTitle?.let { ctx.getString(it) }.orEmpty()
    }

    fun getFirstMessage(ctx: Context): String {
        return firstMessage?.let { ctx.getString(it) }.orEmpty()
    }

    fun getSecondTitle(ctx: Context): String {
        return secondTitle?.let { ctx.getString(it) }.orEmpty()
    }

    fun getSecondMessage(ctx: Context): String {
        return secondMessage?.let { ctx.getString(it) }.orEmpty()
    }

    /**
     * This is false for every type other than LOGBOOK, even when iconText is set and getIconText
     * would still resolve it.
     */
    fun hasIconText(): Boolean {
        return when (tourType) {
            TourType.LOGBOOK -> iconText != null
            else -> false
        }
    }

    /**
     * Unlike the second-section checks, this depends only on the id being present, whatever the
     * tour type.
     */
    fun hasFirstTitle(): Boolean {
        return firstTitle != null
    }

    fun hasFirstMessage(): Boolean {
        return firstMessage != null
    }

    /**
     * This uses the same LOGBOOK-only gating as hasIconText.
     */
    fun hasSecondTitle(): Boolean {
        return when (tourType) {
            TourType.LOGBOOK -> secondTitle != null
            else -> false
        }
    }

    fun hasSecondMessage(): Boolean {
        return when (tourType) {
            TourType.LOGBOOK -> secondMessage != null
            else -> false
        }
    }

    /**
     * Returning 0 declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each nullable id is written as a 0 flag, or as a 1 flag followed by the id. For example,
     * icon = null and iconText = 5 write 0, then 1, 5. Any change here must be mirrored in
     * createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The name is written so that valueOf can rebuild the enum. A name that is not a TourType
        // constant makes the read throw.
        out.writeString(tourType.name)

        if (icon == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(icon)
        }
        if (iconText == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(iconText)
        }
        if (firstTitle == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(firstTitle)
        }
        if (firstMessage == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(firstMessage)
        }
        if (secondTitle == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(secondTitle)
        }
        if (secondMessage == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(secondMessage)
        }
    }

    companion object {

        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<TourStartVM> = ParcelCreator()

        private class ParcelCreator : Parcelable.Creator<TourStartVM> {
            // Each if-condition reads the flag before its value, so a non-zero flag consumes the
            // following int. The !! throws if the type string is missing.
            override fun createFromParcel(parcel: Parcel): TourStartVM {
                return TourStartVM(
                    tourType = TourType.valueOf(parcel.readString()!!),
                    icon = if (parcel.readInt() == 0) null else parcel.readInt(),
                    iconText = if (parcel.readInt() == 0) null else parcel.readInt(),
                    firstTitle = if (parcel.readInt() == 0) null else parcel.readInt(),
                    firstMessage = if (parcel.readInt() == 0) null else parcel.readInt(),
                    secondTitle = if (parcel.readInt() == 0) null else parcel.readInt(),
                    secondMessage = if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            // Android's Parcelable machinery needs this to create typed arrays.
            override fun newArray(size: Int): Array<TourStartVM?> {
                return arrayOfNulls(size)
            }
        }
    }
}
