/*
 * Stand-in for the service's backend, written for tests and local runs (not the real service).
 *
 * A small HTTPS server (JDK HttpsServer + Gson) that answers the app's JSON-RPC calls:
 *   POST {baseUrl}src/jsonrpc/index.php   body {"version":"2.0","method":M,"id":10,"params":[{...}]}
 *   reply {"id":10,"error":null|"text","hash":"...","errorCode":int,"result":...}
 * and serves its own pages: /pay (licence payment), /paygate (fines payment), /camera-stream/... (camera page),
 * /static/image.png and /static/page (images and pages the data names).
 * State comes from a data file (stubs/backend/data.json) read once, then lives in memory.
 * See stubs/backend/README.md and METHODS.md.
 *
 * Certificate: a PKCS12 keystore named by the system property backend.keystore (password from
 * backend.keystore.password, default "changeit"), made with exactly this command:
 *
 *   keytool -genkeypair -alias localhost -keyalg RSA -keysize 2048 -validity 3650 -storetype PKCS12
 *           -dname CN=localhost -ext SAN=dns:localhost,ip:127.0.0.1 -keystore <path> -storepass changeit
 *
 * The app's client trusts it through the host's settings (-Djavax.net.ssl.trustStore=<path>).
 */
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class JsonRpcServer {

    static final String RPC_SUFFIX = "src/jsonrpc/index.php";
    static final int DEFAULT_PORT = 18443;
    static final String DEFAULT_DATA = "stubs/backend/data.json";

    /**
     * Methods answered without a session cookie: the calls made before login, and the calls the
     * app sends without a Cookie parameter (alerts, activity feed, vehicle details, reports). Those
     * use the session when the cookie is there anyway.
     */
    static final Set<String> NO_SESSION = new HashSet<>(Arrays.asList(
            "mobile_login_v2", "profile_forgot_password_request_otp", "profile_forgot_password_send_otp",
            "mobile_set_new_password", "mobile_register_user", "vehicle_details_fetch",
            "vehicle_fetch_alerts_for_dashboard", "activity_feed_get", "reports_list", "report_generate"));

    private final HttpsServer server;
    private final ExecutorService pool;
    final BackendState state;
    private final Map<String, Rpc.Handler> handlers = new HashMap<>();
    private final Gson out = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final Pattern cookiePattern;

    private JsonRpcServer(int port, Path dataFile, Path keystore, char[] password) throws IOException {
        state = new BackendState(dataFile);
        cookiePattern = Pattern.compile(Pattern.quote(state.cookieName) + "=([0-9a-f]{32})");
        AccountMethods.register(handlers);
        FleetMethods.register(handlers);
        ServiceMethods.register(handlers);
        SSLContext ssl;
        try (InputStream in = Files.newInputStream(keystore)) {
            KeyStore ks = KeyStore.getInstance("PKCS12");
            ks.load(in, password);
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, password);
            ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
        } catch (GeneralSecurityException e) {
            throw new IOException("Can't use keystore " + keystore + ": " + e.getMessage(), e);
        }
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-backend");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext("/", this::serve);
        server.start();
    }

    /**
     * Starts a server on this machine's loopback (port 0 = any free port) with the data file's
     * state, using the keystore named by the system property backend.keystore.
     */
    public static JsonRpcServer start(int port, Path dataFile) throws IOException {
        String ks = System.getProperty("backend.keystore");
        if (ks == null || ks.isEmpty()) {
            throw new IllegalStateException("Set -Dbackend.keystore=<PKCS12 file> (see the keytool command in JsonRpcServer.java)");
        }
        String pw = System.getProperty("backend.keystore.password", "changeit");
        return start(port, dataFile, Paths.get(ks), pw.toCharArray());
    }

    /** As {@link #start(int, Path)}, with the keystore given directly. */
    public static JsonRpcServer start(int port, Path dataFile, Path keystore, char[] password) throws IOException {
        return new JsonRpcServer(port, dataFile, keystore, password);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /** Copies of the params of each stored call of this method (bookings, requests, codes issued...). */
    public List<Map<String, Object>> stored(String method) {
        synchronized (state) {
            List<Map<String, Object>> list = state.stored.get(method);
            List<Map<String, Object>> copy = new ArrayList<>();
            if (list != null) {
                for (Map<String, Object> m : list) {
                    copy.add(new LinkedHashMap<>(m));
                }
            }
            return copy;
        }
    }

    /** What the next profile_should_logout call answers. */
    public void setShouldLogout(boolean shouldLogout, String message) {
        synchronized (state) {
            state.shouldLogout = shouldLogout;
            state.shouldLogoutMessage = message == null ? "" : message;
        }
    }

    /** What mobile_login_v2 answers as paymentDetails for this account from now on (JSON text, or null for none). */
    public void setPaymentDetails(String userName, String json) {
        synchronized (state) {
            state.account(userName).add("payment_details", json == null ? JsonNull.INSTANCE : JsonParser.parseString(json));
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        Path data = Paths.get(args.length > 1 ? args[1] : DEFAULT_DATA);
        JsonRpcServer s = start(port, data);
        System.out.println("Stand-in backend on https://localhost:" + s.port() + "/ (JSON-RPC: https://localhost:"
                + s.port() + "/<endpoint>/" + RPC_SUFFIX + ", data " + data + ")");
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        Thread.currentThread().join();
    }

    // ---- HTTP --------------------------------------------------------------------------------

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            if (path.endsWith(RPC_SUFFIX) && method.equals("POST")) {
                rpc(ex, path);
            } else if (path.endsWith(RPC_SUFFIX) && method.equals("GET")) {
                html(ex, 200, "Payment", "<p>Payment result received. You can close this page.</p>");
            } else if (path.equals("/pay") && method.equals("GET")) {
                pay(ex);
            } else if (path.equals("/paygate") && method.equals("GET")) {
                paygate(ex);
            } else if (path.equals("/returnCallback.php") || path.startsWith("/fleetAppWebview/")) {
                html(ex, 200, "Payment", "<p>Payment received.</p><p><a href=\"/fleetAppWebview/Close\">Close</a> "
                        + "<a href=\"/fleetAppWebview/Home\">Home</a></p>");
            } else if (path.startsWith("/camera-stream/") && method.equals("GET")) {
                cameraPage(ex, path);
            } else if (path.equals("/static/image.png")) {
                byte[] png = Pages.image(query(ex).getOrDefault("text", ""));
                send(ex, 200, "image/png", png, null);
            } else if (path.equals("/static/page")) {
                String title = query(ex).getOrDefault("title", "Page");
                html(ex, 200, title, "<p>" + Pages.esc(title) + "</p>");
            } else {
                html(ex, 404, "Not found", "<p>Nothing here.</p>");
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            JsonObject env = envelope(10, JsonNull.INSTANCE, 500, "Server error: " + e);
            send(ex, 500, "application/json; charset=utf-8", out.toJson(env).getBytes(StandardCharsets.UTF_8), null);
        } finally {
            ex.close();
        }
    }

    private void rpc(HttpExchange ex, String path) throws IOException {
        byte[] body = ex.getRequestBody().readAllBytes();
        JsonObject req;
        try {
            req = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            JsonObject env = envelope(10, JsonNull.INSTANCE, Rpc.PARAMETERS_NOT_MATCHED, "The request is not JSON-RPC");
            send(ex, 400, "application/json; charset=utf-8", out.toJson(env).getBytes(StandardCharsets.UTF_8), null);
            return;
        }
        int id = 10;
        try {
            id = (int) req.get("id").getAsDouble();
        } catch (RuntimeException ignored) {
            // the app always sends 10 or "10"
        }
        String name = Rpc.s(req, "method", "");
        JsonObject params = new JsonObject();
        JsonElement p = req.get("params");
        if (p != null && p.isJsonArray()) {
            for (JsonElement e : p.getAsJsonArray()) {
                if (e != null && e.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                        params.add(en.getKey(), en.getValue());
                    }
                }
            }
        } else if (p != null && p.isJsonObject()) {
            params = p.getAsJsonObject();
        }
        String host = ex.getRequestHeaders().getFirst("Host");
        if (host == null || host.isEmpty()) {
            host = "localhost:" + port();
        }
        String root = "https://" + host + "/";
        String rpcBase = "https://" + host + path.substring(0, path.length() - RPC_SUFFIX.length());

        Object result;
        int code = Rpc.OK;
        String error = null;
        int status = 200;
        BackendState.Session session = null;
        synchronized (state) {
            session = sessionOf(ex);
            Rpc.Handler h = handlers.get(name);
            try {
                if (h == null) {
                    throw new Rpc.RpcError(Rpc.UNKNOWN_METHOD, "Unknown method: " + name);
                }
                if (session == null && !NO_SESSION.contains(name)) {
                    throw new Rpc.RpcError(Rpc.SESSION_EXPIRED, "Your session has expired. Please log in again.",
                            name.equals("download_logbook") ? 401 : 200);
                }
                result = h.handle(new Rpc.Call(name, params, session, state, rpcBase, root));
            } catch (Rpc.RpcError e) {
                result = JsonNull.INSTANCE;
                code = e.code;
                error = e.getMessage();
                status = e.httpStatus;
                if (name.equals("download_logbook") && status == 200) {
                    status = 400; // a download reads the body as the file, so errors must be HTTP errors
                }
            }
        }
        if (result instanceof Rpc.Raw) {
            Rpc.Raw raw = (Rpc.Raw) result;
            send(ex, 200, raw.contentType, raw.bytes, raw.fileName);
            return;
        }
        JsonObject env = envelope(id, (JsonElement) result, code, error);
        if (code == Rpc.OK && result instanceof JsonObject && ((JsonObject) result).has("_session")) {
            // login: the handler names the new session; it goes out as the cookie only
            JsonObject r = (JsonObject) result;
            String token = r.remove("_session").getAsString();
            ex.getResponseHeaders().add("Set-Cookie", state.cookieName + "=" + token + "; path=/; Secure; HttpOnly");
            env.add("result", r.remove("_result"));
            env.addProperty("hash", Rpc.sha256(out.toJson(env.get("result"))));
        }
        send(ex, status, "application/json; charset=utf-8", out.toJson(env).getBytes(StandardCharsets.UTF_8), null);
    }

    private JsonObject envelope(int id, JsonElement result, int code, String error) {
        JsonObject env = new JsonObject();
        env.addProperty("id", id);
        env.add("error", error == null ? JsonNull.INSTANCE : new com.google.gson.JsonPrimitive(error));
        env.addProperty("hash", Rpc.sha256(out.toJson(result)));
        env.addProperty("errorCode", code);
        env.add("result", result);
        return env;
    }

    /** The session named by any Cookie header (the app may send the stored Set-Cookie text as is). */
    private BackendState.Session sessionOf(HttpExchange ex) {
        List<String> cookies = ex.getRequestHeaders().get("Cookie");
        if (cookies == null) {
            return null;
        }
        for (String c : cookies) {
            Matcher m = cookiePattern.matcher(c);
            while (m.find()) {
                BackendState.Session s = state.sessions.get(m.group(1));
                if (s != null) {
                    return s;
                }
            }
        }
        return null;
    }

    // ---- pages -------------------------------------------------------------------------------

    /**
     * The licence payment page: marks the basket paid (or cancelled with outcome=cancel) and sends
     * the browser back to {baseUrl}src/jsonrpc/index.php?licensePayment=base64("OK;time;basket;server"),
     * the address app/payment/PaymentWebViewHandler.kt watches for.
     */
    private void pay(HttpExchange ex) throws IOException {
        Map<String, String> q = query(ex);
        String basketId = q.get("basket");
        String location;
        synchronized (state) {
            JsonObject basket = basketId == null ? null : state.baskets.get(basketId);
            if (basket == null || Rpc.s(basket, "pay_base") == null) {
                html(ex, 404, "Payment", "<p>Unknown basket.</p>");
                return;
            }
            boolean cancel = "cancel".equalsIgnoreCase(q.get("outcome"));
            String when = state.tsShort(state.now());
            if (!"Paid".equals(Rpc.s(basket, "status"))) {
                basket.addProperty("status", cancel ? "Cancelled" : "Paid");
                basket.addProperty("paid_at", when);
                if (!cancel) {
                    ServiceMethods.renewed(state, basket);
                }
            }
            String payload = (cancel ? "NOT-OK" : "OK") + ";" + when + ";" + basketId + ";" + "localhost:" + port();
            location = Rpc.s(basket, "pay_base") + RPC_SUFFIX + "?licensePayment="
                    + URLEncoder.encode(Rpc.base64(payload), StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().add("Location", location);
        html(ex, 302, "Payment", "<p><a href=\"" + Pages.esc(location) + "\">Continue</a></p>");
    }

    /**
     * The fines payment page (PayGate's stand-in): marks the payment's fines paid and sends the
     * browser to returnCallback.php, whose links lead to fleetAppWebview/Close and /Home, the
     * addresses ui/screens/services/payment/PayGateWebActivity.kt watches for.
     */
    private void paygate(HttpExchange ex) throws IOException {
        String paymentId = query(ex).get("payment");
        synchronized (state) {
            JsonObject payment = paymentId == null ? null : state.finePayments.get(paymentId);
            if (payment == null) {
                html(ex, 404, "Payment", "<p>Unknown payment.</p>");
                return;
            }
            if (!"Paid".equals(Rpc.s(payment, "status"))) {
                ServiceMethods.finesPaid(state, payment);
                payment.addProperty("paid_at", state.tsShort(state.now()));
            }
        }
        String location = "/returnCallback.php?payment=" + URLEncoder.encode(paymentId, StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Location", location);
        html(ex, 302, "Payment", "<p><a href=\"" + Pages.esc(location) + "\">Continue</a></p>");
    }

    private void cameraPage(HttpExchange ex, String path) throws IOException {
        String[] parts = path.split("/");
        String vehicleId = parts.length > 2 ? parts[2] : "";
        String camera = parts.length > 3 ? parts[3] : "";
        String title;
        synchronized (state) {
            JsonObject v = state.vehicle(vehicleId);
            if (v == null) {
                html(ex, 404, "Camera", "<p>Unknown vehicle.</p>");
                return;
            }
            title = Rpc.s(v, "registration") + " camera " + camera;
        }
        html(ex, 200, title, "<div style=\"background:#000;color:#0f0;padding:2em;font-family:monospace\">LIVE "
                + Pages.esc(title) + "</div>");
    }

    private void html(HttpExchange ex, int status, String title, String body) throws IOException {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + Pages.esc(title)
                + "</title></head><body>" + body + "</body></html>";
        send(ex, status, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8), null);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes, String fileName) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if (fileName != null) {
            ex.getResponseHeaders().set("Content-Disposition", "attachment; filename=\"" + fileName + "\"");
        }
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        }
    }

    private static Map<String, String> query(HttpExchange ex) {
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw == null) {
            return q;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return q;
    }

    /** Replaces "{server}" in data strings with this server's address as the app reached it. */
    static JsonElement withServer(JsonElement e, String root) {
        if (e == null || e.isJsonNull()) {
            return e;
        }
        if (e.isJsonPrimitive()) {
            String v = e.getAsString();
            return e.getAsJsonPrimitive().isString() && v.contains("{server}")
                    ? new com.google.gson.JsonPrimitive(v.replace("{server}", root)) : e;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) {
                a.add(withServer(x, root));
            }
            return a;
        }
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
            o.add(en.getKey(), withServer(en.getValue(), root));
        }
        return o;
    }
}
