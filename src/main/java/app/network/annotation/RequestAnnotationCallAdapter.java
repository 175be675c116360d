package app.network.annotation;

import okhttp3.Request;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Map;

import retrofit2.CallAdapter;

/**
 * Wraps a CallAdapter and registers an annotation for every request it adapts.
 *
 * @property [adapter] The underlying CallAdapter
 * @property [annotationCache] Mapping between a specific [Request] and its annotation
 * @property [annotation] The annotation to register
 */
public final class RequestAnnotationCallAdapter implements CallAdapter {
    public final Map annotationCache;
    public final CallAdapter adapter;
    public final Annotation annotation;

    public RequestAnnotationCallAdapter(CallAdapter adapter, Map registration, Annotation annotation) {
        this.adapter = adapter;
        this.annotationCache = registration;
        this.annotation = annotation;
    }

    @Override
    public final Type responseType() {
        return this.adapter.responseType();
    }

    @Override
    public final Object adapt(retrofit2.Call call) {
        Request request = call.request();
        int n = request.url().hashCode();
        // The key combines the hashCodes of both request fields, so requests with equal fields
        // share one entry and the newest annotation wins. The multiplication wraps on int
        // overflow.
        Integer registrationKey = request.method().hashCode() * 31 + n;
        this.annotationCache.put(registrationKey, this.annotation);
        return this.adapter.adapt(call);
    }
}
