/*
 * Writes one field of the view model's uiState, chosen by kind: kind 0 stores the given vehicle,
 * kind 1 the SMS reminder flag, any other kind the email reminder flag. When uiState holds null,
 * copy is skipped and the value stays null.
 */
package app.data.licence

import com.syleno.enduser.data.fleet.FleetList
import com.syleno.enduser.ui.screens.licenses.renewal.reminder.LicensesReminderViewModel

class ReminderToggleHandler(
    val viewModel: LicensesReminderViewModel,
    val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val vehicle = value as FleetList
                val uiState = viewModel.uiState
                uiState.value = uiState.value?.copy(vehicle = vehicle)
            }

            // Kind 1 and every other non-zero kind share this path. A value that is not a Boolean
            // throws ClassCastException here, before any state changes.
            1 -> updateReminderFlag(value as Boolean)
            else -> updateReminderFlag(value as Boolean)
        }
    }

    fun updateReminderFlag(flag: Boolean) {
        val uiState = viewModel.uiState
        when (kind) {
            1 -> uiState.value = uiState.value?.copy(remindBySms = flag)
            else -> uiState.value = uiState.value?.copy(remindByEmail = flag)
        }
    }
}
