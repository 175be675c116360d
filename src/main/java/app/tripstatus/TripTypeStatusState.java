/*
 * Pairs a trip status with whether it is selected, with value equality over both fields.
 */
package app.tripstatus;

import com.syleno.enduser.data.trips.TripStatus;

public final class TripTypeStatusState {
    public final boolean isSelected;
    public final TripStatus tripStatus;

    public TripTypeStatusState(TripStatus tripStatus, boolean z) {
        this.tripStatus = tripStatus;
        this.isSelected = z;
    }

    /**
     * Builds a new state with the same status and the given flag, leaving the argument unchanged.
     */
    public static TripTypeStatusState copy(TripTypeStatusState tripTypeStatusState, boolean z) {
        TripStatus tripStatus = tripTypeStatusState.tripStatus;
        return new TripTypeStatusState(tripStatus, z);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TripTypeStatusState)) {
            return false;
        }
        TripTypeStatusState tripTypeStatusState = (TripTypeStatusState) obj;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.tripStatus, tripTypeStatusState.tripStatus) && this.isSelected == tripTypeStatusState.isSelected;
    }

    @Override
    public final int hashCode() {
        TripStatus tripStatus = this.tripStatus;
        // A null status hashes as 0, so a null, selected state gives 0 * 31 + 1 = 1; a non-null
        // status gives its hash times 31, plus 1 or 0.
        int hashCode = (tripStatus == null ? 0 : tripStatus.hashCode()) * 31;
        return hashCode + (this.isSelected ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "TripTypeStatusVM(tripStatus=" + this.tripStatus + ", isSelected=" + this.isSelected + ')';
    }
}
