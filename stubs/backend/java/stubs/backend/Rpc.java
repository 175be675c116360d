/*
 * Stand-in for the service's backend, written for tests and local runs (not the real service).
 * Shared pieces of the stand-in JSON-RPC server: the call passed to each method handler, the
 * error a handler throws, and small JSON, time and hashing helpers.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Rpc {
    private Rpc() {
    }

    // Error codes the app reads (app/network/call/ErrorMapper.java, app/data/LoginCoroutine.kt).
    static final int OK = 1;
    /** Any code ErrorMapper does not list becomes InternalException.Errorss(error), shown as is. */
    static final int REFUSED = 100;
    static final int NO_DATA = 101;
    static final int SESSION_EXPIRED = 103;
    static final int INCORRECT_CREDENTIALS = 121;
    static final int ACCOUNT_BLOCKED = 123;
    static final int RETRY_INHIBIT_SMS = 130;
    static final int OTP_NOT_MATCHED = 135;
    static final int PARAMETERS_EMPTY = 136;
    static final int PARAMETERS_NOT_MATCHED = 137;
    static final int SURVEY_ALREADY_SUBMITTED = 171;
    static final int NO_ACTIVE_CAMPAIGN = 224;
    static final int UNKNOWN_METHOD = 404;

    /** One JSON-RPC method. Returns a JsonElement result, or a {@link Raw} body for downloads. */
    interface Handler {
        Object handle(Call call) throws RpcError;
    }

    /** What a handler gets: the method, its one params object, the session (may be null) and URLs. */
    static final class Call {
        final String method;
        final JsonObject params;
        final BackendState.Session session;
        final BackendState st;
        /** https://host[:port]/prefix/ : the app's baseUrl, before "src/jsonrpc/index.php". */
        final String rpcBase;
        /** https://host[:port]/ : where this server's own pages live. */
        final String root;

        Call(String method, JsonObject params, BackendState.Session session, BackendState st, String rpcBase, String root) {
            this.method = method;
            this.params = params;
            this.session = session;
            this.st = st;
            this.rpcBase = rpcBase;
            this.root = root;
        }

        BackendState.Session needSession() throws RpcError {
            if (session == null) {
                throw new RpcError(SESSION_EXPIRED, "Your session has expired. Please log in again.");
            }
            return session;
        }

        String str(String... keys) {
            for (String k : keys) {
                JsonElement e = params.get(k);
                if (e != null && !e.isJsonNull()) {
                    return e.isJsonPrimitive() ? e.getAsString() : e.toString();
                }
            }
            return null;
        }

        String need(String... keys) throws RpcError {
            String v = str(keys);
            if (v == null || v.trim().isEmpty()) {
                throw new RpcError(PARAMETERS_EMPTY, "Missing parameter: " + keys[0]);
            }
            return v.trim();
        }

        Integer integer(String... keys) throws RpcError {
            String v = str(keys);
            if (v == null || v.trim().isEmpty()) {
                return null;
            }
            try {
                return (int) Double.parseDouble(v.trim());
            } catch (NumberFormatException e) {
                throw new RpcError(PARAMETERS_NOT_MATCHED, "Not a number: " + keys[0]);
            }
        }
    }

    /** A failed call: the reply carries errorCode and error (and, for downloads, this HTTP status). */
    static final class RpcError extends Exception {
        private static final long serialVersionUID = 1L;
        final int code;
        final int httpStatus;

        RpcError(int code, String message) {
            this(code, message, 200);
        }

        RpcError(int code, String message, int httpStatus) {
            super(message);
            this.code = code;
            this.httpStatus = httpStatus;
        }
    }

    /** A raw (non-JSON) reply body, as download_logbook sends. */
    static final class Raw {
        final byte[] bytes;
        final String contentType;
        final String fileName;

        Raw(byte[] bytes, String contentType, String fileName) {
            this.bytes = bytes;
            this.contentType = contentType;
            this.fileName = fileName;
        }
    }

    // ---- JSON helpers ------------------------------------------------------------------------

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], json(kv[i + 1]));
        }
        return o;
    }

    static JsonElement json(Object v) {
        if (v == null) {
            return JsonNull.INSTANCE;
        }
        if (v instanceof JsonElement) {
            return (JsonElement) v;
        }
        if (v instanceof Boolean) {
            return new JsonPrimitive((Boolean) v);
        }
        if (v instanceof Number) {
            return new JsonPrimitive((Number) v);
        }
        return new JsonPrimitive(v.toString());
    }

    static JsonArray arr(JsonElement... items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) {
            a.add(e);
        }
        return a;
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : (e.isJsonPrimitive() ? e.getAsString() : e.toString());
    }

    static String s(JsonObject o, String key, String dflt) {
        String v = s(o, key);
        return v == null ? dflt : v;
    }

    static int i(JsonObject o, String key, int dflt) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? dflt : (int) e.getAsDouble();
    }

    static double d(JsonObject o, String key, double dflt) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? dflt : e.getAsDouble();
    }

    static boolean b(JsonObject o, String key, boolean dflt) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) {
            return dflt;
        }
        return truthy(e.getAsString());
    }

    static boolean truthy(String v) {
        if (v == null) {
            return false;
        }
        String t = v.trim().toLowerCase();
        return t.equals("true") || t.equals("t") || t.equals("1") || t.equals("on") || t.equals("yes") || t.equals("1.0");
    }

    static JsonArray a(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || !e.isJsonArray() ? new JsonArray() : e.getAsJsonArray();
    }

    // ---- hashing -----------------------------------------------------------------------------

    /**
     * Lowercase hex SHA-256 of the UTF-8 text: the hash the app's login derivation uses
     * (app.common.CryptoUtils.hash, see METHODS.md).
     */
    static String sha256(String text) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte x : d) {
                sb.append(Character.forDigit((x >> 4) & 15, 16)).append(Character.forDigit(x & 15, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Decodes android.util.Base64.DEFAULT output (line breaks and a trailing newline allowed). */
    static String unbase64(String v) {
        if (v == null) {
            return null;
        }
        try {
            return new String(Base64.getMimeDecoder().decode(v.trim()), StandardCharsets.UTF_8).trim();
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    static String base64(String v) {
        return Base64.getEncoder().encodeToString(v.getBytes(StandardCharsets.UTF_8));
    }

    // ---- time --------------------------------------------------------------------------------

    static final DateTimeFormatter PLAIN = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    /** "2024-05-06 08:00:00+02", read by the app with the pattern yyyy-MM-dd' 'HH:mm:ssX. */
    static final DateTimeFormatter OFFSET_SHORT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ssX");
    /** "2024-05-06 08:00:00+02:00", read by the app with yyyy-MM-dd' 'HH:mm:ssXXX (trip times). */
    static final DateTimeFormatter OFFSET_FULL = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ssXXX");

    private static final Pattern TS = Pattern.compile(
            "(\\d{4})-(\\d{2})-(\\d{2})(?:[ T_](\\d{2}):(\\d{2})(?::(\\d{2}))?(?:\\.\\d+)?)?\\s*(Z|[+-]\\d{2}(?::?\\d{2})?)?");

    /**
     * Reads the time forms the app sends (yyyy-MM-dd, yyyy-MM-dd HH:mm:ss, ISO with T, an
     * optional offset such as Z, +02, +0200 or +02:00, or epoch milliseconds) as local time at
     * the server's offset. Returns null for text it can't read.
     */
    static LocalDateTime parseTime(String v, ZoneOffset zone) {
        if (v == null) {
            return null;
        }
        String t = v.trim();
        if (t.isEmpty()) {
            return null;
        }
        if (t.matches("\\d{10,14}")) {
            long n = Long.parseLong(t);
            Instant in = t.length() <= 10 ? Instant.ofEpochSecond(n) : Instant.ofEpochMilli(n);
            return LocalDateTime.ofInstant(in, zone);
        }
        Matcher m = TS.matcher(t);
        if (!m.find()) {
            return null;
        }
        LocalDate date = LocalDate.of(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)));
        LocalDateTime ldt = m.group(4) == null ? date.atStartOfDay()
                : date.atTime(Integer.parseInt(m.group(4)), Integer.parseInt(m.group(5)),
                m.group(6) == null ? 0 : Integer.parseInt(m.group(6)));
        String off = m.group(7);
        if (off == null) {
            return ldt;
        }
        ZoneOffset given;
        if (off.equals("Z")) {
            given = ZoneOffset.UTC;
        } else {
            String digits = off.replace(":", "");
            int h = Integer.parseInt(digits.substring(1, 3));
            int min = digits.length() >= 5 ? Integer.parseInt(digits.substring(3, 5)) : 0;
            int sign = digits.charAt(0) == '-' ? -1 : 1;
            given = ZoneOffset.ofHoursMinutes(sign * h, sign * min);
        }
        return OffsetDateTime.of(ldt, given).withOffsetSameInstant(zone).toLocalDateTime();
    }

    static double km(double lat1, double lon1, double lat2, double lon2) {
        double r = 6371.0;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * r * Math.asin(Math.sqrt(h));
    }

    static double bearing(double lat1, double lon1, double lat2, double lon2) {
        double y = Math.sin(Math.toRadians(lon2 - lon1)) * Math.cos(Math.toRadians(lat2));
        double x = Math.cos(Math.toRadians(lat1)) * Math.sin(Math.toRadians(lat2))
                - Math.sin(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.cos(Math.toRadians(lon2 - lon1));
        return (Math.toDegrees(Math.atan2(y, x)) + 360) % 360;
    }

    static String round(double v, int places) {
        return java.math.BigDecimal.valueOf(v).setScale(places, java.math.RoundingMode.HALF_UP).toPlainString();
    }
}
