/*
 * Holds one notification's fields as Gson reads them from JSON under snake_case keys, and can be
 * passed between Android components as a Parcelable; each field is an empty string when the
 * constructor call leaves it out.
 */
package ct.platform_services.data.notification

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from removing or renaming this class and its fields, which Gson finds
 * by reflection through the SerializedName keys.
 */
@Keep
@Parcelize
data class NotificationModel(
    @field:SerializedName("topic_name")
    val topicName: String = "",
    @field:SerializedName("title")
    val title: String = "",
    @field:SerializedName("body")
    val body: String = "",
    @field:SerializedName("type")
    val type: String = "",
    @field:SerializedName("marketing_id")
    val marketingId: String = "",
    @field:SerializedName("email_id")
    val email_id: String = "",
    @field:SerializedName("call_id")
    val call_id: String = "",
    @field:SerializedName("external_url")
    val external_url: String = ""
) : Parcelable
