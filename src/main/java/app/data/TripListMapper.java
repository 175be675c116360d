/*
 * Maps a list of TripListRes responses into Trip objects. As a suspend lambda, create makes a copy
 * that holds the list in input, and invoke runs that copy. invokeSuspend reads only the first
 * response. It turns each trip that has a trip id into a Trip, with a TripStatus built from its
 * note fields, and drops trips without an id.
 */
package app.data;


import com.syleno.enduser.data.trips.Trip;
import com.syleno.enduser.data.trips.TripStatus;
import com.syleno.enduser.network.apimodel.trips.TripListRes;

import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;

public final class TripListMapper extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * The response list to map, set by create before invokeSuspend reads it.
     */
    public Object input;

    /**
     * Object that built this lambda; mapping only calls getClass on it, which throws if it is
     * null.
     */
    public final TripPolylineMapper owner;

    public TripListMapper(TripPolylineMapper tripPolylineMapper, Continuation continuation) {
        super(2, continuation);
        this.owner = tripPolylineMapper;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        TripListMapper tripListMapper = new TripListMapper(this.owner, continuation);
        tripListMapper.input = obj;
        return tripListMapper;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a List or null and the second a Continuation, or the casts
        // throw ClassCastException.
        return ((TripListMapper) create((List) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows the failure carried by the resume value, if there is one, before any mapping
        // starts.
        ResultKt.throwOnFailure(obj);
        List list = (List) this.input;
        if (list != null) {
            // Only element 0 is read, so the list must hold at least one element, and any later
            // responses are ignored.
            TripListRes tripListRes = (TripListRes) list.get(0);
            if (tripListRes != null) {
                this.owner.getClass();
                List<TripListRes.TripRes> trips = tripListRes.getTrips();
                if (trips != null) {
                    ArrayList arrayList = new ArrayList();
                    for (TripListRes.TripRes tripRes : trips) {
                        Number tripId = tripRes.getTripId();
                        // longValue drops any fraction, so a trip id of 12.9 becomes 12. The note
                        // type id and note type together form the trip's TripStatus.
                        Trip trip2 = tripId != null ? new Trip(tripId.longValue(), tripRes.getVehicleId(), tripRes.getColour_code(), tripRes.getDriverId(), tripRes.getDriverName(), tripRes.getDrivingTime(), tripRes.getEndLocation(), tripRes.getEndOdometer(), tripRes.getEndTime(), tripRes.getEndTimeMS(), tripRes.getFlagged(), tripRes.getFuelUsed(), tripRes.getIdentificationTag(), tripRes.getIdlingTime(), tripRes.getIgnitionTime(), tripRes.getMaxSpeed(), tripRes.getMotionTrip(), tripRes.getStartLocation(), tripRes.getStartTime(), tripRes.getStartTimeMS(), tripRes.getTotalDistance(), tripRes.getTripNumber(), tripRes.getVehicleType(), new TripStatus(tripRes.getNoteTypeId(), tripRes.getNoteType()), tripRes.getNotes(), tripRes.getExtraNotes()) : null;
                        // Trips without an id are skipped, so the result can be shorter than the
                        // response's trip list.
                        if (trip2 != null) {
                            arrayList.add(trip2);
                        }
                    }
                    // An empty trips list yields an empty list rather than null.
                    return arrayList;
                }
            }
        }
        // Null comes back when the input, its first element or that element's trips list is null.
        return null;
    }
}
