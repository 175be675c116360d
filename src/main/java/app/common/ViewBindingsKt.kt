/*
 * Top-level helpers that bind LiveData to views, tint and prepare drawables, set up focus-driven
 * decorations on text fields, and validate indices and ranges. The observe helpers each resolve a
 * lifecycle owner and attach an observer only when both that owner and the LiveData exist.
 * applyFocusDrawables sets the compound drawables and prefix text for the field's current focus
 * state, then installs a FocusChangeListener that is given the same hint and drawables. checkRange
 * builds its messages with describeBadIndex; that helper and checkIndex throw
 * IllegalArgumentException for a negative size, but only on paths where the index is not negative.
 */
package app.common

import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.listeners.ClickDispatcher
import app.ui.actions.ViewClickAction
import app.ui.binding.ClickActionListener
import app.ui.binding.ClickDebouncer
import app.ui.binding.FocusChangeListener
import app.ui.binding.TextBinder
import app.ui.selection.NoOpActionModeCallback
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import ct.utils.strings.StringRef
import java.util.ArrayDeque
import java.util.HashMap

fun observeTextViewText(textView: AppCompatTextView, liveData: LiveData<*>?) {
    val lifecycleOwner = textView.lifecycleOwner

    // If either the owner or the data is null, nothing is observed and the call has no effect,
    // which is also true of the other observe helpers.
    if(lifecycleOwner == null || liveData == null) return

    liveData.observe(lifecycleOwner, TextBinder(0, textView, null))
}

fun observeTextViewState(textView: TextView, liveData: LiveData<*>?) {
    val lifecycleOwner = textView.lifecycleOwner

    if(lifecycleOwner == null || liveData == null) return

    liveData.observe(lifecycleOwner, TextBinder(2, textView, null))
}

fun observeViewState(view: View, liveData: LiveData<*>?) {
    val lifecycleOwner = view.lifecycleOwner

    if(lifecycleOwner == null || liveData == null) return

    liveData.observe(lifecycleOwner, ViewClickAction(view, 1))
}

fun AppCompatTextView.observeTextViewEvents(liveData: LiveData<*>?) {
    val lifecycleOwner = this.lifecycleOwner

    if(lifecycleOwner == null || liveData == null) return

    liveData.observe(lifecycleOwner, TextBinder(3, this, null))
}

fun setTextFromRef(textView: AppCompatTextView, stringRef: StringRef?, resId: Int?) {
    // A StringRef takes precedence over resId; when both are null the existing text is left
    // untouched.
    when {
        stringRef != null -> {
            val placeholderList = mutableListOf<String>()
            val htmlString = if(placeholderList.isEmpty()) {
                stringRef.getString(textView.resources)
            } else {
                stringRef.getString(textView.resources, *placeholderList.toTypedArray())
            }

            val spanned = htmlString
            textView.text = spanned
        }
        resId != null -> {
            val stringRef = ResourceRefFactory.fromResId(resId, null)
            val htmlString = stringRef.getString(textView.resources)

            val spanned = htmlString
            textView.text = spanned
        }
        else -> return
    }
}

fun Drawable.tintDrawableColor(
    @ColorInt color: Int,
) {
    // A color of 0 counts as no color, so passing fully transparent black clears the filter
    // instead of tinting.
    val hasColor = color != 0

    // Only API 21 exactly takes the setColorFilter path; every other level goes through l3.b_2.
    if(android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.LOLLIPOP) {
        this.apply {
            if (hasColor) {
                setColorFilter(
                    color,
                    PorterDuff.Mode.SRC_IN
                )
            } else {
                colorFilter = null
            }
        }
    } else if (hasColor) {
        l3.b_2.g(this, color)
    } else {
        l3.b_2.h(this, null)
    }
}

fun AppCompatTextView.collapseSpacesIfTrue(
    collapseSpaces: Boolean?,
) {
    // Despite the name, this upper-cases the first character of each space-separated word, so
    // "hello world" becomes "Hello World"; null or false leaves the text unchanged.
    if(collapseSpaces == true) {
        val initText = text.toString()
            .split(" ")
            .joinToString(" ") { word -> word.replaceFirstChar { it.uppercase() } }

        this.text = initText
    }
}

fun TextInputEditText.setupFocusBehavior(
    focusDrawableStart: Drawable?,
    focusDrawableStartEnd: Int?,
    errorDrawableStartEnd: Int?,
    iconDrawableEnd: Drawable?,
    hintText: String?,
    ) {
    applyFocusDrawables(
        this,
        focusDrawableStart,
        focusDrawableStartEnd,
        errorDrawableStartEnd,
        iconDrawableEnd,
        hintText
    )
}

fun throwIfWrapped(value: Any?) {
    // Rethrows the x carried by a yi.g_2 instance; any other value, including null, returns
    // normally.
    if (value is yi.g_2) throw value.x
}

fun failureOf(exception: Throwable): yi.g_2 {
    return yi.g_2(exception)
}

fun View.setVisibleIfTrue(isTrue: Boolean?) {
    // Null and false both give GONE rather than INVISIBLE, so the view also stops taking up layout
    // space.
    this.visibility = if (isTrue == true) View.VISIBLE else View.GONE
}

fun View.setDebouncedClickListener(onClickListener: ClickDispatcher) {
    // Each call creates its own w_2 instance, so views never share click-timing state.
    val lastClick = kotlin.jvm.internal.w_2()
    val debouncer = ClickDebouncer(lastClick, 800L, onClickListener, 0)
    this.setOnClickListener(ClickActionListener(1, debouncer))
}

fun View.setThrottledClickListener(onClickListener: View.OnClickListener) {
    val lastClick = kotlin.jvm.internal.w_2()
    // The throttled variant passes 250 and mode 1 to ClickDebouncer, while the debounced variant
    // passes 800 and mode 0.
    val debouncer = ClickDebouncer(lastClick, 250L, onClickListener, 1)
    this.setOnClickListener(ClickActionListener(0, debouncer))
}

/**
 * Keys and values are quoted exactly as stored, and a null value is written as the bare literal
 * null, so {a=b, c=null} gives {"a":"b","c":null}; an empty map gives {}. The order follows
 * HashMap iteration.
 */
fun appendJsonMapToBuilder(sb: StringBuilder, map: HashMap<String, String>) {
    sb.append("{")
    var first = true
    for (key in map.keys) {
        if (!first) {
            sb.append(",")
        }
        val value = map[key]
        sb.append("\"").append(key).append("\":").apply {
            value?.let {
                append("\"")
                append(value)
                append("\"")
            } ?: append("null")
        }
        first = false
    }
    sb.append("}")
}

fun checkIndex(index: Int, size: Int) {
    // Example: index 5 with size 3 gives "index (5) must be less than size (3)"; index -1 gives
    // the "must not be negative" message whatever the size.
    if (index >= 0 && index < size) return

    val message = if (index >= 0) {
        // A negative size with a non-negative index always lands here, because index < size cannot
        // hold.
        if (size < 0) {
            throw IllegalArgumentException("negative size: $size")
        }
        FormatUtils.format("%s (%s) must be less than size (%s)", "index", index, size)
    } else {
        FormatUtils.format("%s (%s) must not be negative", "index", index)
    }
    throw IndexOutOfBoundsException(message)
}

fun objectsEqual(first: Any?, second: Any?): Boolean {
    // The identity check covers two nulls; a null first with a non-null second returns false
    // without calling equals.
    return first === second || (first != null && first.equals(second))
}

fun checkRange(start: Int, end: Int, size: Int) {
    // Example: start 2, end 1, size 5 passes both inner bounds checks and reports "end index (1)
    // must not be less than start index (2)"; start 6 with size 5 is reported through
    // describeBadIndex for the start index.
    if (start < 0 || end < start || end > size) {
        throw IndexOutOfBoundsException(
            if (start >= 0 && start <= size) {
                if (end >= 0 && end <= size) {
                    FormatUtils.format("end index (%s) must not be less than start index (%s)", end, start)
                } else {
                    describeBadIndex(end, "end index", size)
                }
            } else {
                describeBadIndex(start, "start index", size)
            }
        )
    }
}

fun describeBadIndex(index: Int, description: String, size: Int): String {
    if (index < 0) {
        return FormatUtils.format("%s (%s) must not be negative", description, index)
    }
    if (size < 0) {
        throw IllegalArgumentException("negative size: $size")
    }
    return FormatUtils.format("%s (%s) must not be greater than size (%s)", description, index, size)
}

// Wraps and mutates the drawable when a tint is given; older platforms only get mutated.
fun prepareDrawableForTint(drawable: Drawable?, tint: ColorStateList?, mode: PorterDuff.Mode?): Drawable? {
    val isPreMarshmallow = Build.VERSION.SDK_INT < 23
    var result = drawable
    // A null drawable returns null; with a tint but no mode, the wrapped and mutated drawable is
    // returned without a mode being set.
    if (drawable == null) {
        result = null
    } else if (tint != null) {
        result = com.bumptech.glide.d_2.s(drawable).mutate()
        if (mode != null) {
            l3.b_2.i(result, mode)
        }
    } else if (isPreMarshmallow) {
        drawable.mutate()
    }
    return result
}

fun safeEquals(first: Any?, second: Any?): Boolean {
    return first === second || (first != null && first.equals(second))
}

fun isExpired(durationMs: Long, timestamp: Long): Boolean {
    // The comparison is strict: with durationMs 1000 and a timestamp exactly 1000 ms old, this
    // still returns false.
    return System.currentTimeMillis() - timestamp > durationMs
}

fun adjustFontWeight(configuration: Configuration, typeface: Typeface?): Typeface? {
    // Int.MAX_VALUE is the platform's undefined font-weight adjustment; both it and 0 mean no
    // change, and the method then returns null.
    if (Build.VERSION.SDK_INT >= 31 && configuration.fontWeightAdjustment != Int.MAX_VALUE &&
        configuration.fontWeightAdjustment != 0 && typeface != null
    ) {
        // Example: weight 400 with an adjustment of 300 gives 700, and the result is clamped to
        // 1..1000, so 900 plus 300 becomes 1000.
        val weight = typeface.weight
        return Typeface.create(
            typeface,
            (configuration.fontWeightAdjustment + weight).coerceIn(1, 1000),
            typeface.isItalic
        )
    }
    return null
}

fun TextInputEditText.disableTextSelection(isTrue: Boolean?) {
    // Selection is only disabled when a lifecycle owner exists; passing false never turns
    // selection back on.
    if(this.lifecycleOwner != null && isTrue == true) {
        isLongClickable = false
        setTextIsSelectable(false)
        customSelectionActionModeCallback = NoOpActionModeCallback()
    }
}

fun TextInputLayout.setErrorFromResources(errorRes: Int, stringValue: String?, unionType: String?) {
    // -1 means no error, and the current error is then left as it is.
    if (errorRes != -1) {
        // Format arguments keep the order stringValue then unionType, so if only unionType is
        // given it becomes the first argument.
        val extraParams = mutableListOf<Any>().apply {
            if (stringValue != null) add(stringValue)
            if (unionType != null) add(unionType)
        }

        error = if (extraParams.isEmpty()) {
            resources.getString(errorRes)
        } else {
            resources.getString(errorRes, *extraParams.toTypedArray())
        }
    }
}

fun FrameLayout.updateConstraintSetVisibility(visibility: Int) {
    // The direct parent must be a MotionLayout, otherwise the cast throws ClassCastException.
    val motionLayout = this.parent as MotionLayout

    // Every constraint set id is visited, and the safe calls skip ids for which no scene or set is
    // found.
    motionLayout.constraintSetIds.forEach { id ->
        val scene = motionLayout.x0
        val constraintSet = scene?.b(id)

        constraintSet?.run {
            h(this@updateConstraintSetVisibility.id).c.b = visibility
            b(motionLayout)
        }
    }
}

fun AppCompatTextView.observeTextViewWithDefault(
    liveData: LiveData<out String?>?,
    defaultText: Int?,
    lazyLifecycleOwner: LifecycleOwner? = null,
) {
    // An explicitly passed owner is preferred over the one resolved from the view.
    val lifecycleOwner = lazyLifecycleOwner ?: this.lifecycleOwner

    if(lifecycleOwner == null || liveData == null) return

    liveData.observe(lifecycleOwner, TextBinder(1, this, defaultText))
}

fun applyFocusDrawables(
    editText: TextView,
    focusDrawableStart: Drawable?,
    focusDrawableStartEnd: Int?,
    errorDrawableStartEnd: Int?,
    iconDrawableEnd: Drawable?,
    hintText: String?
) {
    if (focusDrawableStartEnd != null && focusDrawableStart != null) {
        l3.b_2.g(com.bumptech.glide.d_2.s(focusDrawableStart), focusDrawableStartEnd)
    }

    if (errorDrawableStartEnd != null && iconDrawableEnd != null) {
        l3.b_2.g(com.bumptech.glide.d_2.s(iconDrawableEnd), errorDrawableStartEnd)
    }

    // A focused field shows no compound drawables; an unfocused one shows the start and end
    // drawables.
    if(editText.isFocused) {
        editText.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            null,
            null
        )
    } else {
        editText.setCompoundDrawablesWithIntrinsicBounds(
            focusDrawableStart,
            null,
            iconDrawableEnd,
            null
        )
    }

    setPrefixTextForLayout(hintText, editText, editText.isFocused)

    // This replaces any focus listener set earlier on the field.
    editText.onFocusChangeListener = FocusChangeListener(
        hintText,
        editText,
        focusDrawableStart,
        iconDrawableEnd
    )
}

fun setPrefixTextForLayout(
    hintText: String?,
    editText: TextView,
    isFocused: Boolean
) {
    // The grandparent is checked because the Material edit text sits in a frame inside the
    // TextInputLayout; any other hierarchy, or a null hint, leaves the prefix unchanged.
    if(hintText != null && editText.parent.parent is TextInputLayout) {
        val textLayout = editText.parent.parent as TextInputLayout
        // A focused field always shows the hint as prefix. An unfocused field shows it only when
        // it holds text, so an empty unfocused field gets a null prefix.
        val hintOrNull = when {
            isFocused -> {
                hintText
            }
            else -> {
                val hintVisibilityCondition = with(editText.text) {
                    this == null || this.isEmpty()
                }

                if (hintVisibilityCondition) {
                    null
                } else {
                    hintText
                }
            }
        }

        textLayout.prefixText = hintOrNull
    }
}
