package app.parcel

import android.view.View

/** Shows the view while visible is true, else removes it from the layout (GONE). */
internal fun View.setVisibleIfTrue(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}
