/*
 * Stand-in for the service's backend, written for tests and local runs (not the real service).
 * Service methods: Protector (happy button), car guard, start prevention with its SMS code,
 * cameras, self-install devices, service and test-drive bookings, licence renewal and payment, traffic fines,
 * and the call-back, contact and quote requests.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubs.backend.BackendState.Session;
import stubs.backend.Rpc.Call;
import stubs.backend.Rpc.Handler;
import stubs.backend.Rpc.RpcError;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import static stubs.backend.Rpc.obj;
import static stubs.backend.Rpc.s;

final class ServiceMethods {
    private ServiceMethods() {
    }

    static void register(Map<String, Handler> m) {
        m.put("happy_button_list_get", c -> Rpc.a(c.session.account, "happy_buttons").deepCopy());
        m.put("happy_button_callback_request", c -> request(c, "Success", "firstName", "lastName", "mobile"));
        m.put("happy_button_service_trigger", ServiceMethods::triggerHappyButton);
        m.put("protector_details_submit", ServiceMethods::protectorDetails);
        m.put("carguard_get_vehicles", ServiceMethods::carGuardVehicles);
        m.put("carguard_set_state", ServiceMethods::carGuardSet);
        m.put("inhibit_get_status_all", ServiceMethods::inhibitAll);
        m.put("inhibit_get_status_vehicle", ServiceMethods::inhibitVehicle);
        m.put("inhibit_sms_otp_request", ServiceMethods::inhibitOtpRequest);
        m.put("inhibit_sms_otp_submit", ServiceMethods::inhibitOtpSubmit);
        m.put("inhibit_sms_result_get", ServiceMethods::smsResult);
        m.put("get_vehicles_camera_list", ServiceMethods::cameras);
        m.put("turn_camera_streaming_on", ServiceMethods::cameraOn);
        m.put("vehicle_selfinstall_device_available", ServiceMethods::deviceAvailable);
        m.put("vehicle_selfinstall_device_activate", ServiceMethods::deviceActivate);
        m.put("oem_get_available_service_centers", c -> nearest(c, "service_centers"));
        m.put("oem_get_diagnostic_types", c -> Rpc.a(c.st.data, "service_types").deepCopy());
        m.put("oem_submit_booking_service", ServiceMethods::bookService);
        m.put("oem_get_dealerships", c -> nearest(c, "dealerships"));
        m.put("oem_get_dealership_vehicles", ServiceMethods::dealershipVehicles);
        m.put("oem_submit_booking_test_drive", ServiceMethods::bookTestDrive);
        m.put("one_assist_get_provinces", c -> strip(Rpc.a(c.st.data, "licence_provinces"), "_id", "Description",
                "Process In Area", "Created By", "Created Date", "Modified Date"));
        m.put("one_assist_get_vehicle_types", c -> strip(Rpc.a(c.st.data, "licence_vehicle_types"), "_id", "Description",
                "Sort Order", "Created By", "Created Date", "Modified Date"));
        m.put("one_assist_get_pricing", c -> pricing(c, c.need("registration"), c.need("tare"), c.need("vehicleTypeID"), c.need("expiryDate")));
        m.put("one_assist_add_basket", ServiceMethods::addBasket);
        m.put("one_assist_upload_documents", ServiceMethods::upload);
        m.put("one_assist_pay_license", ServiceMethods::pay);
        m.put("one_assist_check_status", c -> new com.google.gson.JsonPrimitive(s(basket(c), "status")));
        m.put("one_assist_get_licenses", ServiceMethods::licences);
        m.put("fines_get", ServiceMethods::fines);
        m.put("fines_get_paygate_url", ServiceMethods::finesPaygateUrl);
        m.put("contact_us_missing_screens", ServiceMethods::missingServiceContact);
        m.put("contact_syleno_rep", c -> request(c, "A consultant will contact you shortly.", "name", "phone"));
        m.put("contact_syleno_support", c -> request(c, "Your quote request was received.", "name", "phone"));
        m.put("contact_acme_support", c -> request(c, "Your quote request was received.", "name", "phone"));
    }

    /** A stored request that needs the named fields; answers GeneralResponse{response}. */
    private static Object request(Call c, String answer, String... required) throws RpcError {
        Session s = c.needSession();
        for (String k : required) {
            c.need(k);
        }
        c.st.store(c.method, c.params, s);
        return obj("response", answer);
    }

    private static JsonArray strip(JsonArray list, String... keep) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list) {
            JsonObject o = new JsonObject();
            for (String k : keep) {
                o.add(k, e.getAsJsonObject().get(k));
            }
            out.add(o);
        }
        return out;
    }

    // ---- Protector ---------------------------------------------------------------------------

    private static Object triggerHappyButton(Call c) throws RpcError {
        Session s = c.needSession();
        int service = c.integer("serviceId", "service_id") == null ? -1 : c.integer("serviceId", "service_id");
        boolean known = false;
        for (JsonElement b : Rpc.a(s.account, "happy_buttons")) {
            for (JsonElement p : Rpc.a(b.getAsJsonObject(), "package")) {
                known |= p.getAsJsonObject().get("serviceId").getAsInt() == service;
            }
        }
        if (Rpc.a(s.account, "happy_buttons").size() == 0) {
            throw new RpcError(Rpc.REFUSED, "Protector is not active on your account.");
        }
        if (!known) {
            throw new RpcError(Rpc.PARAMETERS_NOT_MATCHED, "Unknown service: " + c.str("serviceId"));
        }
        c.need("latitude");
        c.need("longitude");
        c.st.store(c.method, c.params, s);
        return Rpc.arr(obj("state", true));
    }

    private static Object protectorDetails(Call c) throws RpcError {
        Session s = c.needSession();
        String first = c.need("firstName", "first_name");
        String last = c.need("lastName", "last_name");
        c.need("mobile");
        c.st.store(c.method, c.params, s);
        s.account.getAsJsonObject("protector").addProperty("subscribed", true);
        if (Rpc.a(s.account, "happy_buttons").size() == 0) {
            JsonArray packages = new JsonArray();
            packages.add(obj("serviceId", 1, "serviceName", "Armed response", "serviceDescription", "Armed response to your location"));
            packages.add(obj("serviceId", 2, "serviceName", "medical", "serviceDescription", "Medical emergency assistance"));
            s.account.add("happy_buttons", Rpc.arr(obj("buttonId", c.st.nextId(), "buttonOwner", first + " " + last,
                    "hasEmergency", true, "package", packages)));
        }
        return Rpc.arr(obj("Response", "Success"));
    }

    // ---- car guard and start prevention ------------------------------------------------------

    private static Object carGuardVehicles(Call c) throws RpcError {
        Session s = c.needSession();
        c.st.requireFeature(s, "safe guard", "Car guard");
        JsonArray out = new JsonArray();
        for (JsonObject v : c.st.vehicles(s)) {
            out.add(obj("out_registration", s(v, "registration"), "out_vehicle_id", v.get("vehicle_id").getAsInt(),
                    "out_ignition", FleetMethods.ignitionOn(v) ? "2" : "1", "out_carguard_state", s(v, "carguard_state", "OFF")));
        }
        return out;
    }

    private static Object carGuardSet(Call c) throws RpcError {
        Session s = c.needSession();
        c.st.requireFeature(s, "safe guard", "Car guard");
        JsonObject v = c.st.ownVehicle(s, c.need("vehicleId", "vehicle_id"));
        String wanted = c.need("state", "carguard_state", "carGuardState", "active");
        boolean on = wanted.equalsIgnoreCase("ON") || Rpc.truthy(wanted);
        v.addProperty("carguard_state", on ? "ON" : "OFF");
        return Rpc.arr(obj("state", on ? "ON" : "OFF"));
    }

    private static List<JsonObject> inhibitVehicles(Call c, Session s) throws RpcError {
        c.st.requireFeature(s, "Start inhibit", "Start prevention");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : c.st.vehicles(s)) {
            if (Rpc.b(v, "inhibit_allowed", false)) {
                out.add(v);
            }
        }
        return out;
    }

    private static Object inhibitAll(Call c) throws RpcError {
        JsonArray out = new JsonArray();
        for (JsonObject v : inhibitVehicles(c, c.needSession())) {
            out.add(obj("out_registration", s(v, "registration"), "out_status", s(v, "inhibit_status", "DISABLE"),
                    "out_vehicle_id", v.get("vehicle_id").getAsInt(), "out_ignition", FleetMethods.ignitionOn(v) ? 2 : 1));
        }
        return out;
    }

    private static JsonObject inhibitVehicle(Call c, Session s) throws RpcError {
        JsonObject v = c.st.ownVehicle(s, c.need("vehicleId", "vehicle_id"));
        if (!inhibitVehicles(c, s).contains(v)) {
            throw new RpcError(Rpc.REFUSED, "Start prevention is not fitted to " + s(v, "registration") + ".");
        }
        return v;
    }

    private static Object inhibitVehicle(Call c) throws RpcError {
        JsonObject v = inhibitVehicle(c, c.needSession());
        String status = s(v, "inhibit_status", "DISABLE");
        return Rpc.arr(obj("out_status", status, "out_start_ihhibit_active", status.equals("ENABLE") ? "t" : "f"));
    }

    /** Sends (here: issues) the SMS code that confirms switching start prevention on or off. */
    private static Object inhibitOtpRequest(Call c) throws RpcError {
        Session s = c.needSession();
        JsonObject v = inhibitVehicle(c, s);
        String status = s(v, "inhibit_status", "DISABLE");
        String target = s(v, "inhibit_target");
        if (target == null) {
            target = status.equals("ENABLE") ? "DISABLE" : "ENABLE";
            v.addProperty("inhibit_previous", status);
        }
        String code = c.st.newCode();
        v.addProperty("inhibit_target", target);
        v.addProperty("inhibit_otp", code);
        v.addProperty("inhibit_status", "Waiting for Validation SMS");
        c.st.store(c.method, c.params, s, "otp", code);
        String phone = s(s.principal(), "phone", "");
        String masked = phone.length() > 5 ? phone.substring(0, 3) + "*****" + phone.substring(phone.length() - 2) : phone;
        return obj("response", "A code was sent to " + masked + ".");
    }

    private static Object inhibitOtpSubmit(Call c) throws RpcError {
        Session s = c.needSession();
        JsonObject v = inhibitVehicle(c, s);
        String otp = c.need("otp", "code");
        String expected = s(v, "inhibit_otp");
        if (expected == null) {
            throw new RpcError(Rpc.PARAMETERS_NOT_MATCHED, "Request a code first.");
        }
        if (!expected.equals(otp)) {
            throw new RpcError(Rpc.RETRY_INHIBIT_SMS, "The code is invalid.");
        }
        String previous = s(v, "inhibit_previous", "DISABLE");
        String target = s(v, "inhibit_target");
        v.addProperty("inhibit_status", target);
        v.remove("inhibit_target");
        v.remove("inhibit_otp");
        v.remove("inhibit_previous");
        int smsId = c.st.nextId();
        c.st.smsJobs.put(smsId, obj("vehicle_id", v.get("vehicle_id").getAsInt(), "step", 0));
        return Rpc.arr(obj("out_status", target, "out_previous", previous, "out_result", "true",
                "out_message", String.valueOf(smsId), "sms_id", smsId));
    }

    /** Each poll moves the SMS one step on (Queued, Sent, Delivered by default). */
    private static Object smsResult(Call c) throws RpcError {
        c.needSession();
        Integer id = c.integer("smsId", "sms_id", "id");
        JsonObject job = id == null ? null : c.st.smsJobs.get(id);
        if (job == null) {
            throw new RpcError(Rpc.PARAMETERS_NOT_MATCHED, "Unknown SMS: " + c.str("smsId", "sms_id", "id"));
        }
        JsonArray steps = Rpc.a(c.st.data.getAsJsonObject("sms"), "steps");
        int step = Math.min(Rpc.i(job, "step", 0), steps.size() - 1);
        job.addProperty("step", step + 1);
        String state = steps.get(step).getAsString();
        return Rpc.arr(obj("out_result", state, "out_message", "SMS " + state.toLowerCase(), "out_error_code", "0"));
    }

    // ---- cameras -----------------------------------------------------------------------------

    private static Object cameras(Call c) throws RpcError {
        Session s = c.needSession();
        c.st.requireFeature(s, "ObroVan", "Live vision");
        JsonObject byVehicle = new JsonObject();
        for (JsonObject v : c.st.vehicles(s)) {
            JsonArray cams = Rpc.a(v, "cameras");
            if (cams.size() == 0) {
                continue;
            }
            JsonArray list = new JsonArray();
            JsonArray active = new JsonArray();
            for (JsonElement e : cams) {
                JsonObject cam = e.getAsJsonObject();
                boolean on = Rpc.b(cam, "activation", false);
                list.add(obj("cameraID", s(cam, "cameraID"), "activation", on,
                        "url", on ? c.root + "camera-stream/" + s(v, "vehicle_id") + "/" + s(cam, "cameraID") : ""));
                if (on) {
                    active.add(s(cam, "cameraID"));
                }
            }
            byVehicle.add(s(v, "vehicle_id"), obj("registration", s(v, "registration"), "terminal_serial", s(v, "terminal_serial"),
                    "terminal_state", s(v, "terminal_state", "online"), "hardware_type", s(v, "hardware_type"),
                    "status", s(v, "terminal_state", "online").equals("online") ? "active" : "inactive",
                    "client_vehicle_description", s(v, "client_vehicle_description"), "cameras", list, "active_cameras", active));
        }
        return Rpc.arr(byVehicle);
    }

    private static Object cameraOn(Call c) throws RpcError {
        Session s = c.needSession();
        c.st.requireFeature(s, "ObroVan", "Live vision");
        JsonObject v = c.st.ownVehicle(s, c.need("vehicle_id", "vehicleId"));
        JsonElement wanted = c.params.has("cameras") ? c.params.get("cameras") : null;
        List<String> ids = new ArrayList<>();
        if (wanted != null && wanted.isJsonArray()) {
            for (JsonElement e : wanted.getAsJsonArray()) {
                ids.add(e.isJsonObject() ? s(e.getAsJsonObject(), "cameraID") : e.getAsString());
            }
        } else {
            for (String id : c.need("camera", "cameraID", "camera_id", "channel", "cameras").split(",")) {
                ids.add(id.trim());
            }
        }
        JsonArray out = new JsonArray();
        for (String id : ids) {
            JsonObject cam = null;
            for (JsonElement e : Rpc.a(v, "cameras")) {
                if (s(e.getAsJsonObject(), "cameraID", "").equals(id)) {
                    cam = e.getAsJsonObject();
                }
            }
            if (cam == null) {
                throw new RpcError(Rpc.PARAMETERS_NOT_MATCHED, "Unknown camera: " + id);
            }
            cam.addProperty("activation", true);
            out.add(obj("unit_type", s(v, "hardware_type"),
                    "url", obj("url_https", c.root + "camera-stream/" + s(v, "vehicle_id") + "/" + id), "state", "streaming"));
        }
        return out;
    }

    // ---- self-install devices ----------------------------------------------------------------

    private static JsonObject device(Call c) throws RpcError {
        String serial = c.need("device_serial");
        for (JsonElement e : Rpc.a(c.st.data, "selfinstall_devices")) {
            if (s(e.getAsJsonObject(), "device_serial", "").equalsIgnoreCase(serial)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Answers [{"out_message": "Ok;Success"}] when the serial can be installed (read by the app as out_result). */
    private static Object deviceAvailable(Call c) throws RpcError {
        c.st.requireFeature(c.needSession(), "nfc", "Add my device");
        JsonObject d = device(c);
        String answer = d == null ? "Error;Unknown device serial" : "available".equals(s(d, "state")) ? "Ok;Success" : "Error;This device is already in use";
        return Rpc.arr(obj("out_message", answer));
    }

    private static Object deviceActivate(Call c) throws RpcError {
        Session s = c.needSession();
        c.st.requireFeature(s, "nfc", "Add my device");
        JsonObject d = device(c);
        if (d == null || !"available".equals(s(d, "state"))) {
            throw new RpcError(Rpc.REFUSED, d == null ? "Unknown device serial." : "This device is already in use.");
        }
        String odo = c.need("odometer");
        int id = 100;
        for (JsonElement e : Rpc.a(c.st.data, "vehicles")) {
            id = Math.max(id, e.getAsJsonObject().get("vehicle_id").getAsInt());
        }
        id++;
        JsonObject v = d.getAsJsonObject("vehicle").deepCopy();
        JsonObject first = c.st.vehicles(s).isEmpty() ? null : c.st.vehicles(s).get(0);
        v.addProperty("vehicle_id", id);
        v.addProperty("driver", s(s.principal(), "first_name", "") + " " + s(s.principal(), "last_name", ""));
        v.addProperty("latitude", first == null ? "0" : s(first, "latitude"));
        v.addProperty("longitude", first == null ? "0" : s(first, "longitude"));
        v.addProperty("odometer", (long) Double.parseDouble(odo));
        v.addProperty("ignition_on", false);
        v.addProperty("speed", 0);
        v.addProperty("event_description", "Installed");
        v.addProperty("position_description", "Installed by the owner");
        v.addProperty("event_time", c.st.now().toString());
        c.st.data.getAsJsonArray("vehicles").add(v);
        s.account.getAsJsonArray("vehicles").add(id);
        if (s.subUser != null) {
            s.subUser.getAsJsonArray("vehicles").add(id);
        }
        d.addProperty("state", "activated");
        c.st.store(c.method, c.params, s, "vehicle_id", id);
        return obj("response", "Ok;Success"); // GeneralResponse, as sendGeneralWithCookie reads it
    }

    // ---- bookings ----------------------------------------------------------------------------

    private static Object nearest(Call c, String list) throws RpcError {
        c.needSession();
        // Without the phone's position (no location permission) the list comes unsorted, with no distances.
        String myLat = c.str("myLatitude");
        String myLon = c.str("myLongitude");
        boolean located = myLat != null && !myLat.trim().isEmpty() && myLon != null && !myLon.trim().isEmpty();
        double lat = located ? Double.parseDouble(myLat) : 0;
        double lon = located ? Double.parseDouble(myLon) : 0;
        String country = c.str("countryCode");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : Rpc.a(c.st.data, list)) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            if (country != null && !country.isEmpty() && o.has("countries") && !o.getAsJsonArray("countries").contains(new com.google.gson.JsonPrimitive(country.toUpperCase()))) {
                continue;
            }
            o.remove("countries");
            if (located) {
                double km = Rpc.km(lat, lon, Double.parseDouble(s(o, "latitude")), Double.parseDouble(s(o, "longitude")));
                o.addProperty("distanceToYourPosition", Rpc.round(km, 1) + " km");
                o.addProperty("_km", km);
            }
            found.add(o);
        }
        found.sort((a, b) -> Double.compare(Rpc.d(a, "_km", 0), Rpc.d(b, "_km", 0)));
        JsonArray out = new JsonArray();
        for (JsonObject o : found) {
            o.remove("_km");
            out.add(o);
        }
        return out;
    }

    private static JsonObject byId(JsonArray list, String key, int id) {
        for (JsonElement e : list) {
            if (e.getAsJsonObject().get(key).getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static LocalDateTime futureDate(Call c) throws RpcError {
        LocalDateTime when = c.st.time(c.need("bookingDate"));
        if (when == null || when.toLocalDate().isBefore(c.st.now().toLocalDate())) {
            throw new RpcError(Rpc.PARAMETERS_NOT_MATCHED, "Choose a booking date from today on.");
        }
        return when;
    }

    private static Object bookService(Call c) throws RpcError {
        Session s = c.needSession();
        Integer centre = c.integer("serviceCenterID");
        Integer type = c.integer("serviceTypeID");
        if (centre == null || byId(Rpc.a(c.st.data, "service_centers"), "service_center_id", centre) == null) {
            throw new RpcError(Rpc.PARAMETERS_NOT_MATCHED, "Unknown service centre.");
        }
        if (type == null || byId(Rpc.a(c.st.data, "service_types"), "service_type_id", type) == null) {
            throw new RpcError(Rpc.PARAMETERS_NOT_MATCHED, "Unknown service type.");
        }
        c.st.ownVehicle(s, c.need("vehicleID"));
        futureDate(c);
        c.need("name");
        c.need("phone");
        c.st.store(c.method, c.params, s);
        return obj("SUCCESS", true);
    }

    private static Object dealershipVehicles(Call c) throws RpcError {
        c.needSession();
        Integer id = c.integer("dealershipID");
        if (id == null || byId(Rpc.a(c.st.data, "dealerships"), "dealerships_id", id) == null) {
            throw new RpcError(Rpc.PARAMETERS_NOT_MATCHED, "Unknown dealership.");
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : Rpc.a(c.st.data, "dealership_vehicles")) {
            if (e.getAsJsonObject().get("dealership_id").getAsInt() == id) {
                out.add(e.deepCopy());
            }
        }
        return out;
    }

    private static Object bookTestDrive(Call c) throws RpcError {
        Session s = c.needSession();
        Integer dealer = c.integer("dealershipID");
        Integer model = c.integer("modelID");
        JsonObject car = model == null ? null : byId(Rpc.a(c.st.data, "dealership_vehicles"), "dealership_vehicle_id", model);
        if (dealer == null || car == null || car.get("dealership_id").getAsInt() != dealer) {
            throw new RpcError(Rpc.PARAMETERS_NOT_MATCHED, "Unknown dealership or model.");
        }
        if (!Rpc.b(car, "is_available", false) || !Rpc.b(car, "is_test_drivable", false)) {
            throw new RpcError(Rpc.REFUSED, s(car, "model") + " is not available for a test drive.");
        }
        futureDate(c);
        c.need("name");
        c.need("phone");
        c.st.store(c.method, c.params, s);
        return obj("SUCCESS", true);
    }

    // ---- licence renewal ---------------------------------------------------------------------

    private static JsonObject pricing(Call c, String registration, String tareText, String typeId, String expiryText) throws RpcError {
        c.needSession();
        JsonObject type = null;
        for (JsonElement e : Rpc.a(c.st.data, "licence_vehicle_types")) {
            if (s(e.getAsJsonObject(), "_id", "").equals(typeId)) {
                type = e.getAsJsonObject();
            }
        }
        if (type == null) {
            throw new RpcError(Rpc.PARAMETERS_NOT_MATCHED, "Unknown vehicle type.");
        }
        int tare;
        try {
            tare = (int) Double.parseDouble(tareText.trim());
        } catch (NumberFormatException e) {
            throw new RpcError(Rpc.PARAMETERS_NOT_MATCHED, "The tare must be a number.");
        }
        if (tare < Rpc.i(type, "min_tare", 0) || tare > Rpc.i(type, "max_tare", Integer.MAX_VALUE)) {
            throw new RpcError(Rpc.PARAMETERS_NOT_MATCHED, "The tare of a " + s(type, "Description") + " must be "
                    + s(type, "min_tare") + " to " + s(type, "max_tare") + " kg.");
        }
        LocalDateTime expiry = c.st.time(expiryText);
        if (expiry == null) {
            throw new RpcError(Rpc.PARAMETERS_NOT_MATCHED, "The expiry date is not readable.");
        }
        JsonObject fees = c.st.data.getAsJsonObject("licence_fees");
        double price = Rpc.d(type, "base_price", 0) + Rpc.d(type, "per_100kg", 0) * Math.ceil(tare / 100.0);
        long lateMonths = expiry.toLocalDate().isBefore(c.st.now().toLocalDate())
                ? java.time.temporal.ChronoUnit.MONTHS.between(expiry.toLocalDate(), c.st.now().toLocalDate()) + 1 : 0;
        double penalty = price * Rpc.d(fees, "penalty_per_started_month", 0) * lateMonths;
        double discount = price * Rpc.d(fees, "discount", 0);
        double service = Rpc.d(fees, "service_fee", 0);
        double total = price + penalty + service - discount;
        return obj("Expiry", expiry.toLocalDate().atStartOfDay().toInstant(java.time.ZoneOffset.UTC).toEpochMilli(), "Price_Disc", Double.parseDouble(Rpc.round(discount, 2)),
                "Price_Penalty", Double.parseDouble(Rpc.round(penalty, 2)), "Price_ServiceFee", service,
                "Price_Total", Double.parseDouble(Rpc.round(total, 2)), "Province", s(fees, "province", ""),
                "Registration", registration.toUpperCase(), "Tare", tare);
    }

    private static Object addBasket(Call c) throws RpcError {
        Session s = c.needSession();
        for (String k : new String[]{"name", "phone", "email", "address", "city", "postalCode", "province"}) {
            c.need(k);
        }
        JsonObject price = pricing(c, c.need("registration"), c.need("tare"), c.need("vehicleTypeID"), c.need("expirationDate"));
        int n = c.st.nextId();
        String basketId = "B" + n;
        String itemId = "BI" + n;
        JsonObject basket = c.params.deepCopy();
        basket.addProperty("basket_id", basketId);
        basket.addProperty("basket_item_id", itemId);
        basket.addProperty("status", "Unpaid");
        basket.addProperty("user_id", s(s.account, "user_id"));
        basket.add("price", price);
        c.st.baskets.put(basketId, basket);
        c.st.store(c.method, c.params, s, "basket_id", basketId, "price_total", price.get("Price_Total"));
        return obj("Basket ID", basketId, "BasketItemID", itemId);
    }

    private static JsonObject basket(Call c) throws RpcError {
        Session s = c.needSession();
        String id = c.need("basketID", "basketId", "basket_id");
        JsonObject b = c.st.baskets.get(id);
        if (b == null || !s(b, "user_id", "").equals(s(s.account, "user_id"))) {
            throw new RpcError(Rpc.PARAMETERS_NOT_MATCHED, "Unknown basket: " + id);
        }
        return b;
    }

    private static Object upload(Call c) throws RpcError {
        Session s = c.needSession();
        String item = c.need("basketItemID");
        JsonObject basket = null;
        for (JsonObject b : c.st.baskets.values()) {
            if (item.equals(s(b, "basket_item_id")) && s(b, "user_id", "").equals(s(s.account, "user_id"))) {
                basket = b;
            }
        }
        if (basket == null) {
            throw new RpcError(Rpc.PARAMETERS_NOT_MATCHED, "Unknown basket item: " + item);
        }
        JsonObject files = new JsonObject();
        for (String k : new String[]{"id", "residence", "disk"}) {
            JsonElement f = c.params.get(k);
            if (f == null || !f.isJsonObject()) {
                continue;
            }
            try {
                int size = Base64.getMimeDecoder().decode(s(f.getAsJsonObject(), "base64", "")).length;
                files.add(k, obj("filename", s(f.getAsJsonObject(), "filename"), "bytes", size));
            } catch (IllegalArgumentException e) {
                throw new RpcError(Rpc.PARAMETERS_NOT_MATCHED, "The " + k + " document is not base64.");
            }
        }
        if (files.size() == 0) {
            throw new RpcError(Rpc.PARAMETERS_EMPTY, "No document was sent.");
        }
        basket.add("documents", files);
        c.st.store(c.method, obj("basketItemID", item, "documents", files), s);
        return obj("upload", true);
    }

    /** Answers the URL of this server's payment page; paying there marks the basket "Paid". */
    private static Object pay(Call c) throws RpcError {
        JsonObject b = basket(c);
        if ("Paid".equals(s(b, "status"))) {
            throw new RpcError(Rpc.REFUSED, "This basket is already paid.");
        }
        String email = c.str("email");
        if (email != null && !email.isEmpty()) {
            b.addProperty("receipt_email", email);
        }
        b.addProperty("pay_base", c.rpcBase);
        b.addProperty("status", "Unpaid");
        return new com.google.gson.JsonPrimitive(c.root + "pay?basket=" + s(b, "basket_id"));
    }

    /** After payment: the account's licence for the basket's vehicle runs a year past the old expiry. */
    static void renewed(BackendState st, JsonObject basket) {
        JsonObject account = st.accountById(s(basket, "user_id"));
        JsonObject price = basket.getAsJsonObject("price");
        String reg = s(price, "Registration", "").replaceAll("\\s", "");
        LocalDate old = LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli((long) Rpc.d(price, "Expiry", 0)), java.time.ZoneOffset.UTC).toLocalDate();
        JsonObject licence = null;
        for (JsonElement e : Rpc.a(account, "licences")) {
            if (s(e.getAsJsonObject(), "vehicle_registration", "").replaceAll("\\s", "").equalsIgnoreCase(reg)) {
                licence = e.getAsJsonObject();
            }
        }
        if (licence == null) {
            licence = obj("vehicle_registration", s(price, "Registration"));
            account.getAsJsonArray("licences").add(licence);
        }
        licence.addProperty("expiry", old.plusYears(1).toString());
        licence.addProperty("status", "Renewal paid");
        basket.addProperty("new_expiry", old.plusYears(1).toString());
    }

    private static Object licences(Call c) throws RpcError {
        Session s = c.needSession();
        c.st.requireFeature(s, "Licenses", "Licence renewal");
        JsonArray out = new JsonArray();
        for (JsonElement e : Rpc.a(s.account, "licences")) {
            JsonObject l = e.getAsJsonObject();
            out.add(obj("amount", null, "service_fee", null, "penalty_fee", null, "total_amount", null,
                    "status", s(l, "status"), "basket_id", null, "basket_item_id", null,
                    "vehicle_registration", s(l, "vehicle_registration"), "license_expiration_date", LocalDate.parse(s(l, "expiry")).atStartOfDay().format(Rpc.PLAIN)));
        }
        for (JsonObject b : c.st.baskets.values()) {
            if (!s(b, "user_id", "").equals(s(s.account, "user_id"))) {
                continue;
            }
            JsonObject p = b.getAsJsonObject("price");
            double fee = Rpc.d(p, "Price_ServiceFee", 0);
            double pen = Rpc.d(p, "Price_Penalty", 0);
            double total = Rpc.d(p, "Price_Total", 0);
            out.add(obj("amount", Rpc.round(total - fee - pen + Rpc.d(p, "Price_Disc", 0), 2), "service_fee", Rpc.round(fee, 2),
                    "penalty_fee", Rpc.round(pen, 2), "total_amount", String.valueOf(Math.round(total)), "status", s(b, "status"),
                    "basket_id", s(b, "basket_id"), "basket_item_id", s(b, "basket_item_id"),
                    "vehicle_registration", s(p, "Registration"),
                    "license_expiration_date", LocalDate.parse(s(b, "new_expiry", LocalDateTime.ofInstant(
                            java.time.Instant.ofEpochMilli((long) Rpc.d(p, "Expiry", 0)), java.time.ZoneOffset.UTC).toLocalDate().toString())).atStartOfDay().format(Rpc.PLAIN)));
        }
        return out;
    }

    // ---- traffic fines ---------------------------------------------------------------------

    /** The account's fines on the vehicles the session may see, in the app's Fine shape (dates from the data's days). */
    private static List<JsonObject> visibleFines(Call c, Session s) {
        List<String> regs = new ArrayList<>();
        for (JsonObject v : c.st.vehicles(s)) {
            regs.add(s(v, "registration"));
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : Rpc.a(s.account, "fines")) {
            JsonObject f = e.getAsJsonObject();
            if (regs.contains(s(f, "vehicleRegistration"))) {
                out.add(f);
            }
        }
        return out;
    }

    /** Answers GeneralResponse{response}: the fines as JSON text (the app parses it into List<Fine>). */
    private static Object fines(Call c) throws RpcError {
        Session s = c.needSession();
        JsonArray out = new JsonArray();
        LocalDate today = c.st.loadedAt.toLocalDate();
        for (JsonObject f : visibleFines(c, s)) {
            LocalDateTime offence = today.minusDays(Rpc.i(f, "offence_days_ago", 0)).atTime(java.time.LocalTime.parse(s(f, "offence_time", "08:00:00")));
            JsonObject o = obj("noticeNumber", s(f, "noticeNumber"), "vehicleRegistration", s(f, "vehicleRegistration"),
                    "offenceDate", offence.format(Rpc.PLAIN), "offenceType", s(f, "offenceType"),
                    "dueDate", offence.plusDays(Rpc.i(f, "due_after_days", 30)).format(Rpc.PLAIN),
                    "municipality", s(f, "municipality"), "amount", s(f, "amount"),
                    "discountExpiry", offence.plusDays(Rpc.i(f, "discount_days", 0)).format(Rpc.PLAIN),
                    "discount", s(f, "discount"), "drivaDiscount", s(f, "drivaDiscount"), "fee", s(f, "fee"),
                    "amountDue", s(f, "amountDue"), "statusCode", s(f, "statusCode"),
                    "statusDescription", s(f, "statusDescription"), "rpMember", s(f, "rpMember"));
            out.add(o);
        }
        return obj("response", c.st.gson.toJson(out));
    }

    /**
     * A payment of unpaid fines ("1001") for their amount due in cents; answers GeneralResponse{response}: the URL
     * of this server's PayGate page, where paying marks the fines paid.
     */
    private static Object finesPaygateUrl(Call c) throws RpcError {
        Session s = c.needSession();
        String userId = c.need("userId");
        c.need("email");
        Integer amount = c.integer("amount");
        JsonElement notices = c.params.get("fines");
        if (!userId.equals(s(s.account, "user_id"))) {
            throw new RpcError(Rpc.PARAMETERS_NOT_MATCHED, "Unknown user: " + userId);
        }
        if (amount == null || notices == null || !notices.isJsonArray() || notices.getAsJsonArray().size() == 0) {
            throw new RpcError(Rpc.PARAMETERS_EMPTY, "No fine or amount was sent.");
        }
        java.math.BigDecimal due = java.math.BigDecimal.ZERO;
        for (JsonElement n : notices.getAsJsonArray()) {
            JsonObject fine = null;
            for (JsonObject f : visibleFines(c, s)) {
                if (s(f, "noticeNumber").equals(n.getAsString())) {
                    fine = f;
                }
            }
            if (fine == null) {
                throw new RpcError(Rpc.PARAMETERS_NOT_MATCHED, "Unknown fine: " + n.getAsString());
            }
            if (!"1001".equals(s(fine, "statusCode"))) {
                throw new RpcError(Rpc.REFUSED, "Fine " + n.getAsString() + " is not payable.");
            }
            due = due.add(new java.math.BigDecimal(s(fine, "amountDue")));
        }
        if (Math.abs(due.movePointRight(2).intValue() - amount) > 1) {
            throw new RpcError(Rpc.PARAMETERS_NOT_MATCHED, "The amount does not match the fines: " + due);
        }
        String id = "P" + c.st.nextId();
        c.st.finePayments.put(id, obj("payment_id", id, "user_id", s(s.account, "user_id"), "fines", notices.deepCopy(),
                "amount", amount, "status", "Unpaid"));
        c.st.store(c.method, c.params, s, "payment_id", id);
        return obj("response", c.root + "paygate?payment=" + id);
    }

    /** The PayGate page's payment: the fines become paid ("1100"). */
    static void finesPaid(BackendState st, JsonObject payment) {
        JsonObject account = st.accountById(s(payment, "user_id"));
        for (JsonElement n : payment.getAsJsonArray("fines")) {
            for (JsonElement e : Rpc.a(account, "fines")) {
                JsonObject f = e.getAsJsonObject();
                if (s(f, "noticeNumber").equals(n.getAsString())) {
                    f.addProperty("statusCode", "1100");
                    f.addProperty("statusDescription", "Paid");
                    f.addProperty("amountDue", "0.00");
                }
            }
        }
        payment.addProperty("status", "Paid");
    }

    private static Object missingServiceContact(Call c) throws RpcError {
        c.needSession();
        JsonObject texts = c.st.data.getAsJsonObject("missing_service_contact");
        String service = c.str("service", "service_type");
        String text = service != null && texts.has(service.toUpperCase()) ? s(texts, service.toUpperCase()) : s(texts, "default");
        return obj("contact", text);
    }
}
