/*
 * Holds a single nullable state string read from the state JSON key.
 */
package com.syleno.enduser.network.apimodel

import com.google.gson.annotations.SerializedName

data class NorleTroStatusModel(
    @SerializedName("state")
    var state: String? = null
)
