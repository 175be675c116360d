/*
 * Loads the full vehicle list and searches its groups. fetchFleetList has ErrorMapper run the
 * vehicle_get_full_list_v5 call on the IO dispatcher. FetchFleetList makes the request, and
 * FleetListMapper turns the response into the model kept in DataHelper. searchGroups reads only
 * that stored model, so it returns an empty list until a fetch has stored one.
 */
package app.data;

import android.content.Context;

import app.network.call.ErrorMapper;
import app.network.call.JsonRpcApi;
import app.preferences.AuthPreferences;
import kotlin.text.StringsKt;

import checks.Checks;
import kotlinx.coroutines.Dispatchers;

import com.syleno.enduser.app.datamodel.DataHelper;
import com.syleno.enduser.data.fleet.FleetGroup;
import com.syleno.enduser.data.fleet.FleetVehicleModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class FleetRepository implements FleetListRepository {

    public final Context context;

    public final JsonRpcApi api;

    public final AuthPreferences preferences;

    public FleetRepository(Context context, JsonRpcApi jsonRpcApi, AuthPreferences authPreferences) {
        this.context = context;
        this.preferences = authPreferences;
        this.api = jsonRpcApi;
    }

    /**
     * The context and the vehicleList key go to ErrorMapper together with the method name, the
     * request step and the mapping step.
     */
    public final Object fetchFleetList(Continuation continuation) {
        return ErrorMapper.fetchWithExtra(Dispatchers.getIO(), this.context, "vehicleList", "vehicle_get_full_list_v5", (Function1) new FetchFleetList(this, null), new FleetListMapper(this, null), continuation);
    }

    /**
     * Matches by case-insensitive substring, so "dep" finds a group named "North Depot". Groups
     * with a null name are skipped, and an empty query matches every named group. A new list comes
     * back each time, empty when there is no model or no groups.
     */
    public final ArrayList searchGroups(String str) {
        Checks.checkParameterIsNotNull("query", str);
        ArrayList arrayList = new ArrayList();
        FleetVehicleModel fleetListModel = DataHelper.Companion.getInstance().getFleetListModel();
        if (fleetListModel != null) {
            List<FleetGroup> groups = fleetListModel.getGroups();
            if (groups != null) {
                // Groups whose name contains the query, ignoring case.
                ArrayList matches = new ArrayList();
                for (FleetGroup fleetGroup : groups) {
                    String name = fleetGroup.getName();
                    if (name != null && StringsKt.contains(name, str, true)) {
                        matches.add(fleetGroup);
                    }
                }
                arrayList.addAll(matches);
            }
        }
        return arrayList;
    }
}
