/*
 * Immutable value holding first and last timestamp strings and map trip data. Equality, hashing
 * and the text form all cover the same three fields, so two instances with equal fields are
 * interchangeable.
 */
package app.data;

import checks.Checks;

import com.syleno.enduser.data.trips.CTMapTripData;

public final class TripEvents {

    public final CTMapTripData mapData;

    public final String firstTS;

    public final String lastTS;

    public TripEvents(String str, String str2, CTMapTripData cTMapTripData) {
        this.firstTS = str;
        this.lastTS = str2;
        this.mapData = cTMapTripData;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference is equal at once; any object that is not a TripEvents is unequal,
        // including null.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TripEvents)) {
            return false;
        }
        TripEvents tripEvents = (TripEvents) obj;
        return Checks.areEqual(this.firstTS, tripEvents.firstTS) && Checks.areEqual(this.lastTS, tripEvents.lastTS) && Checks.areEqual(this.mapData, tripEvents.mapData);
    }

    @Override
    public final int hashCode() {
        String str = this.firstTS;
        // The hash is (h(firstTS) * 31 + h(lastTS)) * 31 + h(mapData), with null counting as 0, so
        // three null fields give 0.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.lastTS;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        CTMapTripData cTMapTripData = this.mapData;
        return hashCode2 + (cTMapTripData != null ? cTMapTripData.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Prints, for example, TripEvents(firstTS=a, lastTS=b, mapData=null).
        return "TripEvents(firstTS=" + this.firstTS + ", lastTS=" + this.lastTS + ", mapData=" + this.mapData + ')';
    }
}
