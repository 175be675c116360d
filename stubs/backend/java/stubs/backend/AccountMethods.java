/*
 * Stand-in for the service's backend, written for tests and local runs (not the real service).
 * Account methods: login and logout, passwords, forgot-details codes, sign-up, profile, features,
 * settings, survey, contacts, tours and marketing campaigns.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubs.backend.BackendState.Session;
import stubs.backend.Rpc.Call;
import stubs.backend.Rpc.Handler;
import stubs.backend.Rpc.RpcError;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubs.backend.Rpc.obj;
import static stubs.backend.Rpc.s;

final class AccountMethods {
    private AccountMethods() {
    }

    static void register(Map<String, Handler> m) {
        m.put("mobile_login_v2", AccountMethods::login);
        m.put("mobile_logout", AccountMethods::logout);
        m.put("profile_password_change_v2", AccountMethods::changePassword);
        m.put("profile_forgot_password_request_otp", AccountMethods::requestForgotOtp);
        m.put("profile_forgot_password_send_otp", AccountMethods::verifyForgotOtp);
        m.put("mobile_set_new_password", AccountMethods::setNewPassword);
        m.put("mobile_register_user", AccountMethods::register);
        m.put("profile_features_get_all", c -> JsonRpcServer.withServer(Rpc.a(c.needSession().account, "features"), c.root));
        m.put("profile_update_device", AccountMethods::updateDevice);
        m.put("profile_should_logout", c -> obj("should_logout", c.st.shouldLogout, "message", c.st.shouldLogoutMessage));
        m.put("client_trips_get", c -> Rpc.arr(obj("user_id", Integer.parseInt(s(c.session.account, "user_id")),
                "months", Rpc.i(c.session.account, "trip_months", 3))));
        m.put("alerts_get_subscribe_status", c -> {
            JsonObject sub = c.session.account.getAsJsonObject("alert_subscription");
            return Rpc.arr(obj("limit_time", s(sub, "limit_time", "0-23"), "enabled", Rpc.b(sub, "enabled", false)));
        });
        m.put("alerts_subscribe_service", AccountMethods::subscribeAlerts);
        m.put("survey_get_questions", AccountMethods::surveyQuestions);
        m.put("submit_survery_results", AccountMethods::submitSurvey);
        m.put("contact_company_details_get", c -> obj("contactuslist", Rpc.a(c.st.data, "company_contacts").deepCopy()));
        m.put("get_tour_content", AccountMethods::tour);
        m.put("get_marketing_campaigns", AccountMethods::campaigns);
    }

    // ---- login -------------------------------------------------------------------------------

    /**
     * Checks the password as app/data/LoginRepository.kt derives it: password =
     * base64(hash(nonce + create_ts + hash(plain))), nounce = base64(nonce), hash = lowercase hex
     * SHA-256. Success answers errorCode 1, the LoginModel list and the session cookie.
     */
    private static Object login(Call c) throws RpcError {
        BackendState st = c.st;
        String user = c.need("userName");
        String password = c.need("password");
        String nonce = Rpc.unbase64(c.need("nounce"));
        String created = c.need("create_ts");
        String clientUser = c.str("clientUserName");
        JsonObject account = st.account(user);
        JsonObject sub = null;
        if (account != null && clientUser != null && !clientUser.trim().isEmpty()
                && !clientUser.trim().equalsIgnoreCase(user.trim())) {
            for (JsonElement e : Rpc.a(account, "sub_users")) {
                if (s(e.getAsJsonObject(), "user_name", "").equalsIgnoreCase(clientUser.trim())) {
                    sub = e.getAsJsonObject();
                }
            }
            if (sub == null) {
                account = null;
            }
        }
        String key = user.trim().toLowerCase() + "/" + (sub == null ? "" : s(sub, "user_name").toLowerCase());
        int max = Rpc.i(st.data, "max_failed_logins", 5);
        int failed = st.failedLogins.getOrDefault(key, 0);
        if (account != null && failed >= max) {
            throw new RpcError(Rpc.ACCOUNT_BLOCKED, "Your account is blocked after " + max + " failed logins. Reset your password to unblock it.");
        }
        JsonObject principal = sub != null ? sub : account;
        String sent = Rpc.unbase64(password);
        boolean fresh = nonce != null && st.usedNonces.add(nonce + "|" + created);
        boolean ok = principal != null && fresh && sent != null
                && sent.equalsIgnoreCase(Rpc.sha256(nonce + created + s(principal, "pw_hash")));
        if (!ok) {
            if (account != null) {
                st.failedLogins.put(key, failed + 1);
            }
            throw new RpcError(Rpc.INCORRECT_CREDENTIALS, "The user name or password is incorrect.");
        }
        st.failedLogins.remove(key);
        String device = c.str("device_target");
        if (device != null && !device.isEmpty()) {
            account.addProperty("device_target", device);
        }
        Session session = st.newSession(account, sub);
        JsonObject model = obj(
                "out_result", true,
                "out_message", "Login successful",
                "out_server_id", s(account, "server_id", "1"),
                "out_user_id", s(account, "user_id"),
                "out_client_user_id", sub != null ? s(sub, "client_user_id") : s(account, "client_user_id"),
                "out_user_name", s(account, "user_name"),
                "out_client_user_name", sub != null ? s(sub, "user_name") : "",
                "out_phone_number", s(principal, "phone", ""),
                "out_e_mail", s(principal, "email", ""),
                "out_first_name", s(principal, "first_name", ""),
                "out_last_name", s(principal, "last_name", ""),
                "out_error_code", "0",
                "out_disabled", Rpc.i(account, "disabled", 0),
                "out_disable_reason", s(account, "disable_reason", ""),
                "out_system_message", s(account, "system_message", ""),
                "paymentDetails", account.get("payment_details"),
                "out_client_type_id", Rpc.i(account, "client_type_id", 1),
                "out_timezone_of_user", s(account, "timezone", ""),
                "out_default_timezone", s(account, "timezone", ""));
        return obj("_session", session.token, "_result", Rpc.arr(model));
    }

    private static Object logout(Call c) throws RpcError {
        Session s = c.needSession();
        c.st.sessions.remove(s.token);
        return obj("response", "Logged out");
    }

    // ---- passwords ---------------------------------------------------------------------------

    /**
     * The stored form of a password the app sends as base64(encode(plain)): when encode is the
     * login hash (64 hex digits) it is kept as is, else it is taken as the plain password.
     */
    static String passwordHash(String sentBase64) {
        String v = Rpc.unbase64(sentBase64);
        if (v == null || v.isEmpty()) {
            return null;
        }
        return v.matches("[0-9a-fA-F]{64}") ? v.toLowerCase() : Rpc.sha256(v);
    }

    private static Object changePassword(Call c) throws RpcError {
        Session s = c.needSession();
        JsonObject principal = s.principal();
        String current = passwordHash(c.need("current_password"));
        String next = passwordHash(c.need("new_password"));
        if (current == null || next == null) {
            throw new RpcError(Rpc.PARAMETERS_NOT_MATCHED, "The passwords are not readable.");
        }
        if (!current.equals(s(principal, "pw_hash"))) {
            throw new RpcError(Rpc.REFUSED, "The current password is incorrect.");
        }
        principal.addProperty("pw_hash", next);
        return Rpc.arr(obj("out_result", "true", "out_message", "Your password has been changed."));
    }

    private static String digits(String v) {
        String d = v == null ? "" : v.replaceAll("\\D", "");
        return d.length() > 9 ? d.substring(d.length() - 9) : d;
    }

    /** The accounts an e-mail address or phone number belongs to. */
    private static List<JsonObject> accountsFor(BackendState st, String param) {
        List<JsonObject> out = new ArrayList<>();
        boolean mail = param.contains("@");
        for (JsonElement e : Rpc.a(st.data, "accounts")) {
            JsonObject a = e.getAsJsonObject();
            boolean match = mail ? param.trim().equalsIgnoreCase(s(a, "email", ""))
                    : !digits(param).isEmpty() && digits(param).equals(digits(s(a, "phone", "")));
            if (match) {
                out.add(a);
            }
        }
        return out;
    }

    private static String otpKey(String param) {
        return param.contains("@") ? param.trim().toLowerCase() : digits(param);
    }

    private static Object requestForgotOtp(Call c) throws RpcError {
        String param = c.need("param");
        List<JsonObject> found = accountsFor(c.st, param);
        if (found.isEmpty()) {
            throw new RpcError(Rpc.PARAMETERS_NOT_MATCHED, "No account was found for these details.");
        }
        String code = c.st.newCode();
        List<String> entry = new ArrayList<>();
        entry.add(code);
        for (JsonObject a : found) {
            entry.add(s(a, "user_id"));
        }
        c.st.forgotOtps.put(otpKey(param), entry);
        c.st.failedLogins.remove("otp:" + otpKey(param));
        c.st.store(c.method, c.params, null, "otp", code);
        return obj("response", "A code was sent to " + (param.contains("@") ? "your e-mail address" : "your phone") + ".");
    }

    private static Object verifyForgotOtp(Call c) throws RpcError {
        String param = c.need("param");
        String otp = c.need("otp");
        List<String> entry = c.st.forgotOtps.get(otpKey(param));
        if (entry == null || !entry.get(0).equals(otp)) {
            Integer tries = c.st.failedLogins.merge("otp:" + otpKey(param), 1, Integer::sum);
            if (entry != null && tries >= 5) {
                c.st.forgotOtps.remove(otpKey(param)); // too many tries: ask for a new code
            }
            throw new RpcError(Rpc.OTP_NOT_MATCHED, "The code is incorrect.");
        }
        c.st.failedLogins.remove("otp:" + otpKey(param));
        c.st.forgotOtps.remove(otpKey(param));
        JsonArray users = new JsonArray();
        for (String id : entry.subList(1, entry.size())) {
            JsonObject a = c.st.accountById(id);
            c.st.otpVerifiedUserIds.add(id);
            users.add(obj("user_name", s(a, "user_name"), "client_type_id", s(a, "client_type_id"), "user_id", id));
        }
        return obj("response", users);
    }

    private static Object setNewPassword(Call c) throws RpcError {
        String userId = c.need("user_id");
        String hash = passwordHash(c.need("password"));
        JsonObject account = c.st.accountById(userId);
        if (account == null || !c.st.otpVerifiedUserIds.contains(userId)) {
            throw new RpcError(Rpc.PARAMETERS_NOT_MATCHED, "Verify the code sent to you before setting a new password.");
        }
        if (hash == null) {
            throw new RpcError(Rpc.PARAMETERS_EMPTY, "Missing parameter: password");
        }
        account.addProperty("pw_hash", hash);
        c.st.otpVerifiedUserIds.remove(userId);
        c.st.failedLogins.keySet().removeIf(k -> k.startsWith(s(account, "user_name").toLowerCase() + "/"));
        return obj("response", "Your password has been set.");
    }

    private static Object register(Call c) throws RpcError {
        String type = c.need("type");
        if (!type.equals("personal") && !type.equals("business")) {
            throw new RpcError(Rpc.PARAMETERS_NOT_MATCHED, "Unknown account type: " + type);
        }
        c.need("name");
        String email = c.need("email");
        c.need("phone_number");
        if (type.equals("business")) {
            c.need("company_name");
        }
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new RpcError(Rpc.PARAMETERS_NOT_MATCHED, "The e-mail address is not valid.");
        }
        if (!accountsFor(c.st, email).isEmpty()) {
            throw new RpcError(Rpc.REFUSED, "An account with this e-mail address already exists.");
        }
        c.st.store(c.method, c.params, null);
        return obj("response", "Thank you. A consultant will contact you.");
    }

    // ---- profile and settings ----------------------------------------------------------------

    private static Object updateDevice(Call c) throws RpcError {
        Session s = c.needSession();
        String device = c.need("device_target", "deviceTarget", "token");
        s.account.addProperty("device_target", device);
        c.st.store(c.method, c.params, s);
        return Rpc.arr(obj("out_message", "Device updated"));
    }

    private static Object subscribeAlerts(Call c) throws RpcError {
        Session s = c.needSession();
        String enabled = c.need("enabled", "publishToCloud", "publish_to_cloud", "status");
        String time = c.str("limit_time", "time");
        JsonObject sub = s.account.getAsJsonObject("alert_subscription");
        if (time != null && !time.trim().isEmpty()) {
            String t = time.replaceAll("\\s+", "");
            if (!t.matches("\\d{1,2}-\\d{1,2}") || Integer.parseInt(t.split("-")[0]) > Integer.parseInt(t.split("-")[1])
                    || Integer.parseInt(t.split("-")[1]) > 23) {
                throw new RpcError(Rpc.PARAMETERS_NOT_MATCHED, "The time window must look like 6-20.");
            }
            sub.addProperty("limit_time", t);
        }
        sub.addProperty("enabled", Rpc.truthy(enabled));
        return obj("status", Rpc.truthy(enabled));
    }

    private static Object surveyQuestions(Call c) throws RpcError {
        Session s = c.needSession();
        if (Rpc.b(s.account, "survey_submitted", false)) {
            throw new RpcError(Rpc.SURVEY_ALREADY_SUBMITTED, "You have already answered this survey.");
        }
        return Rpc.a(c.st.data, "survey_questions").deepCopy();
    }

    private static Object submitSurvey(Call c) throws RpcError {
        Session s = c.needSession();
        if (Rpc.b(s.account, "survey_submitted", false)) {
            throw new RpcError(Rpc.SURVEY_ALREADY_SUBMITTED, "You have already answered this survey.");
        }
        JsonArray answers = Rpc.a(c.params, "answers");
        if (answers.size() == 0) {
            throw new RpcError(Rpc.PARAMETERS_EMPTY, "Missing parameter: answers");
        }
        for (JsonElement e : answers) {
            String key = s(e.getAsJsonObject(), "key");
            boolean known = false;
            for (JsonElement q : Rpc.a(c.st.data, "survey_questions")) {
                known |= s(q.getAsJsonObject(), "key", "").equals(key);
            }
            if (!known) {
                throw new RpcError(Rpc.PARAMETERS_NOT_MATCHED, "Unknown question: " + key);
            }
        }
        s.account.addProperty("survey_submitted", true);
        c.st.store(c.method, c.params, s);
        return obj("response", "Thank you for your feedback.");
    }

    private static Object tour(Call c) throws RpcError {
        String id = c.need("featureId", "feature_id", "tour_id", "tourId", "id");
        JsonObject tours = c.st.data.getAsJsonObject("tours");
        String key = id.replaceAll("\\.0$", "");
        if (!tours.has(key)) {
            throw new RpcError(Rpc.PARAMETERS_NOT_MATCHED, "Unknown tour: " + id);
        }
        JsonArray screens = new JsonArray();
        for (JsonElement e : tours.getAsJsonArray(key)) {
            JsonObject t = e.getAsJsonObject();
            screens.add(obj("url", c.root + "static/image.png?text=" + URLEncoder.encode(s(t, "text"), StandardCharsets.UTF_8),
                    "text", s(t, "text"), "textPosition", Rpc.i(t, "textPosition", 1)));
        }
        return obj("screenList", screens);
    }

    private static Object campaigns(Call c) throws RpcError {
        Session s = c.needSession();
        JsonArray out = new JsonArray();
        for (JsonElement e : Rpc.a(c.st.data, "marketing_campaigns")) {
            JsonObject m = e.getAsJsonObject();
            boolean forMe = false;
            for (JsonElement id : Rpc.a(m, "accounts")) {
                forMe |= id.getAsString().equals(s(s.account, "user_id"));
            }
            if (forMe) {
                JsonObject copy = JsonRpcServer.withServer(m, c.root).getAsJsonObject();
                copy.remove("accounts");
                out.add(copy);
            }
        }
        if (out.size() == 0) {
            throw new RpcError(Rpc.NO_ACTIVE_CAMPAIGN, "No active campaign");
        }
        return out;
    }
}
