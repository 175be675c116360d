/*
 * Packs many one-argument functions into one class, with invoke choosing the behaviour by the id
 * fixed at construction. Callers use the shared companion instances, whose ids run from 0 to 22;
 * any other id makes invoke return null. The helpers capitalize, renderParameterType, className
 * and typeOf hold the bodies that several ids share.
 */
package functional

import coroutines.CoroutineHandler
import coroutines.CoroutineJob
import descriptors.FunctionInfo
import descriptors.ParameterInfo
import descriptors.PropertyInfo
import naming.ClassNames
import parameters.TypedParameter
import reflection.ClassMapping
import reflection.ReflectedClass
import reflection.ReflectedContainer
import reflection.SignatureMapping
import reflection.TypeRendering
import rendering.TextRenderer
import sequencing.ElementSource
import types.TypeFactory
import java.lang.reflect.Method
import java.util.Arrays
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

/**
 * One-argument function whose behaviour is selected by [id]; the shared instances
 * are kept in the companion object.
 */
class LambdaFunction(val id: Int) : (Any?) -> Any? {

    /** Upper-cases the first character using the default locale. */
    fun capitalize(s: String): CharSequence =
        s.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }

    /**
     * Casts to TypedParameter first, so any other ParameterInfo throws ClassCastException.
     */
    fun renderParameterType(parameter: ParameterInfo): CharSequence =
        TypeRendering.renderType((parameter as TypedParameter).type())

    fun className(c: Class<*>): String = ClassNames.nameOf(c)

    /** Builds the type of [c]; only [NON_NULL_TYPE] produces a non-nullable one. */
    fun typeOf(c: Class<*>) = when (id) {
        // Id 3 passes false as the second argument and every other id passes true. Invoke sends
        // only ids 3 and 5 here.
        3 -> TypeFactory.create(ClassMapping.toKotlinClass(c), false)
        else -> TypeFactory.create(ClassMapping.toKotlinClass(c), true)
    }

    /**
     * Each id casts the argument to its own expected type, so the wrong kind throws
     * ClassCastException; ids 0 and 4 ignore the argument. Ids 1 and 2, 9 and 14, 12 and 13, and
     * 17 and 22 each give the same result.
     */
    override fun invoke(o: Any?): Any? = when (id) {
        0 -> Unit
        // For example "abc" becomes "Abc", while "Abc" and "1abc" come back unchanged because
        // their first character isn't lower case.
        1 -> capitalize(o as String)
        2 -> capitalize(o as String)
        3 -> typeOf(o as Class<*>)
        // Each call builds a new, empty map.
        4 -> ConcurrentHashMap<Any, Any>()
        5 -> typeOf(o as Class<*>)
        6 -> ReflectedClass(o as Class<*>)
        7 -> ReflectedContainer(o as Class<*>)
        8 -> ClassNames.nameOf((o as Method).returnType)
        9 -> className(o as Class<*>)
        10 -> {
            val descriptor = o as FunctionInfo
            // Joins the standard text rendering and the mapped signature with " | ".
            TextRenderer.standard.render(descriptor) + " | " + SignatureMapping.mapFunction(descriptor).asString()
        }
        11 -> {
            val descriptor = o as PropertyInfo
            TextRenderer.standard.render(descriptor) + " | " + SignatureMapping.mapProperty(descriptor).asString()
        }
        12 -> renderParameterType(o as ParameterInfo)
        13 -> renderParameterType(o as ParameterInfo)
        14 -> className(o as Class<*>)
        15 -> {
            val entry = o as Map.Entry<*, *>
            val key = entry.key as String
            val value = entry.value
            // Primitive and object arrays go through Arrays.toString so their elements print. For
            // example, key "a" with an IntArray of 1 and 2 gives "a=[1, 2]". A null value throws
            // at the !! and a non-String key fails the cast.
            val s = when (value) {
                is BooleanArray -> Arrays.toString(value)
                is CharArray -> Arrays.toString(value)
                is ByteArray -> Arrays.toString(value)
                is ShortArray -> Arrays.toString(value)
                is IntArray -> Arrays.toString(value)
                is FloatArray -> Arrays.toString(value)
                is LongArray -> Arrays.toString(value)
                is DoubleArray -> Arrays.toString(value)
                is Array<*> -> Arrays.toString(value)
                else -> value!!.toString()
            }
            "$key=$s"
        }
        16 -> (o as ElementSource).iterator()
        17 -> o
        18 -> o == null
        19 -> o as String
        // These are safe casts, so an argument of another type yields null instead of throwing.
        20 -> o as? CoroutineHandler
        21 -> o as? CoroutineJob
        22 -> o
        else -> null
    }

    companion object {
        @JvmField val IGNORE_VIEW = LambdaFunction(0)
        @JvmField val CAPITALIZE = LambdaFunction(1)
        @JvmField val TITLE_CASE = LambdaFunction(2)
        @JvmField val NON_NULL_TYPE = LambdaFunction(3)
        @JvmField val CONCURRENT_MAP = LambdaFunction(4)
        @JvmField val NULLABLE_TYPE = LambdaFunction(5)
        @JvmField val REFLECTED_CLASS = LambdaFunction(6)
        @JvmField val REFLECTED_CONTAINER = LambdaFunction(7)
        @JvmField val RETURN_TYPE_NAME = LambdaFunction(8)
        @JvmField val CLASS_NAME = LambdaFunction(9)
        @JvmField val FUNCTION_SIGNATURE = LambdaFunction(10)
        @JvmField val PROPERTY_SIGNATURE = LambdaFunction(11)
        @JvmField val PARAMETER_TYPE = LambdaFunction(12)
        @JvmField val VALUE_PARAMETER_TYPE = LambdaFunction(13)
        @JvmField val PARAMETER_CLASS_NAME = LambdaFunction(14)
        @JvmField val ENTRY_TO_STRING = LambdaFunction(15)
        @JvmField val TO_ITERATOR = LambdaFunction(16)
        @JvmField val IDENTITY = LambdaFunction(17)
        @JvmField val IS_NULL = LambdaFunction(18)
        @JvmField val LINE = LambdaFunction(19)
        @JvmField val AS_HANDLER = LambdaFunction(20)
        @JvmField val AS_JOB = LambdaFunction(21)
        @JvmField val SELF = LambdaFunction(22)
    }
}
