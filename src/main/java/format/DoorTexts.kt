package format

import android.content.Context
import com.syleno.mantelematics.R

/**
 * The label of a "door open" input: which door, from the input's description (driver, front or
 * rear passenger, cargo), or the generic text.
 */
fun getDoorOpenedText(context: Context, description: String?): String {
    val text = description?.lowercase().orEmpty()
    return context.getString(
        when {
            "driver" in text -> R.string.driver_door_opened
            "front" in text -> R.string.front_passenger_door_opened
            "rear" in text -> R.string.rear_passenger_door_opened
            "cargo" in text -> R.string.cargo_door_opened
            else -> R.string.doorOpen
        }
    )
}
