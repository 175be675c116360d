package com.syleno.enduser.ui.screens.home

import android.view.View
import ct.uicomponents.navigation_drawer.NavDrawerNormalRow
import ct.uicomponents.navigation_drawer.expandable_row.NavDrawerExpandableRow

/**
 * Adds a campaign's entry (its sub-menu title) under the drawer's campaigns row and returns it.
 * Like the row's other children it stays hidden until the row is expanded; the tag is the
 * campaign id.
 */
internal fun NavDrawerExpandableRow.addSubMenuButton(title: String, campaignId: Int): View {
    val row = NavDrawerNormalRow(context)
    row.setTitle(title)
    row.tag = campaignId
    row.visibility = View.GONE
    addView(row)
    return row
}
