/*
 * Coroutine body that reads the vehicle fleet list from the DataHelper singleton and maps each
 * entry to a LicenceDetail built from its registration. invoke builds a fresh instance and runs
 * invokeSuspend with Unit. The body has no suspension point, so the list is returned directly.
 */
package app.vehicledetail;


import com.syleno.enduser.app.datamodel.DataHelper;
import com.syleno.enduser.data.fleet.FleetList;
import com.syleno.enduser.data.service.LicenceDetail;

import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.collections.CollectionsKt;

public final class FleetListLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public FleetListLoader(Continuation continuation) {
        super(2, continuation);
    }

    /**
     * Ignores its first argument, since the body needs no captured state.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FleetListLoader(continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return new FleetListLoader((Continuation) continuation).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        List details;
        // Rethrows the failure if the coroutine was resumed with one.
        ResultKt.throwOnFailure(obj);
        List<FleetList> fleetList = DataHelper.Companion.getInstance().getFleetList(DataHelper.FleetType.VEHICLE);
        if (fleetList != null) {
            Iterable iterable = fleetList;
            // Capacity starts at the list size, since a List is a Collection.
            details = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                FleetList fleetList2 = (FleetList) it.next();
                String registration = fleetList2.getRegistration();
                // A missing registration becomes "" in both of the first two arguments. For
                // example, registration "ABC123" gives LicenceDetail("ABC123", "ABC123", false).
                if (registration == null) {
                    registration = "";
                }
                String registration2 = fleetList2.getRegistration();
                details.add(new LicenceDetail(registration, registration2 != null ? registration2 : "", false));
            }
        } else {
            // A null fleet list gives null, not an empty list, so callers must handle both.
            details = null;
        }
        return details;
    }
}
