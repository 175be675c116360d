package app.testdrive

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import app.country.select.CountrySelectionDialog
import app.productservices.intents
import app.productservices.withFragmentManager
import app.productservices.clickedButton
import app.productservices.keyAutoCancel
import com.syleno.enduser.data.country.Country
import com.syleno.enduser.ui.screens.product_services.book_test_drive.BookTestDriveFragment
import infodialog.InfoDialog

/**
 * Function class for handling fragment result callbacks from dialogs.
 *
 * This class is responsible for processing the results of dialogs shown from the [BookTestDriveFragment].
 * It determines the action to take based on the user's interaction with the dialog, such as clicking
 * a specific button.
 *
 * The class uses a when statement to determine how to process the result based on the dialog type and the user's choice.
 */
class FragmentResultHandler(private val fragment: BookTestDriveFragment, private val type: Int) :
    (String, Bundle) -> Unit {
        /**
         * Types 0 and 1 read InfoDialog results, and any other type reads CountrySelectionDialog
         * results. The result key is ignored, and only the bundle decides the action.
         */
        override fun invoke(key: String, bundle: Bundle) {
            when (type) {
                0 -> {
                    // Only the first button finishes the activity. Any other button leaves the
                    // screen open.
                    when (InfoDialog.clickedButton(bundle)) {
                        "FIRST_BTN" -> fragment.activity?.finish()
                    }
                }

                1 -> {
                    // If no location has arrived yet, the click does nothing.
                    when (InfoDialog.clickedButton(bundle)) {
                        "FIRST_BTN" -> fragment.bookTestDriveViewModel.currentLocation.value?.let { location ->
                            fragment.showDealershipPicker(location)
                        }
                    }
                }

                else -> {
                    // Only "OK_BTN" applies a country. From API 33 the typed getParcelable
                    // overload is used. Older releases use the untyped call with a safe cast. A
                    // missing or non-Country value is ignored either way.
                    when (CountrySelectionDialog.clickedButton(bundle)) {
                        "OK_BTN" -> {
                            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) bundle.getParcelable(
                                "SELECTED", Country::class.java
                            )
                            else bundle.getParcelable<Parcelable>("SELECTED") as? Country)?.let { selectedCountry ->
                                fragment.bookTestDriveViewModel.selectCountry(selectedCountry)
                            }
                        }
                    }
                }
            }
        }
    }
