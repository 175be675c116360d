package ct.uicomponents.navigation_drawer.expandable_row

import android.os.Parcel
import android.os.Parcelable
import android.view.View

import parcels.ParcelableCreator

data class ExpandableRowModel(val superSavedState: Parcelable?, val isExpanded: Boolean) :
    View.BaseSavedState(superSavedState), Parcelable {

    /**
     * The super state is written first, then isExpanded as 1 or 0; the creator must read them back
     * in this order.
     */
    override fun writeToParcel(out: Parcel, flag: Int) {
        out.writeParcelable(superSavedState, flag)
        out.writeInt(if (isExpanded) 1 else 0)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as the static field that Parcelable unmarshalling looks up.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ExpandableRowModel> = ParcelableCreator(26)
    }

    override fun describeContents(): Int {
        return 0
    }
}
