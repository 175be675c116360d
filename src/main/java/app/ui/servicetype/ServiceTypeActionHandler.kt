package app.ui.servicetype

import app.ui.LayoutUtils
import app.ui.screenactions.GenericStateCardErrorViews
import com.syleno.mantelematics.R
import errors.NetworkState
import errors.NetworkStatus

internal class ServiceTypeActionHandler(
  private val adapter: ServiceTypeAdapter
) : Function3<GenericStateCardErrorViews, GenericStateCardErrorViews, NetworkState?, Unit> {
  override fun invoke(
    empty: GenericStateCardErrorViews,
    error: GenericStateCardErrorViews,
    errorStatus: NetworkState?
  ) {
    // Only FAILED sets the error message. A null state or any other status leaves the error view
    // untouched.
    when (errorStatus?.status) {
      NetworkStatus.FAILED -> {
        LayoutUtils.fadeOutAndHide(error.container, null)
        error.messageView?.run {
            text = context?.let { errorStatus?.errorMessage?.getString(it.resources) }
        }
      }
      else -> {}
    }

        // The empty message is always set to empty_type_service and faded in, whatever the status.
        LayoutUtils.fadeOutAndHide(empty.container, null)
        empty.messageView?.run {
            text = context?.getString(R.string.empty_type_service)
            LayoutUtils.fadeInAndShow(this, null)
        }
  }

}
