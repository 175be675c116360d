/*
 * Carries a Happy Button entry that Gson reads from JSON, and lets Android pass it between
 * components as a Parcelable. writeToParcel writes the fields in a fixed order, and the package
 * list is written as a count followed by each Package's own fields. Creator must read them back in
 * exactly that order, and Package follows the same pattern for its three fields.
 */
package com.syleno.enduser.network.apimodel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 *
 * Models data class, holds Happy Button list parameters.
 * @params packages the packages of the happy button.
 */
data class HappyButtonListResponse(

    @SerializedName("buttonId")
    var buttonId: Int = 0,

    @SerializedName("buttonOwner")
    var buttonOwner: String = "",

    @SerializedName("hasEmergency")
    var hasEmergency: Boolean = false,

    @SerializedName("package")
    var packages: List<Package>

): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(buttonId)
        parcel.writeString(buttonOwner)
        // The boolean is stored as 1 or 0, and createFromParcel treats any nonzero int as true.
        parcel.writeInt(if (hasEmergency) 1 else 0)
        // The count goes first so the reader knows how many Package records follow; for example, 2
        // is followed by two id, name and description groups.
        parcel.writeInt(packages.size)
        packages.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<HappyButtonListResponse> {
        override fun createFromParcel(parcel: Parcel): HappyButtonListResponse {
            val buttonId = parcel.readInt()
            // The !! throws if the parcel holds null at this position.
            val buttonOwner = parcel.readString()!!
            val hasEmergency = parcel.readInt() != 0
            val count = parcel.readInt()
            // Capacity is preset to the written count, and repeat then reads that many Package
            // records of three values each.
            val packages = ArrayList<Package>(count)
            repeat(count) {
                packages.add(Package.CREATOR.createFromParcel(parcel))
            }
            return HappyButtonListResponse(buttonId, buttonOwner, hasEmergency, packages)
        }

        override fun newArray(size: Int): Array<HappyButtonListResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HappyButtonListResponse> = Creator()
    }


    data class Package(

        var serviceId: Int = 0,

        var serviceName: String = "",

        var serviceDescription: String = "",

        ):Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(serviceId)
            parcel.writeString(serviceName)
            parcel.writeString(serviceDescription)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun toString(): String {
            return "Package(serviceId=$serviceId, serviceName=$serviceName, serviceDescription=$serviceDescription)"
        }

        class Creator : Parcelable.Creator<Package> {
            override fun createFromParcel(parcel: Parcel): Package {
                // Kotlin evaluates arguments left to right, so the reads follow the write order:
                // id, name, then description.
                return Package(parcel.readInt(), parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Package?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Package> = Creator()
        }
    }

    override fun toString(): String {
        return "HappyButtonListResponse(buttonId=$buttonId, buttonOwner=$buttonOwner, hasEmergency=$hasEmergency, packages=$packages)"
    }
}
