/*
 * A single one-argument function object that picks one of thirty behaviours by caseId (0 to 28,
 * plus the else branch), casting captured and the argument to whatever types that branch expects.
 * The branches fall into a few groups. Some update LiveData-backed selection state, fragment views
 * or a view model's search filter. Others print collections and maps that may contain themselves,
 * or filter reflected methods and members. The rest resolve types, build annotation tables from
 * Java reflection, deserialize classes or erase type parameters. testDescriptor, resolveType and
 * applyState serve several case ids each and switch on caseId again for their own subset. If
 * caseId is paired with the wrong captured or argument type, the first cast throws
 * ClassCastException.
 */
package app.dispatch

import ui.frame.k1_2

import app.format.x_2

import app.format.ListAndNumberHelpers
import androidx.lifecycle.MutableLiveData

import app.common.be_2
import app.common.n9_2
import app.common.r9_2
import app.common.xc_2

import app.common.ae_2
import app.common.b9_2
import app.common.c9_2
import app.common.cc_2
import app.common.d9_2
import app.common.y9_2
import app.common.yb_2
import app.common.zb_2

import ui.core.u0_2

import app.fleet.list.FleetListFragment
import app.fleet.list.GroupListFragment
import app.fleet.list.ListLoaded
import app.fleet.list.ListState
import app.fleet.list.SortList
import app.fleet.list.VehicleListFragment

import app.subscribers.SubscribersFragment

import ck.a1_2
import ck.s0_2
import ck.z0_2

import com.syleno.enduser.data.fleet.FleetUnit
import com.syleno.enduser.ui.screens.unavailable_service.ContactWithPhoneNumberFragment
import com.syleno.enduser.ui.screens.vehicle_detail_selection.VehicleDetailSelectionViewModel
import com.syleno.enduser.ui.screens.vehiclelist.FleetListViewModel
import com.syleno.mantelematics.R

import app.databinding.LinearTextBinding

import fk.e0_2
import fk.y_2

import hk.h0_2
import hk.p0_2

import java.lang.reflect.Method
import java.util.Arrays

import kotlin.jvm.internal.Lambda

import lk.j0_2

import ok.i_2

import ol.h1_2
import ol.i0_2
import ol.j1_2
import ol.z_2

import qk.b0_2

import wj.j_2

import zi.r_2

import zj.a0_2
import zj.f0_2
import zj.g_2
import zj.t0_2
import zj.x0_2

/**
 * One-argument lambda whose behaviour is selected by [caseId]; [captured] is the value it closes over.
 */
class SwitchLambda(@JvmField val caseId: Int, @JvmField val captured: Any?) : Lambda<Any?>(1), Function1<Any?, Any?> {

   /**
    * invoke sends cases 10 and 13 here. Case 10 tests the descriptor itself. Every other caseId
    * ignores the descriptor and checks whether n9_2.d of captured is a key of p0_2.j, so for case
    * 13 the answer is the same for every argument.
    */
   fun testDescriptor(descriptor: zj.d_2): Boolean {
      val captured = this.captured
      return when (caseId) {
         10 -> {
            // Any kind other than DECLARATION returns false before l_3 is called, so its result is
            // only cast to g_2 for declarations.
            if (descriptor.D() == zj.c_2.DECLARATION) {
               val classDescriptor = descriptor.l_3() as g_2
               yj.d_2.j.containsKey(al.d_2.g(classDescriptor))
            } else {
               false
            }
         }
         else -> p0_2.j.containsKey(n9_2.d(captured as s0_2))
      }
   }

   /**
    * invoke sends cases 11, 23 and 24 here. Cases 11 and 23 look the type up through module.k()
    * using captured. Every other id, case 24 included, ignores module and returns captured cast to
    * z_2.
    */
   fun resolveType(module: a0_2): z_2 {
      val captured = this.captured
      return when (caseId) {
         11 -> module.k().h((captured as j_2).v())
         23 -> module.k().r(captured as wj.l_2)
         else -> captured as z_2
      }
   }

   /**
    * invoke sends cases 6 and 7 here. Case 6 feeds groups to the group adapter. Every other id
    * forwards to VehicleListFragment.showItems, whose last argument is false for ListLoaded and
    * true for SortList. Any other state is ignored.
    */
   fun applyState(state: ListState) {
      val captured = this.captured
      when (caseId) {
         6 -> {
            if (state is ListLoaded) {
               val groups = state.groups
               // A loaded state whose groups are null leaves the adapter's current list as it was.
               if (groups != null) {
                  (captured as GroupListFragment).mGroupListAdapter.setList(groups)
               }
            }
         }
         else -> {
            if (state is ListLoaded) {
               (captured as VehicleListFragment).showItems(state.items, state.meta, false)
            } else if (state is SortList) {
               (captured as VehicleListFragment).showItems(state.items, state.meta, true)
            }
         }
      }
   }

   /**
    * Side-effect branches return Unit. Cases 14, 16, 25 and 26 can return null. Every branch
    * trusts its casts, so p1 must match what the caseId expects.
    */
   override fun invoke(p1: Any?): Any? {
      val captured = this.captured
      return when (caseId) {
         0 -> {
            // If d() yields null, the whole case does nothing and returns Unit.
            val state = (p1 as MutableLiveData).d() as SelectionState?
            if (state != null) {
               val pair = captured as Pair<*, *>
               // captured is a pair of (value, level). For example, level 1 with value "B" while
               // groupValue is "A" sets groupValue to "B" and resets subgroupValue and itemValue
               // to "". Sending "A" again leaves the lower levels untouched. A level outside 0 to
               // 4 changes nothing.
               val index = (pair.second as Number).toInt()
               val value = pair.first
               // Changing a higher level clears the levels below it
               when (index) {
                  // Levels 0, 3 and 4 overwrite their own field only and never clear other levels.
                  0 -> state.primaryValue = value as String
                  1 -> {
                     if (state.groupValue != value) {
                        state.groupValue = value as String
                        state.subgroupValue = ""
                        state.itemValue = ""
                     }
                  }
                  2 -> {
                     if (state.subgroupValue != value) {
                        state.subgroupValue = value as String
                        state.itemValue = ""
                     }
                  }
                  3 -> state.itemValue = value as String
                  4 -> state.extraValue = value as String
               }
            }
            Unit
         }
         1 -> {
            val subscribers = p1 as String
            val fragment = captured as SubscribersFragment
            // Fragment.getString needs an attached context and throws IllegalStateException
            // otherwise, so a callback that arrives after the fragment is removed is dropped.
            if (fragment.isAdded) {
               (fragment.binding as LinearTextBinding).subscribersText.text =
                  fragment.getString(R.string.Over_subscribers, ListAndNumberHelpers.formatCount(subscribers))
            }
            Unit
         }
         2 -> {
            // requireActivity throws if the fragment is detached. If no fragment sits in
            // navUnavailableService, or ae_2.g returns null, p() is skipped.
            val fragment = (captured as ContactWithPhoneNumberFragment).requireActivity()
               .supportFragmentManager.findFragmentById(R.id.navUnavailableService)
            if (fragment != null) {
               ae_2.g(fragment)?.p()
            }
            Unit
         }
         3 -> {
            val sequence = p1 as CharSequence
            val model = captured as VehicleDetailSelectionViewModel
            val query = sequence.toString()
            // The query is stored before filtering, so searchQuery always holds the latest text.
            // When fullList has no list, filteredList receives null rather than an empty list.
            model.searchQuery = query
            val filteredList = model.filteredList
            val list = model.fullList.d() as List<*>?
            filteredList.l(if (list != null) model.filterList(list, query) else null)
            Unit
         }
         4 -> {
            // Both null and false do nothing. Only true triggers a reload, and the reload passes
            // false.
            val loaded = p1 as Boolean?
            if (loaded != null) {
               val fragment = captured as FleetListFragment
               if (loaded) {
                  fragment.viewModel().loadFleetListData(false)
               }
            }
            Unit
         }
         5 -> {
            val unit = p1 as FleetUnit
            // Client text wins over vehicle text, and "" is the fallback. For example, client
            // description "" with vehicle description "Van 3" yields "Van 3", and both null yields
            // "".
            var description = ""
            val clientVehicleDescription = unit.clientVehicleDescription
            if (!clientVehicleDescription.isNullOrEmpty()) {
               description = unit.clientVehicleDescription.toString()
            } else {
               val vehicleDescription = unit.vehicleDescription
               if (!vehicleDescription.isNullOrEmpty()) {
                  description = unit.vehicleDescription.toString()
               }
            }
            description
         }
         6 -> {
            applyState(p1 as ListState)
            Unit
         }
         7 -> {
            applyState(p1 as ListState)
            Unit
         }
         // The identity check means a collection that contains itself prints a placeholder instead
         // of recursing. A null element prints as "null".
         8 -> if (p1 === captured) "(this Collection)" else p1.toString()
         9 -> {
            val entry = p1 as Map.Entry<*, *>
            val map = captured
            val builder = StringBuilder()
            val key = entry.key
            // Key and value are checked separately by identity. An entry (map, 5) gives "(this
            // Map)=5" and an entry ("a", map) gives "a=(this Map)".
            val keyPart = builder.append(if (key === map) "(this Map)" else key.toString()).append('=')
            val value = entry.value
            keyPart.append(if (value !== map) value.toString() else "(this Map)").toString()
         }
         10 -> testDescriptor(p1 as zj.d_2)
         11 -> resolveType(p1 as a0_2)
         12 -> {
            val method = p1 as Method
            // Synthetic methods are always rejected. When captured's g() is true, only the
            // zero-argument values and the single-String valueOf are dropped, so an overload such
            // as valueOf(int) is kept. When g() is false, every non-synthetic method passes.
            if (!method.isSynthetic) {
               if ((captured as fk.p_2).g()) {
                  // Skip the compiler-generated enum members values() and valueOf(String)
                  val isEnumMember = when (method.name) {
                     "values" -> method.parameterTypes.isEmpty()
                     "valueOf" -> Arrays.equals(method.parameterTypes, arrayOf<Class<*>>(String::class.java))
                     else -> false
                  }
                  !isEnumMember
               } else {
                  true
               }
            } else {
               false
            }
         }
         13 -> testDescriptor(p1 as zj.d_2)
         14 -> {
            // Collects entries of captured's b whose key equals fqName, or equals fqName.e() when
            // fqName.d() is false. Among those it picks one by yb_2.s name length, and returns
            // null when nothing matches.
            val fqName = p1 as xk.c_2
            val values = (captured as h0_2).b
            val matching = LinkedHashMap<Any?, Any?>()
            for (entry in values.entries) {
               val key = entry.key as xk.c_2
               val matches = fqName == key || (if (fqName.d()) null else fqName.e()) == key
               if (matches) {
                  matching.put(entry.key, entry.value)
               }
            }
            // An empty match map becomes null, so the case returns null without running the length
            // search.
            val map = if (matching.isEmpty()) null else matching
            var result: Any? = null
            if (map != null) {
               // Keep the entry whose yb_2.s(key, fqName) name is shortest, the first one on ties
               val iterator = map.entries.iterator()
               var best: Map.Entry<Any?, Any?>?
               if (!iterator.hasNext()) {
                  best = null
               } else {
                  best = iterator.next()
                  if (iterator.hasNext()) {
                     var length = yb_2.s(best.key as xk.c_2, fqName).b().length
                     do {
                        val candidate = iterator.next()
                        val candidateLength = yb_2.s(candidate.key as xk.c_2, fqName).b().length
                        // The comparison is strict, so on equal lengths the earlier entry stays.
                        // LinkedHashMap keeps the iteration order of b's entries, which makes ties
                        // deterministic.
                        if (length > candidateLength) {
                           best = candidate
                           length = candidateLength
                        }
                     } while (iterator.hasNext())
                  }
               }
               if (best != null) {
                  result = best.value
               }
            }
            result
         }
         15 -> {
            val annotation = p1 as ok.a_2
            val context = captured as kk.c_2
            // Case 15 forwards the annotation, together with the context's x and X fields, to
            // ik.c_2.b and returns its result.
            ik.c_2.b(context.x, annotation, context.X)
         }
         16 -> {
            val typeParameter = p1 as fk.d0_2
            val resolver = captured as kk.e_2
            // Case 16 returns null when the type parameter is not a key in resolver.Y. Otherwise
            // the index is offset by resolver.X: for example, X 2 and index 1 passes 3 to j0_2.
            // The child context carries the owner's annotations through y9_2.k.
            val index = resolver.Y.get(typeParameter) as Int?
            var result: Any? = null
            if (index != null) {
               val context = resolver.x
               val components = context.x as kk.a_2
               val qualifiers = context.X as yi.d_2
               val childContext = o1.d_2(components, resolver, qualifiers)
               val owner = resolver.y
               val annotatedContext = y9_2.k(childContext, owner.annotations)
               result = j0_2(annotatedContext, typeParameter, resolver.X + index, owner)
            }
            result
         }
         17 -> {
            val member = p1 as y_2
            // A member must first pass captured's predicate b. After that, only members declared
            // on an interface can be excluded, and only toString(), hashCode() with an empty g(),
            // or an equals whose parameter classifier is java.lang.Object.
            if ((captured as lk.a_2).b.invoke(member) as Boolean) {
               val declaringClass = (member.b() as Method).declaringClass
               // Interface members that redeclare toString(), equals(Object) or hashCode() are excluded
               val isObjectMethod = if (declaringClass.isInterface) {
                  when (member.c().b()) {
                     "toString" -> member.g().isEmpty()
                     "equals" -> {
                        // If no parameter is found, or its type is not an i_2, the equals member
                        // is treated as an ordinary one and kept.
                        val parameter = r_2.o0(member.g()) as e0_2?
                        val type = parameter?.a as? i_2
                        if (type == null) {
                           false
                        } else {
                           val classifier = (type as fk.r_2).b
                           classifier is ok.g_2 && (classifier as fk.p_2).c().b() == "java.lang.Object"
                        }
                     }
                     "hashCode" -> member.g().isEmpty()
                     else -> false
                  }
               } else {
                  false
               }
               !isObjectMethod
            } else {
               false
            }
         }
         18 -> {
            val scope = captured as lk.i_2
            // Case 18 ignores p1 and builds lk.o_2 from the scope's own fields, passing whether n0
            // is set as a flag.
            lk.o_2(scope.o0, scope, scope.m0, scope.n0 != null, scope.v0)
         }
         19 -> {
            val builder = p1 as pk.o_2
            // Case 19 registers the signature built from "Spliterator" on the builder, passing
            // pk.i_2.b for both remaining arguments.
            val signature = x_2.z("Spliterator")
            builder.c(signature, pk.i_2.b, pk.i_2.b)
            Unit
         }
         20 -> {
            // Indexes u0() at captured's j0, so an out-of-range j0 throws
            // IndexOutOfBoundsException.
            val descriptor = p1 as zj.d_2
            (descriptor.u0()[(captured as z0_2).j0] as a1_2).b()
         }
         21 -> {
            val kotlinClass = p1 as b0_2
            val loader = captured as qk.g_2
            // Case 21 walks the declared methods, constructors and fields of the reflected class
            // a. For methods and constructors it builds a descriptor of the form "(" plus each
            // parameter's fk.c_2.b form plus ")" plus the return form, then reports every member
            // and parameter annotation to the visitor. qk.a_2 receives the maps.
            val annotationsByMember = HashMap<Any?, Any?>()
            val constantsByMember = HashMap<Any?, Any?>()
            val defaultsByMember = HashMap<Any?, Any?>()
            val visitor = qk.e_2(loader, annotationsByMember, constantsByMember)
            val klass = (kotlinClass as ek.c_2).a
            for (method in klass.declaredMethods) {
               val name = xk.f_2.e(method.name)
               val builder = StringBuilder("(")
               for (parameterType in method.parameterTypes) {
                  builder.append(fk.c_2.b(parameterType))
               }
               val desc = builder.append(")").append(fk.c_2.b(method.returnType)).toString()
               val methodVisitor = visitor.a(name, desc)
               for (annotation in method.declaredAnnotations) {
                  val annotationClass = d9_2.k(d9_2.g(annotation))
                  val argumentVisitor = methodVisitor.b(fk.c_2.a(annotationClass), ek.a_2(annotation))
                  if (argumentVisitor != null) {
                     r9_2.c(argumentVisitor, annotation, annotationClass)
                  }
               }
               val parameterAnnotations = method.parameterAnnotations
               for (i in parameterAnnotations.indices) {
                  for (annotation in parameterAnnotations[i]) {
                     val annotationClass = d9_2.k(d9_2.g(annotation))
                     val argumentVisitor = methodVisitor.c(i, fk.c_2.a(annotationClass), ek.a_2(annotation))
                     if (argumentVisitor != null) {
                        r9_2.c(argumentVisitor, annotation, annotationClass)
                     }
                  }
               }
               // Called once per method, and only after all of that method's annotations have been
               // reported.
               methodVisitor.a()
            }
            for (constructor in klass.declaredConstructors) {
               // Constructors share the name xk.h_2.e, and their descriptors always end in "V"
               // instead of a return type.
               val name = xk.h_2.e
               val builder = StringBuilder("(")
               for (parameterType in constructor.parameterTypes) {
                  builder.append(fk.c_2.b(parameterType))
               }
               val desc = builder.append(")V").toString()
               val methodVisitor = visitor.a(name, desc)
               for (annotation in constructor.declaredAnnotations) {
                  val annotationClass = d9_2.k(d9_2.g(annotation))
                  val argumentVisitor = methodVisitor.b(fk.c_2.a(annotationClass), ek.a_2(annotation))
                  if (argumentVisitor != null) {
                     r9_2.c(argumentVisitor, annotation, annotationClass)
                  }
               }
               val parameterAnnotations = constructor.parameterAnnotations
               // An empty parameterAnnotations array skips the loop, which also keeps the offset
               // from being computed against zero arrays.
               if (parameterAnnotations.isNotEmpty()) {
                  // Leading parameters without annotation arrays shift the parameter index
                  val offset = constructor.parameterTypes.size - parameterAnnotations.size
                  for (i in parameterAnnotations.indices) {
                     for (annotation in parameterAnnotations[i]) {
                        val annotationClass = d9_2.k(d9_2.g(annotation))
                        val argumentVisitor = methodVisitor.c(i + offset, fk.c_2.a(annotationClass), ek.a_2(annotation))
                        if (argumentVisitor != null) {
                           r9_2.c(argumentVisitor, annotation, annotationClass)
                        }
                     }
                  }
               }
               // Closes the constructor's visit after its annotations, matching the order used for
               // methods.
               methodVisitor.a()
            }
            for (field in klass.declaredFields) {
               val name = xk.f_2.e(field.name)
               val desc = fk.c_2.b(field.type)
               // Field annotations are gathered into a per-field list through visitor.a.r. The
               // list is stored in visitor.b under the name-and-type signature only when it is
               // non-empty, so fields without annotations add no entry.
               val signature = jd.b_2.k(name.b(), desc)
               val annotations = ArrayList<Any?>()
               for (annotation in field.declaredAnnotations) {
                  val annotationClass = d9_2.k(d9_2.g(annotation))
                  val classId = fk.c_2.a(annotationClass)
                  val source = ek.a_2(annotation)
                  val argumentVisitor = visitor.a.r(classId, source, annotations)
                  if (argumentVisitor != null) {
                     r9_2.c(argumentVisitor, annotation, annotationClass)
                  }
               }
               if (!annotations.isEmpty()) {
                  visitor.b.put(signature, annotations)
               }
            }
            qk.a_2(annotationsByMember, constantsByMember, defaultsByMember)
         }
         // Case 22 appends the argument to captured's collection and returns Unit.
         22 -> {
            (captured as wl.g_2).add(p1)
            Unit
         }
         23 -> resolveType(p1 as a0_2)
         24 -> resolveType(p1 as a0_2)
         25 -> {
            val fqName = p1 as xk.c_2
            val provider = captured as kl.a_2
            // Case 25 returns null when the provider yields no fragment. Otherwise z0 is called
            // with the provider's d before the fragment is returned.
            val fragment = provider.d(fqName)
            var result: Any? = null
            if (fragment != null) {
               fragment.z0(provider.d)
               result = fragment
            }
            result
         }
         26 -> {
            // Case 26 runs in a fixed order. The first factory returning non-null wins. Then ids
            // listed in kl.j_2.c return null. Then class data is taken from the key or from
            // components.d, and a missing result returns null. Each early return leaves invoke
            // directly.
            val key = p1 as kl.i_2
            val deserializer = captured as kl.j_2
            val components = deserializer.a
            val classId = key.a
            for (factory in components.k) {
               val created = (factory as bk.b_2).c(classId)
               if (created != null) {
                  return created
               }
            }
            if (kl.j_2.c.contains(classId)) {
               return null
            }
            val classData = key.b ?: components.d.a(classId) ?: return null
            val nameResolver = classData.a
            val classProto = classData.b
            val metadataVersion = classData.c
            val sourceElement = classData.d
            val outerClassId = classId.g()
            val context: u0_2
            if (outerClassId == null) {
               val packageFqName = classId.h()
               var match: Any? = null
               // The first candidate package fragment is accepted unless it is a kl.p_2 whose s0()
               // name set lacks classId.j(). If no candidate qualifies, the case returns null.
               for (candidate in cc_2.p(components.f, packageFqName)) {
                  val packageFragment = candidate as f0_2
                  if (packageFragment is kl.p_2 && !(packageFragment.s0() as ml.p_2).m().contains(classId.j())) {
                     continue
                  }
                  match = candidate
                  break
               }
               val packageFragment = match as f0_2? ?: return null
               val typeTable = k1_2(classProto.I0)
               context = deserializer.a.a(packageFragment, nameResolver, typeTable, jd.b_2.i(classProto.K0), metadataVersion, null)
            } else {
               // A nested class resolves its outer class first through a recursive call. It
               // returns null when the outer class cannot be resolved or does not list the nested
               // name, and otherwise reuses the outer class's p0 as its context.
               val outerClass = deserializer.a(outerClassId, null) as? ml.j_2 ?: return null
               if (!outerClass.z0().m().contains(classId.j())) {
                  return null
               }
               context = outerClass.p0
            }
            ml.j_2(context, classProto, nameResolver, metadataVersion, sourceElement)
         }
         // Case 27 falls back to t0_2.a whenever captured's l0 is null.
         27 -> (captured as kl.p_2).l0 ?: t0_2.a
         28 -> (captured as ol.y_2).d(p1 as pl.i_2).b()
         else -> {
            // Ids 29 and above, and any other unlisted id, erase a type parameter. A parameter
            // already in the visited set e yields erasure.a(attributes), which stops cycles.
            // Otherwise every parameter reachable from j() gets a projection, and the upper bounds
            // are substituted with those projections.
            val request = p1 as ol.z0_2
            val erasure = captured as ol.a1_2
            val typeParameter = request.a
            val attributes = request.b
            val typeAttributes = attributes as mk.a_2
            val visited = typeAttributes.e
            val erased: z_2
            if (visited != null && visited.contains(typeParameter.a())) {
               erased = erasure.a(attributes)
            } else {
               val defaultType = typeParameter.j()
               val parameters = LinkedHashSet<x0_2>()
               zb_2.g(defaultType, defaultType, parameters, visited)
               val capacity = b9_2.B(zi.o_2.I(parameters))
               // The map's initial capacity is never below 16, even for one or two parameters.
               val projections = LinkedHashMap<Any?, i0_2>(if (capacity < 16) 16 else capacity)
               for (parameter in parameters) {
                  val projection: i0_2
                  if (visited != null && visited.contains(parameter)) {
                     projection = j1_2.m(parameter, attributes)
                  } else {
                     val visitedSoFar = typeAttributes.e
                     // The attributes passed down carry the visited set extended by typeParameter.
                     // A bound that leads back to typeParameter is therefore computed with it
                     // already counted as visited.
                     val bound = erasure.b(
                        parameter,
                        mk.a_2.f(
                           typeAttributes,
                           0,
                           false,
                           if (visitedSoFar != null) zi.c0_2.w(visitedSoFar, typeParameter) else c9_2.l(typeParameter),
                           null,
                           47
                        )
                     )
                     projection = be_2.q(parameter, attributes, erasure, bound)
                  }
                  projections.put(parameter.h(), projection)
               }
               val substitutor = h1_2.e(ol.x0_2(projections, false))
               val upperBounds = typeParameter.upperBounds
               val bounds = erasure.c(substitutor, upperBounds, attributes)
               // With erasure.b.b false, exactly one bound must come back, or require throws
               // IllegalArgumentException. With it true, every bound's E0() is collected and
               // combined by xc_2.E. No bounds at all falls back to erasure.a.
               if (!bounds.isEmpty()) {
                  if (!erasure.b.b) {
                     require(bounds.i() == 1) { "Should only be one computed upper bound if no need to intersect all bounds" }
                     erased = r_2.l0(bounds) as z_2
                  } else {
                     val boundList = r_2.u0(bounds) as Iterable<z_2>
                     val unwrapped = ArrayList<Any?>(zi.o_2.I(boundList))
                     for (bound in boundList) {
                        unwrapped.add(bound.E0())
                     }
                     erased = xc_2.E(unwrapped)
                  }
               } else {
                  erased = erasure.a(attributes)
               }
            }
            erased
         }
      }
   }
}
