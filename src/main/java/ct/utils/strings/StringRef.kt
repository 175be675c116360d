/*
 * Holds either a string resource id, optionally with a plural count, or a literal string, plus up
 * to three format arguments, and renders it with getString. The ref, string and quantity setters
 * clear one another so a literal never sits beside a resource id or count, while raw keeps the
 * last literal assigned. Instances are mutable, and withArgs changes them in place. They travel
 * through a Parcel where each argument is stored behind an integer type tag from argTag and
 * decoded with tagSample.
 */
package ct.utils.strings

import android.content.res.Resources
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.annotation.StringRes

@Keep
class StringRef(
    @StringRes refParam: Int? = null,
    stringParam: String? = null,
    quantityParam: Int? = null,
    args1: Any? = null,
    args2: Any? = null,
    args3: Any? = null
) : Parcelable {

    /**
     * Delegates to this() first so every property starts null, then restores fields in the order
     * writeToParcel wrote them. A parcelled instance already had exclusive ref, string and
     * quantity, so the clearing setters leave it unchanged.
     */
    private constructor(parcel: Parcel) : this() {
        ref =parcel.readValue(Int::class.java.classLoader) as Int?
        this.string = parcel.readString()
        // Read after string because the string setter copies into raw. This line then restores the
        // parcelled raw, which differs when string was later cleared.
        this.raw = parcel.readString()
        this.quantity = parcel.readValue(Int::class.java.classLoader) as Int?

        when(tagSample(parcel.readInt())) {
            is Int -> {
                // tagSample turns the tag written by argTag into a throwaway value of the matching
                // type, so this when can dispatch with is checks. Tag 0 matches no branch, and
                // args1 keeps the null it got from this().
                this.args1 = parcel.readInt()
            }
            is Double -> {
                this.args1 = parcel.readDouble()
            }
            is Float -> {
                this.args1 = parcel.readFloat()
            }
            is String -> {
                this.args1 = parcel.readString()
            }
            is Long -> {
                this.args1 = parcel.readLong()
            }
            is Byte -> {
                this.args1 = parcel.readByte()
            }
            is Boolean -> {
                // Booleans go through writeValue and readValue; a null read falls back to false.
                this.args1 = parcel.readValue(Boolean::class.java.classLoader) as Boolean? ?: false
            }
        }

        when(tagSample(parcel.readInt())) {
            is Int -> {
                this.args2  = parcel.readInt()
            }
            is Double -> {
                this.args2 = parcel.readDouble()
            }
            is Float -> {
                this.args2 = parcel.readFloat()
            }
            is String -> {
                this.args2 = parcel.readString()
            }
            is Long -> {
                this.args2 = parcel.readLong()
            }
            is Byte -> {
                this.args2 = parcel.readByte()
            }
            is Boolean -> {
                this.args2 = parcel.readValue(Boolean::class.java.classLoader) as Boolean? ?: false
            }
        }

        when(tagSample(parcel.readInt())) {
            is Int -> {
                this.args3  = parcel.readInt()
            }
            is Double -> {
                this.args3 = parcel.readDouble()
            }
            is Float -> {
                this.args3 = parcel.readFloat()
            }
            is String -> {
                this.args3 = parcel.readString()
            }
            is Long -> {
                this.args3 = parcel.readLong()
            }
            is Byte -> {
                this.args3 = parcel.readByte()
            }
            is Boolean -> {
                this.args3 = parcel.readValue(Boolean::class.java.classLoader) as Boolean? ?: false
            }
        }
    }

    /**
     * A non-null id clears string; raw and quantity are left as they are.
     */
    var ref: Int? = null
        @StringRes set(value) {
            field = value
            if(value != null) this.string = null
        }

    /**
     * A non-null literal also becomes raw and clears ref and quantity; assigning null clears
     * nothing else.
     */
    var string: String? = null
        set(value) {
            field = value
            if (value != null) {
                this.raw = value
                this.ref = null
                this.quantity = null
            }
        }

    /**
     * Outside the exclusivity rules: it survives when ref or quantity later clears string, and
     * getString never reads it.
     */
    var raw: String? = null

    /**
     * A non-null count clears string but keeps ref, so a plural needs both ref and quantity set.
     */
    var quantity: Int? = null
        set(value) {
            field = value
            if(value != null) this.string = null
        }

    /**
     * Constructor arguments are stored directly with no type check, but only Int, Double, Float,
     * String, Long, Byte and Boolean survive parcelling.
     */
    var args1: Any? = args1
    var args2: Any? = args2
    var args3: Any? = args3

    init {
        // Assigned through the setters so that ref/string/quantity stay mutually exclusive
        this.ref = refParam
        // Order matters: StringRef(refParam = r, stringParam = "a", quantityParam = 2) ends with
        // ref null (cleared by the string setter), string null (cleared by quantity), quantity 2
        // and raw "a", so getString returns an empty string.
        this.string = stringParam
        this.quantity = quantityParam
    }

    /**
     * Each call argument replaces the stored one only when non-null. After that fallback, nulls
     * are dropped, so later arguments shift left into earlier format positions.
     */
    fun getString(
        res: Resources, args1: Any? = null, args2: Any? = null, args3: Any? = null
    ) = when {
        // The plural branch needs ref. Quantity without ref gives null, which the trailing elvis
        // turns into an empty string. Its args follow the count, call arguments overriding the
        // stored ones as below.
        quantity != null -> when {
            ref != null && quantity != null -> StringQuantityRef(ref!!, quantity!!).getQuantityString(res, quantity!!, args1 ?: this.args1, args2 ?: this.args2, args3 ?: this.args3)
            else -> null
        }
        // Literal case: ref and quantity are null here, and a null string becomes the empty string
        // through the elvis below.
        ref == null -> string
        else -> {
            val args = mutableListOf<Any>()
            (args1 ?: this.args1)?.let { args.add(it) }
            (args2 ?: this.args2)?.let { args.add(it) }
            (args3 ?: this.args3)?.let { args.add(it) }

            when {
                // Uses the overload without format arguments when nothing is left to format, so
                // the resource text is returned as is.
                args.isEmpty() -> res.getString(ref!!)
                else -> res.getString(ref!!, *args.toTypedArray())
            }
        }
    } ?: ""

    /**
     * Overwrites all three stored arguments, nulls included, on this same instance and returns it
     * for chaining; no copy is made.
     */
    fun withArgs(args1: Any? = null, args2: Any? = null, args3: Any? = null): StringRef {
        this.args1 = args1
        this.args2 = args2
        this.args3 = args3
        return this
    }

    /**
     * Compares only ref and string; quantity, raw and arguments are ignored. A null argument
     * matches only an instance whose ref and string are both null.
     */
    fun isSameContent(stringRef: StringRef?): Boolean {
        return when {
            this.ref != stringRef?.ref -> false
            this.string != stringRef?.string -> false
            else -> true
        }
    }

    /**
     * Format arguments are not part of this text.
     */
    override fun toString(): String {
        return "$ref  -  $string  -  $raw  -  $quantity"
    }

    /**
     * The field order here is the contract the Parcel constructor reads back, so any change must
     * be made in both places.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(ref)
        parcel.writeString(string)
        parcel.writeString(raw)
        parcel.writeValue(quantity)

        // Each arg is preceded by a type tag. Only these runtime types write a value; a null arg
        // or any other type writes the tag alone.
        parcel.writeInt(argTag(args1))
        when(val arg1 = args1) {
            is Int -> {
                parcel.writeInt(arg1)
            }
            is Double -> {
                parcel.writeDouble(arg1)
            }
            is Float -> {
                parcel.writeFloat(arg1)
            }
            is String -> {
                parcel.writeString(arg1)
            }
            is Long -> {
                parcel.writeLong(arg1)
            }
            is Byte -> {
                parcel.writeByte(arg1)
            }
            is Boolean -> {
                // Boolean uses writeValue, which adds Parcel's own type marker, matching readValue
                // in the constructor.
                parcel.writeValue(arg1)
            }
        }

        parcel.writeInt(argTag(args2))
        when(val arg2 = args2) {
            is Int -> {
                parcel.writeInt(arg2)
            }
            is Double -> {
                parcel.writeDouble(arg2)
            }
            is Float -> {
                parcel.writeFloat(arg2)
            }
            is String -> {
                parcel.writeString(arg2)
            }
            is Long -> {
                parcel.writeLong(arg2)
            }
            is Byte -> {
                parcel.writeByte(arg2)
            }
            is Boolean -> {
                parcel.writeValue(arg2)
            }
        }

        parcel.writeInt(argTag(args3))
        when(val arg3 = args3) {
            is Int -> {
                parcel.writeInt(arg3)
            }
            is Double -> {
                parcel.writeDouble(arg3)
            }
            is Float -> {
                parcel.writeFloat(arg3)
            }
            is String -> {
                parcel.writeString(arg3)
            }
            is Long -> {
                parcel.writeLong(arg3)
            }
            is Byte -> {
                parcel.writeByte(arg3)
            }
            is Boolean -> {
                parcel.writeValue(arg3)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * These tag values are the shared encoding between writeToParcel and tagSample; 0 means no
         * value follows.
         */
        private fun argTag(arg: Any?): Int = when (arg) {
            is Int -> 1
            is Double -> 2
            is Float -> 3
            is String -> 4
            is Long -> 5
            is Byte -> 6
            is Boolean -> 7
            else -> 0
        }

        /**
         * Returns a dummy of the type each tag stands for. For example, 5 gives 0L so the reader's
         * is Long branch runs, while unknown tags give null and match no branch.
         */
        private fun tagSample(tag: Int): Any? = when (tag) {
            1 -> 0
            2 -> 0.0
            3 -> 0f
            4 -> ""
            5 -> 0L
            6 -> 0.toByte()
            7 -> false
            else -> null
        }

        @JvmField
        val CREATOR: Parcelable.Creator<StringRef> = object : Parcelable.Creator<StringRef> {
            override fun createFromParcel(parcel: Parcel): StringRef {
                return StringRef(parcel)
            }

            override fun newArray(size: Int): Array<StringRef?> {
                return arrayOfNulls(size)
            }
        }
    }
}
