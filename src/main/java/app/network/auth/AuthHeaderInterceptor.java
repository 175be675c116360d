/*
 * OkHttp interceptor that rebuilds each outgoing request with added Cookie, User-Agent and
 * AppToken headers, keeping its URL, method, body and tags. Cookies, the token and the login model
 * come from AuthPreferences. When no token is stored, one is made as the lowercase hex SHA-256 of
 * the user name, client user name, a timestamp and a random nonce; it is saved and read back. The
 * new request is then passed on with chain.proceed.
 */
package app.network.auth;

import android.os.Build;

import app.common.ErrorLogger;

import com.syleno.enduser.network.apimodel.login.LoginModel;

import app.map.marker.DisplayHelpers;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.Interceptor.Chain;

import app.preferences.AuthPreferences;

import kotlin.collections.MapsKt;

import okhttp3.internal.Util;

import checks.Intrinsics;


public final class AuthHeaderInterceptor implements Interceptor {
    /**
     * Supplies the cookies, the app token and the login model. A newly made token is also written
     * here.
     */
    public final AuthPreferences session;

    public AuthHeaderInterceptor(AuthPreferences authPreferences) {
        this.session = authPreferences;
    }

    @Override
    public final Response intercept(Chain chain) throws IOException {
        String out_user_name;
        String out_client_user_name;
        Request request = chain.request();
        request.getClass();
        new LinkedHashMap();
        String method = request.method();
        RequestBody body = request.body();
        // The tags are copied so the new request gets its own map. Empty tags become the empty map
        // further down.
        Map tags = request.getTags$okhttp();
        if (tags.isEmpty()) {
            tags = new LinkedHashMap();
        } else {
            tags = MapsKt.toMutableMap(tags);
        }
        Headers.Builder newBuilder = request.headers().newBuilder();
        String cookies = DisplayHelpers.getStoredCookies(this.session);
        Intrinsics.checkNotNullParameter("value", cookies);
        // add appends, so any Cookie header already on the request stays next to this one.
        newBuilder.add("Cookie", cookies);
        // Built from a fixed app label plus the device's Android release.
        String userAgent = "ExampleApp/2.23.84(100) (Prod) (Android; OS " + Build.VERSION.RELEASE + ")";
        Intrinsics.checkNotNullParameter("value", userAgent);
        newBuilder.add("User-Agent", userAgent);
        String appToken = this.session.getAppToken();
        // True only when the stored token is the empty string.
        if (appToken.length() != 0 ? false : true) {
            // No stored token yet: derive one from the user names, the time and a random number.
            String nonce = String.format(Locale.US, "%d", Arrays.copyOf(new Object[]{new SecureRandom().nextInt(999999999)}, 1));
            Intrinsics.checkNotNullExpressionValue("format(locale, format, *args)", nonce);
            Calendar calendar = Calendar.getInstance();
            // No time zone is set, so the time is formatted in the default time zone, with a
            // literal Z added.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
            String timestamp = simpleDateFormat.format(calendar.getTime());
            Intrinsics.checkNotNullExpressionValue("simpleDateFormat.format(cal.time)", timestamp);
            LoginModel loginModel = this.session.getLoginModel();
            String token = "";
            // A missing login model or a null name becomes "" for the user name and "#" for the
            // client user name.
            if (loginModel == null || (out_user_name = loginModel.getOut_user_name()) == null) {
                out_user_name = token;
            }
            if (loginModel == null || (out_client_user_name = loginModel.getOut_client_user_name()) == null) {
                out_client_user_name = "#";
            }
            // The four parts are joined with no separator. Example: user "u", client "#" and nonce
            // 42 give "u#" + timestamp + "42".
            String tokenSource = String.format("%s%s%s%s", Arrays.copyOf(new Object[]{out_user_name, out_client_user_name, timestamp, nonce}, 4));
            Intrinsics.checkNotNullExpressionValue("format(format, *args)", tokenSource);
            try {
                MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");

                Charset charset = StandardCharsets.UTF_8;
                Intrinsics.checkNotNullExpressionValue("UTF_8", charset);
                byte[] bytes = tokenSource.getBytes(charset);
                Intrinsics.checkNotNullExpressionValue("this as java.lang.String).getBytes(charset)", bytes);
                messageDigest.update(bytes, 0, bytes.length);
                byte[] digest = messageDigest.digest();
                Intrinsics.checkNotNullExpressionValue("md.digest()", digest);
                StringBuffer stringBuffer = new StringBuffer();
                // Hex-encode the digest, high nibble first.
                for (byte b : digest) {
                    // Each byte gives two characters. Example: byte 0xA3 gives high nibble 10,
                    // which is 'a', and low nibble 3, which is '3', so "a3". A 32-byte digest
                    // gives 64 characters.
                    int nibble = (b >>> 4) & 15;
                    int pass = 0;
                    while (true) {
                        boolean isDigit = true;
                        if (!(nibble >= 0 && nibble < 10)) {
                            isDigit = false;
                        }
                        // Values 0 to 9 map to '0' to '9' (48 and up), and 10 to 15 map to 'a' to
                        // 'f'.
                        stringBuffer.append((char) (isDigit ? nibble + 48 : nibble + 97 - 10));
                        int lowNibble = b & 15;
                        byte[] emptyBytes = Util.EMPTY_BYTE_ARRAY;
                        int nextPass = pass + 1;
                        // The inner loop runs twice: pass 0 writes the high nibble and pass 1
                        // writes the low one.
                        if (pass >= 1) {
                            break;
                        }
                        nibble = lowNibble;
                        pass = nextPass;
                    }
                }
                String hex = stringBuffer.toString();
                Intrinsics.checkNotNullExpressionValue("buf.toString()", hex);
                token = hex;
            } catch (NoSuchAlgorithmException e) {
                // If SHA-256 is unavailable, token stays "" and the empty string is stored, so the
                // next request tries to make a token again.
                ErrorLogger.logError(e);
            }
            AuthPreferences.putPreference(this.session.authPrefs, "AppToken", token);
            // The header uses the value read back from preferences, not the local token.
            appToken = this.session.getAppToken();
        } else {
            appToken = this.session.getAppToken();
        }
        newBuilder.add("AppToken", appToken);
        HttpUrl httpUrl = request.url();
        if (httpUrl != null) {
            Headers headers = newBuilder.build();
            byte[] emptyBytes = Util.EMPTY_BYTE_ARRAY;
            Map immutableTags;
            // Empty tags become the shared empty map. Otherwise an unmodifiable copy is made, so
            // the new request cannot change the interceptor's map.
            if (tags.isEmpty()) {
                immutableTags = MapsKt.emptyMap();
            } else {
                immutableTags = Collections.unmodifiableMap(new LinkedHashMap(tags));
                Intrinsics.checkNotNullExpressionValue("{\n    Collections.unmodi\u2026(LinkedHashMap(this))\n  }", immutableTags);
            }
            // The rebuilt request keeps the original URL, method and body. Only the headers gain
            // the three added entries.
            return chain.proceed(new Request(httpUrl, method, headers, body, immutableTags));
        } else {
            throw new IllegalStateException("url == null".toString());
        }
    }
}
