package network.progress;

import app.annotation.DownloadCall;

import fm.i0_2;
import fm.j0_2;
import fm.n0_2;
import fm.u_2;

import java.lang.reflect.Method;

import km.f_2;

import retrofit2.Invocation;

/**
 * Wraps response bodies so that reading them posts download progress. Only calls whose method
 * carries DownloadCall are affected.
 */
public final class ProgressInterceptor implements u_2
{
    @Override
    public final j0_2 a(final f_2 chain) {
        // The request goes out first. The annotation is then looked up on the Invocation stored
        // with the response's request.
        j0_2 response = chain.b(chain.e);
        final Invocation invocation = Invocation.class.cast(response.x.e.get(Invocation.class));
        Method method;
        DownloadCall annotation;
        // With no Invocation or no method, annotation stays null and the response is returned
        // unchanged.
        if (invocation != null && (method = invocation.method()) != null) {
            annotation = method.getAnnotation(DownloadCall.class);
        }
        else {
            annotation = null;
        }
        final n0_2 body = response.k0;
        // only responses of calls marked for download progress get wrapped
        if (body != null && annotation != null) {
            final i0_2 builder = new i0_2(response);
            builder.g = new ProgressResponseBody(body);
            response = builder.a();
        }
        return response;
    }
}
