/*
 * Immutable pair of a trip and its optional vehicle, compared and hashed by value.
 */
package app.trips2;

import com.syleno.enduser.data.fleet.FleetList;
import com.syleno.enduser.data.trips.Trip;

public final class TripVM {
    public final Trip trip;
    public final FleetList vehicle;

    public TripVM(Trip trip, FleetList vehicle) {
        // The trip must be non-null, which hashCode() relies on; vehicle may be null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(trip, "trip");
        this.trip = trip;
        this.vehicle = vehicle;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TripVM)) return false;
        TripVM other = (TripVM) o;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.trip, other.trip)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.vehicle, other.vehicle)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = trip.hashCode();
        // A null vehicle adds 0, so the hash is then the trip's hash times 31.
        result = result * 31 + (vehicle == null ? 0 : vehicle.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "TripVM(trip=" + trip + ", vehicle=" + vehicle + ")";
    }
}
