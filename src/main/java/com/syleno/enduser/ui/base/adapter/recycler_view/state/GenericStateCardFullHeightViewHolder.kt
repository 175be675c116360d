package com.syleno.enduser.ui.base.adapter.recycler_view.state

import androidx.annotation.ColorRes

/**
 * The full-height state card (loading, empty, error) of the pickers' lists; its styling is a
 * GenericStateCardStyling, built here from the colours the screens name.
 */
object GenericStateCardFullHeightViewHolder {

    /**
     * The card's styling: [backgroundColorRes] for the card and its buttons, [titleColorRes] for
     * the button texts and [textColorRes] for the messages.
     */
    fun GenericStateCardStyling(
        @ColorRes backgroundColorRes: Int,
        @ColorRes titleColorRes: Int,
        @ColorRes textColorRes: Int,
    ): GenericStateCardStyling = GenericStateCardStyling(
        maincolor = backgroundColorRes,
        btnTextColor = titleColorRes,
        textColor = textColorRes,
    )
}
