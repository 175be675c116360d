/*
 * Runs one of three three-argument callbacks, chosen by kind, on an untyped receiver. Kind 0
 * restyles the empty and error view sets of a state card for a LicensesRenewalAdapter. Kind 1
 * stores the tapped license's basket ids and pricing in the fragment's parent view model, then
 * navigates to a web view. Any other kind reloads licenses when a state-card button is clicked.
 * Arguments arrive as Any? and are cast per kind, so a receiver or argument that does not fit the
 * kind throws ClassCastException.
 */
package app.licenses

import androidx.core.content.res.ResourcesCompat
import androidx.navigation.fragment.findNavController
import app.common.ErrorLogger
import app.datetime.DateFormats
import app.ui.fadeInAndShow
import app.ui.fadeOutAndHide
import com.syleno.enduser.ui.base.adapter.recycler_view.state.GenericCardStateClickAction
import com.syleno.enduser.ui.base.adapter.recycler_view.state.GenericStateCard
import com.syleno.enduser.ui.base.adapter.recycler_view.state.GenericStateCardErrorViews
import com.syleno.enduser.network.apimodel.license.LicensePricingRes
import com.syleno.enduser.network.apimodel.license.LicensesRes
import com.syleno.enduser.ui.screens.licenses.renewal.licenses.LicensesRenewalLicensesFragment
import com.syleno.mantelematics.R
import androidx.constraintlayout.widget.ConstraintLayout
import errors.ErrorStatus
import errors.ResultKind
import java.time.LocalDateTime
import java.time.ZoneOffset

class LicensesRenewalClickHandler(
    val kind: Int,
    val receiver: Any) : Function3<Any?, Any?, Any?, Unit> {


    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (kind) {
            0 -> {
                p1 as GenericStateCardErrorViews
                p2 as GenericStateCardErrorViews
                // p3 may be null; its status is then null and the else branch does nothing.
                p3 as ErrorStatus?
                (receiver as LicensesRenewalAdapter).apply {
                    when (p3?.status) {
                        // Not-found is shown as an empty list. The first view set gets a regular
                        // font, 24sp text and the empty-licenses string, and afterwards only its
                        // title and icon are visible.
                        ResultKind.E_HTTP_NOT_FOUND -> {
                            p1.apply {
                                tvTitle?.apply {
                                    typeface = ResourcesCompat.getFont(context, R.font.roboto_regular)
                                    textSize = 24f
                                    text = resources.getString(R.string.licren_empty_licenses)
                                }
                                tvTitle?.let { titleView ->
                                    (titleView.layoutParams as ConstraintLayout.LayoutParams).apply {
                                        // -1 is ConstraintLayout's UNSET, which removes the
                                        // title's bottom-to-bottom constraint.
                                        bottomToBottom = -1
                                        // Assigning the edited params back is what makes the view
                                        // lay out again with them.
                                        titleView.layoutParams = this
                                    }
                                }
                                ivIcon?.let { iconView ->
                                    (iconView.layoutParams as ConstraintLayout.LayoutParams).apply {
                                        // -1 is MATCH_PARENT, so the icon fills its parent;
                                        // constrainedHeight keeps its height within the
                                        // constraints.
                                        width = -1
                                        height = -1
                                        constrainedHeight = true
                                        matchConstraintMaxHeight = -1
                                        iconView.layoutParams = this
                                    }
                                }
                                ivIcon?.setImageResource(R.drawable.ic_license_empty)
                                tvTitle.fadeInAndShow(null)
                                ivIcon.fadeInAndShow(null)
                                tvMessage.fadeOutAndHide(null)
                                button.fadeOutAndHide(null)
                            }
                        }
                        // With E_NONE, the second (error) set hides its title and shows the status
                        // message, resolved through the view's resources. A null context or
                        // message leaves the text null.
                        ResultKind.E_NONE -> {
                            p2.tvTitle.fadeOutAndHide(null)
                            p2.tvMessage?.let { subtitleView ->
                                subtitleView.text = subtitleView.context?.let {
                                    p3?.errorMessage?.getString(it.resources)
                                }
                            }
                        }
                        else -> {}
                    }
                }
            }
            1 -> {
                p1 as Int
                p2 as LicensesRes
                p3 as LicenseCardType
                (receiver as LicensesRenewalLicensesFragment).apply {
                    try {
                        with(parentViewModel.value) {
                            // These assignments run before the date parse below. If the parse
                            // throws, basketId and basketItemId are already changed but no pricing
                            // is set and no navigation happens.
                            basketId = p2.basket_id
                            basketItemId = p2.basket_item_id
                            licensePricingRes = (
                                LicensePricingRes(
                                    LocalDateTime.parse(p2.licenseExpirationDate, DateFormats.dateTime)
                                        .toEpochSecond(ZoneOffset.UTC),
                                    p2.amount?.toDouble(), p2.penalty_fee?.toDouble(), p2.service_fee?.toDouble(),
                                    p2.totalAmount?.toDouble(),
                                    null,
                                    p2.vehicleRegistration,
                                    0
                                )
                            )
                        }
                        // Navigation runs only after the pricing object is fully built and stored.
                        findNavController().navigate(R.id.action_open_lanleNiaWebView)
                    } catch (ex: Exception) {
                        // Any failure in parsing or navigation is logged and swallowed, so the
                        // user stays on this screen.
                        ErrorLogger.logError(ex)
                    }
                }
            }
            else -> {
                p1 as Int
                p2 as GenericStateCard
                p3 as GenericCardStateClickAction
                (receiver as LicensesRenewalLicensesFragment).apply {
                    // the first two click actions reload the licenses
                    when (p3.ordinal) {
                        0, 1 -> licensesViewModel.value.loadLicenses()
                        else -> {}
                    }
                }
            }
        }
    }
}
