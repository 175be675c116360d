/*
 * Carries one feature's id, description, enabled and display flags and an optional extra URL read
 * from JSON.
 */
package com.syleno.enduser.network.apimodel

import com.google.gson.annotations.SerializedName

/**
 * With all defaults Kotlin adds a no-arg constructor, so missing keys keep these values.
 */
data class FeatureModel(
    @SerializedName("out_feature_id") var outFeatureId: Int? = null,
    @SerializedName("out_feature_decription") var outFeatureDecription: String? = null,
    @SerializedName("out_feature_enabled") var outFeatureEnabled: Boolean = false,
    @SerializedName("out_display_feature") var outFeatureDisplay: Boolean = false,
    @SerializedName("extra") var extra: Extra? = null
) {
    data class Extra(var url: String = "")
}
