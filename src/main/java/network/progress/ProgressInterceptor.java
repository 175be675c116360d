/*
 * OkHttp interceptor that runs the request first and then reads the Retrofit Invocation tag to
 * find the service method. If that method carries @DownloadCall and the response has a body, it
 * returns a copy of the response whose body is a ProgressResponseBody, so reading the body reports
 * progress. Every other response passes through unchanged.
 */
package network.progress;

import app.annotation.DownloadCall;

import java.io.IOException;
import java.lang.reflect.Method;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Invocation;

public final class ProgressInterceptor implements Interceptor
{
    @Override
    public final Response intercept(final Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        // Requests built outside Retrofit carry no Invocation tag and end up with a null
        // annotation.
        final Invocation invocation = response.request().tag(Invocation.class);
        Method method;
        DownloadCall annotation;
        if (invocation != null && (method = invocation.method()) != null) {
            annotation = method.getAnnotation(DownloadCall.class);
        }
        else {
            annotation = null;
        }
        final ResponseBody body = response.body();
        // only responses of calls marked for download progress get wrapped
        if (body != null && annotation != null) {
            // A rebuilt response is needed because Response is immutable; only its body is
            // replaced.
            final Response.Builder builder = new Response.Builder(response);
            builder.body(new ProgressResponseBody(body));
            response = builder.build();
        }
        return response;
    }
}
