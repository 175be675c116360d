package com.syleno.enduser.ui.screens.licenses.renewal.vehicle

import com.syleno.enduser.network.apimodel.license.LicenseVehicleTypesRes

/** The tare range (kg) a licence of this vehicle type allows, as the form checks it. */
val LicenseVehicleTypesRes.minTare: Int
    get() = getMinTare()

val LicenseVehicleTypesRes.maxTare: Int
    get() = getMaxTare()
