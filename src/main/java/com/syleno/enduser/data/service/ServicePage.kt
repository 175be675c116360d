/*
 * Holds one page number and its service items; the list is reassignable.
 */
package com.syleno.enduser.data.service

data class ServicePage(
        val page: Int,
        var services: List<ServiceItem>
)
