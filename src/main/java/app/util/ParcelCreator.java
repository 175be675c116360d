package app.util;

import android.os.Parcel;
import android.os.Parcelable;


import com.syleno.enduser.ui.base.adapter.recycler_view.NavigationSafeDiffCallback;
import com.syleno.enduser.ui.base.adapter.recycler_view.state.GenericStateCardStyling;

import kotlin.jvm.internal.Intrinsics;

/** Parcelable.Creator shared by several parcelable types; {@code type} selects which one is built. */
public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Selects which type this creator builds. createFromParcel and newArray must agree on it.
     * Values 0 to 28 are listed (0 to 27, the library creators, stand in ParcelCreatorMerged.java); every other value, including negatives, falls to the default
     * branch.
     */
    public final int type;

    public ParcelCreator(int type) {
        this.type = type;
    }

    /**
     * Each branch must read fields in the same order and with the same types as the matching
     * writer wrote them. One read out of step shifts every later field.
     */
    public final Object createFromParcel(Parcel parcel) {
        switch (this.type) {
            case 28:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The int is read only to keep the parcel position aligned with what was written.
                // The callback itself carries no state.
                parcel.readInt();
                return new NavigationSafeDiffCallback();
            // This branch also catches any unlisted type value, so a wrong type silently builds
            // styling from unrelated bytes.
            default:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The read order is one float, then three ints, and must match the writer.
                return new GenericStateCardStyling(parcel.readFloat(), parcel.readInt(), parcel.readInt(), parcel.readInt());
        }
    }

    /**
     * The element type must match createFromParcel for the same type. Otherwise storing a created
     * object into the array throws ArrayStoreException.
     */
    public final Object[] newArray(int size) {
        switch (this.type) {
            case 28:
                return new NavigationSafeDiffCallback[size];
            default:
                return new GenericStateCardStyling[size];
        }
    }
}
