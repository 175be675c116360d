package com.syleno.enduser.ui.base.adapter.recycler_view.state

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import errors.ErrorStatus

/**
 * A list row that shows the list's state instead of data: loading, empty or failed.
 * errors.ErrorStatus is one (the state rows the view models post); GenericStateViewHolder also
 * makes them from what a row shows.
 */
interface GenericStateCard {
    val loadingView: Boolean
    val emptyContent: Boolean
    val errorState: Boolean
    val errorStatus: ErrorStatus?
}

/** The buttons of a state row. */
enum class GenericCardStateClickAction {
    EMPTY_CONTENT_BTN,
    ERROR_BTN,
}

/**
 * The views of one panel (empty or error) of a state row, for the screen to fill in.
 */
class GenericStateCardErrorViews(
    val ivIcon: ImageView?,
    val tvTitle: TextView?,
    val tvMessage: TextView?,
    val button: View?,
) {
    /** The row's progress view (its icon slot), as the status list's error handler hides it. */
    val progressView: View?
        get() = ivIcon

    /** The row's progress view, which the trips list hides once it shows the empty state. */
    val emptyStateProgressView: View?
        get() = ivIcon

    /** The panel's views under the names the trips day view uses. */
    val title: TextView?
        get() = tvTitle
    val message: TextView?
        get() = tvMessage
    val image: ImageView?
        get() = ivIcon
    val actionView: View?
        get() = button

    /** The row's message text. */
    val messageView: TextView?
        get() = tvMessage

    /** The panel's button, which the vehicle picker fades out on a failed load. */
    val emptyContainer: View?
        get() = button

    /** The panel's message, which the vehicle picker fills with the failure's text. */
    val emptyText: TextView?
        get() = tvMessage
}
