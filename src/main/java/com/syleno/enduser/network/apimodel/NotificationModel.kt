/*
 * Gson maps a notification response onto these classes: a top-level id, error and errorCode, plus
 * a result list in which each entry describes one notification with its title, text, link, image
 * path and type.
 */
package com.syleno.enduser.network.apimodel

import com.google.gson.annotations.SerializedName

class NotificationModel(

    @SerializedName("id") var id: String? = null,
    @SerializedName("result") var result: ArrayList<Result> = arrayListOf(),
    @SerializedName("error") var error: String? = null,
    @SerializedName("errorCode") var errorCode: String? = null

) {
    data class Result (

        @SerializedName("out_notification_text") var outNotificationText: String? = null,
        @SerializedName("out_notification_link") var outNotificationLink: String? = null,
        @SerializedName("out_notification_image_path") var outNotificationImagePath: String? = null,
        @SerializedName("out_notification_data") var outNotificationData: String? = null,
        @SerializedName("out_notification_title") var outNotificationTitle: String? = null,
        @SerializedName("out_notification_type_id") var outNotificationTypeId: String? = null,
        @SerializedName("out_notification_id") var outNotificationId: String? = null,
        @SerializedName("out_message") var outMessage: String? = null,
        @SerializedName("out_result") var outResult: Boolean? = null

    )
}
