package com.syleno.enduser.ui.screens.home

import android.view.ViewGroup
import androidx.core.view.children
import com.syleno.enduser.persistency.database.entities.marketing.MarketingCampaignEntity
import ct.uicomponents.navigation_drawer.expandable_row.NavDrawerExpandableRow
import infodialog.InfoDialog
import common.onClick

/**
 * Suspends while collecting; each emission rebuilds the campaign section of the drawer.
 */
internal suspend inline fun HomeActivity.observeDrawerCampaigns(
    lDrawerCont: ViewGroup,
    drawerCampaigns: NavDrawerExpandableRow,
) {
    return mDatabase.controllerDao().getDrawerCampaigns().collect { campaignList: List<MarketingCampaignEntity> ->
        // The dropdown menu is displayed if submenu titles exist
        if (campaignList.isEmpty()) lDrawerCont.removeView(drawerCampaigns)
        else if (lDrawerCont.indexOfChild(drawerCampaigns) == -1) {
            // A container with fewer than two children takes the row at its end; otherwise it goes at index 2.
            lDrawerCont.addView(drawerCampaigns, if (2 > lDrawerCont.childCount)
                lDrawerCont.childCount else 2)
        }


        if (campaignList.isNotEmpty()) {
            // Keep only the header row, drop previously added sub menu rows
            drawerCampaigns.children.toList().forEachIndexed { index, child ->
                if (index > 0) drawerCampaigns.removeView(child)
            }

            campaignList.forEach { entity ->
                val campaignTitle = entity.subMenuTitle ?: ""
                drawerCampaigns.addSubMenuButton(campaignTitle, entity.campaignID)
                    .onClick {
                        // Same tag check as the prompt, so only one campaign dialog opens at a
                        // time.
                        if (!InfoDialog.hasFragment(supportFragmentManager, GET_MARKETING_CAMPAIGNS)) {
                            val campaignDialog = entity.marketingCampaigns()
                            campaignDialog.show(supportFragmentManager, GET_MARKETING_CAMPAIGNS)

                            mHomeViewModel.setMarketingCampaignSeen(entity)
                        }
                    }
            }
        }
    }
}
