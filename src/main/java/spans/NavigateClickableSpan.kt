package spans

import android.content.Context
import android.text.style.ClickableSpan
import android.view.View
import app.ui.navigation.Navigator
import ct.utils.strings.StringRef

/** A tappable part of a text: runs the link's action with the screen's navigator. */
class NavigateClickableSpan(
    private val link: Pair<StringRef, (Navigator, Context) -> Unit>,
    private val navigator: Navigator,
) : ClickableSpan() {
    override fun onClick(widget: View) {
        link.second(navigator, widget.context)
    }
}
