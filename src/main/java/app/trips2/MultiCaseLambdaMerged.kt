// LEFT OUT: the decompiled MultiCaseLambda as the shrinker
// merged it: one lambda class for the trips day list's header click (case 0) plus unrelated pieces:
// the car-guard and start-prevention prompts (1, 2), a single-event observer (3) and kotlin-reflect's
// Java class resolution (4-10) and dispatcher cancellation (11, 12, else), under invented names. Kept
// here unchanged for reference; the case the app calls (0, HeaderListener of the trips day view) is in
// MultiCaseLambda.kt. This file is not built.
package app.trips2

import androidx.lifecycle.Observer
import annotations.AnnotationModel
import binary.BinaryClassResult
import builtins.KnownNames
import builtins.TypeChecks
import carwatchtasks.NorleTroTask
import com.syleno.enduser.network.apimodel.NorleTroVehicleModel
import com.syleno.enduser.network.apimodel.GetInhibitStatusAllModel
import com.syleno.enduser.ui.screens.features.trips.tabs.detail.TripsDayHeaderVM
import com.syleno.enduser.ui.screens.product_services.norletro.NorleTroListActivity
import components.ResolverComponents
import coroutines.CoroutineMode
import declarations.ClassDeclaration
import declarations.SourceMarker
import descriptors.SimpleFunctionModel
import descriptors.SyntheticEnumEntryClass
import deserialized.DeserializedClass
import deserialized.LazyAnnotations
import enumentries.EnumEntryDescriptors
import errorhandling.ErrorHandler
import events.SingleEvent
import header.HeaderKind
import app.obbelor.ObbelorVehicleListFragment
import javaannotations.ExternalAnnotation
import javalazy.BoundLambda
import javalazy.ClassLookupRequest
import javalazy.JavaAnnotation
import javalazy.JavaBackedClassDescriptor
import javalazy.JavaClassMembers
import javalazy.JavaPackageMembers
import javalazy.LookupFound
import javalazy.LookupNotFound
import javalazy.LookupSynthetic
import javalazy.MemberScopeLambda
import javamodel.JavaClassModel
import javaresolve.ApplicabilityType
import javaresolve.ClassRequest
import kotlin.NoWhenBranchMatchedException
import kotlin.jvm.internal.Lambda
import launching.Launcher
import lookup.ClassIdLookup
import mainthread.LooperDispatcher
import metadata.JvmVersionInfo
import naming.ClassIdentifier
import naming.SimpleName
import prompts.PromptAction
import prompts.PromptResult
import proto.EnumEntryProto
import qualifiers.PredefinedQualifiers
import qualifiers.TypeQualifiers
import qualifiers.TypeWithQualifiers
import reflectmodel.ReflectClassModel
import reflectmodel.ReflectFieldModel
import resolution.ResolverContext
import runtime.RuntimeBinaryClass
import runtime.RuntimeBinaryClassFinder
import runtimeclasses.RuntimeBinaryClassFactory
import signatures.SignatureParts
import app.util2.SharedRegistry
import storage.ComputedValue
import storage.LockedLazyValue
import storage.LockingStorage
import support.ClassLoading
import support.ClassLookupResult
import support.Helpers
import synthetic.GeneratedParts
import types.KotlinTypeModel
import types.TypeProjectionModel
import typesystem.TypeArgumentHandle
import typesystem.TypeContext
import viewmodels.ViewModelScopes

/**
 * Shared implementation of several one-argument callbacks; [caseId] selects which one runs
 * against the captured [receiver] and [extra].
 */
class MultiCaseLambdaMerged(val receiver: Any?, val caseId: Int, val extra: Any?) : Lambda<Any?>(1), (Any?) -> Any? {

    /** Looks up a class declared inside the owner by its simple name. */
    fun resolveClass(name: SimpleName): ClassDeclaration? {
        var result: ClassDeclaration? = null
        when (caseId) {
            // Case 5 reads receiver as Java class members and extra as a resolver context, and
            // checks three sources in a fixed order: declared nested class names, then generated
            // nested class names, then enum entries. The first source that lists the name decides
            // the result, even when that source then yields nothing.
            5 -> {
                val members = receiver as JavaClassMembers
                // nestedClassNames is invoked and its result treated as a set; a name found here
                // means a nested class is searched for and the other two sources are never
                // consulted.
                val contains = (members.nestedClassNames.invoke() as Set<*>).contains(name)
                val owner = members.owner
                if (contains) {
                    val context = extra as ResolverContext
                    val finder = (context.components as ResolverComponents).finder
                    // The `!!` requires the owner to have a class id; an owner without one throws
                    // NullPointerException before any search.
                    val classId = ClassIdLookup.classIdOf(owner)!!
                    val nestedId = classId.nested(name)
                    val classModel = members.classModel
                    // A null answer from the finder leaves result null although the name was
                    // listed, because the generated and enum-entry branches are skipped by the
                    // if/else chain.
                    val found = finder.findClass(ClassRequest(nestedId, classModel, 2))
                    if (found != null) {
                        result = JavaBackedClassDescriptor(context, owner, found, null)
                    }
                } else if ((members.generatedNestedClassNames.invoke() as Set<*>).contains(name)) {
                    val context = extra as ResolverContext
                    // The generator appends into the list passed to it as this, so the list holds
                    // every class it produced for this name.
                    val generated = buildList<ClassDeclaration> {
                        ((context.components as ResolverComponents).syntheticParts as GeneratedParts)
                            .generateNestedClass(context, owner, name, this)
                    }
                    val size = generated.size
                    // Zero generated classes leaves result null, exactly one is returned, and two
                    // or more throw IllegalStateException listing them.
                    if (size != 0) {
                        if (size != 1) {
                            throw IllegalStateException("Multiple classes with same name are generated: $generated")
                        }
                        result = generated.single()
                    }
                } else {
                    // Enum entries come from a map keyed by name; a name with no entry gives a
                    // null field and the method returns null.
                    val field = (members.enumEntries.invoke() as Map<*, *>)[name] as ReflectFieldModel?
                    if (field != null) {
                        val context = extra as ResolverContext
                        val storage = context.storageManager()
                        val memberNames = MemberScopeLambda(members, 2)
                        // The context's storage must be a LockingStorage here; any other storage
                        // type throws ClassCastException when the lazy member names are built.
                        val lockingStorage = storage as LockingStorage
                        val lazyNames = LockedLazyValue(lockingStorage, memberNames)
                        // The synthetic entry class gets the owner, the name, the lazily built
                        // member names, the field's annotations and a source element from the
                        // context's source factory.
                        result = SyntheticEnumEntryClass.create(
                            context.storageManager(),
                            members.owner,
                            name,
                            lazyNames,
                            Helpers.annotationsOf(context, field),
                            ((context.components as ResolverComponents).sourceFactory as SharedRegistry).sourceOf(field)
                        )
                    }
                }
            }
            else -> {
                // Every caseId other than 5 takes this path; in practice that is case 10 from
                // invoke. receiver is read as deserialized enum-entry descriptors and extra as the
                // owning deserialized class.
                val descriptors = receiver as EnumEntryDescriptors
                // A name with no enum-entry proto leaves result null.
                val proto = (descriptors.entryProtos as Map<*, *>)[name] as EnumEntryProto?
                if (proto != null) {
                    val owner = extra as DeserializedClass
                    // Unlike case 5, the source is SourceMarker.NONE and annotations are built
                    // lazily from the proto through BoundLambda.
                    result = SyntheticEnumEntryClass.create(
                        owner.context.storageManager(),
                        owner,
                        name,
                        descriptors.memberNames as ComputedValue,
                        LazyAnnotations(owner.context.storageManager(), BoundLambda(owner, 2, proto)),
                        SourceMarker.NONE
                    )
                }
            }
        }
        return result
    }

    /**
     * Dispatches on caseId; what p1, receiver and extra hold depends on the case, and a value of
     * the wrong type throws ClassCastException at the cast.
     */
    override operator fun invoke(p1: Any?): Any? {
        // Cases run only for their effect return Unit, so callers typed as returning Unit get a
        // value.
        val unit = Unit
        when (caseId) {
            0 -> {
                // Case 0: p1 is a row position in the trips day adapter; a position outside the
                // current list throws IndexOutOfBoundsException.
                val position = (p1 as Number).toInt()
                val tripEvent = (receiver as TripsDayAdapter).differ.currentList[position]
                // Only header rows reach the callback, which gets the position, the header and
                // DAY_BTN_FULL_DAY; a click on any other row does nothing.
                if (tripEvent != null && tripEvent is TripsDayHeaderVM) {
                    (extra as (Int, Any, DayButtonType) -> Any?)
                            .invoke(position, tripEvent, DayButtonType.DAY_BTN_FULL_DAY)
                }
                return unit
            }
            // Case 1 runs after the car-guard prompt answers; the PromptResult is cast but not
            // read, so any answer reaches this code.
            1 -> {
                p1 as PromptResult
                val activity = receiver as NorleTroListActivity
                val model = activity.vehiclesViewModel
                val vehicle = extra as NorleTroVehicleModel
                val vehReg = vehicle.outVehicleId
                val zero: Int? = 0
                // The flag is the opposite of the current state, compared ignoring case: "OFF" or
                // "off" gives 1, any other value gives 0.
                val activeFlag: Int? = if (vehicle.carGuardState.equals("OFF", false)) 1 else 0
                model.selectedVehicleId.k(vehReg)
                // The task runs in the view model's scope under an ErrorHandler and gets the
                // vehicle id, a zero and the computed flag.
                Launcher.launch(
                        ViewModelScopes.scopeOf(model),
                        ErrorHandler(true, model, true, 16),
                        CoroutineMode.DEFAULT,
                        NorleTroTask(true, model, null, model, vehReg, zero, activeFlag)
                )
                return unit
            }
            // Case 2 calls setInhibit with false for the vehicle in extra; a null vehicle id is
            // sent as 0.
            2 -> {
                p1 as PromptAction
                val screen = receiver as ObbelorVehicleListFragment
                val vehicleId = (extra as GetInhibitStatusAllModel).outVehicleId
                screen.setInhibit(
                        if (vehicleId != null) {
                            vehicleId
                        } else 0,
                        false
                )
                return unit
            }
            3 -> {
                // compareAndSet lets only the first call after the event is set deliver it: with
                // the flag true, the first call flips it to false and notifies the observer, and a
                // second call sees false and drops the value.
                if ((receiver as SingleEvent<*>).pending.compareAndSet(true, false)) {
                    (extra as Observer<Any?>).onChanged(p1)
                }
                return unit
            }
            // Case 4: p1 is an accessor name. If the captured function already has that name, the
            // result is a list of just that function.
            4 -> {
                val accessorName = p1 as SimpleName
                val function = receiver as SimpleFunctionModel
                val collection: Collection<*>
                if (function.name == accessorName) {
                    collection = listOf(function)
                } else {
                    val members = extra as JavaClassMembers
                    val list = JavaClassMembers.supertypeMethods(members, accessorName)
                    // Otherwise the class's own methods of that name come first, followed by the
                    // supertypes' methods, because `+` appends the second list.
                    collection = JavaClassMembers.ownMethods(members, accessorName) + list
                }
                return collection
            }
            // Cases 5 and 10 both call resolveClass, which branches on caseId again, so 10 takes
            // the deserialized enum-entry path.
            5 -> {
                return resolveClass(p1 as SimpleName)
            }
            6 -> {
                // Case 6: a package-level class lookup; the class id joins the package's fqName
                // with the requested name.
                val request = p1 as ClassLookupRequest
                val members = receiver as JavaPackageMembers
                val packageName = members.packageFragment.fqName
                val name = request.name
                val classId = ClassIdentifier(packageName, name)
                val context = members.context
                var classModel: JavaClassModel? = request.classModel
                val found: BinaryClassResult?
                if (classModel != null) {
                    val finder = ((extra as ResolverContext).components as ResolverComponents).binaryClassFinder
                            as RuntimeBinaryClassFinder
                    val fqName = (classModel as ReflectClassModel).fqName().asText()
                    // A class that doesn't load leaves found null, and the lookup falls through to
                    // the Java model further down.
                    val loaded = ClassLoading.tryLoad(finder.classLoader, fqName)
                    if (loaded != null) {
                        val binaryClass = RuntimeBinaryClassFactory.create(loaded)
                        found = if (binaryClass != null) BinaryClassResult(binaryClass) else null
                    } else {
                        found = null
                    }
                } else {
                    val finder = ((extra as ResolverContext).components as ResolverComponents).binaryClassFinder
                    found = (finder as RuntimeBinaryClassFinder).findBinaryClass(classId, JvmVersionInfo.CURRENT)
                }
                val binaryClass = found?.binaryClass
                val binaryClassId = if (binaryClass != null) (binaryClass as RuntimeBinaryClass).classId() else null
                var result: Any? = null
                // Nested and local binary classes are not looked up at package level.
                if (binaryClassId == null || !binaryClassId.isNested() && !binaryClassId.isLocal) {
                    var lookup: ClassLookupResult = LookupNotFound
                    if (binaryClass != null) {
                        val runtimeClass = binaryClass as RuntimeBinaryClass
                        // Only a binary class whose header kind is CLASS is deserialized; any
                        // other kind counts as synthetic, and the method returns null for it.
                        if ((runtimeClass.header.kind as HeaderKind) == HeaderKind.CLASS) {
                            val resolver = (context.components as ResolverComponents).deserializedResolver
                            val classData = resolver.readClassData(binaryClass)
                            // Missing class data, or a failed deserialization, keeps the lookup as
                            // not found.
                            val descriptor = if (classData == null) {
                                null
                            } else {
                                resolver.parts().classDeserializer.deserialize(runtimeClass.classId(), classData)
                            }
                            if (descriptor != null) {
                                lookup = LookupFound(descriptor)
                            }
                        } else {
                            lookup = LookupSynthetic
                        }
                    }
                    // A found descriptor is returned, a synthetic result returns null, and a
                    // not-found result falls back to the Java class model.
                    if (lookup is LookupFound) {
                        result = lookup.descriptor
                    } else if (lookup !is LookupSynthetic) {
                        if (lookup !is LookupNotFound) {
                            // Any lookup result other than these three kinds throws
                            // NoWhenBranchMatchedException.
                            throw NoWhenBranchMatchedException()
                        }
                        // With no class model from the request, the finder is asked again by class
                        // id.
                        if (classModel == null) {
                            classModel = ((extra as ResolverContext).components as ResolverComponents).finder
                                    .findClass(ClassRequest(classId, null, 4))
                        }
                        val fqName = if (classModel != null) (classModel as ReflectClassModel).fqName() else null
                        // The Java class is kept only when its parent name is this package: for
                        // package a.b, a class a.b.C matches, while a.b.C.D has parent a.b.C and
                        // gives null.
                        if (fqName != null && !fqName.isRoot()) {
                            val parentName = fqName.parent()
                            val fragment = members.packageFragment
                            if (parentName == fragment.fqName) {
                                result = JavaBackedClassDescriptor(extra as ResolverContext, fragment, classModel, null)
                            }
                        }
                    }
                }
                return result
            }
            // Case 7 picks qualifiers for the type at position p1: a predefined entry wins,
            // otherwise the array in extra is used.
            7 -> {
                val index = (p1 as Number).toInt()
                val predefined = receiver as PredefinedQualifiers?
                if (predefined != null) {
                    val map = predefined.map
                    if (map != null) {
                        val qualifiers = (map as Map<*, *>)[index] as TypeQualifiers?
                        if (qualifiers != null) {
                            return qualifiers
                        }
                    }
                }
                val all = extra as Array<TypeQualifiers>
                // An index outside the array gives TypeQualifiers.NONE; with three entries, both 3
                // and -1 give NONE.
                return if (index >= 0 && index <= all.lastIndex) all[index] else TypeQualifiers.NONE
            }
            // Case 8 returns whether an annotation applies to the type in extra.
            8 -> {
                val annotation = p1 as AnnotationModel
                val parts = receiver as SignatureParts
                val type = (extra as TypeWithQualifiers).type
                if (annotation is ExternalAnnotation) {
                    annotation.isExternal()
                }
                if (annotation is JavaAnnotation) {
                    // A Java annotation returns true when it is freshly supported or when the
                    // signature's applicability is type-parameter bounds, whatever the type.
                    if (annotation.freshlySupported ||
                            (parts.applicabilityType as ApplicabilityType) == ApplicabilityType.TYPE_PARAMETER_BOUNDS) {
                        return true
                    }
                }
                // A missing or non-array type gives false.
                if (type == null || !TypeChecks.isArrayType(type as KotlinTypeModel)) {
                    return false
                }
                val resolver = parts.qualifierResolver()
                val target = resolver.argumentOf(annotation, KnownNames.targetAnnotation)
                // For array types, the annotation applies only when its Target argument lists the
                // enum entry TYPE.
                return target != null && (resolver.enumEntryNames(target, false) as List<*>).any { it == "TYPE" }
            }
            // Case 9 builds the qualified argument types of the type in p1, one per type
            // parameter.
            9 -> {
                val qualified = p1 as TypeWithQualifiers
                val parts = receiver as SignatureParts
                val type = qualified.type
                // With skipRawArguments set, a type that is flexible and raw yields null instead
                // of arguments.
                if (parts.skipRawArguments) {
                    var raw: Any? = null
                    if (type != null) {
                        val context = extra as TypeContext
                        val flexible = context.asFlexible(type)
                        if (flexible != null) {
                            raw = context.asRaw(flexible)
                        }
                    }
                    if (raw != null) {
                        return null
                    }
                }
                if (type == null) {
                    return null
                }
                val context = extra as TypeContext
                // A type without a constructor, or a constructor without parameters, also yields
                // null.
                val constructor = context.constructorOf(type) ?: return null
                val parameters = context.parametersOf(constructor) ?: return null
                // zip pairs parameters with arguments and stops at the shorter list. A star
                // projection gets a null type and the outer default qualifiers; any other argument
                // merges those defaults with its own annotations.
                return (parameters as Iterable<*>).zip(context.argumentsOf(type) as Iterable<*>) { parameter, argument ->
                    val projection = argument as TypeProjectionModel
                    val parameterHandle = parameter as TypeArgumentHandle
                    val defaults = qualified.defaultQualifiers
                    if (context.isStar(projection)) {
                        TypeWithQualifiers(null, defaults, parameterHandle)
                    } else {
                        val argumentType = context.typeOf(projection)
                        TypeWithQualifiers(
                                argumentType,
                                parts.qualifierResolver().mergeDefaults(defaults, argumentType.annotations),
                                parameterHandle
                        )
                    }
                }
            }
            10 -> return resolveClass(p1 as SimpleName)
            // Cases 11, 12 and any other id cast p1 to Throwable? for invoke(Throwable?) and
            // return Unit; a p1 of any other type throws ClassCastException.
            11 -> {
                invoke(p1 as Throwable?)
                return unit
            }
            12 -> {
                invoke(p1 as Throwable?)
                return unit
            }
            else -> {
                invoke(p1 as Throwable?)
                return unit
            }
        }
    }

    /**
     * The error argument is not read; caseId alone chooses the effect.
     */
    fun invoke(error: Throwable?) {
        when (caseId) {
            // Case 11 removes the runnable in extra from the dispatcher's handler, so a block that
            // is posted but not yet run never runs.
            11 -> {
                (receiver as LooperDispatcher).handler.removeCallbacks(extra as Runnable?)
            }
            // Case 12 passes a field of extra, while the other ids pass extra itself, to the same
            // call on receiver.
            12 -> {
                (receiver as kotlinx.coroutines.sync.g_2).c((extra as kotlinx.coroutines.sync.c_2).Y)
            }
            else -> {
                (receiver as kotlinx.coroutines.sync.g_2).c(extra)
            }
        }
    }
}
