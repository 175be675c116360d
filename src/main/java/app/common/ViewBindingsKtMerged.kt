/*
 * Resolves classes by class id inside a module and works out JVM-side facts for descriptors:
 * erasures of classifiers and types, JVM names of builtins whose JVM name differs, and whether a
 * superclass overrides a special callable. findOrCreateClass builds on findClassDescriptor, which
 * narrows findClassifier, and falls back to notFoundClasses when lookup gives nothing. erasureOf
 * and erasureOfType call each other to follow type-parameter bounds down to a class.
 * specialJvmNameOf and findSpecialBuiltinOverride both start from findBuiltinWithRenamedJvmName.
 * hasSuperclassOverriding walks the superclass chain and runs a breadth-first supertype search at
 * each step.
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


// The kotlin-reflect members that R8 merged into ViewBindingsKt.kt (class descriptors, erasure, special JVM names,
// builtin overrides), moved here from ViewBindingsKt.kt; kotlin-reflect's classes stand under obfuscated names that exist
// nowhere here, so this file stays out of the build (left-out.txt).

fun findClassDescriptor(module: zj.a0_2, classId: xk.b_2): zj.g_2? {
    // The safe cast returns null both when nothing is found and when the classifier found is not a
    // zj.g_2.
    return findClassifier(module, classId) as? zj.g_2
}

// Resolves the top-level classifier in the package, then walks nested class names.
fun findClassifier(module: zj.a0_2, classId: xk.b_2): zj.i_2? {
    a0.g_2.G(module.r0(al.m_2.a))
    val packageFqName = classId.h()
    val packageView = module.c0(packageFqName)
    // The relative class name split into parts; for Outer.Inner.Deep the parts are [Outer, Inner,
    // Deep], so Outer is looked up in the package scope, Inner in Outer's scope and Deep in
    // Inner's.
    val segments = classId.i().a.f()
    // The cast requires the package view to be a ck.a0_2 at runtime; any other implementation
    // throws ClassCastException.
    val memberScope = (packageView as ck.a0_2).k0
    val firstName = segments.first() as xk.f_2
    val location = gk.c_2.FROM_DESERIALIZATION
    // A miss in the package scope ends the lookup at once; with a single segment the top-level
    // classifier is returned without the zj.g_2 check the loop applies.
    var classifier: zj.i_2? = memberScope.c(firstName, location) ?: return null
    for (name in segments.subList(1, segments.size)) {
        // Nested names can only be looked up inside a zj.g_2, so any other classifier on the path
        // gives null.
        if (classifier !is zj.g_2) return null
        val next = classifier.e0().c(name as xk.f_2, location)
        classifier = next as? zj.g_2 ?: return null
    }
    return classifier
}

fun findBinaryClass(finder: qk.x_2, classId: xk.b_2, jvmMetadataVersion: wk.g_2): qk.b0_2? {
    // Null when the finder's lookup yields nothing; the cast requires finder to be an ek.d_2.
    return (finder as ek.d_2).a(classId, jvmMetadataVersion)?.a
}

fun findOrCreateClass(module: zj.a0_2, classId: xk.b_2, notFoundClasses: u7.c_2): zj.g_2 {
    val found = findClassDescriptor(module, classId)
    if (found != null) {
        return found
    }
    // Never returns null: a missing class is produced by notFoundClasses from classId and a value
    // derived from it.
    return notFoundClasses.d(classId, xl.m_2.r0(xl.m_2.n0(xl.n_2.R(classId, zj.s_2.x), zj.t_2.x)))
}

fun erasureOf(classifier: qj.e_2): qj.d_2 {
    if (classifier !is qj.d_2) {
        if (classifier !is qj.w_2) {
            // Only zj.d_2 (returned unchanged) and zj.w_2 are accepted; every other classifier
            // throws.
            throw yi.e_2("Cannot calculate JVM erasure for type: $classifier", 2)
        }
        // If no bound passes the filter the first bound is used, and with no bounds the erasure is
        // Any; a bound is erased through erasureOfType, so a parameter bounded by another
        // parameter is followed on until a class is reached.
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
    // A type with no classifier throws instead of erasing.
    val classifier = (type as tj.l1_2).h()
    return classifier?.let { erasureOf(it) }
        ?: throw yi.e_2("Cannot calculate JVM erasure for type: $type", 2)
}

fun specialJvmNameOf(descriptor: zj.d_2): String? {
    var name: String? = null
    // The builtin lookup runs only when wj.j_2.A holds for the descriptor; otherwise the result
    // stays null.
    val overridden = if (wj.j_2.A(descriptor)) findBuiltinWithRenamedJvmName(descriptor) else null
    if (overridden != null) {
        val original = el.c_2.k(overridden)
        if (original is zj.o0_2) {
            wj.j_2.A(original)
            // The name stays null when no getter matches or the getter has no entry in hk.j_2.a.
            val getter = el.c_2.b(el.c_2.k(original), hk.k_2.x)
            if (getter != null) {
                val jvmName = hk.j_2.a.get(el.c_2.g(getter)) as xk.f_2?
                if (jvmName != null) {
                    name = jvmName.b()
                }
            }
        } else if (original is ck.s0_2) {
            val signatures = hk.p0_2.j
            // Functions are looked up by their JVM signature string; a null signature means no
            // special name.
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
    // A cheap filter by name, checked on the descriptor and on its el.c_2.k form, avoids walking
    // overrides for ordinary members.
    if (!hk.p0_2.k.contains(descriptor.name) && !hk.j_2.d.contains(el.c_2.k(descriptor).name)) {
        return null
    }
    // Each descriptor kind gets its own predicate; a kind outside these three returns null even
    // when its name matched.
    return when (descriptor) {
        is zj.o0_2, is zj.n0_2 -> el.c_2.b(descriptor, hk.j0_2.x)
        is ck.s0_2 -> el.c_2.b(descriptor, hk.k0_2.x)
        else -> null
    }
}

fun findSpecialBuiltinOverride(descriptor: zj.d_2): zj.d_2? {
    // A builtin with a renamed JVM name takes precedence; only otherwise is the name checked by
    // hk.i_2.b before the second search.
    val renamed = findBuiltinWithRenamedJvmName(descriptor)
    if (renamed != null) {
        return renamed
    }
    val name = descriptor.name
    if (!hk.i_2.b(name)) {
        return null
    }
    return el.c_2.b(descriptor, hk.l0_2.x)
}

fun hasSuperclassOverriding(classDescriptor: zj.g_2, specialCallableDescriptor: zj.d_2): Boolean {
    // Throws ClassCastException if the callable's container is not a zj.g_2.
    val container = specialCallableDescriptor.l_3() as zj.g_2
    val defaultType = container.j()
    var superClass = al.d_2.j(classDescriptor)
    while (superClass != null) {
        // Superclasses of type jk.c_2 are skipped, but the walk still moves on to their own
        // superclass.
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
            // Each queue node keeps its parent node so the path back to the start type can be
            // rebuilt once a match is found.
            queue.add(pl.p_2(subtype, null))
            val targetConstructor = defaultType.B0()
            while (!queue.isEmpty()) {
                val node = queue.poll()
                var substituted = node.a
                val constructor = substituted.B0()
                // A non-matching node enqueues all its immediate supertypes; already visited types
                // are not tracked, so a type reachable by two paths is queued twice.
                if (!fe.b_2.e(constructor, targetConstructor)) {
                    for (immediateSupertype in constructor.n() as Collection<ol.z_2>) {
                        queue.add(pl.p_2(immediateSupertype, node))
                    }
                    continue
                }
                // The result is nullable if the matched type or any type on the path back is
                // marked nullable.
                var nullable = substituted.C0()
                // Substitute back along the path from the found supertype to the start type.
                var parent = node.b
                // For a class X : Base<String> and target Base, X does not match, Base<String> is
                // queued with parent X, matches, and is then substituted with X's arguments;
                // projected arguments go through TypeSubstitutionUtils.wrap first.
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
                    nullable = nullable || parentType.C0()
                    parent = parent.b
                }
                val substitutedConstructor = substituted.B0()
                // Substitution must keep the type constructor; a mismatch throws AssertionError.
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
            // The first superclass with a matching supertype decides the result: true only if
            // wj.j_2.A fails for it; reaching the top of the chain gives false.
            if (correspondingSupertype != null) {
                return !wj.j_2.A(superClass)
            }
        }
        superClass = al.d_2.j(superClass)
    }
    return false
}

fun checkMessage(check: ul.e_2, functionDescriptor: zj.v_2): String? {
    // Null means the check passed; otherwise the check's message is returned.
    return if (!check.c(functionDescriptor)) check.a() else null
}
