package extensions

import android.content.Context
import android.os.SystemClock
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.common.ErrorLogger
import app.util2.AnalyticsTracker
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.text.NumberFormat
import java.util.Currency
import java.util.concurrent.TimeUnit

/*
 * Small view, LiveData and RxJava helpers of the product and booking screens.
 */

/** The owner to observe with: a fragment's view lifecycle while it has a view, else the owner itself. */
private fun LifecycleOwner.observingOwner(): LifecycleOwner =
    if (this is Fragment && view != null) viewLifecycleOwner else this

/** Observes [liveData]; null values are skipped. */
fun <T> LifecycleOwner.observeNonNull(liveData: LiveData<T>, block: (T) -> Unit) {
    liveData.observe(observingOwner(), Observer { if (it != null) block(it) })
}

/** Observes a one-off value stream (a MutableLiveEvent delivers each value once); nulls are skipped. */
fun <T> LifecycleOwner.observeEvent(liveData: LiveData<T>, block: (T) -> Unit) {
    liveData.observe(observingOwner(), Observer { if (it != null) block(it) })
}

/** Observes [liveData] for [owner] and hands every value, null included, to [block]. */
fun <T> observeLiveData(owner: LifecycleOwner, liveData: LiveData<T>, block: (T) -> Unit) {
    liveData.observe(owner.observingOwner(), Observer { block(it) })
}

/** Taps closer together than this are dropped, so a double tap runs the action once. */
private const val CLICK_INTERVAL_MS = 500L

private fun View.debouncedClicks(block: (View) -> Unit) {
    var last = 0L
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        if (now - last >= CLICK_INTERVAL_MS) {
            last = now
            block(view)
        }
    }
}

fun View.onSafeClick(block: (View) -> Unit) = debouncedClicks(block)

fun View.setSafeOnClickListener(block: (View) -> Unit) = debouncedClicks(block)

fun View.setDebouncedClickListener(block: (View) -> Unit) = debouncedClicks(block)

fun View.customClickListener(block: (View) -> Unit) = debouncedClicks(block)

/** The amount as money in [currency], in the device's number format. */
fun Number.toCurrency(currency: Currency): String =
    NumberFormat.getCurrencyInstance().apply { this.currency = currency }.format(toDouble())

/** Money formatting, as the fines screens call it. */
object ClickDebouncer {
    @JvmStatic
    fun formatCurrency(amount: Double, currency: Currency): String = amount.toCurrency(currency)
}

/**
 * Keeps the view's current text, whatever [keepText] says, and makes each of the [links]
 * clickable: the first of each triple is the linked text, the second its listener, the third its
 * colour resource and an optional typeface flag.
 */
fun TextView.setClickableText(keepText: Boolean, vararg links: Triple<String, View.OnClickListener, Pair<Int, Any?>>) {
    val full = text?.toString().orEmpty()
    val spannable = SpannableString(full)
    for ((linked, listener, style) in links) {
        val start = full.indexOf(linked)
        if (start < 0) continue
        val end = start + linked.length
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = listener.onClick(widget)
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, style.first)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    setText(spannable, TextView.BufferType.SPANNABLE)
    movementMethod = LinkMovementMethod.getInstance()
}

/** Emits a value only after [millis] have passed without a newer one. */
fun <T> debounce(source: Observable<T>, millis: Long): Observable<T> = source.debounce(millis, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())

/** The last value of each [millis] window of input. */
fun <T> Observable<T>.configureInterval(millis: Long): Observable<T> = debounce(millis, TimeUnit.MILLISECONDS)

fun <T> Observable<T>.ioToMain(): Observable<T> = subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

fun <T> Single<T>.ioToMain(): Single<T> = subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

fun <T> Observable<T>.applySchedulers(): Observable<T> = ioToMain()

fun <T> Single<T>.applySchedulers(): Single<T> = ioToMain()

/** Logs an analytics event with its parameters. */
fun logAnalyticsEvent(context: Context, eventName: String, eventLabel: String, params: Map<String, Any?>?) {
    AnalyticsTracker.trackEvent(context, eventName, eventLabel, params?.get("success") != false)
}

fun Throwable.logError() = ErrorLogger.w(this)

fun Throwable.print() = ErrorLogger.w(this)

/** Changes the current value in place and sets it again, so observers see the change. */
fun <T> MutableLiveData<T>.mutate(block: T.() -> Unit) {
    value?.let {
        it.block()
        value = it
    }
}

/** The list with the first item that matches [predicate] replaced by [item] (or [item] added when none does). */
fun <T> List<T>.replace(item: T, predicate: (T) -> Boolean): List<T> {
    val index = indexOfFirst(predicate)
    return if (index < 0) this + item else toMutableList().also { it[index] = item }
}
