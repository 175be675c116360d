/*
 * Function object that forwards each list it receives, null included, to the fragment's section
 * adapter through submitList.
 */
package app.obrovan

import com.syleno.enduser.ui.screens.product_services.obrovan.vehicle_camera.VehiclesCameraFragment

class VehicleFilterListInvoker(private val receiver: VehiclesCameraFragment) : Function1<List<@JvmSuppressWildcards Any?>?, Unit> {
    override fun invoke(list: List<@JvmSuppressWildcards Any?>?) {
        receiver.vehiclesCameraSectionAdapter.submitList(list)
    }
}
