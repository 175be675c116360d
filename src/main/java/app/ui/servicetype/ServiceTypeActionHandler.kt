/*
 * Styles the empty and error state cards shown by ServiceTypeAdapter. A FAILURE status hides the
 * error icon and puts the status message in the error text; every call, whatever the status, hides
 * the empty icon and fades in the empty-service text when the card has a message view.
 */
package app.ui.servicetype

import app.ui.LayoutUtils
import com.syleno.enduser.ui.base.adapter.recycler_view.state.GenericStateCardErrorViews
import com.syleno.mantelematics.R
import errors.ErrorStatus
import errors.Status

internal class ServiceTypeActionHandler(
  private val adapter: ServiceTypeAdapter
) : Function3<GenericStateCardErrorViews, GenericStateCardErrorViews, ErrorStatus?, Unit> {
  override fun invoke(
    empty: GenericStateCardErrorViews,
    error: GenericStateCardErrorViews,
    errorStatus: ErrorStatus?
  ) {
    // A null status or any status other than FAILURE leaves the error card untouched.
    when (errorStatus?.status) {
      Status.FAILURE -> {
        LayoutUtils.fadeOutAndHide(error.ivIcon, null)
        error.tvMessage?.run {
            text = context?.let { errorStatus?.errorMessage?.getString(it.resources) }
        }
      }
      else -> {}
    }

        LayoutUtils.fadeOutAndHide(empty.ivIcon, null)
        empty.tvMessage?.run {
            text = context?.getString(R.string.empty_type_service)
            LayoutUtils.fadeInAndShow(this, null)
        }
  }

}
