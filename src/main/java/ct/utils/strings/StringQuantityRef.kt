/*
 * Wraps a plural string resource id and a count so the pair can travel in a Parcel and later be
 * formatted against Resources. writeToParcel and CREATOR carry it across, and getQuantityString
 * renders it.
 */
package ct.utils.strings

import android.content.res.Resources
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.annotation.StringRes

@Keep
data class StringQuantityRef(
    @StringRes private val refParam: Int, val quantity: Int
) : Parcelable {

    /**
     * The quantity parameter, not the stored property, picks the plural form and is always the
     * first format argument. Non-null extras follow in order, so a null args1 with args2 set puts
     * args2 in the second slot.
     */
    fun getQuantityString(
        res: Resources,
        quantity: Int,
        args1: Any? = null,
        args2: Any? = null,
        args3: Any? = null,
    ): String {
        val args = mutableListOf<Any>()
        args1?.let { args.add(it) }
        args2?.let { args.add(it) }
        args3?.let { args.add(it) }

        return when {
            args.isEmpty() -> res.getQuantityString(refParam, quantity, quantity)
            else -> {
                //NOTE 上記の数値を先頭に付け加える
                res.getQuantityString(
                    refParam, quantity, quantity, *args.toTypedArray()
                )
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(refParam)
        parcel.writeInt(quantity)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR makes Kotlin emit the static CREATOR field that Parcelable
     * lookup needs. createFromParcel reads refParam and then quantity, the order writeToParcel
     * wrote them.
     */
    companion object CREATOR : Parcelable.Creator<StringQuantityRef> {
        override fun createFromParcel(parcel: Parcel): StringQuantityRef {
            return StringQuantityRef(parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<StringQuantityRef?> {
            return arrayOfNulls(size)
        }
    }
}
