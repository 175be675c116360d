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

    // Without a lifecycle owner or data no observer is attached; once attached, LiveData drops it
    // when the owner is destroyed.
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
    when {
        // A StringRef takes precedence over resId; with both null the text is left unchanged.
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
    // Color 0 means no tint and clears any filter, so fully transparent black cannot be applied.
    val hasColor = color != 0

    // Only API 21 exactly takes the color-filter path; every other level goes through l3.b_2.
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
    if (value is yi.g_2) throw value.x
}

fun failureOf(exception: Throwable): yi.g_2 {
    return yi.g_2(exception)
}

fun View.setVisibleIfTrue(isTrue: Boolean?) {
    // Null counts as false and hides the view with GONE, so it takes no layout space.
    this.visibility = if (isTrue == true) View.VISIBLE else View.GONE
}

fun View.setDebouncedClickListener(onClickListener: ClickDispatcher) {
    val lastClick = kotlin.jvm.internal.w_2()
    // Each call creates its own debouncer, so separate views never share click state.
    val debouncer = ClickDebouncer(lastClick, 800L, onClickListener, 0)
    this.setOnClickListener(ClickActionListener(1, debouncer))
}

fun View.setThrottledClickListener(onClickListener: View.OnClickListener) {
    val lastClick = kotlin.jvm.internal.w_2()
    // Differs from setDebouncedClickListener only in the interval (250 vs 800) and the two mode
    // flags.
    val debouncer = ClickDebouncer(lastClick, 250L, onClickListener, 1)
    this.setOnClickListener(ClickActionListener(0, debouncer))
}

fun appendJsonMapToBuilder(sb: StringBuilder, map: HashMap<String, String>) {
    sb.append("{")
    var first = true
    // Key order follows HashMap iteration; an empty map gives "{}" and a null value is written as
    // bare null, e.g. {"a":"1","b":null}.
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
    if (index >= 0 && index < size) return

    // A negative index is reported even when size is also negative; a negative size only throws
    // IllegalArgumentException for a non-negative index.
    val message = if (index >= 0) {
        if (size < 0) {
            throw IllegalArgumentException("negative size: $size")
        }
        // Index 5 with size 3 gives "index (5) must be less than size (3)".
        FormatUtils.format("%s (%s) must be less than size (%s)", "index", index, size)
    } else {
        FormatUtils.format("%s (%s) must not be negative", "index", index)
    }
    throw IndexOutOfBoundsException(message)
}

fun objectsEqual(first: Any?, second: Any?): Boolean {
    // Two nulls are equal by identity; otherwise equals is called on the first argument only.
    return first === second || (first != null && first.equals(second))
}

fun checkRange(start: Int, end: Int, size: Int) {
    // Start is validated first; "end less than start" is reported only when both indices lie
    // within 0..size, e.g. start 2, end 1, size 5.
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
    // A negative index is reported before the size is checked.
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

fun findClassDescriptor(module: zj.a0_2, classId: xk.b_2): zj.g_2? {
    return findClassifier(module, classId) as? zj.g_2
}

// Resolves the top-level classifier in the package, then walks nested class names.
fun findClassifier(module: zj.a0_2, classId: xk.b_2): zj.i_2? {
    a0.g_2.G(module.r0(al.m_2.a))
    val packageFqName = classId.h()
    val packageView = module.c0(packageFqName)
    val segments = classId.i().a.f()
    val memberScope = (packageView as ck.a0_2).k0
    // An empty segment list throws NoSuchElementException from first().
    val firstName = segments.first() as xk.f_2
    val location = gk.c_2.FROM_DESERIALIZATION
    var classifier: zj.i_2? = memberScope.c(firstName, location) ?: return null
    for (name in segments.subList(1, segments.size)) {
        // Each further segment is looked up in the previous result's scope; a missing segment or a
        // result that is not a zj.g_2 ends the walk with null.
        if (classifier !is zj.g_2) return null
        val next = classifier.e0().c(name as xk.f_2, location)
        classifier = next as? zj.g_2 ?: return null
    }
    return classifier
}

fun findBinaryClass(finder: qk.x_2, classId: xk.b_2, jvmMetadataVersion: wk.g_2): qk.b0_2? {
    return (finder as ek.d_2).a(classId, jvmMetadataVersion)?.a
}

fun findOrCreateClass(module: zj.a0_2, classId: xk.b_2, notFoundClasses: u7.c_2): zj.g_2 {
    val found = findClassDescriptor(module, classId)
    if (found != null) {
        return found
    }
    // Never returns null: a failed lookup falls back to a result built by notFoundClasses.
    return notFoundClasses.d(classId, xl.m_2.r0(xl.m_2.n0(xl.n_2.R(classId, zj.s_2.x), zj.t_2.x)))
}

fun erasureOf(classifier: qj.e_2): qj.d_2 {
    if (classifier !is qj.d_2) {
        if (classifier !is qj.w_2) {
            throw yi.e_2("Cannot calculate JVM erasure for type: $classifier", 2)
        }
        // A qj.w_2 erases through its upper bounds; a classifier that is neither qj.d_2 nor qj.w_2
        // throws.
        val upperBounds = (classifier as tj.m1_2).y.invoke() as List<*>
        // Prefer a bound whose descriptor is a class that is neither kind 2 nor kind 5.
        val bound = upperBounds.firstOrNull { candidate ->
            val descriptor = (candidate as tj.l1_2).x.B0().m() as? zj.g_2
            descriptor != null && descriptor.q() != 2 && descriptor.q() != 5
        } as qj.v_2? ?: upperBounds.firstOrNull() as qj.v_2?
        return if (bound != null) erasureOfType(bound) else kotlin.jvm.internal.y_2.a(Any::class.java)
    }
    return classifier
}

fun erasureOfType(type: qj.v_2): qj.d_2 {
    val classifier = (type as tj.l1_2).h()
    // A type with no classifier throws instead of returning a fallback.
    return classifier?.let { erasureOf(it) }
        ?: throw yi.e_2("Cannot calculate JVM erasure for type: $type", 2)
}

fun specialJvmNameOf(descriptor: zj.d_2): String? {
    var name: String? = null
    // Returns null unless the descriptor passes wj.j_2.A and a renamed builtin is found for it.
    val overridden = if (wj.j_2.A(descriptor)) findBuiltinWithRenamedJvmName(descriptor) else null
    if (overridden != null) {
        val original = el.c_2.k(overridden)
        if (original is zj.o0_2) {
            wj.j_2.A(original)
            val getter = el.c_2.b(el.c_2.k(original), hk.k_2.x)
            if (getter != null) {
                val jvmName = hk.j_2.a.get(el.c_2.g(getter)) as xk.f_2?
                if (jvmName != null) {
                    name = jvmName.b()
                }
            }
        } else if (original is ck.s0_2) {
            val signatures = hk.p0_2.j
            val signature = SignatureUtils.jvmSignatureOf(original)
            val jvmName = if (signature == null) null else signatures.get(signature) as xk.f_2?
            if (jvmName != null) {
                name = jvmName.b()
            }
        }
    }
    return name
}

fun findBuiltinWithRenamedJvmName(descriptor: zj.d_2): zj.d_2? {
    if (!hk.p0_2.k.contains(descriptor.name) && !hk.j_2.d.contains(el.c_2.k(descriptor).name)) {
        return null
    }
    return when (descriptor) {
        is zj.o0_2, is zj.n0_2 -> el.c_2.b(descriptor, hk.j0_2.x)
        is ck.s0_2 -> el.c_2.b(descriptor, hk.k0_2.x)
        else -> null
    }
}

fun findSpecialBuiltinOverride(descriptor: zj.d_2): zj.d_2? {
    val renamed = findBuiltinWithRenamedJvmName(descriptor)
    // A builtin with a renamed JVM name wins; only then is the name filter applied.
    if (renamed != null) {
        return renamed
    }
    val name = descriptor.name
    if (!hk.i_2.b(name)) {
        return null
    }
    return el.c_2.b(descriptor, hk.l0_2.x)
}

fun isExpired(durationMs: Long, timestamp: Long): Boolean {
    // Strict comparison: elapsed time equal to durationMs is not expired, and a timestamp in the
    // future never is.
    return System.currentTimeMillis() - timestamp > durationMs
}

fun hasSuperclassOverriding(classDescriptor: zj.g_2, specialCallableDescriptor: zj.d_2): Boolean {
    val container = specialCallableDescriptor.l_3() as zj.g_2
    val defaultType = container.j()
    var superClass = al.d_2.j(classDescriptor)
    // Walks the superclass chain upward and returns false once it runs out without reaching the
    // container's type.
    while (superClass != null) {
        if (superClass !is jk.c_2) {
            val subtype = superClass.j()
            if (subtype == null) {
                throw IllegalArgumentException(
                    String.format(
                        "Argument for @NotNull parameter '%s' of %s.%s must not be null",
                        "subtype",
                        "kotlin/reflect/jvm/internal/impl/types/checker/TypeCheckingProcedure",
                        "findCorrespondingSupertype"
                    )
                )
            }
            // Breadth-first search through supertypes for one with the wanted constructor.
            val queue = ArrayDeque<pl.p_2>()
            var correspondingSupertype: ol.l1_2? = null
            queue.add(pl.p_2(subtype, null))
            val targetConstructor = defaultType.B0()
            while (!queue.isEmpty()) {
                val node = queue.poll()
                var substituted = node.a
                val constructor = substituted.B0()
                // A type whose constructor differs from the target queues its immediate
                // supertypes, each linked to this node so the path back to the start type can be
                // rebuilt.
                if (!fe.b_2.e(constructor, targetConstructor)) {
                    for (immediateSupertype in constructor.n() as Collection<ol.z_2>) {
                        queue.add(pl.p_2(immediateSupertype, node))
                    }
                    continue
                }
                var nullable = substituted.C0()
                // Substitute back along the path from the found supertype to the start type.
                var parent = node.b
                while (parent != null) {
                    val parentType = parent.a
                    val arguments = parentType.z0() as Iterable<*>
                    val invariant = ol.m1_2.INVARIANT
                    val hasProjection = arguments.any { (it as ol.b1_2).c() != invariant }
                    substituted = if (hasProjection) {
                        cd.j6_2.a(
                            ol.h1_2.e(TypeSubstitutionUtils.wrap(ol.y0_2.b.a(parentType))).i(substituted, invariant)
                        ).b as ol.z_2
                    } else {
                        ol.h1_2.e(ol.y0_2.b.a(parentType)).i(substituted, invariant)
                    }
                    // Nullability accumulates along the path, so one nullable type between the
                    // match and the start type makes the result nullable.
                    nullable = nullable || parentType.C0()
                    parent = parent.b
                }
                val substitutedConstructor = substituted.B0()
                // Substitution along the path must keep the matched constructor; anything else
                // ends in AssertionError rather than a wrong supertype.
                if (!fe.b_2.e(substitutedConstructor, targetConstructor)) {
                    throw AssertionError(
                        "Type constructors should be equals!\nsubstitutedSuperType: " +
                            DebugRender.describe(substitutedConstructor) +
                            ", \n\nsupertype: " + DebugRender.describe(targetConstructor) + " \n" +
                            fe.b_2.e(substitutedConstructor, targetConstructor)
                    )
                }
                correspondingSupertype = ol.j1_2.i(substituted, nullable)
                break
            }
            if (correspondingSupertype != null) {
                // Only the nearest superclass that is not a jk.c_2 and reaches the target decides
                // the result; farther superclasses are never checked.
                return !wj.j_2.A(superClass)
            }
        }
        superClass = al.d_2.j(superClass)
    }
    return false
}

fun checkMessage(check: ul.e_2, functionDescriptor: zj.v_2): String? {
    // A null result means the check passed; otherwise the check's message is returned.
    return if (!check.c(functionDescriptor)) check.a() else null
}

fun adjustFontWeight(configuration: Configuration, typeface: Typeface?): Typeface? {
    // Int.MAX_VALUE is the platform's undefined adjustment and 0 means none; both return null so
    // callers keep their own typeface.
    if (Build.VERSION.SDK_INT >= 31 && configuration.fontWeightAdjustment != Int.MAX_VALUE &&
        configuration.fontWeightAdjustment != 0 && typeface != null
    ) {
        val weight = typeface.weight
        // Weight 400 with adjustment +300 gives 700; results clamp to 1..1000, so 900 + 300 gives
        // 1000.
        return Typeface.create(
            typeface,
            (configuration.fontWeightAdjustment + weight).coerceIn(1, 1000),
            typeface.isItalic
        )
    }
    return null
}

fun TextInputEditText.disableTextSelection(isTrue: Boolean?) {
    // Only disables selection; passing false later does not re-enable it, and nothing happens
    // without a lifecycle owner.
    if(this.lifecycleOwner != null && isTrue == true) {
        isLongClickable = false
        setTextIsSelectable(false)
        customSelectionActionModeCallback = NoOpActionModeCallback()
    }
}

fun TextInputLayout.setErrorFromResources(errorRes: Int, stringValue: String?, unionType: String?) {
    // -1 leaves the current error untouched; arguments fill placeholders in order, so a lone
    // unionType fills the first one.
    if (errorRes != -1) {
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
    // The parent must be a MotionLayout, otherwise this throws ClassCastException.
    val motionLayout = this.parent as MotionLayout

    // Every constraint set is updated so the visibility holds whichever set is active.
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
    // An explicitly passed owner takes precedence over the view's own.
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

    // A focused field shows no compound drawables; the start and end drawables return when focus
    // is lost.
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

    // Replaces any focus listener already set on the field.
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
    // A TextInputEditText sits in a frame inside its TextInputLayout, hence the grandparent
    // lookup.
    if(hintText != null && editText.parent.parent is TextInputLayout) {
        val textLayout = editText.parent.parent as TextInputLayout
        val hintOrNull = when {
            isFocused -> {
                hintText
            }
            else -> {
                val hintVisibilityCondition = with(editText.text) {
                    this == null || this.isEmpty()
                }

                // Unfocused and empty hides the prefix; focused, or unfocused with text, shows the
                // hint as prefix.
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
