package rxutil

import io.reactivex.Observable
import java.util.concurrent.TimeUnit

/**
 * Emits a value only after [millis] have passed without a newer one.
 */
fun <T> debounceMillis(source: Observable<T>, millis: Long): Observable<T> =
    source.debounce(millis, TimeUnit.MILLISECONDS)
