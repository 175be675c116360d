/*
 * Packs thirty one-argument functions into one class: each companion instance fixes an index, and
 * invoke switches on it to run the matching branch against the untyped argument. Branches cover
 * parent and tag lookups, predicates, fleet-unit sort keys, a reveal animation, a preferences
 * clear, and consumers that only cast their argument. A null or wrongly typed argument throws, and
 * any index outside 0 to 28 falls to the InfoDialog branch.
 */
package app.fleet.ui

import android.content.SharedPreferences
import android.graphics.Canvas
import android.location.Location
import android.view.View
import android.view.ViewAnimationUtils

import androidx.activity.OnBackPressedCallback
import androidx.savedstate.SavedStateRegistryOwner

import app.barcode.BarcodeScanDialog
import app.bindings.ViewBindingAdapters
import app.bridge.PeriodicSpec
import app.dialog.selection.SelectionItem
import infodialog.InfoDialog
import permissions.LocationPermissionResult
import app.ixvevia.AnimatorCallbacks

import com.syleno.enduser.data.fleet.FleetList
import com.syleno.enduser.data.fleet.FleetUnit
import com.syleno.enduser.data.obrovan.VehicleObroVanItem
import com.syleno.enduser.network.apimodel.ActivityFeedResponse
import com.syleno.mantelematics.R

import ct.uicomponents.ImageState

import kotlin.jvm.internal.Lambda
import kotlin.math.hypot

// Shared implementation of several single-argument lambdas, selected by index.
class FleetLambdas(val index: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Each entry is a stateless singleton; some share identical branches, such as 11 and 12, or
     * 15, 17, 18 and 20.
     */
    companion object {
        val parentViewFinder = FleetLambdas(0)

        val savedStateOwnerFinder = FleetLambdas(1)

        val periodLabeler = FleetLambdas(2)

        val ignoreResult = FleetLambdas(3)

        val clearEditorAction = FleetLambdas(4)

        val throwableIgnorer = FleetLambdas(5)

        val dismissCallbackAction = FleetLambdas(6)

        val dialogDismissAction = FleetLambdas(7)

        val backPressCallbackAction = FleetLambdas(8)

        val archivedFilter = FleetLambdas(9)

        val revealAnimationAction = FleetLambdas(10)

        val hidesTripsPredicate = FleetLambdas(11)

        val hidesTripsAltPredicate = FleetLambdas(12)

        val stringCallbackAction = FleetLambdas(13)

        val vehicleModelAction = FleetLambdas(14)

        val noSignalSortKey = FleetLambdas(15)

        val vehicleNameSortKey = FleetLambdas(16)

        val noSignalSortKeyAlt = FleetLambdas(17)

        val noSignalFlagSortKey = FleetLambdas(18)

        val registrationSortKey = FleetLambdas(19)

        val noSignalStatusSortKey = FleetLambdas(20)

        val vehicleNameLastSortKey = FleetLambdas(21)

        val canvasDrawAction = FleetLambdas(22)

        val locationAction = FleetLambdas(23)

        val locationPermissionAction = FleetLambdas(24)

        val rootViewFilter = FleetLambdas(25)

        val rootViewFilterAlt = FleetLambdas(26)

        val rootViewFilterSecond = FleetLambdas(27)

        val rootViewFilterThird = FleetLambdas(28)

        val infoDialogAction = FleetLambdas(29)
    }

    override fun invoke(p1: Any?): Any? {
        when (index) {
            // Null when there is no parent or it is not a View, as for a window's root view.
            0 -> return (p1 as View).parent as? View

            // Null unless an owner was stored under this id on this view itself; ancestors are not
            // searched.
            1 -> return (p1 as View).getTag(R.id.view_tree_saved_state_registry_owner) as? SavedStateRegistryOwner

            2 -> return if ((p1 as PeriodicSpec).isPeriodic) "Periodic" else "OneTime"

            // Branches like this only check the argument's type and return Unit, acting as
            // do-nothing callbacks.
            3 -> {
                p1 as Boolean
                return Unit
            }

            // Only marks the editor's values for removal; the caller must still commit or apply
            // for the clear to take effect.
            4 -> {
                (p1 as SharedPreferences.Editor).clear()
                return Unit
            }

            5 -> {
                p1 as Throwable
                return Unit
            }

            6 -> {
                p1 as BarcodeScanDialog
                return Unit
            }

            7 -> {
                p1 as SelectionItem
                return Unit
            }

            8 -> {
                p1 as OnBackPressedCallback
                return Unit
            }

            // Keeps feed items whose isArchived is 0; any other value counts as archived.
            9 -> return (p1 as ActivityFeedResponse).isArchived == 0

            10 -> {
                // Expects the view to reveal at position 0 and an ImageState at position 1.
                val items = p1 as List<*>

                val rootView = items[0] as View

                // Skipped for detached views, where a reveal animator cannot start; the image
                // reset below runs either way.
                if (rootView.isAttachedToWindow) {
                    // Grows a circle from the view centre, radius 0 to the diagonal: a 300 by 400
                    // view reveals from (150, 200) out to radius 500, over 750 milliseconds.
                    val animator = ViewAnimationUtils.createCircularReveal(
                        rootView,
                        rootView.width / 2,
                        rootView.height / 2,
                        0f,
                        hypot(rootView.width.toDouble(), rootView.height.toDouble()).toFloat(),
                    )
                    animator.duration = 750

                    animator.addListener(AnimatorCallbacks(1, null))

                    animator.start()
                }

                // Passes null to the container, loading view and image view adapters of the image
                // layout binding.
                val gmImageLayoutBinding = (items[1] as ImageState).binding
                ViewBindingAdapters.bindContent(gmImageLayoutBinding.container, null)
                ViewBindingAdapters.bindContent(gmImageLayoutBinding.loadingView, null)
                ViewBindingAdapters.bindImage(gmImageLayoutBinding.imageView, null)
                return Unit
            }

            // Matches only when hide_trips is exactly true; null counts as not hidden.
            11 -> return (p1 as FleetList).hide_trips == true

            12 -> return (p1 as FleetList).hide_trips == true

            13 -> {
                p1 as String
                return Unit
            }

            14 -> {
                p1 as VehicleObroVanItem
                return Unit
            }

            // As sort keys, Booleans order false before true, so units with signal come first in
            // ascending order.
            15 -> return (p1 as FleetUnit).isNoSignal

            16 -> return (p1 as FleetUnit).vehicle_name

            17 -> return (p1 as FleetUnit).isNoSignal

            18 -> return (p1 as FleetUnit).isNoSignal

            // Yields the registration, or false when asFleetList or its registration is null.
            19 -> return (p1 as FleetUnit).asFleetList()?.registration ?: false

            20 -> return (p1 as FleetUnit).isNoSignal

            21 -> return (p1 as FleetUnit).vehicle_name

            22 -> {
                p1 as Canvas
                return Unit
            }

            23 -> {
                p1 as Location
                return Unit
            }

            24 -> {
                p1 as LocationPermissionResult
                return Unit
            }

            // Excludes views tagged UIApiState_ROOT_TAG; untagged views pass.
            25 -> return (p1 as View).tag != "UIApiState_ROOT_TAG"

            26 -> return (p1 as View).tag != "UIApiState_ROOT_TAG"

            27 -> return (p1 as View).tag != "UIApiState_ROOT_TAG"

            28 -> return (p1 as View).tag != "UIApiState_ROOT_TAG"

            else -> {
                p1 as InfoDialog
                return Unit
            }
        }
    }
}
