/*
 * Wraps three CameraListFragment observer methods as bound one-argument function references. The
 * name and JVM descriptor passed to FunctionReferenceImpl are chosen by kind, while invoke runs
 * the matching body directly on the bound fragment. For kinds 0, 1 and 2, the body reacts to a
 * started stream, a new camera list, or a change in video player visibility.
 */
package app.camera.list

import com.syleno.enduser.data.obrovan.TurnOnCamera
import com.syleno.enduser.ui.screens.product_services.obrovan.ObroVanActivity
import com.syleno.enduser.ui.screens.product_services.obrovan.camera_list.CameraListFragment
import com.syleno.mantelematics.R
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound references to CameraListFragment's observers, selected by [kind]:
 * 0 = turnOnCamera, 1 = cameraListItems, anything else = changeVideoPlayerVisibility.
 */
class CameraListFunctionRefs(
    private val kind: Int,
    receiver: Any?,
) : FunctionReferenceImpl(
    1,
    receiver,
    CameraListFragment::class.java,
    when (kind) {
        1 -> "cameraListItems"
        2 -> "changeVideoPlayerVisibility"
        else -> "turnOnCamera"
    },
    when (kind) {
        1 -> "cameraListItems(Ljava/util/List;)V"
        2 -> "changeVideoPlayerVisibility(Ljava/lang/Boolean;)V"
        else -> "turnOnCamera(Lcom/syleno/enduser/data/obrovan/TurnOnCamera;)V"
    },
    0
), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // The receiver must be a CameraListFragment, otherwise this cast throws
        // ClassCastException.
        val fragment = boundReceiver as CameraListFragment
        when (kind) {
        0 -> {
            // A camera without a URL passes a null URL to the player.
            val camera = p1 as TurnOnCamera?
            fragment.viewModel.mutableIsEmpty.value = true
            val model = fragment.viewModel
            // The selected number comes from CameraListCallbacks kind 0. For example, a selection
            // of "2" is formatted into the camera_number string.
            val title = fragment.getString(R.string.camera_number, fragment.viewModel.selectedCamera.value)
            model.mutableTitle.value = title
            val activity = fragment.requireActivity() as ObroVanActivity
            // The toolbar gets the registration, or null when no vehicle item is loaded.
            activity.changeToolbarTitle(fragment.viewModel.vehicleItem.value?.vehicleInfo?.registration)

            // Offer every camera except the one now streaming
            val otherCameras = ArrayList<String>()
            // For example, numbers ["1","2","3","4"] with "2" selected leaves ["1","3","4"]. A
            // null numbers list leaves otherCameras empty.
            val numbers = fragment.viewModel.cameraNumbers.value
            if (numbers != null) {
                otherCameras.addAll(
                    numbers.toMutableList().filter { fragment.viewModel.selectedCamera.value != it }
                )
            }
            // The adapter's items are replaced, so it is emptied when cameraNumbers is null.
            fragment.listCameraAdapter.items = otherCameras

            val webview = fragment.binding.videoWebview
            webview.setVideo(camera?.url?.url_https)
        }
        1 -> {
            // A null list leaves the adapter's current items unchanged.
            val list = p1 as List<String>?
            if (list != null) {
                fragment.listCameraAdapter.items = list
            }
        }
        else -> {
            // Only an explicit false resets the screen. True or null does nothing.
            val isVisible = p1 as Boolean?
            if (isVisible == false) {
                (fragment.requireActivity() as ObroVanActivity)
                    .changeToolbarTitle(fragment.getString(R.string.live_vision))
                val model = fragment.viewModel
                model.mutableActiveCameras.value =
                    fragment.viewModel.vehicleItem.value?.vehicleInfo?.active_cameras
                model.mutableInstruction.value = R.string.select_any_of_four_angles
                // This clears the stream that turnCameraOn last published.
                model.mutableTurnOnCamera.value = null
                // The title falls back to an empty string when the vehicle or its registration is
                // missing.
                fragment.viewModel.mutableTitle.value =
                    fragment.viewModel.vehicleItem.value?.vehicleInfo?.registration ?: ""
                // The javascript: URL calls stopVideo() in the loaded page. If webView is null,
                // the call is skipped.
                fragment.binding.videoWebview.webView?.loadUrl("javascript:stopVideo()")
            }
        }
        }
        return Unit
    }
}
