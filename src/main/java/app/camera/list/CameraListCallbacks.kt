/*
 * Routes CameraListFragment callbacks by a fixed kind code. Kind 0 casts the argument to a camera
 * number, stores it as the selected camera and starts turnCameraOn in the view model's scope with
 * the progress dialog shown. Every other kind ignores the argument and handles a back press.
 */
package app.camera.list

import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import com.syleno.enduser.ui.base.ViewModelExceptionHandler
import com.syleno.enduser.ui.screens.product_services.obrovan.camera_list.CameraListFragment
import com.syleno.mantelematics.R
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

/**
 * Lambdas of CameraListFragment, selected by [kind]:
 * 0 = a camera number was picked, anything else = back press handling.
 */
class CameraListCallbacks(
    private val fragment: CameraListFragment,
    private val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
        0 -> {
val position = p1 as String
            val message = position

            val cameraListViewModel = fragment.viewModel
            // This is set before the request starts because the turnOnCamera observer later reads
            // selectedCamera to build the title and to filter the camera list.
            cameraListViewModel.mutableSelectedCamera.value = message

            // The coroutine belongs to viewModelScope, so it is cancelled when the view model is
            // cleared. Its exceptions go to ViewModelExceptionHandler.
            cameraListViewModel.viewModelScope.launch(
                ViewModelExceptionHandler(cameraListViewModel, cameraListViewModel),
                CoroutineStart.DEFAULT
            ) {
                turnCameraOn(true, cameraListViewModel, cameraListViewModel, message)
            }
        }
        else -> {
            // Close the video player first; otherwise leave the active video screen
            if (fragment.viewModel.isVideoEmpty.value == true) {
                // This undoes the true that the turnOnCamera observer writes to mutableIsEmpty. A
                // null isVideoEmpty fails the == true test and falls through to the else branch.
                fragment.viewModel.mutableIsEmpty.value = false
            } else {
                val navFragment = fragment.requireActivity().supportFragmentManager
                    .findFragmentById(R.id.navActiveVideo)
                // If no navActiveVideo fragment is found, the back press does nothing.
                if (navFragment != null) {
                    NavHostFragment.findNavController(navFragment).popBackStack()
                }
            }
        }
        }
    }
}
