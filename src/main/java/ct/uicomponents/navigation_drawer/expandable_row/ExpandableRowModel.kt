/*
 * Saved state for NavDrawerExpandableRow: it wraps the parent view's saved state and an expanded
 * flag. writeToParcel and CREATOR must keep the same field order, parcelable first, then the flag
 * as 1 or 0.
 */
package ct.uicomponents.navigation_drawer.expandable_row

import android.os.Parcel
import android.os.Parcelable
import android.view.View


data class ExpandableRowModel(val superSavedState: Parcelable?, val isExpanded: Boolean) :
    View.BaseSavedState(superSavedState), Parcelable {

    override fun writeToParcel(out: Parcel, flag: Int) {
        // The wrapped state is written here as a field, and createFromParcel reads it back in this
        // same position.
        out.writeParcelable(superSavedState, flag)
        out.writeInt(if (isExpanded) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExpandableRowModel> = object : Parcelable.Creator<ExpandableRowModel> {
            override fun createFromParcel(source: Parcel): ExpandableRowModel = ExpandableRowModel(
                source.readParcelable(ExpandableRowModel::class.java.classLoader),
                source.readInt() == 1
            )

            override fun newArray(size: Int): Array<ExpandableRowModel?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
