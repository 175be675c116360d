/*
 * Tells the list differ whether two rows are the same dealership, matched by oemId, and whether
 * its shown content changed. Both checks return false unless both items are DealerShipRes.
 */
package com.syleno.enduser.ui.screens.product_services.book_test_drive.dealership_picker

import com.syleno.enduser.network.apimodel.oem.DealerShipRes
import com.syleno.enduser.ui.base.adapter.recycler_view.NavigationSafeDiffCallback

class DealerShipDiffCallback : NavigationSafeDiffCallback<Any>() {
    override fun itemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return (oldItem is DealerShipRes && newItem is DealerShipRes && oldItem.oemId == newItem.oemId)
    }

    override fun contentsTheSame(oldItem: Any, newItem: Any): Boolean {
        // Only the name is compared, so a change to any other field does not redraw the row.
        return oldItem is DealerShipRes && newItem is DealerShipRes && oldItem.dealershipName == newItem.dealershipName
    }
}
