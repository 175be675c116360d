/*
 * Gathers Compose and text helpers: a background modifier, a runtime-plus-app-op permission check,
 * a remembered state bound to the current lifecycle owner, and span appliers that turn colours,
 * text sizes and locale lists into Android spans over a character range. The span appliers all go
 * through applySpan, so every span they set has exclusive edges. checkAppPermission reads only the
 * calling process and package, so its answer holds for this app alone.
 */
package kotlin.jvm.internal

import android.app.AppOpsManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Binder
import android.os.Build
import android.os.Process
import android.text.Spannable
import android.text.style.AbsoluteSizeSpan
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.LocaleSpan
import android.text.style.RelativeSizeSpan
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.k_2
import androidx.lifecycle.l0_2
import common.log
import compat.AppOpsCompat
import compat.PermissionCompat
import app.compose.effects.BackgroundModifier
import app.compose.effects.ViewModelEffect
import app.forgot.state.Color2
import app.forgot.state.ForgotFlowStep
import intl.LocaleDefaults
import intl.LocaleList
import localeutil.toJavaLocale
import modifier.Modifier2
import prefs.PreferencesHolder
import runtime.createMutableState
import sideeffect.bind
import spans.LocaleSpanHelper
import state.RememberedValue
import units.Density
import units.TextUnit
import units.TextUnitType
import utils.PackageUtils
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.abs
import kotlin.math.roundToInt


// The Compose and permission members that R8 merged into MiscUtilsKt.kt (background modifier, remembered lifecycle state,
// text-span appliers, the app-ops permission check), moved here from MiscUtilsKt.kt; they need library internals under names
// that exist nowhere here, so this file stays out of the build (left-out.txt).

public fun applyBackground(modifier: Modifier2, argb: Long, shape: ForgotFlowStep): Modifier2 = (modifier).then((BackgroundModifier(Color2(argb), shape)))

/**
 * Returns PERMISSION_GRANTED, PERMISSION_DENIED or -2. The runtime check comes first: a permission
 * denied there is never looked up as an app op.
 */
public fun Context.checkAppPermission(permission: String): Int {
    val pid: Int = Process.myPid()
    val uid: Int = Process.myUid()
    var _packageName: String? = packageName
    if (this.checkPermission(permission, pid, uid) == PackageManager.PERMISSION_DENIED) {
        return PackageManager.PERMISSION_DENIED
    }
    // A permission with no app op, or any permission below Android M, is granted once the runtime
    // check has passed.
    val op: String = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PermissionCompat.permissionToOp(permission) else null) ?: return PackageManager.PERMISSION_GRANTED
    // With no package name, the first package of this uid stands in; a uid with no packages is
    // denied.
    if (_packageName == null) {
        val packages: Array<String>? = packageManager.getPackagesForUid(uid)
        if (packages == null || packages.size <= 0) {
            return PackageManager.PERMISSION_DENIED
        }

        _packageName = packages[0]
    }

    val mode: Int = if (Process.myUid() == uid && PackageUtils.areEqual(packageName, _packageName)) {
        // From Android Q the op must be allowed both for the calling uid and package and for this
        // uid and its op package name. The second lookup runs only when the first allows, so the
        // first non-allowed mode is the one returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val appOpsManager = AppOpsCompat.getAppOpsManager(this)
            var callingPackageMode = AppOpsCompat.checkOpNoThrow(
                appOpsManager,
                op,
                Binder.getCallingUid(),
                _packageName
            )
            if (callingPackageMode == AppOpsManager.MODE_ALLOWED) {
                callingPackageMode = AppOpsCompat.checkOpNoThrow(
                    appOpsManager,
                    op,
                    uid,
                    AppOpsCompat.getOpPackageName(this)
                )
            }
            callingPackageMode
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val appOpsManager = PermissionCompat.getSystemService(this, AppOpsManager::class.java)
            PermissionCompat.noteProxyOpNoThrow(appOpsManager, op, _packageName)
        } else {
            AppOpsManager.MODE_IGNORED
        }
    } else {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val appOpsManager = PermissionCompat.getSystemService(this, AppOpsManager::class.java)
            PermissionCompat.noteProxyOpNoThrow(appOpsManager,op,_packageName)
        } else {
            AppOpsManager.MODE_IGNORED
        }
    }

    // Any mode other than MODE_ALLOWED, including MODE_IGNORED, gives -2.
    return if (mode != AppOpsManager.MODE_ALLOWED) {
        // denied by the app op
        -2
    } else {
        PackageManager.PERMISSION_GRANTED
    }
}

@Composable
public fun k_2.my_rememberLifecycleState(): RememberedValue {
    val owner = LocalLifecycleOwner.current
    // remember keeps the state across recompositions, so its initial value is computed only on the
    // first composition.
    val state = remember {
        createMutableState(
            if (e == l0_2.k_3)
                ""
            else
                d()
        )
    }
    // The effect gets the same state object that is returned, so changes it makes reach the
    // caller.
    bind(
        owner = this,
        storeOwner = owner,
        effect = ViewModelEffect(this, owner, state)
    )
    return state
}

/**
 * Sp is converted through the density; Em scales maxValue, so 1.5em with maxValue 20 gives 30. Any
 * other unit type gives NaN.
 */
internal fun resolveTextSize(textUnit: TextUnit, maxValue: Float, density: Density): Float {
    return when (textUnit.type) {
        TextUnitType.Sp -> density.toPx(textUnit)
        TextUnitType.Em -> textUnit.value * maxValue
        else -> Float.NaN
    }
}

internal fun Spannable.applyBackgroundColorSpan(color: Color2, start: Int, end: Int) {
    // An unspecified colour sets no span, so the range keeps the colour it already has.
    if (color != Color2.Unspecified) {
        applySpan(BackgroundColorSpan(color.toArgb()), start, end)
    }
}

internal fun Spannable.applyForegroundColorSpan(color: Color2, start: Int, end: Int) {
    if (color != Color2.Unspecified) {
        applySpan(ForegroundColorSpan(color.toArgb()), start, end)
    }
}

internal fun Spannable.applyFontSizeSpan(textUnit: TextUnit, density: Density, start: Int, end: Int) {
    when (textUnit.type) {
        // Sp sets an absolute pixel size rounded to the nearest pixel, for example 14.6 px becomes
        // 15. Em sets a size relative to the surrounding text, and other unit types set no span.
        TextUnitType.Sp -> applySpan(
            AbsoluteSizeSpan(density.toPx(textUnit).roundToInt(), false),
            start,
            end
        )
        TextUnitType.Em -> applySpan(RelativeSizeSpan(textUnit.value), start, end)
    }
}

internal fun Spannable.applyLocaleSpan(localeList: LocaleList?, start: Int, end: Int) {
    localeList?.let {
        // From Android N the span carries the whole locale list. Before that it carries one
        // locale: the list's first, or the default list's first when the list is empty. A null
        // list sets no span.
        val localeSpan = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleSpanHelper.createLocaleSpan(it)
        } else {
            LocaleSpan(
                (if (it.isEmpty) {
                    LocaleDefaults.current().firstLocale()
                } else {
                    it.firstLocale()
                }).toJavaLocale()
            )
        }
        applySpan(localeSpan, start, end)
    }
}

/**
 * With exclusive edges, text inserted at either end of the range is not covered by the span.
 */
internal fun Spannable.applySpan(what: Any, start: Int, end: Int) =
    setSpan(what, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
