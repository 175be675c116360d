package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;



import com.syleno.enduser.data.country.Country;
import com.syleno.enduser.ui.screens.auth.resetpassword.LoginData;
import com.syleno.enduser.ui.screens.features.tour.TourStartVM;
import com.syleno.enduser.ui.screens.features.trips.tabs.detail.TripsDayHeaderVM;

import model.TourType;

import checks.Intrinsics;

import java.time.LocalDate;




/* One creator shared by many parcelable classes; classId selects which one is read. */
public final class IndexedParcelCreator implements Parcelable.Creator {
    /**
     * Fixed at construction, and both createFromParcel and newArray branch on it, so the two
     * switches must map each id to the same class. Ids 0 to 2 have their own case here (3 to 28 stand in
     * IndexedParcelCreatorMerged.java). Any other value, including a negative one, reaches the default branch: null.
     */
    public final int classId;

    /**
     * There is no range check here. An id without a case does not fail; it reads nothing and gives null.
     */
    public IndexedParcelCreator(int i) {
        this.classId = i;
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        switch (this.classId) {
            case 0: {
                // Only cases 0 to 8 check the parcel for null up front; the later cases start
                // reading at once.
                Intrinsics.checkNotNullParameter("parcel", parcel);
                // Read order is username, country, password, while the constructor takes username,
                // password, country. Keep the read order tied to the writer, not to the
                // constructor. No presence flag comes before Country, so the writer must always
                // write one.
                String username = parcel.readString();
                Country country = Country.CREATOR.createFromParcel(parcel);
                String password = parcel.readString();
                return new LoginData(username, password, country);
            }
            case 1: {
                Intrinsics.checkNotNullParameter("parcel", parcel);
                // Enum.valueOf throws IllegalArgumentException for a name with no matching
                // constant and NullPointerException for a null string. Renaming or removing a step
                // therefore makes parcels written with the old name unreadable.
                TourType step = TourType.valueOf(parcel.readString());
                // Each optional Integer is a presence int, followed by the value only when
                // present. A 0 means null and nothing more is read; any other value means the next
                // int is the value. For example, the ints 1, 42, 0 give 42 and then null, and
                // consume three ints.
                Integer firstExtra = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                Integer secondExtra = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                Integer thirdExtra = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                Integer fourthExtra = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                Integer fifthExtra = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                Integer sixthExtra = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                return new TourStartVM(step, firstExtra, secondExtra, thirdExtra, fourthExtra, fifthExtra, sixthExtra);
            }
            case 2: {
                Intrinsics.checkNotNullParameter("parcel", parcel);
                // Read as a Serializable. The cast throws ClassCastException if the writer stored
                // some other type, and the value is null if the writer wrote null.
                LocalDate localDate = (LocalDate) parcel.readSerializable();
                // Same presence-flag encoding as the optional ints in case 1.
                Integer count = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                String title = parcel.readString();
                String subtitle = parcel.readString();
                return new TripsDayHeaderVM(localDate, count, title, subtitle);
            }
            default:
                return null;
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        switch (this.classId) {
            case 0:
                return new LoginData[i];
            case 1:
                return new TourStartVM[i];
            case 2:
                return new TripsDayHeaderVM[i];
            default:
                return new Object[i];
        }
    }
}
