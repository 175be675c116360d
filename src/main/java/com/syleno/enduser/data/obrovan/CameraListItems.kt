/*
 * Mutable record of one camera's ID, activation flag and URL, defaulting to empty or false.
 */
package com.syleno.enduser.data.obrovan

data class CameraListItems(
    var cameraID: String = "",
    var activation: Boolean = false,
    var url: String = ""
)
