package app.network.interceptor;

import app.annotation.ApiCall;
import app.preferences.AuthPreferences;

import com.syleno.enduser.data.country.Country;

import java.io.IOException;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends every API call to the chosen country's backend. JsonRpcApi is built on a placeholder base
 * URL; for each request that ProfilerStore registered as an {@link ApiCall} (in the profile cache,
 * keyed as RequestAnnotationCallAdapter keys it), the scheme, host and port are replaced by those of
 * {@code Country.baseUrl} ({@code https://{appsUrl}/{endpoint}}) and the country's path is put in
 * front of the request's path, so {@code https://api.example/src/jsonrpc/index.php} becomes
 * {@code https://{appsUrl}/{endpoint}/src/jsonrpc/index.php}. The country is the one chosen at
 * login, else the last one logged in with. Other requests pass unchanged.
 */
public final class BaseUrlInterceptor implements Interceptor {
    public final Map registration;
    public final AuthPreferences session;

    public BaseUrlInterceptor(final Map profileCache, final AuthPreferences authPreferences) {
        this.registration = profileCache;
        this.session = authPreferences;
    }

    @Override
    public final Response intercept(final Chain chain) throws IOException {
        final Request request = chain.request();
        final Integer registrationKey = request.method().hashCode() * 31 + request.url().hashCode();
        if (!(this.registration.get(registrationKey) instanceof ApiCall)) {
            return chain.proceed(request);
        }
        Country country = this.session.getChoosenCountry();
        if (country == null) {
            country = this.session.getLastLoginCountry();
        }
        final HttpUrl base = country == null ? null : HttpUrl.parse(country.getBaseUrl());
        // An IOException, so the call fails the way a network failure does.
        if (base == null) {
            throw new IOException("No base URL: no country has been chosen");
        }
        String basePath = base.encodedPath();
        if (basePath.endsWith("/")) {
            basePath = basePath.substring(0, basePath.length() - 1);
        }
        final HttpUrl url = request.url().newBuilder()
                .scheme(base.scheme())
                .host(base.host())
                .port(base.port())
                .encodedPath(basePath + request.url().encodedPath())
                .build();
        return chain.proceed(request.newBuilder().url(url).build());
    }
}
