package app.okprofiler

import app.annotation.ApiCall
import app.network.annotation.RequestAnnotationCallAdapter
import java.lang.reflect.Type
import retrofit2.CallAdapter
import retrofit2.Retrofit

/**
 * Call adapter factory that records, for each request of a method annotated with [ApiCall], that
 * annotation in [registration] (keyed as RequestAnnotationCallAdapter keys it), so interceptors can
 * tell which requests are API calls. Other methods are left to the next factory.
 */
class ProfilerStore(private val registration: MutableMap<Any, Any>) : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        val annotation = annotations.firstOrNull { it is ApiCall } ?: return null
        val next = retrofit.nextCallAdapter(this, returnType, annotations)
        return RequestAnnotationCallAdapter(next, registration, annotation)
    }
}
