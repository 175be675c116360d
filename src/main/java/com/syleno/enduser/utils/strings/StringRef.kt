/*
 * Holds a string either as an Android resource id or as literal text, and resolves it against a
 * Context. setResId and setText each clear the other when given a non-null value, so at most one
 * is set. If both constructor arguments are non-null, only the text is kept, because setText runs
 * second.
 */
package com.syleno.enduser.utils.strings

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

class StringRef(
    private val stringResId: Int? = null,
    private val stringText: String? = null
) : Parcelable {

    private var resId: Int? = null
    private var text: String? = null

    init {
        setResId(stringResId)
        setText(stringText)
    }

    fun resolve(
        context: Context,
        arg0: Any? = null,
        arg1: Any? = null,
        arg2: Any? = null
    ): String {
        // The resource id wins. With neither set, the result is "".
        val resourceId = this.resId ?: return this.text ?: ""
        // Null arguments are dropped, so resolve(ctx, null, "x") formats with "x" as the first
        // argument.
        val args = listOfNotNull(arg0, arg1, arg2).toTypedArray()

        return if (args.isEmpty()) {
            context.getString(resourceId)
        } else {
            context.getString(resourceId, *args)
        }
    }

    fun setResId(resId: Int?) {
        this.resId = resId
        if (resId != null) setText(null)
    }

    fun setText(value: String?) {
        this.text = value
        if (value != null) setResId(null)
    }

    override fun toString(): String {
        return "${resId} - ${text}"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Example: resId 42 writes 1, then 42, then the text, which is null in that case.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // A leading flag tells whether a resource id follows
        val currentResId = resId
        if (currentResId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(currentResId)
        }
        out.writeString(text)
    }

    companion object CREATOR : Parcelable.Creator<StringRef> {
        override fun createFromParcel(parcel: Parcel): StringRef {
            // Reads must follow the order of writeToParcel: flag, optional id, then text.
            val stringResId = if (parcel.readInt() == 0) null else parcel.readInt()
            return StringRef(stringResId, parcel.readString())
        }

        override fun newArray(size: Int): Array<StringRef?> {
            return arrayOfNulls(size)
        }
    }
}
