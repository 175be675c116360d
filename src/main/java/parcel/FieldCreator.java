/*
 * Rebuilds a FastJsonResponse$Field from a Parcel. It reads tagged entries up to an end position,
 * keeps each known entry in a local, and then passes all nine to the constructor in id order.
 * newArray supplies the typed array that the Parcelable.Creator contract requires.
 */
package parcel;

import app.async.h_2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.server.converter.zaa;
import com.google.android.gms.common.server.response.FastJsonResponse$Field;

public final class FieldCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        boolean boolField3 = false;
        // The loop below stops at this position, so nothing past it is read.
        int end = h_2.S(parcel);
        String stringField6 = null;
        String stringField8 = null;
        zaa converter = null;
        int intField1 = 0;
        int intField2 = 0;
        int intField4 = 0;
        boolean boolField5 = false;
        int intField7 = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Only the low 16 bits of each header select the entry id. Ids 1 to 9 each map to one
            // constructor argument.
            switch ((char) readInt) {
                case 1:
                    intField1 = h_2.G(parcel, readInt);
                    break;
                case 2:
                    intField2 = h_2.G(parcel, readInt);
                    break;
                case 3:
                    boolField3 = h_2.C(parcel, readInt);
                    break;
                case 4:
                    intField4 = h_2.G(parcel, readInt);
                    break;
                case 5:
                    boolField5 = h_2.C(parcel, readInt);
                    break;
                case 6:
                    stringField6 = h_2.m(parcel, readInt);
                    break;
                case 7:
                    intField7 = h_2.G(parcel, readInt);
                    break;
                case 8:
                    stringField8 = h_2.m(parcel, readInt);
                    break;
                case 9:
                    converter = (zaa) h_2.l(parcel, readInt, zaa.CREATOR);
                    break;
                default:
                    // Ids outside 1 to 9 are passed to h_2.Q instead of being stored.
                    h_2.Q(parcel, readInt);
                    break;
            }
        }
        // Runs after the loop, with the same end position the loop used.
        h_2.r(parcel, end);
        // An id that never appeared keeps 0, false or null. If an id repeats, its last value wins.
        return new FastJsonResponse$Field(intField1, intField2, boolField3, intField4, boolField5, stringField6, intField7, stringField8, converter);
    }

    @Override
    public final Object[] newArray(int size) {
        return new FastJsonResponse$Field[size];
    }
}
