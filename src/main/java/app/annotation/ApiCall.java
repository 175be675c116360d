package app.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a JsonRpcApi call that goes to the backend. ProfilerStore registers it for each request it
 * adapts, and BaseUrlInterceptor sends only requests carrying it to the chosen country's base URL.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ApiCall {
}
