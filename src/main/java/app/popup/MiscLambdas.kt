/*
 * Bundles many two-argument callbacks in one class: each instance keeps a kind, and invoke casts
 * both arguments to that kind's types and runs its branch. Callers pick a behavior through the
 * companion's shared slots for kinds 0 to 23. Results are Unit for side-effect kinds, Boolean for
 * the equality kinds and Int for the currency comparison.
 */
package app.popup

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.common.ResourceStrings
import app.databinding.HeaderBinding
import app.format.AppUtils
import app.ui.navigation.Navigator
import com.syleno.enduser.data.trips.Trip
import com.syleno.enduser.network.apimodel.NorleTroVehicleModel
import com.syleno.enduser.network.apimodel.GetInhibitStatusAllModel
import com.syleno.mantelematics.R
import velderex.VehicleVM
import java.util.Currency

// Each instance runs the branch selected by its kind.
class MiscLambdas(
    private val kind: Int,
) : (Any?, Any?) -> Any? {

    fun checkListArgs(first: List<*>, second: List<*>) {
        // Both lists are ignored.
    }


    /**
     * Each cast throws ClassCastException on a wrongly typed argument, so a slot must get the pair
     * its branch expects; kinds 0, 1, 7, 14 to 18 and 20 to 23 return Unit without reading either
     * argument.
     */
    override fun invoke(first: Any?, second: Any?): Any? = when (kind) {
        2 -> checkListArgs(
            first as List<*>,
            second as List<*>,
        )
        3 -> checkListArgs(
            first as List<*>,
            second as List<*>,
        )
        4 -> {
            val holder = first as HeaderBinding
            val item = second as VehicleVM
            val vehicle = item.vehicle
            // Without ESG the title is the not-supported resource string with the registration
            // filled in, resolved through the header's resources; with ESG it is the bare
            // registration, such as AB12.
            val text = when {
                !vehicle.hasEsg -> ResourceStrings
                    .fromResource(R.string.esg_vehicle_not_supported, null)
                    .withArgs(vehicle.registration)
                    .getString(holder.root.resources)
                else -> vehicle.registration
            }
            holder.titleView.text = text
            Unit
        }
        5 -> {
            val trip = first as Trip
            val s = second as String
            Unit
        }
        6 -> {
            val view = first as View
            val navigator = second as Navigator?
            when {
                // The terms document opens only when both the navigator and its defaultConfig are
                // non-null; otherwise nothing happens.
                navigator == null -> Unit
                else -> {
                    val opener = navigator.defaultConfig
                    when {
                        opener == null -> Unit
                        else -> opener.openUrl(
                            view.context,
                            "https://apps.vendor.example/documents/Terms_and_Conditions.pdf",
                        )
                    }
                }
            }
            Unit
        }
        7 -> Unit
        8 -> {
            (first as Number).toInt()
            second as NorleTroVehicleModel
            Unit
        }
        9 -> (first as String) == (second as String)
        10 -> {
            (first as Number).toInt()
            second as GetInhibitStatusAllModel
            Unit
        }
        11 -> {
            (first as Number).toInt()
            second as GetInhibitStatusAllModel
            Unit
        }
        12 -> {
            val c1 = first as Currency
            val c2 = second as Currency
            // Lexicographic comparison of the codes gives a negative, zero or positive Int; EUR
            // against USD is negative, so EUR sorts first.
            c1.currencyCode.compareTo(c2.currencyCode)
        }
        13 -> {
            val editable = first as Editable?
            val watcher = second as TextWatcher
            Unit
        }
        // Uses equals, so two nulls count as the same item, while null against a non-null item
        // does not.
        19 -> first == second
        else -> Unit
    }

    /**
     * One shared instance per kind. Kinds without a branch here (the library ones, now in MiscLambdasMerged.kt) give Unit.
     */
    companion object {
        val SLOT_0 = MiscLambdas(0)
        val SLOT_1 = MiscLambdas(1)
        val SLOT_2 = MiscLambdas(2)
        val SLOT_3 = MiscLambdas(3)
        val SLOT_4 = MiscLambdas(4)
        val SLOT_5 = MiscLambdas(5)
        val SLOT_6 = MiscLambdas(6)
        val SLOT_7 = MiscLambdas(7)
        @JvmField
        val SLOT_8 = MiscLambdas(8)
        val SLOT_9 = MiscLambdas(9)
        val SLOT_10 = MiscLambdas(10)
        val SLOT_11 = MiscLambdas(11)
        val SLOT_12 = MiscLambdas(12)
        val SLOT_13 = MiscLambdas(13)
        val SLOT_14 = MiscLambdas(14)
        val SLOT_15 = MiscLambdas(15)
        val SLOT_16 = MiscLambdas(16)
        val SLOT_17 = MiscLambdas(17)
        val SLOT_18 = MiscLambdas(18)
        val SLOT_19 = MiscLambdas(19)
        val SLOT_20 = MiscLambdas(20)
        val SLOT_21 = MiscLambdas(21)
        val SLOT_22 = MiscLambdas(22)
        val SLOT_23 = MiscLambdas(23)

        /** Orders currencies by ISO 4217 code (kind 12). */
        @JvmField
        val CURRENCY_KEY = SLOT_12

        /** Two items are the same when equal (kind 19). */
        @JvmField
        val SAME_ITEMS = SLOT_19
    }
}
