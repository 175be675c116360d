/*
 * Runs one of many one-argument callbacks, chosen by caseId, against a single captured target. The
 * overriding invoke(obj) is the entry point. Cases that need more steps go through
 * onDisposeInlined, accept, the List overload or the Throwable overload, and each of these
 * switches on caseId again. Each case casts target and the argument to its own types, so a handler
 * must be built with the target its case id expects.
 */
package app.compose.effects

import android.os.BaseBundle
import android.view.View
import androidx.compose.ui.platform.c1_2
import androidx.compose.ui.platform.v1_2
import app.barcode.BarcodeScanDialog
import app.common.f2_2
import ui.core.k1_2
import ui.core.z0_2
import app.util2.ta_2
import com.syleno.enduser.data.country.Country
import com.syleno.enduser.ui.dialog.phonenumberselector.CountrySelectionViewModel
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable
import com.google.android.gms.internal.mlkit_vision_barcode.zzq
import com.google.android.gms.internal.mlkit_vision_barcode.zzsm
import config.RemoteConfigRepository
import app.country.select.CountrySelectionDialog
import app.country.select.SelectCountry
import app.dialogs.NorleTroEnableDialog
import app.dialogs.ObbelorEnableDialog
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda
import app.utils.z1_2

/**
 * The cases R8 merged into UiCallbackHandler besides the barcode result (26): Compose, coroutine and flow callbacks
 * of libraries and app callbacks no code builds, moved here from UiCallbackHandler.kt; they need library internals under
 * names that exist nowhere here, so this file stays out of the build (left-out.txt).
 */
/**
 * Several small callbacks merged into one class; [caseId] selects the body that runs on [target].
 */
class UiCallbackHandlerMerged(
    @JvmField val caseId: Int,
    @JvmField val target: Any?,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Reached from cases 4 and 13. Case 4 passes 2 and an x0.y_2 target to o_2, and any other case
     * passes 3 and a c1_2 target.
     */
    fun onDisposeInlined(
        disposableEffectScope: a1.o0_2,
    ): a1.n0_2 {
        return when (caseId) {
            4 -> {
                val subject = target as x0.y_2
                o_2(2, subject)
            }

            else -> {
                val subject = target as c1_2
                o_2(3, subject)
            }
        }
    }

    /**
     * In case 7, h is checked before the lock f is taken, and i must be non-null inside the lock
     * or !! throws. Every other case, reached as 14, calls k with Unit regardless of obj.
     */
    fun accept(obj: Any?) {
        when (caseId) {
            7 -> {
                val observer = target as j1.w_2
                if (!observer.h) {
                    synchronized(observer.f) {
                        observer.i!!.c(obj)
                    }
                }
            }

            else -> (target as cm.q_2).k(Unit)
        }
    }

    /**
     * Case 27 hands a non-null list to the dialog's adapter, and a null list is ignored. Case 28
     * rebuilds the view model's items, marking a country selected when its name equals the
     * selected country's name; with no selection, every item is false. Any other case id,
     * including 26, does nothing here.
     */
    fun invoke(list: List<*>?) {
        when (caseId) {
            27 -> {
                if (list != null) {
                    (target as CountrySelectionDialog).countrySelectionAdapter.setList(list)
                }
            }

            28 -> {
                val model = target as CountrySelectionViewModel
                val mutableCountryItems = model.mutableCountryItems
                val items = ArrayList<SelectCountry>()
                (list as List<Country>).map { country ->
                    val selected: Country? = model.mutableSelectedCountry.d() as Country?
                    items.add(
                        SelectCountry(
                            country,
                            selected?.name == country.name
                        )
                    )
                }
                // The new list is published once, after all items are built; the selected country
                // is reread for each item.
                mutableCountryItems.k(items)
            }

        }
    }

    override fun invoke(obj: Any?): Any? = when (caseId) {
        0 -> {
            (target as kotlinx.coroutines.flow.g0_2).d(Unit)
            Unit
        }

        1 -> {
            val coordinates = obj as a2.l_2
            (target as r0.f_2).k0 = coordinates
            Unit
        }

        4 -> onDisposeInlined(obj as a1.o0_2)

        // Returns the part of dy actually applied. Example: offset 90, maximum 100 and dy 20 give
        // consumed 10 and a new offset of 100. Offset 5 and dy -8 give consumed -5 and a new
        // offset of 0.
        5 -> {
            val dy = (obj as Number).toFloat()
            val state = target as z1_2
            // Clamp the delta so the offset stays between 0 and the maximum.
            val newOffset = state.b() + dy
            val consumed = when {
                newOffset > state.a() -> state.a() - state.b()
                newOffset < 0f -> -state.b()
                else -> dy
            }
            val newTotalOffset = state.b() + consumed
            val container = state.a
            container.d(newTotalOffset)

            consumed
        }

        7 -> {
            accept(obj)
            Unit
        }

        8 -> {
            val destination = obj as o1.p_2
            val consumed: Boolean
            // A destination equal to the target gives false without further calls. Otherwise the
            // lookup must find a match, or error() throws IllegalStateException.
            if (destination == target as o1.p_2) {
                consumed = false
            } else {
                f2_2.p(destination, 1024) as? o1.p_2
                    ?: error("Focus search landed at the root.")
                consumed = androidx.compose.ui.focus.a_2.y(destination)
            }
            consumed
        }

        9 -> {
            invoke(obj as Throwable?)
            Unit
        }

        10 -> {
            val childOwner = obj as c2.b_2
            // Nothing happens unless x() is true. The child's own lines are added first, then each
            // ancestor level's lines. m0 must be non-null at every step until the target's
            // coordinator is reached, or !! throws.
            if (childOwner.x()) {
                if (childOwner.a().b) {
                    childOwner.w()
                }
                val lines = childOwner.a().i
                val alignmentLines = target as c2.a_2
                for (entry in lines.entries) {
                    c2.a_2.a(
                        alignmentLines,
                        entry.key as a2.a_2,
                        (entry.value as Number).toInt(),
                        childOwner.t(),
                    )
                }

                // Walk up the coordinator chain until the owner's own coordinator is reached.
                var positionedAgain: z0_2 = childOwner.t().m0!!
                while (positionedAgain != alignmentLines.a.t()) {
                    for (line in alignmentLines.b(positionedAgain).keys) {
                        line as a2.a_2
                        c2.a_2.a(
                            alignmentLines,
                            line,
                            alignmentLines.c(positionedAgain, line),
                            positionedAgain,
                        )
                    }
                    positionedAgain = positionedAgain.m0!!
                }
            }
            Unit
        }

        11 -> {
            val node = obj as l1.k_2
            (target as b1.f_2).b(node)
            // Always returns true once the node has been handed to the target.
            true
        }

        12 -> {
            val layoutCoordinates = obj as v1_2
            val platformView = target as androidx.compose.ui.platform.f0_2
            // The coordinates are observed through the view's snapshot observer only when o() is
            // true.
            if (layoutCoordinates.o()) {
                val snapshotObserver: k1_2 = platformView.d.snapshotObserver
                val onChanged = androidx.compose.ui.platform.d0_2(layoutCoordinates, 0, platformView)
                snapshotObserver.a(layoutCoordinates, platformView.F, onChanged)
            }
            Unit
        }

        13 -> onDisposeInlined(obj as a1.o0_2)

        14 -> {
            accept(obj)
            Unit
        }

        15 -> {
            val semantics = obj as f2.q_2
            val role = (target as f2.c_2).a
            // A new c_2 built from the target's value is written, not the target itself.
            f2.m_2.q.a(semantics, f2.o_2.a[8], f2.c_2(role))
            Unit
        }

        16 -> {
            val request = obj as m2.s_2
            val resolver = target as m2.h_2
            (resolver.a(m2.s_2(null, request.b, request.c, request.d, request.e)) as m2.t_2).x
        }

        18 -> {
            invoke(obj as Throwable?)
            Unit
        }

        19 -> {
            val entry = obj as Map.Entry<*, *>
            val views = target as Collection<Any?>
            val view = entry.value as View
            // True when the entry's view, passed through t3.p0_2.k, is in the captured collection.
            // Every entry value must be a View.
            views.contains(t3.p0_2.k(view))
        }

        20 -> {
            val key = obj as String
            val navigator = target as s4.z_2
            val entries = navigator.d
            val values = (navigator.h.value as Map<*, *>).values
            val list = ArrayList<Any?>()
            for (state in values) {
                state as s4.w_2
                list.addAll(state.b)
            }
            val list1 = list + entries
            // True only when the key is absent from k's list, from every b list in h's map values,
            // and from d.
            !((navigator.k.value as List<*>) + list1).contains(key)
        }

        21 -> {
            val entry = obj as s4.p_2
            t3.o_2(target as u4.j_2, 1, entry)
        }

        22 -> {
            invoke(obj as Throwable?)
            Unit
        }

        23 -> {
            val settings = obj as mg.c_2
            settings.a((target as RemoteConfigRepository).fetchIntervalSeconds)
            Unit
        }

        24 -> {
            (target as NorleTroEnableDialog).dismiss()
            Unit
        }

        25 -> {
            (target as ObbelorEnableDialog).dismiss()
            Unit
        }

        // These cases go to the List overload. obj must be a List or null, or the cast throws.
        26, 27, 28 -> {
            invoke(obj as List<*>?)
            Unit
        }

        else -> {
            invoke(obj as List<*>?)
            Unit
        }
    }

    /**
     * Case 9 resumes the stored continuation with the throwable, null included, and clears X
     * whether or not one was stored.
     */
    fun invoke(throwable: Throwable?) {
        when (caseId) {
            9 -> {
                val node = target as x1.z_2
                val continuation = node.X
                if (continuation != null) {
                    (continuation as am.j_2).j(throwable)
                }
                node.X = null
            }

            18 -> {
                // A non-null throwable is sent to g wrapped in h_2. In both cases, the store's
                // absolute path is then removed from the shared map under the class-wide lock k.
                if (throwable != null) {
                    (target as c4.f0_2).g.j(c4.h_2(throwable))
                }
                val lock = c4.f0_2.k
                val store = target as c4.f0_2
                synchronized(lock) {
                    c4.f0_2.j.remove(store.c().absolutePath)
                }
            }

            else -> {
                val operation = target as k5.o_2
                // A null throwable requires x to be done already, or require throws
                // IllegalArgumentException. A CancellationException cancels x. Any other failure
                // is passed to x as its cause when there is one, else as the throwable itself.
                if (throwable == null) {
                    require(operation.x.isDone)
                } else if (throwable is CancellationException) {
                    operation.x.cancel(true)
                } else {
                    operation.x.j(throwable.cause ?: throwable)
                }
            }
        }
    }
}
