/*
 * Wraps a list of AccountData as one Parcelable so a whole account list travels as a single value,
 * with each item using AccountData's own parcel format.
 */
package com.syleno.enduser.data.selectaccount

import android.os.Parcel
import android.os.Parcelable

data class AccountListData(
    val items: List<AccountData>
) : Parcelable {
    // Items are stored as a count followed by each item's own parcel data.
    constructor(parcel: Parcel) : this(
        List(parcel.readInt()) { AccountData.CREATOR.createFromParcel(parcel) }
    )

    /**
     * The count goes first because the reading constructor builds a list of exactly that size; for
     * two items, 2 is written, then each item's fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(items.size)
        for (item in items) {
            item.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AccountListData> {
        override fun createFromParcel(parcel: Parcel): AccountListData {
            return AccountListData(parcel)
        }

        override fun newArray(size: Int): Array<AccountListData?> {
            return arrayOfNulls(size)
        }
    }
}
