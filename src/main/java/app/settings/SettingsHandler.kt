package app.settings

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.ui.language.LanguageSelectionDialog

/**
 * Clicks of the settings layout the binding hands to the screen: the language row opens the
 * language choice, whose result comes back under LANGUAGE_SELECTION_DIALOG.
 */
interface SettingsHandler {
    fun onLanguageClick(view: View) {
        val fragment = this as Fragment
        val dialog = LanguageSelectionDialog()
        dialog.arguments = bundleOf("LANGUAGE_SELECTION_DIALOG" to "LANGUAGE_SELECTION_DIALOG")
        dialog.show(fragment.parentFragmentManager, "LANGUAGE_SELECTION_DIALOG")
    }
}
