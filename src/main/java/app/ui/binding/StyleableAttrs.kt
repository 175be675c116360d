package app.ui.binding

import com.syleno.mantelematics.R

/**
 * The styleable attribute sets of the app's custom views (attrs.xml), under the names the views
 * read them by.
 */
object StyleableAttrs {
    @JvmField val CHECKABLE_ROW: IntArray = R.styleable.CheckableRow
    @JvmField val IMAGE_STATE: IntArray = R.styleable.ImageState
    @JvmField val LOADING_VIEW: IntArray = R.styleable.LoadingViewSyleNo
    @JvmField val NavigationalRow: IntArray = R.styleable.NavigationalRow
    @JvmField val UIApiState: IntArray = R.styleable.UIApiState
    @JvmField val ErrorMessageView: IntArray = R.styleable.ErrorMessageView
    @JvmField val navDrawerNormalRow: IntArray = R.styleable.NavDrawerNormalRow
    @JvmField val navDrawerExpandableRow: IntArray = R.styleable.NavDrawerExpandableRow
}
