/*
 * Turns a FleetRes response into a FleetVehicleModel and stores it in DataHelper. As a suspend
 * lambda, create makes a copy that holds the response in input, and invoke runs that copy.
 * invokeSuspend maps vehicles to FleetList items and asset trackers to Asset items with an
 * optional Battery. It then maps vehicle groups to FleetGroup items, which pick their members from
 * the first two lists by id. A null response yields a null model, and that null is still written
 * to DataHelper, which clears the stored model.
 */
package app.data;

import app.common.ResourceStrings;
import kotlin.ResultKt;

import kotlin.collections.CollectionsKt;

import com.syleno.enduser.app.datamodel.DataHelper;
import com.syleno.enduser.data.fleet.FleetGroup;
import com.syleno.enduser.data.fleet.FleetList;
import com.syleno.enduser.data.fleet.FleetVehicleModel;
import com.syleno.enduser.data.fleet.asset.Asset;
import com.syleno.enduser.data.fleet.asset.Battery;
import com.syleno.enduser.data.fleet.asset.BatteryStatus;
import com.syleno.enduser.data.fleet.vehicle.TaxiMeterState;
import com.syleno.enduser.network.apimodel.fleet.FleetRes;
import com.syleno.enduser.network.apimodel.fleet.VehicleGroupRes;
import com.syleno.enduser.network.apimodel.fleet.VehicleRes;
import com.syleno.enduser.network.apimodel.fleet.asset.AssetRes;
import com.syleno.enduser.network.apimodel.fleet.asset.BatteryRes;
import com.syleno.enduser.network.apimodel.fleet.vehicle.TaxiMeterStateRes;

import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import ct.utils.strings.StringRef;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * FleetRepository.fetchFleetList passes an instance to ErrorMapper.fetchWithExtra; each run works
 * on its own copy made by create, never on that instance.
 */
public final class FleetListMapper extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * The FleetRes to map, set by create before invokeSuspend reads it; it may be null, and then
     * the result is null.
     */
    public Object input;

    /**
     * Repository that built this lambda; mapping only calls getClass on it, which throws if it is
     * null.
     */
    public final FleetRepository repository;

    public FleetListMapper(FleetRepository fleetRepository, Continuation continuation) {
        super(2, continuation);
        this.repository = fleetRepository;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a FleetRes or null and the second a Continuation, or the
        // casts throw ClassCastException; Unit stands in as the resume value.
        return ((FleetListMapper) create((FleetRes) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A fresh instance per call, so each mapping keeps its own input.
        FleetListMapper fleetListMapper = new FleetListMapper(this.repository, continuation);
        fleetListMapper.input = obj;
        return fleetListMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows the failure carried by the resume value, if there is one, before any mapping
        // starts.
        ResultKt.throwOnFailure(obj);
        FleetRes fleetRes = (FleetRes) this.input;
        FleetVehicleModel fleetVehicleModel = null;
        if (fleetRes != null) {
            this.repository.getClass();
            List<VehicleRes> fleetlist = fleetRes.getFleetlist();
            // Shared empty list, replaced by the mapped groups when the response has any.
            List groupList = CollectionsKt.emptyList();
            // The vehicle list starts as the shared empty list, so a response without a fleetlist
            // gives an empty vehicle list rather than null.
            List arrayList = groupList;
            if (fleetlist != null) {
                Iterable<VehicleRes> iterable = fleetlist;
                // Pre-sizes the result to the source size; collectionSizeOrDefault falls back to
                // 10 only when the source is not a Collection.
                ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (VehicleRes vehicleRes : iterable) {
                    // Eighteen response fields go straight into the constructor in this order; the
                    // setters below fill in the rest.
                    FleetList fleetList = new FleetList(vehicleRes.getVehicleId(), vehicleRes.getLatitude(), vehicleRes.getLongitude(), vehicleRes.getIgnition(), vehicleRes.getEventTs(), vehicleRes.getBearing(), vehicleRes.getVehicle_name(), vehicleRes.getVehicleDescription(), vehicleRes.getClientVehicleDescription(), vehicleRes.getOut_colour_code(), vehicleRes.getOut_vehicle_type(), vehicleRes.getOutRobot(), vehicleRes.getTerminal_event_type_id(), vehicleRes.getClock(), vehicleRes.is_private(), vehicleRes.getOdometer(), vehicleRes.getRegistration(), vehicleRes.getSpeed());
                    String last_ignition = vehicleRes.getLast_ignition();
                    // Last ignition, idle start and position description are wrapped as StringRef
                    // only when present; an absent value stays null.
                    fleetList.setLast_ignition(last_ignition != null ? ResourceStrings.toStringRef(last_ignition) : null);
                    String idleStart = vehicleRes.getIdleStart();
                    fleetList.setIdleStart(idleStart != null ? ResourceStrings.toStringRef(idleStart) : null);
                    fleetList.setEvent_description(vehicleRes.getEvent_description());
                    fleetList.setInput_state(vehicleRes.getInput_state());
                    fleetList.setInput_state2(vehicleRes.getInput_state2());
                    String positionDescription = vehicleRes.getPositionDescription();
                    fleetList.setPositionDescription(positionDescription != null ? ResourceStrings.toStringRef(positionDescription) : null);
                    fleetList.setClientDriverDescription(vehicleRes.getClientDriverDescription());
                    // temp1 goes into the temperature property, while temp2 to temp4 keep their
                    // own names.
                    fleetList.setTemperature(vehicleRes.getTemp1());
                    fleetList.setTemp2(vehicleRes.getTemp2());
                    fleetList.setTemp3(vehicleRes.getTemp3());
                    fleetList.setTemp4(vehicleRes.getTemp4());
                    fleetList.setHide_trips(vehicleRes.getHide_trips());
                    String battery_percentage = vehicleRes.getBattery_percentage();
                    // Unlike the other fields, an absent battery percentage becomes an empty
                    // string rather than null.
                    if (battery_percentage == null) {
                        battery_percentage = "";
                    }
                    fleetList.setBattery_percentage(battery_percentage);
                    fleetList.setPower_on(vehicleRes.getPower_on());
                    fleetList.set_battery_percentage(vehicleRes.is_battery_percentage());
                    fleetList.setVext(vehicleRes.getVext());
                    fleetList.setVgsm(vehicleRes.getVgsm());
                    fleetList.setHasEsg(vehicleRes.getHasEsg());
                    TaxiMeterStateRes taximeterState = vehicleRes.getTaximeterState();
                    // A taximeter state is copied into a new TaxiMeterState with its state and
                    // fare, or stays null when the response has none.
                    fleetList.setTaximeterState(taximeterState != null ? new TaxiMeterState(taximeterState.getState(), taximeterState.getFare()) : null);
                    arrayList2.add(fleetList);
                }
                arrayList = arrayList2;
            }
            List<AssetRes> assetTrackers = fleetRes.getAssetTrackers();
            // Stays null when the response has no asset trackers, so the model's asset list can be
            // null, unlike its vehicle and group lists.
            List arrayList3 = null;
            if (assetTrackers != null) {
                Iterable<AssetRes> iterable2 = assetTrackers;
                ArrayList arrayList4 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable2, 10));
                for (AssetRes assetRes : iterable2) {
                    Integer asset_tracker_id = assetRes.getAsset_tracker_id();
                    String latitude = assetRes.getLatitude();
                    String longitude = assetRes.getLongitude();
                    String eventTs = assetRes.getEvent_ts();
                    Integer bearing = assetRes.getBearing();
                    String vehicle_name = assetRes.getVehicle_name();
                    String positionDescription2 = assetRes.getPositionDescription();
                    StringRef stringRef = positionDescription2 != null ? ResourceStrings.toStringRef(positionDescription2) : null;
                    String clientVehicleDescription = assetRes.getClientVehicleDescription();
                    String out_colour_code = assetRes.getOut_colour_code();
                    String outRobot = assetRes.getOutRobot();
                    int terminal_event_type_id = assetRes.getTerminal_event_type_id();
                    Integer clock = assetRes.getClock();
                    BatteryRes battery = assetRes.getBattery();
                    Battery battery2 = null;
                    if (battery != null) {
                        Float batteryPercentage = battery.getBatteryPercentage();
                        Number charge = battery.getCharge();
                        // charge picks a BatteryStatus by ordinal, so charge 1 gives the second
                        // declared constant; charge must lie between 0 and the constant count
                        // minus one.
                        BatteryStatus batteryStatus = charge != null ? BatteryStatus.values()[charge.intValue()] : null;
                        battery2 = new Battery(batteryPercentage, batteryStatus);
                    }
                    // The fourth, eleventh and fifteenth Asset arguments are fixed values, not
                    // response data. The position description goes in ninth, after the client
                    // description. The battery stays null when the tracker reports none.
                    arrayList4.add(new Asset(asset_tracker_id, latitude, longitude, null, eventTs, bearing, vehicle_name, clientVehicleDescription, stringRef, out_colour_code, Integer.valueOf(-1), outRobot, terminal_event_type_id, clock, false, battery2));
                }
                arrayList3 = arrayList4;
            }
            List<VehicleGroupRes> vehicleGroup = fleetRes.getVehicleGroup();
            if (vehicleGroup != null) {
                Iterable<VehicleGroupRes> iterable3 = vehicleGroup;
                ArrayList arrayList5 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable3, 10));
                for (VehicleGroupRes vehicleGroupRes : iterable3) {
                    // Each group scans the whole mapped vehicle list and keeps the vehicles whose
                    // id appears in its vehicles list. A group listing ids 7 and 3 gets those two
                    // items in vehicle-list order, not in the group's order. A vehicle listed by
                    // two groups appears in both.
                    Iterable iterable4 = (Iterable) arrayList;
                    ArrayList arrayList6 = new ArrayList();
                    for (Object obj2 : iterable4) {
                        if (CollectionsKt.contains(vehicleGroupRes.getVehicles(), ((FleetList) obj2).getId())) {
                            arrayList6.add(obj2);
                        }
                    }
                    // Without asset trackers a group's asset list is the shared empty list;
                    // otherwise assets are filtered by the same id list used for vehicles.
                    List arrayList7 = groupList;
                    if (arrayList3 != null) {
                        ArrayList arrayList8 = new ArrayList();
                        for (Object obj3 : arrayList3) {
                            if (CollectionsKt.contains(vehicleGroupRes.getVehicles(), ((Asset) obj3).getId())) {
                                arrayList8.add(obj3);
                            }
                        }
                        arrayList7 = arrayList8;
                    }
                    // Each FleetGroup gets the group id, name and description plus its filtered
                    // vehicles and assets.
                    arrayList5.add(new FleetGroup(vehicleGroupRes.getGroupVehicleId(), vehicleGroupRes.getName(), vehicleGroupRes.getDescription(), arrayList6, arrayList7));
                }
                groupList = arrayList5;
            }
            // The model's vehicle and group lists are never null here, since each is either the
            // shared empty list or a mapped list.
            fleetVehicleModel = new FleetVehicleModel(arrayList, groupList, arrayList3);
        }
        // Runs even for a null response, overwriting any earlier model with null;
        // FleetRepository.searchGroups reads this stored model.
        DataHelper.Companion.getInstance().setFleetListModel(fleetVehicleModel);
        return fleetVehicleModel;
    }
}
