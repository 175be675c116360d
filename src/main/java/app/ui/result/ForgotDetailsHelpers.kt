package app.ui.result

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.preferences.AuthPreferences
import com.syleno.enduser.data.country.Country
import infodialog.InfoDialog

/*
 * Small helpers of the forgot-details screen's callbacks.
 */

/** The value held now. */
internal fun <T> LiveData<T>.current(): T? = value

/** Replaces the value (main thread). */
internal fun <T> MutableLiveData<T>.update(newValue: T) {
    value = newValue
}

/** Remembers the country chosen for the login details. */
internal fun AuthPreferences.saveCountry(country: Country) {
    choosenCountry = country
}

/** Which button closed an info dialog ("FIRST_BTN", "SECOND_BTN", ...). */
internal fun InfoDialog.DEFAULT_STYLE.getClickedButton(bundle: Bundle): String? = getResultType(bundle)
