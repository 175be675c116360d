/*
 * Handles results from the book-a-service dialogs, picked by kind. Kind 0 finishes the activity
 * when the info dialog reports FIRST_BTN. Kind 1, on FIRST_BTN, loads service centers for the
 * known location and then opens the service center picker. Any other kind applies the country
 * chosen in CountrySelectionDialog when it reports OK_BTN.
 */
package app.bookservice.tasks

import app.productservices.keyAutoCancel
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.fragment.findNavController
import com.syleno.enduser.data.country.Country
import com.syleno.enduser.ui.screens.product_services.book_a_service.BookAServiceFragment
import com.syleno.mantelematics.R
import app.country.select.CountrySelectionDialog
import infodialog.InfoDialog

class BookAServiceResultListener(
    private val fragment: BookAServiceFragment,
    private val kind: Int,
) : (String, Bundle) -> Unit {

    override fun invoke(requestKey: String, result: Bundle) {
        when (kind) {
            0 -> if (InfoDialog.keyAutoCancel(result) == "FIRST_BTN") fragment.activity?.finish()
            1 -> if (InfoDialog.keyAutoCancel(result) == "FIRST_BTN") {
                // With no known location, nothing is fetched and the picker isn't opened.
                fragment.viewModel.location.value?.let { location ->
                    fragment.viewModel.fetchServiceCenters(location)
                    fragment.findNavController()
                        .navigate(R.id.action_open_picker_service_center)
                }
            }

            else -> if (CountrySelectionDialog.keyAutoCancel(result) == "OK_BTN") {
                // From Android 13 on, the typed getParcelable is used. Older versions use the
                // untyped call with a safe cast, so a value that isn't a Country becomes null and
                // is ignored.
                val country = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    result.getParcelable("SELECTED", Country::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    result.getParcelable<Parcelable>("SELECTED") as? Country
                }
                if (country != null) {
                    val viewModel = fragment.viewModel
                    viewModel.state.postValue(viewModel.currentState()?.copy(selectedCountry = country))
                }
            }
        }
    }

}
