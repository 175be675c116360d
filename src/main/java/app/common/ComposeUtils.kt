/*
 * Static helpers for editing pairs in flat arrays, finding a fragment's NavController, building
 * and checking uniform-corner round rects, packing two floats into one Long, testing text for a
 * span type, reading semantics values and reading a typed Parcelable from a Bundle. The helpers
 * share no state. Each result depends only on the arguments, except that findNavController walks
 * the live fragment hierarchy.
 */
package app.common

import android.app.Dialog
import android.os.Bundle
import android.os.Parcelable
import android.text.Spanned
import android.view.View
import android.view.Window
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import android.os.Build

/**
 * The app's own helpers of the merged class; the library members that R8 merged into it (Compose text rendering,
 * Firelog options, font resolvers, shared pools) stand in ComposeUtilsMerged.kt.
 */
abstract class ComposeUtils {


    companion object {
        @JvmStatic
        fun insertPair(arr: Array<Any?>, i: Int, newName: Any?, newValue: Any?): Array<Any?> {
            // The result is two slots longer. Elements before i keep their places, elements from i
            // move right by two, and the pair fills i and i+1. For example, [a,b] with i=2 gives
            // [a,b,name,value]. i must lie in 0..size or copyInto throws.
            val arr1 = arrayOfNulls<Any?>(arr.size + 2)
            arr.copyInto(arr1, 0, 0, i)
            arr.copyInto(arr1, i + 2, i, arr.size)
            arr1[i] = newName
            arr1[i + 1] = newValue
            return arr1
        }

        @JvmStatic
        fun removePair(i: Int, jsonObjectDynamicValues: Array<Any?>): Array<Any?> {
            // Drops the slots i and i+1 and closes the gap. For example, [k1,v1,k2,v2] with i=0
            // gives [k2,v2]. i+2 must not exceed the size.
            val arrDeleteData = arrayOfNulls<Any?>(jsonObjectDynamicValues.size - 2)
            jsonObjectDynamicValues.copyInto(
                arrDeleteData,
                0,
                0,
                i
            ) //copying initial data until the desired i index
            jsonObjectDynamicValues.copyInto(
                arrDeleteData,
                i,
                i + 2,
                jsonObjectDynamicValues.size
            ) //copying remaining data to new array
            return arrDeleteData
        }

        @JvmStatic
        fun removeAt(i: Int, jsonObjectDynamicKeys: Array<Any?>): Array<out Any?> {
            // Drops the single slot i. For example, [a,b,c] with i=1 gives [a,c]. An empty array
            // makes a negative size and throws.
            val arrDeleteData = arrayOfNulls<Any?>(jsonObjectDynamicKeys.size - 1)

            jsonObjectDynamicKeys.copyInto(
                arrDeleteData,
                0,
                0,
                i
            ) //copying initial data until the desired i index
            jsonObjectDynamicKeys.copyInto(
                arrDeleteData,
                i,
                i + 1,
                jsonObjectDynamicKeys.size
            ) //copying remaining data to new array
            return arrDeleteData
        }

        @JvmStatic
        fun findNavController(fragment: Fragment): NavController {
            var findViewById: View? = null
            var findFragment: Fragment? = fragment
            // Goes up one ancestor per pass. At each level the fragment itself is checked, then
            // the primary navigation fragment of its parent FragmentManager.
            while (findFragment != null) {
                if (findFragment is NavHostFragment) {
                    return findFragment.navController
                } else {
                    val primaryNavFragment = findFragment.getParentFragmentManager().primaryNavigationFragment
                    if (primaryNavFragment is NavHostFragment) {
                        return primaryNavFragment.navController
                    }
                }
                findFragment = findFragment.getParentFragment()
            }
            // Reached only when no NavHostFragment was found among the ancestors, so the
            // fragment's own view tree is searched instead.
            val view = fragment.getView()
            if (view != null) {
                return Navigation.findNavController(view)
            } else {
                var dialog: Dialog?
                var window: Window?
                var dialogFragment = if (fragment is DialogFragment) fragment else null
                // A DialogFragment with no view can still reach a NavController through the decor
                // view of its dialog's window.
                if (dialogFragment != null) {
                    dialog = dialogFragment.dialog
                    window = dialog?.window
                    if (window != null) {
                        findViewById = window.decorView
                    }
                }
                if (findViewById != null) {
                    return Navigation.findNavController(findViewById)
                } else {
                    // Thrown when the ancestors, the view and the dialog window all fail to give a
                    // controller.
                    throw IllegalStateException(
                        "Fragment " + fragment + " does not have a NavController set"
                    )
                }
            }
        }

        @JvmStatic
        fun createRoundRect(left:Float,top:Float,right:Float,bottom:Float,radius:CornerRadius):RoundRect
        {
            // The one radius is given to all four corners.
            val corner = CornerRadius(radius.x, radius.y)
            return RoundRect(
                left, top,
                right,
                bottom,
                corner,
                corner,
                corner,
                corner
            )
        }

        @JvmStatic
        fun packFloatPair(x:Float,y:Float):Long
        {
            // Bits of x fill the high 32 bits and bits of y the low 32. The mask stops sign
            // extension: -0f has bits 0x80000000, which would otherwise fill the high word with
            // ones. For example, x=1f and y=2f give 0x3F80000040000000.
            return  (x.toBits().toLong() shl 32) or (y.toBits().toLong() and 0xffffffffL)
        }

        @JvmStatic
        fun hasSpan(text:Spanned,tag:Class<*>):Boolean
        {
            // Starting at -1 lets a transition at offset 0 count. nextSpanTransition returns the
            // limit when no span of that type starts or ends in range, so any earlier offset means
            // a span exists.
            return text.nextSpanTransition(-1, text.length, tag) != text.length
        }

        @JvmStatic
        fun <T> findOrDefault(config: SemanticsConfiguration, key: SemanticsPropertyKey<T>): T?
        {
            // A missing key gives null instead of an exception.
            return config.getOrElseNullable(key) { null }
        }

        @JvmStatic
        fun isUniformCornerRadius(rect:RoundRect):Boolean
       {
           // True only when all eight radius components equal the top-left x. For example, (4,4)
           // on every corner gives true, while a top-left of (4,6) gives false.
           val e = rect.topLeftCornerRadius
           return !(e.x != e.y ||
                   e.x != rect.topRightCornerRadius.x ||
                   e.x != rect.topRightCornerRadius.y ||
                   e.x != rect.bottomRightCornerRadius.x ||
                   e.x != rect.bottomRightCornerRadius.y ||
                   e.x != rect.bottomLeftCornerRadius.x ||
                   e.x != rect.bottomLeftCornerRadius.y)
       }

        @JvmStatic
        fun getParcelableCompat(bundle:Bundle,key:String,clazz:Class<*>):Any?
        {
            // API 33 and later use the typed getter. Older versions read untyped and return null
            // when the stored value is not an instance of clazz.
            return if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) bundle.getParcelable(key,clazz)
            else {
                val parcelable:Parcelable? = bundle.getParcelable(key)
                if (!clazz.isInstance(parcelable)) null
                else parcelable
            }
        }

    }

}
