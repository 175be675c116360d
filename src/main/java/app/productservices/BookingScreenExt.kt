package app.productservices

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.fragment.app.FragmentManager
import app.country.select.CountrySelectionDialog
import app.ui.navigation.Navigator

/*
 * What the booking screens ask of the navigator and the country picker.
 */

/** The app's system settings page, where the location permission can be granted. */
fun Navigator.here(context: Context): Intent =
    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))

/** The system location settings, where location can be switched on. */
fun Navigator.here(): Intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)

/** The same two settings pages, as the test-drive screen asks for them. */
class SettingsIntents(private val navigator: Navigator) {
    fun createPermissionSettingsIntent(context: Context): Intent = navigator.here(context)

    fun createLocationSettingsIntent(): Intent = navigator.here()
}

val Navigator.intents: SettingsIntents
    get() = SettingsIntents(this)

/** Readies the country picker in [manager]; the caller then shows it under its tag. */
fun CountrySelectionDialog.show(manager: FragmentManager): CountrySelectionDialog = prepare(manager)

fun CountrySelectionDialog.withFragmentManager(manager: FragmentManager): CountrySelectionDialog = prepare(manager)

/** The picker's arguments (the current country goes here). */
val CountrySelectionDialog.bundle: Bundle
    get() = dialogArgs

/** The button of a picker result ("OK_BTN" for a choice). */
fun CountrySelectionDialog.Companion.clickedButton(bundle: Bundle): String? = CountrySelectionDialog.Results.readButton(bundle)

/*
 * Info-dialog set-up as the booking screens write it.
 */

/** The button that closed an info dialog ("FIRST_BTN", ...). */
fun infodialog.InfoDialog.DEFAULT_STYLE.keyAutoCancel(bundle: Bundle): String? = infodialog.InfoDialog.getResultType(bundle)

/** The button of a country-picker result ("OK_BTN" for a choice). */
fun CountrySelectionDialog.Companion.keyAutoCancel(bundle: Bundle): String? = CountrySelectionDialog.Results.readButton(bundle)

/** Only the first button is shown. */
fun infodialog.InfoDialog.setSingleButton(single: Boolean) = setFirstButtonVisible(single)

fun infodialog.InfoDialog.text(message: ct.utils.strings.StringRef) = setMessage(message)

fun infodialog.InfoDialog.secondButton(text: ct.utils.strings.StringRef) = setSecondButtonText(text)

/** Centres the dialog's texts. */
fun infodialog.InfoDialog.centerText(center: Boolean) {
    if (center) args.putInt(keyTitleGravity, android.view.Gravity.CENTER)
}

/** The button that closed an info dialog, as the test-drive screen reads it. */
fun infodialog.InfoDialog.DEFAULT_STYLE.clickedButton(bundle: Bundle): String? = infodialog.InfoDialog.getResultType(bundle)

/** Shows [messageKey] with one button labelled [positiveText]. */
fun app.ui.navigation.DialogHelper.showInfo(messageKey: ct.utils.strings.StringRef, positiveText: ct.utils.strings.StringRef) {
    app.ui.navigation.DialogHelper.showInfoDialog(this, messageKey, positiveText, "INFO_DIALOG", 0)
}
