/*
 * Stand-in for the service's backend, written for tests and local runs (not the real service).
 * The in-memory state of one stand-in server: read once from the data file (stubs/backend/data.json),
 * then changed only by the calls the app sends. Relative times in the file ("day", "minutes_ago",
 * "expires_in_days", ...) are turned into clock times when the file is read.
 */
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class BackendState {

    /** A logged-in user: the account and, for a sub-user login, the sub-user. */
    static final class Session {
        final String token;
        final JsonObject account;
        final JsonObject subUser;

        Session(String token, JsonObject account, JsonObject subUser) {
            this.token = token;
            this.account = account;
            this.subUser = subUser;
        }

        /** The account or sub-user who logged in (holds the password hash). */
        JsonObject principal() {
            return subUser != null ? subUser : account;
        }
    }

    /** A trip with its clock times; notes live in {@link #src} so updates show in later reads. */
    static final class Trip {
        final JsonObject src;
        final long id;
        final int vehicleId;
        final LocalDateTime start;
        final LocalDateTime end;
        final int idleMinutes;
        final List<double[]> route = new ArrayList<>();
        final double distanceKm;
        long endOdometer;
        private List<Point> points;

        Trip(JsonObject src, LocalDateTime start, LocalDateTime end) {
            this.src = src;
            this.id = src.get("trip_id").getAsLong();
            this.vehicleId = src.get("vehicle_id").getAsInt();
            this.start = start;
            this.end = end;
            this.idleMinutes = Rpc.i(src, "idle_minutes", 0);
            double dist = 0;
            for (JsonElement e : Rpc.a(src, "route")) {
                JsonArray p = e.getAsJsonArray();
                double[] ll = {p.get(0).getAsDouble(), p.get(1).getAsDouble()};
                if (!route.isEmpty()) {
                    double[] prev = route.get(route.size() - 1);
                    dist += Rpc.km(prev[0], prev[1], ll[0], ll[1]);
                }
                route.add(ll);
            }
            this.distanceKm = dist;
        }

        /**
         * The recorded positions, one each 30 seconds: idling at the start point first, then
         * moving along the route with a smooth speed profile.
         */
        synchronized List<Point> points() {
            if (points != null) {
                return points;
            }
            points = new ArrayList<>();
            long total = java.time.Duration.between(start, end).getSeconds();
            long idle = Math.min(idleMinutes * 60L, total / 2);
            long moving = Math.max(60, total - idle);
            double[] first = route.get(0);
            long startOdo = endOdometer - Math.round(distanceKm * 1000);
            for (long t = 0; t <= total; t += 30) {
                Point p = new Point();
                p.ts = start.plusSeconds(t);
                p.ignition = 1;
                if (t < idle) {
                    p.lat = first[0];
                    p.lon = first[1];
                    p.speed = 0;
                    p.roadSpeed = 60;
                    p.odometer = startOdo;
                } else {
                    double u = Math.min(1.0, (t - idle) / (double) moving);
                    double f = (1 - Math.cos(Math.PI * u)) / 2;
                    double[] ll = along(f);
                    p.lat = ll[0];
                    p.lon = ll[1];
                    p.bearing = (int) Math.round(ll[2]);
                    double kmh = distanceKm * Math.PI / (2.0 * moving) * 3600.0 * Math.sin(Math.PI * u);
                    kmh *= 1 + 0.15 * Math.sin(5 * Math.PI * u);
                    p.speed = (int) Math.max(0, Math.round(kmh));
                    p.roadSpeed = (f < 0.2 || f > 0.8) ? 60 : (id % 2 == 0 ? 80 : 60);
                    p.odometer = startOdo + Math.round(distanceKm * 1000 * f);
                }
                points.add(p);
            }
            return points;
        }

        /** Position (and heading) at fraction f of the route's length. */
        private double[] along(double f) {
            double target = distanceKm * f;
            double walked = 0;
            for (int k = 1; k < route.size(); k++) {
                double[] a = route.get(k - 1);
                double[] b = route.get(k);
                double seg = Rpc.km(a[0], a[1], b[0], b[1]);
                if (walked + seg >= target || k == route.size() - 1) {
                    double r = seg == 0 ? 0 : Math.min(1, (target - walked) / seg);
                    return new double[]{a[0] + (b[0] - a[0]) * r, a[1] + (b[1] - a[1]) * r, Rpc.bearing(a[0], a[1], b[0], b[1])};
                }
                walked += seg;
            }
            double[] only = route.get(0);
            return new double[]{only[0], only[1], 0};
        }

        int maxSpeed() {
            int m = 0;
            for (Point p : points()) {
                m = Math.max(m, p.speed);
            }
            return m;
        }
    }

    static final class Point {
        LocalDateTime ts;
        double lat;
        double lon;
        int speed;
        int roadSpeed;
        int bearing;
        int ignition;
        long odometer;
    }

    final Gson gson = new Gson();
    final SecureRandom random = new SecureRandom();
    final JsonObject data;
    final ZoneOffset zone;
    final String cookieName;
    final LocalDateTime loadedAt;

    final Map<String, Session> sessions = new HashMap<>();
    final List<Trip> trips = new ArrayList<>();
    final Map<String, List<Map<String, Object>>> stored = new LinkedHashMap<>();
    final Set<String> usedNonces = new HashSet<>();
    final Map<String, Integer> failedLogins = new HashMap<>();
    /** Forgot-details codes by normalised e-mail or phone: [code, user ids...]. */
    final Map<String, List<String>> forgotOtps = new HashMap<>();
    final Set<String> otpVerifiedUserIds = new HashSet<>();
    final Map<String, JsonObject> baskets = new LinkedHashMap<>();
    /** Fine payments by id (fines_get_paygate_url), paid on the /paygate page. */
    final Map<String, JsonObject> finePayments = new LinkedHashMap<>();
    final Map<Integer, JsonObject> smsJobs = new HashMap<>();
    boolean shouldLogout;
    String shouldLogoutMessage = "";
    int counter = 1;

    BackendState(Path dataFile) throws IOException {
        String text = new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8);
        data = JsonParser.parseString(text).getAsJsonObject();
        zone = ZoneOffset.of(Rpc.s(data, "utc_offset", "+00:00"));
        cookieName = Rpc.s(data, "session_cookie", "PHPSESSID");
        loadedAt = LocalDateTime.now(zone).withNano(0);
        materialise();
    }

    LocalDateTime now() {
        return LocalDateTime.now(zone).withNano(0);
    }

    private void materialise() {
        for (JsonElement e : Rpc.a(data, "accounts")) {
            JsonObject acc = e.getAsJsonObject();
            acc.addProperty("pw_hash", Rpc.sha256(Rpc.s(acc, "password", "")));
            for (JsonElement su : Rpc.a(acc, "sub_users")) {
                JsonObject sub = su.getAsJsonObject();
                sub.addProperty("pw_hash", Rpc.sha256(Rpc.s(sub, "password", "")));
            }
            for (JsonElement l : Rpc.a(acc, "licences")) {
                JsonObject lic = l.getAsJsonObject();
                lic.addProperty("expiry", loadedAt.toLocalDate().plusDays(Rpc.i(lic, "expires_in_days", 0)).toString());
            }
            for (JsonElement t : Rpc.a(acc, "asset_trackers")) {
                JsonObject at = t.getAsJsonObject();
                at.addProperty("event_ts", tsShort(loadedAt.minusMinutes(Rpc.i(at, "minutes_since_event", 0))));
            }
        }
        for (JsonElement e : Rpc.a(data, "vehicles")) {
            JsonObject v = e.getAsJsonObject();
            v.addProperty("event_time", loadedAt.minusMinutes(Rpc.i(v, "minutes_since_event", 0)).toString());
        }
        for (String list : new String[]{"alerts", "activity_feed"}) {
            for (JsonElement e : Rpc.a(data, list)) {
                JsonObject o = e.getAsJsonObject();
                o.addProperty("event_time", loadedAt.minusMinutes(Rpc.i(o, "minutes_ago", 0)).toString());
            }
        }
        LocalDate today = loadedAt.toLocalDate();
        for (JsonElement e : Rpc.a(data, "trips")) {
            JsonObject t = e.getAsJsonObject();
            LocalDateTime start = today.plusDays(Rpc.i(t, "day", 0)).atTime(LocalTime.parse(Rpc.s(t, "start")));
            LocalDateTime end = start.plusMinutes(Rpc.i(t, "minutes", 10));
            if (end.isAfter(loadedAt)) {
                continue; // not driven yet today
            }
            trips.add(new Trip(t, start, end));
        }
        trips.sort((x, y) -> y.end.compareTo(x.end));
        // Odometer readings count back from each vehicle's current reading.
        Map<Integer, Long> odo = new HashMap<>();
        for (Trip t : trips) {
            long current = odo.containsKey(t.vehicleId) ? odo.get(t.vehicleId)
                    : (long) Rpc.d(vehicle(t.vehicleId), "odometer", 0);
            t.endOdometer = current;
            odo.put(t.vehicleId, current - Math.round(t.distanceKm * 1000));
        }
        Collections.reverse(trips);
    }

    // ---- look-ups ----------------------------------------------------------------------------

    JsonObject vehicle(int id) {
        for (JsonElement e : Rpc.a(data, "vehicles")) {
            if (e.getAsJsonObject().get("vehicle_id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A vehicle by id or registration, or null. */
    JsonObject vehicle(String idOrRegistration) {
        if (idOrRegistration == null) {
            return null;
        }
        String k = idOrRegistration.trim();
        for (JsonElement e : Rpc.a(data, "vehicles")) {
            JsonObject v = e.getAsJsonObject();
            if (Rpc.s(v, "vehicle_id").equals(k) || (k.matches("\\d+(\\.0)?") && v.get("vehicle_id").getAsInt() == (int) Double.parseDouble(k))
                    || Rpc.s(v, "registration", "").equalsIgnoreCase(k)) {
                return v;
            }
        }
        return null;
    }

    JsonObject account(String userName) {
        for (JsonElement e : Rpc.a(data, "accounts")) {
            if (Rpc.s(e.getAsJsonObject(), "user_name", "").equalsIgnoreCase(userName.trim())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    JsonObject accountById(String userId) {
        for (JsonElement e : Rpc.a(data, "accounts")) {
            if (Rpc.s(e.getAsJsonObject(), "user_id", "").equals(userId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The vehicles the session may see: the sub-user's own list, else the account's. */
    List<JsonObject> vehicles(Session s) {
        List<JsonObject> out = new ArrayList<>();
        if (s == null) {
            return out;
        }
        JsonArray ids = s.subUser != null ? Rpc.a(s.subUser, "vehicles") : Rpc.a(s.account, "vehicles");
        for (JsonElement id : ids) {
            JsonObject v = vehicle(id.getAsInt());
            if (v != null) {
                out.add(v);
            }
        }
        return out;
    }

    /** The vehicle if the session may see it, else a refusal. */
    JsonObject ownVehicle(Session s, String idOrRegistration) throws Rpc.RpcError {
        JsonObject v = vehicle(idOrRegistration);
        if (v == null || !vehicles(s).contains(v)) {
            throw new Rpc.RpcError(Rpc.PARAMETERS_NOT_MATCHED, "Unknown vehicle: " + idOrRegistration);
        }
        return v;
    }

    List<Trip> trips(int vehicleId) {
        List<Trip> out = new ArrayList<>();
        for (Trip t : trips) {
            if (t.vehicleId == vehicleId) {
                out.add(t);
            }
        }
        return out;
    }

    boolean featureEnabled(Session s, String description) {
        for (JsonElement e : Rpc.a(s.account, "features")) {
            JsonObject f = e.getAsJsonObject();
            if (description.equals(Rpc.s(f, "out_feature_decription"))) {
                return Rpc.b(f, "out_feature_enabled", false);
            }
        }
        return false;
    }

    void requireFeature(Session s, String description, String what) throws Rpc.RpcError {
        if (!featureEnabled(s, description)) {
            throw new Rpc.RpcError(Rpc.REFUSED, what + " is not active on your account.");
        }
    }

    // ---- sessions, stored requests, codes ----------------------------------------------------

    Session newSession(JsonObject account, JsonObject subUser) {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        Session s = new Session(sb.toString(), account, subUser);
        sessions.put(s.token, s);
        return s;
    }

    /** Keeps a copy of what the app sent, for tests to read back. */
    void store(String method, JsonObject params, Session s, Object... extra) {
        JsonObject copy = params.deepCopy();
        if (s != null) {
            copy.addProperty("_user_name", Rpc.s(s.account, "user_name"));
            if (s.subUser != null) {
                copy.addProperty("_sub_user_name", Rpc.s(s.subUser, "user_name"));
            }
        }
        for (int k = 0; k < extra.length; k += 2) {
            copy.add((String) extra[k], Rpc.json(extra[k + 1]));
        }
        copy.addProperty("_received", tsShort(now()));
        @SuppressWarnings("unchecked")
        Map<String, Object> m = gson.fromJson(copy, Map.class);
        stored.computeIfAbsent(method, k -> new ArrayList<>()).add(m);
    }

    String newCode() {
        int len = Rpc.i(data, "otp_length", 4);
        StringBuilder sb = new StringBuilder();
        for (int k = 0; k < len; k++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    int nextId() {
        return counter++;
    }

    // ---- time formats ------------------------------------------------------------------------

    String tsShort(LocalDateTime t) {
        return t.atOffset(zone).format(Rpc.OFFSET_SHORT);
    }

    String tsFull(LocalDateTime t) {
        return t.atOffset(zone).format(Rpc.OFFSET_FULL);
    }

    long millis(LocalDateTime t) {
        return t.toInstant(zone).toEpochMilli();
    }

    LocalDateTime time(String text) {
        return Rpc.parseTime(text, zone);
    }

    LocalDateTime storedTime(JsonObject o) {
        return LocalDateTime.parse(Rpc.s(o, "event_time"));
    }
}
