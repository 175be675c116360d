package app.settings

import android.view.View

/**
 * The binding's click listener of the language row; value is the screen's handler.
 */
class SettingsHandlerClick : View.OnClickListener {
    @JvmField
    var value: SettingsHandler? = null

    override fun onClick(view: View) {
        value?.onLanguageClick(view)
    }
}
