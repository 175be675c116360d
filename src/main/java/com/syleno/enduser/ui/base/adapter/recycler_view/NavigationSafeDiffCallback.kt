/*
 * Diff callback that judges both item identity and item contents by plain equality, and is
 * Parcelable so it can be stored in a Bundle or Intent.
 */
package com.syleno.enduser.ui.base.adapter.recycler_view

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import app.ui.screenactions.AdapterDiffBase

import app.util.ParcelCreator

@Keep
open class NavigationSafeDiffCallback<T : Any> : AdapterDiffBase(Any::class), Parcelable {

    /**
     * Items are compared as Any with equals, not as T.
     */
    override fun contentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return oldItem == newItem
    }

    /**
     * Identity uses the same equals check, so an edited item is never paired with its old version.
     */
    override fun itemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return oldItem == newItem
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<NavigationSafeDiffCallback<*>> = ParcelCreator(28) as Parcelable.Creator<NavigationSafeDiffCallback<*>>

    }
}
