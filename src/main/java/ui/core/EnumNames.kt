/*
 * Holds top-level helpers of two sorts. The first turns 1-based integer codes into names, suffixes
 * or flags: the lenient lookups return the string "null" for unknown codes, and the strict ones
 * throw NullPointerException. The second wraps short call sequences for tracing, sheets, live
 * data, event reporting and null checks, where an integer 0 stands for a null value.
 */
package ui.core

import android.app.Application
import androidx.appcompat.app.l_2
import androidx.fragment.app.Fragment
import androidx.fragment.app.t0_2
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewmodel.CreationExtras
import checks.NullChecks
import com.google.android.gms.internal.measurement.j5_2
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.v0_2
import com.google.firebase.perf.util.Timer
import dialogs.SheetBuilder
import flags.FlagSource
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.MainDispatcherFactory
import perfmetrics.MetricBuilder
import perfutil.MetricUtils
import reporting.EventReporter
import text.Strings
import tracing.TraceBuilder
import traces.Trace
import ui.frame2.AndroidMainDispatcherFactory
import unnamed.Ordinals
import java.util.Arrays
import java.util.ServiceConfigurationError

/**
 * ImageSourceName(2) gives "PICKER", while 0 or any unlisted code gives the four-letter string
 * "null", not a null reference.
 */
fun ImageSourceName(src: Int) = when (src) {
    1 -> "CAMERA"
    2 -> "PICKER"
    else -> "null"
}

/**
 * Code 1 is the unknown method and codes 2 to 10 are the standard verbs, so HttpMethodName(4)
 * gives "POST".
 */
fun HttpMethodName(method: Int) = when (method) {
    1 -> "HTTP_METHOD_UNKNOWN"
    2 -> "GET"
    3 -> "PUT"
    4 -> "POST"
    5 -> "DELETE"
    6 -> "HEAD"
    7 -> "PATCH"
    8 -> "OPTIONS"
    9 -> "TRACE"
    10 -> "CONNECT"
    else -> "null"
}

/**
 * Reverses the image-source lookups for known names, so "CAMERA" gives 1. The string "null" that
 * ImageSourceName returns for unknown codes is rejected with IllegalArgumentException, so that
 * output cannot be parsed back.
 */
fun parseImageSourceType(name: String?): Int = when (name) {
    null -> throw NullPointerException("Name is null")
    "CAMERA" -> 1
    "PICKER" -> 2
    else -> throw IllegalArgumentException(
        "No enum constant com.syleno.enduser.ui.screens.pickers.dialogs.bottomsheets.ImageSourceType." + name
    )
}

fun unboxedValues(): IntArray = Ordinals.upTo(8)

/**
 * Read together with isUpperState, the two booleans tell the four states apart: 1 is (false,
 * false), 2 is (true, false), 3 is (false, true) and 4 is (true, true).
 */
fun isEvenState(state: Int) = when (state) {
    1 -> false
    2 -> true
    3 -> false
    4 -> true
    else -> throw NullPointerException()
}

fun isUpperState(state: Int) = when (state) {
    1 -> false
    2 -> false
    3 -> true
    4 -> true
    else -> throw NullPointerException()
}

/**
 * Only codes 1 to 6 are valid, and any other code throws NullPointerException instead of falling
 * back.
 */
fun frameMetricSuffix(type: Int) = when (type) {
    1 -> "_fstec"
    2 -> "_fsntc"
    3 -> "_tsns"
    4 -> "_fr_tot"
    5 -> "_fr_slo"
    6 -> "_fr_fzn"
    else -> throw NullPointerException()
}

fun traceAttributeSuffix(type: Int) = when (type) {
    1 -> "_as"
    2 -> "_astui"
    3 -> "_astfd"
    4 -> "_asti"
    5 -> "_fs"
    6 -> "_bs"
    else -> throw NullPointerException()
}

/**
 * Finishes the given builder but drops its built trace, and returns a fresh builder named after
 * url.
 */
fun loadImage(
    activity: l_2,
    trace: TraceBuilder,
    url: String
): TraceBuilder {
    trace.attach(activity.m())
    trace.build()
    return Trace.named(url)
}

/**
 * Runs the same attach-then-build order as loadImage, but hands the built Trace back to the
 * caller.
 */
fun attachAndBuild(activity: l_2, trace: TraceBuilder): Trace {
    trace.attach(activity.m())
    return trace.build()
}

/**
 * appendNumber("id", 7) gives "id7".
 */
fun appendNumber(prefix: String, number: Int): String {
    return StringBuilder(prefix).append(number).toString()
}

/**
 * Always supplies a one-element iterator holding only AndroidMainDispatcherFactory. Any throwable
 * from building it is rethrown as ServiceConfigurationError, the error type ServiceLoader itself
 * uses.
 */
@OptIn(InternalCoroutinesApi::class)
fun mainDispatcherFactories(): Iterator<MainDispatcherFactory> {
    try {
        return Arrays.asList<MainDispatcherFactory>(AndroidMainDispatcherFactory()).iterator()
    } catch (e: Throwable) {
        throw ServiceConfigurationError(e.message, e)
    }
}

/**
 * requireActivity throws IllegalStateException when the fragment is not attached, so this must run
 * after attachment.
 */
fun activityCreationExtras(fragment: Fragment, expression: String): CreationExtras {
    val extras = fragment.requireActivity().defaultViewModelCreationExtras
    NullChecks.checkExpression(expression, extras)
    return extras
}

fun propertyReference(owner: Class<*>, name: String, signature: String, flags: Int) =
    kotlin.jvm.internal.y_2.b(kotlin.jvm.internal.m_2(owner, name, signature, flags))

/**
 * Later steps use the instance returned by attach, not the passed-in sheet, and enabling happens
 * only after SheetBuilder.prepare.
 */
fun prepareSheet(sheet: SheetBuilder, manager: t0_2, tag: String, enabled: Boolean): SheetBuilder {
    val prepared = sheet.attach(manager, tag)
    SheetBuilder.prepare(prepared)
    prepared.setEnabled(enabled)
    return prepared
}

fun setIntValue(value: Int, liveData: MutableLiveData<Int>) {
    liveData.l(java.lang.Integer(value))
}

/**
 * Same attach-then-build steps as attachAndBuild, with the result discarded.
 */
fun endMetricTrace(activity: l_2, trace: TraceBuilder) {
    trace.attach(activity.m())
    trace.build()
}

/**
 * Null passes silently, and any non-null value throws ClassCastException; failBarcodeCast below
 * behaves the same way.
 */
fun failMeasurementCast(value: j5_2?) {
    if (value != null) {
        throw ClassCastException()
    }
}

fun failBarcodeCast(value: v0_2?) {
    if (value != null) {
        throw ClassCastException()
    }
}

/**
 * Records the receiver timer's reading into termDuration before finishing cumulativeDuration,
 * which may be null.
 */
fun Timer.stopTimerAndRecord(
    termDuration: MetricBuilder,
    cumulativeDuration: MetricBuilder?
){
    termDuration.setTime(a())
    MetricUtils.finish(cumulativeDuration)
}

/**
 * Treats 0 as null. For example, expression "x" gives the message "x must not be null", and the
 * exception goes through NullChecks.sanitize before it is thrown.
 */
fun checkResultNotNull(expression: String, value: Int) {
    if (value == 0) {
        val e = NullPointerException(Strings.concat(expression, " must not be null"))
        NullChecks.sanitize(NullChecks::class.java.name, e)
        throw e
    }
}

/**
 * Wraps the single key and value into a one-entry map for the report.
 */
fun reportWithParam(key: String, value: String, application: Application, category: String, event: String) {
    EventReporter.report(application, category, event, mapOf(Pair(key, value)))
}

fun appendAll(builder: StringBuilder, first: String, second: String, third: String, fourth: String) {
    builder.append(first)
    builder.append(second)
    builder.append(third)
    builder.append(fourth)
}

fun readFlag(source: FlagSource, index: Int, expression: String): Boolean {
    val flag = source.flag(index)
    NullChecks.checkExpression(expression, flag)
    return flag
}

/**
 * Works like checkResultNotNull, but builds the message from the parameter name through
 * NullChecks.paramMessage.
 */
fun checkParamNotNull(name: String, value: Int) {
    if (value == 0) {
        val e = NullPointerException(NullChecks.paramMessage(name))
        NullChecks.sanitize(NullChecks::class.java.name, e)
        throw e
    }
}

/**
 * Strict form of ImageSourceName: an unknown code throws instead of giving "null".
 */
fun imageSourceNameStrict(src: Int) = when (src) {
    1 -> "CAMERA"
    2 -> "PICKER"
    else -> throw NullPointerException()
}

fun layoutBlockName(block: Int) = when (block) {
    1 -> "InMeasureBlock"
    2 -> "InLayoutBlock"
    3 -> "NotUsed"
    else -> "null"
}

/**
 * bgTaskStepName and cacheStageName both map 1 to "INITIALIZE", so that name alone does not show
 * which lookup produced it.
 */
fun bgTaskStepName(status: Int) = when (status) {
    1 -> "INITIALIZE"
    2 -> "SWITCH_TO_SOURCE_SERVICE"
    3 -> "DECODE_DATA"
    else -> "null"
}

fun cacheStageName(status: Int) = when (status) {
    1 -> "INITIALIZE"
    2 -> "RESOURCE_CACHE"
    3 -> "DATA_CACHE"
    4 -> "SOURCE"
    5 -> "ENCODE"
    6 -> "FINISHED"
    else -> "null"
}

fun constraintName(status: Int): String {
    return when (status) {
        1 -> "NOT_REQUIRED"
        2 -> "CONNECTED"
        3 -> "UNMETERED"
        4 -> "NOT_ROAMING"
        5 -> "METERED"
        6 -> "TEMPORARILY_UNMETERED"
        else -> "null"
    }
}
