package app.model

import app.ui.screenactions.ClickAction
import adapters.GenericStateCardErrorViews
import android.location.Location
import app.common.ae_2
import com.syleno.enduser.ui.screens.product_services.book_a_service.service_centers_picker.ServiceCenterPickerFragment
import com.syleno.mantelematics.R
import network.NetworkState
import network.NetworkStatus
import app.ui.LayoutUtils

// kind 0: error/empty state views of the adapter, kind 1: service center click, otherwise: generic state click
class ServiceCenterClickRefs(
    private val kind: Int,
    private val receiver: Any,
) : (Any?, Any?, Any?) -> Unit {
    /**
     * What p0, p1 and p2 hold depends on kind; the casts below throw if a caller passes other
     * types.
     */
    override fun invoke(p0: Any?, p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                val emptyViews = p0 as GenericStateCardErrorViews
                val errorViews = p1 as GenericStateCardErrorViews
                val networkState = p2 as NetworkState?
                if (networkState != null) {
                    // Only ERROR fills the error views; any other status, or a null state, leaves
                    // them untouched.
                    when (networkState.status) {
                        NetworkStatus.ERROR -> {
                            LayoutUtils.bindIcon(errorViews.icon, null)
                            errorViews.label?.let { label ->
                                label.text = label.context?.let { networkState.message.getString(it.resources) }
                            }
                        }
                        else -> {}
                    }
                }
                // The empty views are bound on every call, whatever the network state.
                LayoutUtils.bindIcon(emptyViews.icon, null)
                emptyViews.label?.let { label ->
                    label.text = label.context?.getString(R.string.empty_service_center)
                    LayoutUtils.bindLabel(label, null)
                }
            }

            1 -> {
                val item = p1 as ListItemModel
                val fragment = receiver as ServiceCenterPickerFragment
                val model = fragment.bookServiceViewModel
                val serviceCenter = item.serviceCenter
                // With no current booking, null is passed on instead of a booking carrying this
                // center.
                model.bookingState.k(model.currentBooking()?.copy(serviceCenter = serviceCenter))
                // Runs after the selection is stored, so the booking already holds the chosen
                // center.
                ae_2.g(fragment).p()
            }

            else -> {
                val action = p2 as ClickAction
                val fragment = receiver as ServiceCenterPickerFragment
                val ordinal = action.ordinal
                // Tied to ClickAction declaration order: only the first two constants refetch, and
                // reordering the enum changes which actions do.
                if (ordinal == 0 || ordinal == 1) {
                    // With no location available, nothing is fetched.
                    val location = fragment.bookServiceViewModel.loading.d() as Location?
                    if (location != null) {
                        fragment.bookServiceViewModel.fetchServiceCenters(location)
                    }
                }
            }
        }
    }
}
