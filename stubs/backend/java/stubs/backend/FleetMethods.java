/*
 * Stand-in for the service's backend, written for tests and local runs (not the real service).
 * Fleet methods: the fleet list, vehicle details, alerts, activity feed, trips and their points,
 * trip notes, logbook download, geofences and POIs, reports, ESG data and the vehicle catalogue.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubs.backend.BackendState.Point;
import stubs.backend.BackendState.Session;
import stubs.backend.BackendState.Trip;
import stubs.backend.Rpc.Call;
import stubs.backend.Rpc.Handler;
import stubs.backend.Rpc.RpcError;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static stubs.backend.Rpc.obj;
import static stubs.backend.Rpc.s;

final class FleetMethods {
    private FleetMethods() {
    }

    static void register(Map<String, Handler> m) {
        m.put("vehicle_get_full_list_v5", FleetMethods::fleet);
        m.put("vehicle_details_fetch", FleetMethods::vehicleDetails);
        m.put("vehicle_fetch_alerts_for_dashboard", FleetMethods::alerts);
        m.put("activity_feed_get", FleetMethods::activityFeed);
        m.put("vehicle_get_events_activity", FleetMethods::eventsActivity);
        m.put("ct_fleet_get_vehicle_timeline", FleetMethods::timeline);
        m.put("vehicle_trip_stats_fetch", FleetMethods::tripStats);
        m.put("vehicle_trip_update_save", FleetMethods::updateTrips);
        m.put("custom_trip_type_status", c -> Rpc.a(c.st.data, "custom_trip_types").deepCopy());
        m.put("download_logbook", FleetMethods::logbook);
        m.put("get_geofences", FleetMethods::geofences);
        m.put("get_pois", c -> Rpc.arr(obj("ct_fleet_get_poi", Rpc.a(c.session.account, "pois").deepCopy())));
        m.put("reports_list", c -> Rpc.a(c.st.data, "report_types").deepCopy());
        m.put("report_generate", FleetMethods::report);
        m.put("esg_get_data", FleetMethods::esg);
        m.put("vehicle_make_model_get", FleetMethods::makeModel);
    }

    // ---- fleet -------------------------------------------------------------------------------

    static boolean ignitionOn(JsonObject v) {
        return Rpc.b(v, "ignition_on", false);
    }

    private static Object fleet(Call c) throws RpcError {
        Session s = c.needSession();
        BackendState st = c.st;
        JsonArray list = new JsonArray();
        List<JsonObject> visible = st.vehicles(s);
        for (JsonObject v : visible) {
            LocalDateTime at = st.storedTime(v);
            boolean on = ignitionOn(v);
            int speed = Rpc.i(v, "speed", 0);
            list.add(obj(
                    "vehicle_id", v.get("vehicle_id").getAsInt(),
                    "registration", s(v, "registration"),
                    "terminal_event_type_id", on ? (speed > 0 ? 2 : 46) : 3,
                    "latitude", s(v, "latitude"),
                    "longitude", s(v, "longitude"),
                    "speed", speed,
                    "bearing", Rpc.i(v, "bearing", 0),
                    "last_ignition", st.tsShort(at),
                    "ignition", on ? 2 : 1,
                    "event_description", s(v, "event_description", ""),
                    "odometer", (long) Rpc.d(v, "odometer", 0),
                    "event_ts", st.tsShort(at),
                    "input_state", Rpc.i(v, "input_state", 0),
                    "input_state2", Rpc.i(v, "input_state2", 0),
                    "position_description", s(v, "position_description", ""),
                    "position_description_al", s(v, "position_description", ""),
                    "clock", 0,
                    "vehicle_name", s(v, "registration"),
                    "client_vehicle_description", s(v, "client_vehicle_description", ""),
                    "client_driver_description", s(v, "driver", ""),
                    "vehicle_traffic_light", on ? (speed > 0 ? "green" : "orange") : "red",
                    "vehicle_description", s(v, "vehicle_description", ""),
                    "out_colour_code", s(v, "colour_code", "#1E88E5"),
                    "out_vehicle_type", Rpc.i(v, "vehicle_type", 1),
                    "out_robot", "",
                    "hide_trips", false,
                    "battery_percentage", s(v, "battery_percentage", ""),
                    "power_on", true,
                    "is_battery_percentage", Rpc.b(v, "is_battery_percentage", false),
                    "vext", s(v, "vext"),
                    "vgsm", s(v, "vgsm"),
                    "is_private", Rpc.b(v, "is_private", false),
                    "has_esg", Rpc.b(v, "has_esg", false),
                    "out_start_inhibit_allowed", Rpc.b(v, "inhibit_allowed", false) ? "t" : "f",
                    "idle_start", on && speed == 0 ? st.tsShort(at) : null));
        }
        JsonArray groups = new JsonArray();
        JsonArray allowedGroups = s.subUser == null ? null : Rpc.a(s.subUser, "groups");
        for (JsonElement e : Rpc.a(s.account, "groups")) {
            JsonObject g = e.getAsJsonObject();
            if (allowedGroups != null && !allowedGroups.contains(g.get("group_vehicle_id"))) {
                continue;
            }
            JsonArray ids = new JsonArray();
            for (JsonElement id : Rpc.a(g, "vehicles")) {
                JsonObject v = st.vehicle(id.getAsInt());
                if (v != null && visible.contains(v)) {
                    ids.add(id.getAsInt());
                }
            }
            groups.add(obj("group_vehicle_id", g.get("group_vehicle_id").getAsInt(), "name", s(g, "name"),
                    "description", s(g, "description", ""), "vehicles", ids));
        }
        JsonArray assets = s.subUser != null ? new JsonArray() : Rpc.a(s.account, "asset_trackers").deepCopy();
        for (JsonElement a : assets) {
            a.getAsJsonObject().remove("minutes_since_event");
        }
        return obj("fleetlist", list, "vehiclegroup", groups, "assetTrackers", assets);
    }

    private static Object vehicleDetails(Call c) throws RpcError {
        String id = c.need("vehicleId", "vehicle_id");
        JsonObject v = c.session != null ? c.st.ownVehicle(c.session, id) : c.st.vehicle(id);
        if (v == null) {
            throw new RpcError(Rpc.PARAMETERS_NOT_MATCHED, "Unknown vehicle: " + id);
        }
        JsonObject actionsData = c.params.has("actionsData") && c.params.get("actionsData").isJsonObject()
                ? c.params.getAsJsonObject("actionsData") : new JsonObject();
        JsonArray inputs = new JsonArray();
        int in1 = Rpc.i(actionsData, "inputState1", Rpc.i(v, "input_state", 0));
        int in2 = Rpc.i(actionsData, "inputState2", Rpc.i(v, "input_state2", 0));
        // The vehicles' inputs are wired as the driver's door (input 1, a tag while open) and the PTO (input 2).
        if (in1 == 1) {
            inputs.add(obj("icon", "doorOpen", "description", "Driver Door Opened", "sourceType", "input1"));
        }
        inputs.add(obj("icon", in2 == 1 ? "pto-active" : "pto-deactive", "description", "PTO " + (in2 == 1 ? "active" : "inactive"), "sourceType", "input2"));
        int level = Rpc.i(v, "fuel_level", 0);
        int capacity = Rpc.i(v, "fuel_capacity", 0);
        return Rpc.arr(obj(
                "out_fuel_level", String.valueOf(level),
                "out_vehicle_id", v.get("vehicle_id").getAsLong(),
                "out_fuel_capacity", capacity,
                "out_fuel_raw", Rpc.round(capacity * level / 100.0, 1),
                "out_client_driver_description", s(v, "driver", ""),
                "out_result", "true",
                "out_message", "",
                "out_error_code", "0",
                "out_is_electric", Rpc.b(v, "is_electric", false),
                "actions", obj("actionsInputState1", inputs)));
    }

    // ---- alerts and activity feed ------------------------------------------------------------

    private static List<JsonObject> visibleItems(Call c, String list) {
        List<JsonObject> out = new ArrayList<>();
        if (c.session == null) {
            return out;
        }
        List<JsonObject> visible = c.st.vehicles(c.session);
        for (JsonElement e : Rpc.a(c.st.data, list)) {
            JsonObject o = e.getAsJsonObject();
            JsonObject v = c.st.vehicle(o.get("vehicle_id").getAsInt());
            if (v != null && visible.contains(v)) {
                out.add(o);
            }
        }
        out.sort((a, b) -> c.st.storedTime(b).compareTo(c.st.storedTime(a)));
        return out;
    }

    private static Object alerts(Call c) throws RpcError {
        Integer offset = c.integer("offset");
        Integer limit = c.integer("limit");
        LocalDateTime end = c.st.time(c.str("end_ts"));
        JsonArray out = new JsonArray();
        int skip = offset == null ? 0 : Math.max(0, offset);
        int max = limit == null || limit <= 0 ? 50 : limit;
        for (JsonObject a : visibleItems(c, "alerts")) {
            LocalDateTime at = c.st.storedTime(a);
            if (end != null && at.isAfter(end)) {
                continue;
            }
            if (skip > 0) {
                skip--;
                continue;
            }
            if (out.size() >= max) {
                break;
            }
            JsonObject v = c.st.vehicle(a.get("vehicle_id").getAsInt());
            out.add(obj("event_ts", c.st.tsShort(at), "group_description", s(a, "group_description", ""),
                    "notification_contact", s(a, "notification_contact", ""), "notification_msg", s(a, "notification_msg", ""),
                    "registration", s(v, "registration"), "state_colour", s(a, "state_colour", ""),
                    "status", s(a, "status", ""), "status_description", s(a, "status_description", ""),
                    "trigger_description", s(a, "trigger_description", ""), "trigger_description2", s(a, "trigger_description2", ""),
                    "out_result", "true", "out_message", "", "out_error_code", "0"));
        }
        if (out.size() == 0) {
            // the app reads one entry with out_result "false" as "no (more) alerts"
            out.add(obj("event_ts", "", "registration", "", "out_result", "false", "out_message", "No alerts found", "out_error_code", "101"));
        }
        return out;
    }

    private static Object activityFeed(Call c) throws RpcError {
        Integer offset = c.integer("offset");
        Integer limit = c.integer("limit");
        String archived = c.str("archived", "isArchived");
        int skip = offset == null ? 0 : Math.max(0, offset);
        int max = limit == null || limit <= 0 ? Integer.MAX_VALUE : limit;
        JsonArray out = new JsonArray();
        String country = c.session == null ? "" : s(c.session.account, "contact_country", "");
        for (JsonObject f : visibleItems(c, "activity_feed")) {
            if (archived != null && Rpc.truthy(archived) != Rpc.b(f, "archived", false)) {
                continue;
            }
            if (skip > 0) {
                skip--;
                continue;
            }
            if (out.size() >= max) {
                break;
            }
            JsonObject v = c.st.vehicle(f.get("vehicle_id").getAsInt());
            List<Trip> trips = c.st.trips(v.get("vehicle_id").getAsInt());
            Trip last = trips.isEmpty() ? null : trips.get(trips.size() - 1);
            out.add(obj("id", Rpc.i(f, "id", 0), "user_id", s(c.session.account, "user_id"), "country", country,
                    "out_vehicle_id", s(v, "vehicle_id"), "out_registration", s(v, "registration"),
                    "out_event_ts", c.st.tsShort(c.st.storedTime(f)), "out_latitude", s(v, "latitude"), "out_longitude", s(v, "longitude"),
                    "out_driver", s(v, "driver", ""), "out_position_description", s(f, "position_description", ""),
                    "out_duration", s(f, "duration", ""), "out_avg_speed", s(f, "avg_speed", ""), "out_alert_count", s(f, "alert_count", "0"),
                    "out_status", s(f, "status", ""), "out_message", s(f, "message", ""), "out_robot", s(f, "robot", ""),
                    "out_start_odometer", last == null ? "" : String.valueOf(last.endOdometer - Math.round(last.distanceKm * 1000)),
                    "out_end_odometer", last == null ? "" : String.valueOf(last.endOdometer),
                    "out_vehicle_type", Rpc.i(v, "vehicle_type", 1), "out_colour_code", s(v, "colour_code", ""),
                    "terminal_event_type_id", Rpc.i(f, "terminal_event_type_id", 0), "ignition", Rpc.i(f, "ignition", 0),
                    "clientVehicleDescription", s(v, "client_vehicle_description", ""), "vehicleDescription", s(v, "vehicle_description", ""),
                    "isArchived", Rpc.b(f, "archived", false) ? 1 : 0));
        }
        if (out.size() == 0) {
            throw new RpcError(Rpc.NO_DATA, "No activity found");
        }
        return out;
    }

    // ---- trips -------------------------------------------------------------------------------

    /** [from, to] from two times in either order; a missing one is the day around the other. */
    private static LocalDateTime[] range(Call c, String a, String b) {
        LocalDateTime x = c.st.time(a);
        LocalDateTime y = c.st.time(b);
        if (x == null && y == null) {
            LocalDate d = c.st.now().toLocalDate();
            return new LocalDateTime[]{d.atStartOfDay(), d.plusDays(1).atStartOfDay()};
        }
        if (x == null) {
            x = y.toLocalDate().atStartOfDay();
        }
        if (y == null) {
            y = x.toLocalDate().plusDays(1).atStartOfDay();
        }
        return x.isAfter(y) ? new LocalDateTime[]{y, x} : new LocalDateTime[]{x, y};
    }

    private static List<Trip> tripsIn(Call c, Integer vehicleId, LocalDateTime[] r) throws RpcError {
        List<Trip> out = new ArrayList<>();
        List<JsonObject> vehicles = new ArrayList<>();
        if (vehicleId != null && vehicleId != 0) {
            vehicles.add(c.st.ownVehicle(c.session, String.valueOf(vehicleId)));
        } else {
            vehicles.addAll(c.st.vehicles(c.session));
        }
        for (Trip t : c.st.trips) {
            if (vehicles.contains(c.st.vehicle(t.vehicleId)) && t.end.isAfter(r[0]) && t.start.isBefore(r[1])) {
                out.add(t);
            }
        }
        return out;
    }

    private static String hms(long seconds) {
        return String.format("%02d:%02d:%02d", seconds / 3600, (seconds / 60) % 60, seconds % 60);
    }

    static JsonObject tripJson(BackendState st, Trip t) {
        JsonObject v = st.vehicle(t.vehicleId);
        Integer noteType = t.src.has("note_type_id") && !t.src.get("note_type_id").isJsonNull() ? t.src.get("note_type_id").getAsInt() : null;
        String noteName = null;
        for (JsonElement e : Rpc.a(st.data, "custom_trip_types")) {
            if (noteType != null && e.getAsJsonObject().get("client_trip_type_custom_id").getAsInt() == noteType) {
                noteName = s(e.getAsJsonObject(), "trip_description");
            }
        }
        long total = java.time.Duration.between(t.start, t.end).getSeconds();
        long idle = Math.min(t.idleMinutes * 60L, total);
        return obj("tripId", t.id, "vehicleId", t.vehicleId, "colour_code", s(v, "colour_code", ""),
                "driverId", "D" + t.vehicleId, "driverName", s(t.src, "driver", ""),
                "drivingTime", hms(total - idle), "endLocation", s(t.src, "end_location", ""),
                "endOdometer", t.endOdometer, "endTime", st.tsFull(t.end), "endTimeMS", st.millis(t.end),
                "extraNotes", s(t.src, "extra_notes", ""), "flagged", Rpc.b(t.src, "flagged", false),
                "fuelUsed", Rpc.d(t.src, "fuel_used", 0), "identificationTag", "", "idlingTime", hms(idle),
                "ignitionTime", hms(total), "maxSpeed", t.maxSpeed(), "motionTrip", true,
                "noteType", noteName, "noteTypeId", noteType, "notes", s(t.src, "notes", ""),
                "startLocation", s(t.src, "start_location", ""), "startTime", st.tsFull(t.start), "startTimeMS", st.millis(t.start),
                "totalDistance", Rpc.round(t.distanceKm, 1), "tripNumber", 0, "vehicle_type", Rpc.i(v, "vehicle_type", 1));
    }

    private static Object timeline(Call c) throws RpcError {
        List<Trip> trips = tripsIn(c, c.integer("vehicleId", "vehicle_id"), range(c, c.str("startTs", "fromDate"), c.str("endTs", "toDate")));
        if (trips.isEmpty()) {
            throw new RpcError(Rpc.NO_DATA, "No trips found");
        }
        JsonArray list = new JsonArray();
        int n = 1;
        for (Trip t : trips) {
            JsonObject j = tripJson(c.st, t);
            j.addProperty("tripNumber", n++);
            list.add(j);
        }
        return Rpc.arr(obj("trips", list));
    }

    static JsonObject pointJson(BackendState st, Trip t, Point p, int index) {
        return obj("terminal_event_id", t.id * 1000 + index, "terminal_event_type_id", p.speed > 0 ? 2 : 46,
                "terminal_id", t.vehicleId, "vehicle_id", t.vehicleId, "recieved_ts", st.tsShort(p.ts),
                "longitude", p.lon, "latitude", p.lat, "speed", p.speed, "bearing", p.bearing, "ignition", 2,
                "event_description", p.speed > 0 ? "Driving" : "Idling", "road_speed", p.roadSpeed, "odometer", p.odometer,
                "event_ts", st.tsShort(p.ts), "gps_fix_type", 3, "gps_accuracy", 5, "exceptions", p.speed > p.roadSpeed ? 1 : 0,
                "rpm", p.speed == 0 ? 800 : 1200 + p.speed * 20, "fuel_level", String.valueOf(50), "altitude", 20,
                "position_description", index == 0 ? s(t.src, "start_location", "")
                        : index == t.points().size() - 1 ? s(t.src, "end_location", "") : "");
    }

    private static Object tripStats(Call c) throws RpcError {
        List<Trip> trips = tripsIn(c, c.integer("vehicleId", "vehicle_id"), range(c, c.str("startTs"), c.str("endTs")));
        JsonArray points = new JsonArray();
        double km = 0;
        int max = 0;
        for (Trip t : trips) {
            int k = 0;
            for (Point p : t.points()) {
                points.add(pointJson(c.st, t, p, k++));
            }
            km += t.distanceKm;
            max = Math.max(max, t.maxSpeed());
        }
        if (points.size() == 0) {
            throw new RpcError(Rpc.NO_DATA, "No trip points found");
        }
        JsonObject summary = obj("trips", trips.size(), "points", points.size(), "distance", Rpc.round(km, 1), "maxSpeed", max);
        return Rpc.arr(summary, points);
    }

    private static Object eventsActivity(Call c) throws RpcError {
        Integer vid = c.integer("vehicleID", "vehicleId");
        if (vid == null) {
            throw new RpcError(Rpc.PARAMETERS_EMPTY, "Missing parameter: vehicleID");
        }
        LocalDateTime to = c.st.time(c.str("phoneNowDate"));
        if (to == null) {
            to = c.st.now();
        }
        LocalDateTime from = c.st.time(c.str("lastDate"));
        if (from == null) {
            from = to.toLocalDate().atStartOfDay();
        }
        JsonArray out = new JsonArray();
        for (Trip t : tripsIn(c, vid, new LocalDateTime[]{from, to})) {
            int k = 0;
            for (Point p : t.points()) {
                if (k % 4 == 0 && !p.ts.isBefore(from) && !p.ts.isAfter(to)) {
                    out.add(obj("terminal_event_id", t.id * 1000 + k, "event_ts", c.st.tsShort(p.ts), "longitude", p.lon,
                            "latitude", p.lat, "speed", p.speed, "bearing", p.bearing, "ignition", 2, "road_speed", p.roadSpeed,
                            "odometer", p.odometer, "rpm", p.speed == 0 ? 800 : 1200 + p.speed * 20,
                            "address", k == 0 ? s(t.src, "start_location", "") : ""));
                }
                k++;
            }
        }
        return out;
    }

    private static Object updateTrips(Call c) throws RpcError {
        Session s = c.needSession();
        JsonArray updates = Rpc.a(c.params, "trip_updates");
        if (updates.size() == 0) {
            throw new RpcError(Rpc.PARAMETERS_EMPTY, "Missing parameter: trip_updates");
        }
        JsonArray results = new JsonArray();
        int saved = 0;
        for (JsonElement e : updates) {
            JsonObject u = e.getAsJsonObject();
            JsonObject v = c.st.ownVehicle(s, s(u, "vehicleId", ""));
            LocalDateTime start = c.st.time(s(u, "start_ts"));
            String type = s(u, "client_trip_type_id");
            Integer typeId = null;
            if (type != null && !type.isEmpty()) {
                typeId = (int) Double.parseDouble(type);
                boolean known = false;
                for (JsonElement tt : Rpc.a(c.st.data, "custom_trip_types")) {
                    known |= tt.getAsJsonObject().get("client_trip_type_custom_id").getAsInt() == typeId;
                }
                if (!known) {
                    throw new RpcError(Rpc.PARAMETERS_NOT_MATCHED, "Unknown trip type: " + type);
                }
            }
            Trip match = null;
            for (Trip t : c.st.trips(v.get("vehicle_id").getAsInt())) {
                if (start != null && Math.abs(java.time.Duration.between(t.start, start).getSeconds()) < 60) {
                    match = t;
                }
            }
            if (match == null) {
                results.add(obj("out_error_code", "101", "out_message", "No trip starts at " + s(u, "start_ts")));
                continue;
            }
            if (typeId != null) {
                match.src.addProperty("note_type_id", typeId);
            }
            if (u.has("client_trip_description") && !u.get("client_trip_description").isJsonNull()) {
                match.src.addProperty("notes", s(u, "client_trip_description"));
            }
            if (u.has("client_trip_additional_description") && !u.get("client_trip_additional_description").isJsonNull()) {
                match.src.addProperty("extra_notes", s(u, "client_trip_additional_description"));
            }
            saved++;
            results.add(obj("out_error_code", "0", "out_message", "Trip " + match.id + " saved"));
        }
        if (saved == 0) {
            throw new RpcError(Rpc.PARAMETERS_NOT_MATCHED, "No matching trip was found.");
        }
        return Rpc.arr(obj("results", results));
    }

    private static Object logbook(Call c) throws RpcError {
        Session s = c.needSession();
        String format = c.need("format").toLowerCase();
        if (!format.equals("xlsx") && !format.equals("pdf") && !format.equals("csv")) {
            throw new RpcError(Rpc.PARAMETERS_NOT_MATCHED, "Unsupported format: " + format, 400);
        }
        String vehicle = c.str("vehicle");
        Integer vid = null;
        if (vehicle != null && !vehicle.trim().isEmpty() && !vehicle.equalsIgnoreCase("all")) {
            vid = c.st.ownVehicle(s, vehicle).get("vehicle_id").getAsInt();
        }
        List<Trip> trips = tripsIn(c, vid, range(c, c.str("start_date"), c.str("end_date")));
        List<String[]> rows = new ArrayList<>();
        rows.add(new String[]{"Registration", "Start", "End", "From", "To", "Distance (km)", "Type", "Notes", "Driver"});
        for (Trip t : trips) {
            JsonObject j = tripJson(c.st, t);
            rows.add(new String[]{s(c.st.vehicle(t.vehicleId), "registration"), t.start.format(Rpc.PLAIN), t.end.format(Rpc.PLAIN),
                    s(j, "startLocation"), s(j, "endLocation"), s(j, "totalDistance"), s(j, "noteType", ""), s(j, "notes", ""),
                    s(j, "driverName", "")});
        }
        String name = "logbook." + format;
        if (format.equals("pdf")) {
            return new Rpc.Raw(Pages.pdf("Logbook " + s(s.account, "user_name"), rows), "application/pdf", name);
        }
        if (format.equals("xlsx")) {
            return new Rpc.Raw(Pages.xlsx(rows), "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", name);
        }
        return new Rpc.Raw(Pages.csv(rows), "text/csv", name);
    }

    private static Object geofences(Call c) throws RpcError {
        Session s = c.needSession();
        JsonArray fences = Rpc.a(s.account, "geofences").deepCopy();
        if (Rpc.b(c.params, "compact", false)) {
            for (JsonElement f : fences) {
                f.getAsJsonObject().remove("last_updated");
            }
        }
        return Rpc.arr(obj("ct_fleet_get_geofence", fences, "ct_fleet_get_geofence_groups", Rpc.a(s.account, "geofence_groups").deepCopy()));
    }

    // ---- reports and ESG ---------------------------------------------------------------------

    private static Object report(Call c) throws RpcError {
        int reportId = c.integer("reportId") == null ? 0 : c.integer("reportId");
        String raw = c.need("params");
        JsonObject type = null;
        for (JsonElement e : Rpc.a(c.st.data, "report_types")) {
            if (e.getAsJsonObject().get("report_id").getAsInt() == reportId) {
                type = e.getAsJsonObject();
            }
        }
        if (type == null) {
            throw new RpcError(Rpc.PARAMETERS_NOT_MATCHED, "Unknown report: " + reportId);
        }
        String[] parts = raw.split(";", -1);
        for (int k = 0; k < parts.length; k++) {
            parts[k] = parts[k].trim().replaceAll("^'|'$", "");
        }
        String device = parts[0];
        List<JsonObject> vehicles = new ArrayList<>();
        if (device.isEmpty() || device.equals("0") || device.equalsIgnoreCase("all") || device.equalsIgnoreCase("null")) {
            vehicles.addAll(c.st.vehicles(c.session));
        } else {
            JsonObject v = c.session != null ? c.st.ownVehicle(c.session, device) : c.st.vehicle(device);
            if (v == null) {
                throw new RpcError(Rpc.PARAMETERS_NOT_MATCHED, "Unknown vehicle: " + device);
            }
            vehicles.add(v);
        }
        String icon = s(type, "report_icon", "");
        LocalDateTime[] r;
        if (icon.equals("last_position_report")) {
            r = null;
        } else {
            r = range(c, parts.length > 3 ? parts[3] : null, parts.length > 4 ? parts[4] : null);
            long days = java.time.Duration.between(r[0], r[1]).toDays();
            if (days > Rpc.i(type, "maximum_date_range", 31)) {
                throw new RpcError(Rpc.PARAMETERS_NOT_MATCHED, "The period is longer than " + s(type, "maximum_date_range") + " days.");
            }
        }
        String dateRange = r == null ? "" : r[0].toLocalDate() + " - " + r[1].toLocalDate();
        JsonArray records = new JsonArray();
        for (JsonObject v : vehicles) {
            int vid = v.get("vehicle_id").getAsInt();
            switch (icon) {
                case "last_position_report":
                    records.add(record(v, dateRange, c.st.tsShort(c.st.storedTime(v)), "",
                            s(v, "position_description", ""), String.valueOf(Rpc.i(v, "speed", 0))));
                    break;
                case "alerts_report":
                    for (JsonElement e : Rpc.a(c.st.data, "alerts")) {
                        JsonObject a = e.getAsJsonObject();
                        LocalDateTime at = c.st.storedTime(a);
                        if (a.get("vehicle_id").getAsInt() == vid && !at.isBefore(r[0]) && at.isBefore(r[1])) {
                            records.add(record(v, dateRange, c.st.tsShort(at), "", s(a, "trigger_description"), s(a, "notification_msg")));
                        }
                    }
                    break;
                case "usage_report": {
                    Map<LocalDate, double[]> days = new TreeMap<>();
                    for (Trip t : c.st.trips(vid)) {
                        if (!t.start.isBefore(r[0]) && t.start.isBefore(r[1])) {
                            double[] d = days.computeIfAbsent(t.start.toLocalDate(), k -> new double[3]);
                            d[0] += t.distanceKm;
                            d[1] += 1;
                            d[2] += java.time.Duration.between(t.start, t.end).getSeconds();
                        }
                    }
                    for (Map.Entry<LocalDate, double[]> d : days.entrySet()) {
                        records.add(record(v, dateRange, d.getKey().toString(), "", Rpc.round(d.getValue()[0], 1),
                                String.valueOf((int) d.getValue()[1]), hms((long) d.getValue()[2])));
                    }
                    break;
                }
                case "risk_report": {
                    int speeding = 0;
                    int harsh = 0;
                    for (Trip t : c.st.trips(vid)) {
                        if (!t.start.isBefore(r[0]) && t.start.isBefore(r[1])) {
                            int prev = 0;
                            for (Point p : t.points()) {
                                speeding += p.speed > p.roadSpeed ? 1 : 0;
                                harsh += prev - p.speed > 25 ? 1 : 0;
                                prev = p.speed;
                            }
                        }
                    }
                    JsonObject rec = record(v, dateRange, "", String.valueOf(Math.max(0, 100 - speeding * 2 - harsh * 5)),
                            String.valueOf(speeding), String.valueOf(harsh));
                    records.add(rec);
                    break;
                }
                default: // speeding
                    for (Trip t : c.st.trips(vid)) {
                        if (t.start.isBefore(r[0]) || !t.start.isBefore(r[1])) {
                            continue;
                        }
                        for (Point p : t.points()) {
                            if (p.speed > p.roadSpeed) {
                                records.add(record(v, dateRange, c.st.tsShort(p.ts), "", String.valueOf(p.speed),
                                        String.valueOf(p.roadSpeed), Rpc.round(p.lat, 5) + ", " + Rpc.round(p.lon, 5)));
                            }
                        }
                    }
            }
        }
        if (records.size() == 0) {
            throw new RpcError(Rpc.NO_DATA, "No records found for this period.");
        }
        return Rpc.arr(obj("mobile_report_id", String.valueOf(c.st.nextId()), "out_message", "",
                "report_result", obj("records", records)));
    }

    private static JsonObject record(JsonObject v, String dateRange, String left, String right, String... values) {
        JsonObject r = obj("vehicle_id", s(v, "vehicle_id"), "registration", s(v, "registration"),
                "vehicle_description", s(v, "vehicle_description", ""), "client_vehicle_description", s(v, "client_vehicle_description", ""),
                "driver", s(v, "driver", ""), "dateRange", dateRange, "temp_list_title_left", left,
                "temp_list_title_right", right.isEmpty() && values.length > 0 ? values[0] : right);
        for (int k = 1; k <= 30; k++) {
            r.addProperty("temp_list_" + k, k <= values.length ? values[k - 1] : "");
        }
        return r;
    }

    private static Object esg(Call c) throws RpcError {
        Session s = c.needSession();
        LocalDate from = c.st.time(c.need("startDate")) == null ? null : c.st.time(c.str("startDate")).toLocalDate();
        LocalDate to = c.st.time(c.need("endDate")) == null ? null : c.st.time(c.str("endDate")).toLocalDate();
        if (from == null || to == null || to.isBefore(from)) {
            throw new RpcError(Rpc.PARAMETERS_NOT_MATCHED, "The dates are not a valid period.");
        }
        Integer vid = c.integer("vehicleId");
        List<JsonObject> vehicles = new ArrayList<>();
        if (vid != null && vid != 0) {
            vehicles.add(c.st.ownVehicle(s, String.valueOf(vid)));
        } else {
            vehicles.addAll(c.st.vehicles(s));
        }
        JsonArray days = new JsonArray();
        double fuelTotal = 0;
        int n = 0;
        for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) {
            double fuel = 0;
            for (Trip t : c.st.trips) {
                JsonObject v = c.st.vehicle(t.vehicleId);
                if (vehicles.contains(v) && Rpc.b(v, "has_esg", false) && t.start.toLocalDate().equals(d)) {
                    fuel += Rpc.d(t.src, "fuel_used", 0);
                }
            }
            fuelTotal += fuel;
            n++;
            days.add(obj("co2", Double.parseDouble(Rpc.round(fuel * 2310, 2)), "day", d.toString(),
                    "fuel_used", Double.parseDouble(Rpc.round(fuel, 2))));
        }
        double co2 = fuelTotal * 2.31; // kg (the reply gives grams, as the app reads them)
        return obj("Data", days,
                "Totals", obj("co2", obj("average", Double.parseDouble(Rpc.round(co2 * 1000 / n, 2)), "total", Double.parseDouble(Rpc.round(co2 * 1000, 2))),
                        "fuel", obj("average", Double.parseDouble(Rpc.round(fuelTotal / n, 2)), "total", Double.parseDouble(Rpc.round(fuelTotal, 2)))),
                "Trees", (int) Math.ceil(co2 / 21.0),
                "Units", obj("co2", "g", "fuel", "L"));
    }

    private static Object makeModel(Call c) {
        JsonObject cat = c.st.data.getAsJsonObject("vehicle_catalogue");
        String make = c.str("make");
        String model = c.str("model");
        JsonArray makes = new JsonArray();
        JsonArray models = new JsonArray();
        JsonArray years = new JsonArray();
        for (Map.Entry<String, JsonElement> mk : cat.entrySet()) {
            makes.add(mk.getKey());
            if (make != null && mk.getKey().equalsIgnoreCase(make)) {
                for (Map.Entry<String, JsonElement> md : mk.getValue().getAsJsonObject().entrySet()) {
                    models.add(md.getKey());
                    if (model != null && md.getKey().equalsIgnoreCase(model)) {
                        years.addAll(md.getValue().getAsJsonArray());
                    }
                }
            }
        }
        return obj("make", makes, "model", models, "build_year", years);
    }
}
