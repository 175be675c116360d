/*
 * Runs one of many small bodies chosen by caseId, each using the two captured values cast to the
 * types that case needs. invoke is the main entry: most cases compute and return a value inline,
 * while 23/26 and 27/28 go to defaultType and qualifierDefaults, which switch on caseId again.
 * performAction holds the cases that only cause side effects and return nothing. The casts depend
 * on the case, so capturedA and capturedB must be built with the types the chosen caseId expects,
 * or a ClassCastException follows at run time.
 */
package app.compose.effects

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.m_2
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.l0_2
import androidx.lifecycle.o_2
import androidx.lifecycle.r0_2
import annotations.AnnotationSet
import base.ReflectionFailure
import builtins.BuiltInClassFactory
import builtins.BuiltInsCustomizer
import builtins.ClassMemberScope
import builtins.JvmBuiltInsHolder
import caching.Storage
import collections.ItemVector
import com.syleno.enduser.data.fleet.FleetList
import com.syleno.enduser.ui.screens.features.trips.TripsHomeFragment
import com.syleno.enduser.ui.screens.product_services.book_test_drive.BookTestDriveActivity
import common.Analytics
import common.Lazies
import config.BuiltInsLambda
import conversions.Conversions
import coroutines.AppScope
import declimpl.ClassDeclImpl
import descriptors.Annotated
import descriptors.ClassDecl
import descriptors.ContainingDecl
import descriptors.FunctionDecl
import descriptors.ModalityKind
import dialogs.CheckboxDialog
import dialogs.ConfirmDialog
import infodialog.InfoDialog
import dispatch.MainDispatcher
import drawcache.CachedDrawNode
import formatters.MemberFormatters
import geometry.Bounds
import geometry.PackedPoint
import graphics.DrawSurface
import input.TextValue
import java.io.File
import java.io.Serializable
import java.time.LocalDateTime
import javadecl.JavaClassDecl
import javadecl.JavaPackageDecl
import javaload.QualifiedRef
import javamodel.JavaPackageModel
import kotlin.NoWhenBranchMatchedException
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.x_2
import kotlin.math.abs
import lambdas.ArgumentTypeLambda
import launching.Launcher
import lookup.MissingClasses
import names.SymbolName
import navigation.Entry
import navigation.EntryTracker
import nodes.DrawParams
import nodes.LayerNode
import owners.CoordinatesOwner
import platform.BuiltInsBase
import projections.ProjectionValue
import qualifiers.QualifierDefaults
import readers.Readers
import reflection.ReflectedFunction
import reflection.ReflectedType
import reflection.SignatureMapper
import reflection.TypeArgumentLambda
import resolver.ContextHolder
import resolver.ResolverComponents
import resolver.TypeParameterLookup
import runtime.ChangeRecorder
import runtime.ChangeTarget
import runtime.ScopeHolder
import runtime.SnapshotValue
import selection.SelectionController
import services.ServicesActivity
import shapes.Rects
import shared.ResolverContext
import shared.Signal
import shared.ValueSource
import state.MutableValue
import state.ObservedScope
import storage.PreferenceStoreDelegate
import support.Bundles
import support.ClassLookup
import support.Observation
import text.TextSpan
import textfield.FieldSignals
import textfield.HandleKind
import textfield.HandlePositions
import types.SimpleTypeRef
import types.TypeArgument
import units.PackedSize

/**
 * The library cases that R8 merged into DispatchFunction (kotlin-reflect Java-class declarations, Compose text and drawing,
 * coroutine launches) and app cases no code builds (13, 15-17, the book-test-drive button), moved here from DispatchFunction.kt;
 * they need library internals and missing classes, so this file stays out of the build (left-out.txt).
 */
// Holds the bodies of several captured lambdas; caseId selects the one that runs.
class DispatchFunctionMerged(val capturedA: Any?, val caseId: Int, val capturedB: Any?) : Lambda<Any?>(0), () -> Any? {

    /**
     * Merges the context's lazily computed qualifier defaults with a set of annotations. Case 27
     * takes the annotations from an Annotated value, and any other case takes capturedB as the
     * AnnotationSet itself. Reading lazyDefaults.value forces the lazy on the first call, so the
     * defaults are computed no earlier than here.
     */
    fun qualifierDefaults(): QualifierDefaults {
        when (caseId) {
            27 -> {
                val d_ = capturedA as ResolverContext
                val annotations = (capturedB as Annotated).annotations
                return (d_.components as ResolverComponents).qualifierResolver.mergeDefaults(
                    (d_.lazyDefaults as Lazy<*>).value as QualifierDefaults,
                    annotations,
                )
            }
            else -> {
                val d_ = capturedA as ResolverContext
                val h_ = capturedB as AnnotationSet
                return (d_.components as ResolverComponents).qualifierResolver.mergeDefaults(
                    (d_.lazyDefaults as Lazy<*>).value as QualifierDefaults,
                    h_,
                )
            }
        }
    }

    /**
     * Case 23 finds the class BuiltInClassFactory.CLASS_ID in the customizer's module, with a
     * MissingClasses built from capturedB's storage and the same module passed to the lookup. Any
     * other case, reached here as 26, resolves capturedB's fully qualified name through the
     * module's built-ins. Both branches return the found class's default type.
     */
    fun defaultType(): SimpleTypeRef {
        when (caseId) {
            23 -> {
                val o_ = capturedA as BuiltInsCustomizer
                val a3 = o_.settings().module
                return ClassLookup.findClass(
                    a3,
                    BuiltInClassFactory.CLASS_ID,
                    MissingClasses(capturedB as Storage, o_.settings().module),
                ).defaultType()
            }
            else -> {
                val d0_ = (capturedA as ResolverContext).module().builtIns()
                    .classByFqName((capturedB as QualifiedRef).fqName).defaultType()
                return d0_
            }
        }
    }

    /**
     * Short aliases for the two captured values, read only by invoke's cases.
     */
    private val y2: Any? get() = capturedA
    private val o2: Any? get() = capturedB

    override fun invoke(): Any? {
        val x1 = caseId
        when (x1) {
            // Emits SELECTION_CHANGE before the state is read, so the signal goes out even if
            // readState then throws.
            0 -> {
                (y2 as Signal).emit(FieldSignals.SELECTION_CHANGE)
                return SelectionSupport.readState(o2 as MutableValue)
            }
            // Returns the captured bounds when present. Otherwise it builds bounds from the origin
            // and the owner's coordinate size, or returns null if the owner has no coordinates
            // yet. Example: no captured bounds and a 200x100 size give a rectangle from (0,0)
            // spanning 200x100.
            1 -> {
                val d_1 = y2 as Bounds?
                var o: Bounds? = null
                if (d_1 == null) {
                    val l_ = (o2 as CoordinatesOwner).coordinates()
                    if (l_ != null) {
                        val n3 = Conversions.toFloatSize(l_.size())
                        o = Rects.fromOffsetAndSize(PackedPoint.ORIGIN, n3)
                    }
                } else {
                    o = d_1
                }
                return o
            }
            // Computes where the dragged selection handle should be drawn, as a packed point. It
            // yields PackedPoint.UNSET whenever a needed piece is missing: empty text, no dragging
            // handle, no layout or laid-out text, no coordinates or no drag position.
            3 -> {
                val y_ = y2 as SelectionController
                // A size packed into a Long; its high 32 bits are read below as the width.
                val a4 = ((o2 as SnapshotValue).value as PackedSize).packed
                val d1: Long
                if (y_.value().text.text.length == 0) {
                    d1 = PackedPoint.UNSET
                } else {
                    // CARET and START use the selection's high 32 bits as the offset, END uses
                    // TextSpan.end, and no dragging handle gives null and so UNSET.
                    val c1: Int? = when (y_.draggingHandle.value as HandleKind?) {
                        null -> null
                        HandleKind.CARET, HandleKind.START -> (y_.value().selection shr 32).toInt()
                        HandleKind.END -> TextSpan.end(y_.value().selection)
                    }
                    if (c1 == null) {
                        d1 = PackedPoint.UNSET
                    } else {
                        // The offset is mapped into the transformed text before any layout lookup,
                        // because the layout describes the transformed text.
                        var u01 = y_.offsetMapping.toTransformed(c1)
                        val a5 = y_.fieldState?.layoutResult()?.layout
                        val a7 = if (a5 != null) y_.fieldState?.textDelegate?.text else null
                        if (a5 == null || a7 == null) {
                            d1 = PackedPoint.UNSET
                        } else {
                            // Keeps the offset inside the text's indices so boundsOf gets a valid
                            // offset; e.g. offset 10 in an 8-character text becomes 7.
                            u01 = u01.coerceIn(a7.indices)
                            val a8 = a5.boundsOf(u01).center()
                            val d4 = y_.fieldState
                            val g1 = d4?.coordinates
                            val b3 = if (d4 != null && g1 != null) d4.layoutResult()?.innerCoordinates else null
                            val value1 = if (b3 != null) y_.dragPosition.value as PackedPoint? else null
                            if (g1 == null || b3 == null || value1 == null) {
                                d1 = PackedPoint.UNSET
                            } else {
                                // Only the x of the drag position is kept, after b3.positionOf
                                // converts it from the coordinates g1.
                                val c3 = PackedPoint.xOf(b3.positionOf(g1, value1.packed))
                                val f1 = a5.lineOf(u01)
                                val j = a5.lineStart(f1)
                                val e2 = a5.lineEnd(f1, true)
                                // True when the selection's start is greater than its end; both
                                // edge positions below receive this flag.
                                val z1 = (y_.value().selection shr 32).toInt() > TextSpan.end(y_.value().selection)
                                val j2 = HandlePositions.horizontalPosition(a5, j, true, z1)
                                val j3 = HandlePositions.horizontalPosition(a5, e2, false, z1)
                                // The two line edges are put in order before clamping, since j2 is
                                // not guaranteed to be the smaller one.
                                val b4 = c3.coerceIn(Math.min(j2, j3), Math.max(j2, j3))
                                // A drag more than half the packed width away from the line's span
                                // gives UNSET; e.g. width 40 and a drag 30 past the line edge
                                // gives 30 > 20, so UNSET. Otherwise the clamped x and the handle
                                // centre's y are mapped back from b3 into g1 coordinates. The
                                // halving is integer division.
                                d1 = if (abs(c3 - b4) > (a4 shr 32).toInt() / 2) PackedPoint.UNSET
                                else g1.positionOf(b3, Conversions.point(b4, PackedPoint.yOf(a8)))
                            }
                        }
                    }
                }
                return PackedPoint(d1)
            }
            // Builds the file for a preference store from the delegate's name, under the
            // application context's files directory rather than the passed context's. Example:
            // name "settings" gives filesDir/datastore/settings.preferences_pb.
            10 -> {
                val context = y2 as Context
                val x2 = (o2 as PreferenceStoreDelegate).name
                val s1 = "$x2.preferences_pb"
                return File(context.applicationContext.filesDir, "datastore/$s1")
            }
            // Finds the single declaration in the container whose mapped JVM signature equals the
            // reflected function's signature. The name "<init>" searches constructors, and any
            // other name searches functions with that identifier.
            18 -> {
                val f0_ = y2 as ReflectedFunction
                val j0 = f0_.container
                val s1 = o2 as String
                val k0 = f0_.signature
                val iterable: Iterable<*> = if (s1 == "<init>") j0.constructors().toList()
                else j0.functionsNamed(SymbolName.identifier(s1))
                val list = iterable.filter { SignatureMapper.map(it as FunctionDecl).asString() == k0 }
                // Both zero and several matches fail. The message lists every candidate on its own
                // line, or says "no members found" when there were none.
                if (list.size != 1) {
                    val s2 = iterable.joinToString("\n", transform = MemberFormatters.MEMBER_DESCRIPTION)
                    val s3 = "Function '$s1' (JVM signature: $k0) not resolved in $j0:" +
                        (if (s2.length == 0) " no members found" else "\n$s2")
                    throw ReflectionFailure(s3, 2)
                }
                return list.single() as FunctionDecl
            }
            // Builds one projection per type argument of the reflected type. An empty argument
            // list returns an empty list without creating the lazy below.
            19 -> {
                val l1_ = y2 as ReflectedType
                val list = l1_.kotlinType.arguments()
                val x2: Any
                if (list.isEmpty()) {
                    x2 = emptyList<Any>()
                } else {
                    // One lazy is created here and shared by every argument's ArgumentTypeLambda.
                    val d_1 = Lazies.create(2, TypeArgumentLambda(l1_, 0))
                    val a_ = o2 as (() -> Any?)?
                    x2 = list.mapIndexed { i, o3 ->
                        val b1_ = o3 as TypeArgument
                        if (b1_.isStar()) {
                            ProjectionValue.STAR
                        } else {
                            val z_ = b1_.type()
                            // A per-argument type lambda is attached only when capturedB holds a
                            // function; otherwise the ReflectedType gets null.
                            val d_ = if (a_ != null) ArgumentTypeLambda(l1_, i, d_1, 16) else null
                            val l1_1 = ReflectedType(z_, d_)
                            // Variance ordinals 0, 1 and 2 map to projection kinds 1, 2 and 3, and
                            // any other ordinal throws. Star arguments skip this and become STAR.
                            when (b1_.variance().ordinal) {
                                0 -> ProjectionValue(1, l1_1)
                                1 -> ProjectionValue(2, l1_1)
                                2 -> ProjectionValue(3, l1_1)
                                else -> throw NoWhenBranchMatchedException()
                            }
                        }
                    }
                }
                return x2
            }
            // Renders an annotation as text: '@', the class's canonical name, then the map entries
            // formatted by ANNOTATION_ARGUMENT, joined with ", " inside parentheses. An empty map
            // still gives "()".
            20 -> {
                val c1 = y2 as Class<*>
                val map = o2 as Map<*, *>
                return buildString {
                    append('@')
                    append(c1.canonicalName)
                    map.entries.joinTo(this, ", ", "(", ")", transform = MemberFormatters.ANNOTATION_ARGUMENT)
                }
            }
            // Creates an abstract class declaration named CLASS_NAME in the factory module's
            // container, with Any as its only supertype and capturedB as its storage.
            21 -> {
                val f_ = y2 as BuiltInClassFactory
                val a4 = f_.module
                val l_ = f_.containerProvider(a4) as ContainingDecl
                val collection = listOf(a4.builtIns().anyType())
                val t_ = o2 as Storage
                val n_ = ClassDeclImpl(l_, BuiltInClassFactory.CLASS_NAME, ModalityKind.ABSTRACT, 2, collection, t_)
                // initialize runs before the declaration is returned, with a ClassMemberScope over
                // the same storage, an empty set and null.
                n_.initialize(ClassMemberScope(t_, n_), emptySet<Any>(), null)
                return n_
            }
            // Combines the holder's built-ins module, capturedB's storage and a BuiltInsLambda
            // over the holder into a new customizer.
            22 -> {
                val j_: BuiltInsBase = y2 as JvmBuiltInsHolder
                val g0_ = j_.builtInsModule()
                val t_ = o2 as Storage
                val c_ = BuiltInsLambda(2, j_)
                return BuiltInsCustomizer(g0_, t_, c_)
            }
            // Both cases go to defaultType, which tells them apart by caseId again.
            23, 26 -> {
                return defaultType()
            }
            // Copies every component into a new ResolverComponents with the same values, then
            // builds a new context from it with the original type parameters and defaults source.
            // It returns a new Java class declaration that keeps the old containing declaration
            // and class model and takes capturedB's ClassDecl as its last argument.
            24 -> {
                val i_ = y2 as JavaClassDecl
                val g_ = o2 as ClassDecl
                val o0 = i_.context
                val x2 = o0.components as ResolverComponents
                val a_ = ResolverComponents(
                    x2.storage, x2.classLocator, x2.binaryClassLocator, x2.deserialization, x2.signaturePropagation,
                    x2.errorSink, x2.resolutionCache, x2.valueEvaluator, x2.samResolver, x2.sourceFactory,
                    x2.moduleClassLookup, x2.packagePartSource, x2.loopChecker, x2.module, x2.reflectionTypes,
                    x2.qualifierResolver, x2.extraSupport, x2.enhancementRules, x2.settings, x2.typeChecker,
                    x2.nullabilityState, x2.fallbackEvaluator,
                )
                val d_3 = ResolverContext(a_, o0.typeParameters as TypeParameterLookup, o0.defaultsSource as Lazy<*>)
                return JavaClassDecl(d_3, i_.containingDeclaration(), i_.classModel, g_)
            }
            // Both cases go to qualifierDefaults, which picks the annotation source by caseId.
            27, 28 -> {
                return qualifierDefaults()
            }
            else -> {
                // Any case id not listed above builds a package declaration from the holder's
                // context and the package model.
                val a4 = (y2 as ContextHolder).context
                val z_ = o2 as JavaPackageModel
                return JavaPackageDecl(a4, z_)
            }
        }
    }

    /**
     * Runs the side-effect-only body chosen by caseId and returns nothing. list is declared
     * outside the when only because case 16 fills it.
     */
    fun performAction() {
        var list: FleetList? = null
        when (caseId) {
            2 -> {
                val e0_ = capturedA as TextValue
                val b3 = e0_.selection
                val g2_ = capturedB as SnapshotValue
                // The update is skipped when both the selection and the composition equal the
                // current value's. A change in either one writes the new value.
                if (TextSpan.same(b3, (g2_.value as TextValue).selection)) {
                    val c1 = (g2_.value as TextValue).composition
                    if (e0_.composition == c1) return
                }
                g2_.update(e0_)
            }
            4 -> {
                ScopeHolder.invalidate(capturedA as ScopeHolder, null, null)
            }
            5 -> {
                val b_ = capturedA as ItemVector
                val f0_ = capturedB as ChangeTarget
                // Records every item of the vector in index order, from 0 to size - 1; an empty
                // vector records nothing.
                for (i in 0 until b_.size) (f0_ as ChangeRecorder).record(b_.get(i))
            }
            6 -> {
                val e2 = (capturedA as ObservedScope).reader
                // Runs capturedB as a function under observation by the scope's reader.
                Observation.observe(capturedB as () -> Any?, e2)
            }
            7 -> {
                (capturedA as x_2).x = (capturedB as ValueSource).current()
            }
            8 -> {
                val d_ = capturedA as CachedDrawNode
                val e_ = capturedB as DrawParams
                // The scope's params and draw result are reset before building, so a result left
                // from an earlier pass cannot satisfy the check below. buildCache must set
                // drawResult, or the IllegalStateException is thrown.
                val x2 = d_.cacheScope
                x2.params = e_
                x2.drawResult = null
                d_.buildCache(x2)
                if (x2.drawResult == null) {
                    throw IllegalStateException("DrawResult not defined, did you forget to call onDraw?")
                }
            }
            9 -> {
                (capturedA as LayerNode).drawContent(capturedB as DrawSurface)
            }
            11 -> {
                val x2 = AppScope
                val d_ = (kotlinx.coroutines.internal.r_2.a as MainDispatcher).immediate
                // Launches in AppScope on the main dispatcher's immediate variant.
                Launcher.launch(x2, d_, null, o_2(capturedA as l0_2, capturedB as r0_2, null), 2)
            }
            12 -> {
                val r_ = capturedB as EntryTracker
                // Completes each entry currently held in the tracker's entries value.
                for (p_ in r_.entries.value as Iterable<Entry>) r_.complete(p_)
            }
            13 -> {
                val k_ = capturedA as (Any?) -> Any?
                val dialog: Dialog = capturedB as ConfirmDialog
                // The callback receives the dialog before it is dismissed.
                k_(dialog)
                dialog.dismiss()
            }
            15 -> {
                val k_ = capturedA as (Any?) -> Any?
                val d_ = capturedB as CheckboxDialog
                // The checkbox state is read and passed to the callback before the dialog is
                // dismissed.
                k_(d_.binding.checkBox.isChecked)
                d_.dismiss()
            }
            // Reads the start date, end date and vehicle from the arguments. It uses the typed API
            // from SDK 33 on and a cast getter below it, so a wrong type below 33 gives null
            // rather than an exception.
            16 -> {
                val b_ = Readers.tripArguments
                val bundle = capturedA as Bundle
                // tripArguments.read is called again on the same bundle for each of the three
                // values.
                val bundle1 = b_.read(bundle)
                val time: LocalDateTime? = if (bundle1 != null) {
                    val serializable: Serializable? = if (Build.VERSION.SDK_INT >= 33) {
                        m_2.v(bundle1)
                    } else {
                        bundle1.getSerializable("START_DATE") as? LocalDateTime
                    }
                    serializable as LocalDateTime?
                } else {
                    null
                }
                val bundle2 = b_.read(bundle)
                val time1: LocalDateTime? = if (bundle2 != null) {
                    val serializable: Serializable? = if (Build.VERSION.SDK_INT >= 33) {
                        m_2.w(bundle2)
                    } else {
                        bundle2.getSerializable("END_DATE") as? LocalDateTime
                    }
                    serializable as LocalDateTime?
                } else {
                    null
                }
                val bundle3 = b_.read(bundle)
                if (bundle3 != null) {
                    val parcelable1: Parcelable? = if (Build.VERSION.SDK_INT >= 33) {
                        Bundles.parcelable(bundle3, "VEHICLE", FleetList::class.java) as Parcelable?
                    } else {
                        bundle3.getParcelable<Parcelable>("VEHICLE") as? FleetList
                    }
                    list = parcelable1 as FleetList?
                }
                val fragment = capturedB as TripsHomeFragment
                // If any of the three values is missing, the load is skipped with no error.
                if (time != null && time1 != null && list != null) {
                    fragment.tripsViewModel().loadTrips(time, time1, list)
                }
            }
            else -> {
                // Any other case logs a "bookTestDrive" click only when the button has a context,
                // then starts BookTestDriveActivity with that context.
                val e_ = capturedA as ServicesActivity
                e_.getCallManager()
                val context = (capturedB as AppCompatButton).context
                if (context != null) {
                    Analytics.logEvent(context, "bookTestDrive", "clicked", null)
                }
                e_.startActivity(Intent(context, BookTestDriveActivity::class.java))
            }
        }
    }
}
