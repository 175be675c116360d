/*
 * Sorts service items with alpha true or null ahead of those with alpha false, because false
 * compares below true.
 */
package com.syleno.enduser.ui.screens.home

import com.syleno.enduser.data.service.ServiceItem

class IconAlphaComparator : Comparator<ServiceItem> {

    override fun compare(p0: ServiceItem, p1: ServiceItem): Int {

        return (p0.alpha == false).compareTo(p1.alpha == false)

    }

}
