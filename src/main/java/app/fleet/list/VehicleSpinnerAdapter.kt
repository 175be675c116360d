package app.fleet.list

import android.content.Context
import android.widget.ArrayAdapter

/**
 * The search options of the vehicle list's toolbar spinner (by name, by description, by
 * registration); the position of an option is its sort index.
 */
class VehicleSpinnerAdapter(context: Context, val options: List<String>) :
    ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, options) {
    init {
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
    }
}
