package links

import android.content.Context
import app.ui.navigation.Navigator

/** What a link in a screen's text does when tapped. */
object LinkActions {
    /** Opens the terms and conditions page of the signed-in account's country server. */
    val openTerms: (Navigator, Context) -> Unit = { navigator, context ->
        navigator.preferencesManager.choosenCountry?.let { country ->
            navigator.defaultConfig.openUrl(context, country.baseUrl.trimEnd('/') + "/terms")
        }
    }
}
