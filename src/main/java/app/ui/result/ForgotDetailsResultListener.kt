/*
 * Handles fragment results from dialogs, with the fixed index choosing how the bundle is read;
 * requestKey is not used. Index 0 starts sign-up and index 1 launches the forgot-username screen,
 * each only when the info dialog reports its first button. Any other index reads the country
 * picked in the country dialog and applies it to the view model and the input fields.
 */
package app.ui.result

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.BundleCompat
import app.country.select.CountrySelectionDialog
import infodialog.InfoDialog
import app.ui.navigation.Navigator
import com.syleno.enduser.data.country.Country
import com.syleno.enduser.ui.screens.auth.forgotdetails.ForgotDetailsActivity
import com.syleno.enduser.ui.screens.auth.forgotdetails.ForgotDetailsFragment
import com.syleno.enduser.ui.screens.auth.signup.SignUpActivity
import com.syleno.mantelematics.R

class ForgotDetailsResultListener(
    val fragment: ForgotDetailsFragment,
    val index: Int)
    : Function2<String, Bundle, Unit> {
    override fun invoke(
        requestKey: String,
        bundle: Bundle) {
        when (index) {
            0 -> {
                // Any other button, or a dismissal, does nothing.
                if (InfoDialog.DEFAULT_STYLE.getClickedButton(bundle) == "FIRST_BTN") {
                    val defaultIndex = ForgotDetailsFragment.DEFAULT_INDEX
                    val manager = fragment.callManager
                    val ctx = fragment.context
                    fragment.startActivity(Intent(ctx, SignUpActivity::class.java))
                }
            }
            1 -> {
                if (InfoDialog.DEFAULT_STYLE.getClickedButton(bundle) == "FIRST_BTN") {
                    val defaultIndex = ForgotDetailsFragment.DEFAULT_INDEX
                    val manager = fragment.callManager
                    val ctx = fragment.context
                    // The action carries the title and description strings shown on the
                    // forgot-username screen.
                    val action = ForgotDetailsActivity.Action.ForgotUsername(
                        fragment.getString(R.string.get_my_login_title),
                        fragment.getString(R.string.get_my_login_desc))
                    val intent = Navigator.createForgotUsernameIntent(ctx, action)
                    // It goes through resultLauncher so that the outcome returns to this fragment.
                    fragment.resultLauncher.launch(intent)
                }
            }
            else -> {
                // Only the OK button applies a country; other outcomes leave the current selection
                // unchanged.
                if (CountrySelectionDialog.Companion.getClickedButton(bundle) == "OK_BTN") {
                    // On API 33 and above the typed BundleCompat lookup is used. Older versions
                    // read an untyped Parcelable and use a safe cast, so a value of another type
                    // becomes null.
                    val country: Country? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        BundleCompat.getParcelable(bundle, "SELECTED", Country::class.java)
                    } else {
                        bundle.getParcelable<Parcelable>("SELECTED") as? Country
                    }
                    // A missing or wrongly typed "SELECTED" entry is ignored.
                    if (country != null) {
                        val defaultIndex = ForgotDetailsFragment.DEFAULT_INDEX
                        val viewModel = fragment.getDetailsViewModel()
                        // Persists first, then publishes to the view model, then updates the phone
                        // selector and the label, whose text change re-checks Next with the new
                        // phone country. These are the same steps as the country branch of the
                        // state observer.
                        viewModel.preferencesManager.saveCountry(country)
                        viewModel.countrySelection.update(country)

                        fragment.binding.navigationBar.phoneNumberSelector.setCountry(country)
                        fragment.binding.navigationBar.countryText.setText(country.name)
                    }
                }
            }
        }
    }
}
