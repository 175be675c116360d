package app.trips

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import app.actions.BundleAction
import app.common.getParcelableCompat
import app.dialog.ActionDialog
import com.syleno.enduser.data.fleet.FleetList
import com.syleno.enduser.ui.screens.features.trips.TripsHomeFragment
import `j$`.time.LocalDateTime
import kotlinx.coroutines.flow.update

class TripsResultListener(private val fragment: TripsHomeFragment, private val kind: Int) : (String, Bundle) -> Unit {
    override fun invoke(key: String, bundle: Bundle) {
        when (kind) {
            0 -> {
                // The first button leaves the screen
                when (ActionDialog.readResult(bundle)) {
                    "FIRST_BTN" -> fragment.activity?.finish()
                    "SECOND_BTN" -> {}
                }
            }
            1 -> {
                val pressedButton = ActionDialog.readResult(bundle)
                if (pressedButton != null) {
                    when (pressedButton) {
                        "FIRST_BTN" -> {}
                        "SECOND_BTN" -> fragment.proceed()
                        "THIRD_BTN" -> fragment.viewModel().saveChanges(TripsHomeAction(fragment, 3))
                    }
                }
            }
            else -> {
                val dataReader = ActionDialog
                val pressedButton = dataReader.readResult(bundle)
                if (pressedButton != null) {
                    when (pressedButton) {
                        "FIRST_BTN" -> {}
                        "SECOND_BTN" -> {
                            val bundle1 = dataReader.readBundle(bundle)
                            val startDate: LocalDateTime? = if (bundle1 != null) {
                                if (Build.VERSION.SDK_INT >= 33) bundle1.getSerializable("START_DATE", LocalDateTime::class.java)
                                else bundle1.getSerializable("START_DATE") as? LocalDateTime
                            } else {
                                null
                            }
                            val bundle2 = dataReader.readBundle(bundle)
                            val endDate: LocalDateTime? = if (bundle2 != null) {
                                if (Build.VERSION.SDK_INT >= 33) bundle2.getSerializable("END_DATE", LocalDateTime::class.java)
                                else bundle2.getSerializable("END_DATE") as? LocalDateTime
                            } else {
                                null
                            }
                            val bundle3 = dataReader.readBundle(bundle)
                            val vehicle: FleetList? = if (bundle3 != null) {
                                if (Build.VERSION.SDK_INT >= 33) bundle3.getParcelableCompat("VEHICLE", FleetList::class.java)
                                else bundle3.getParcelable<Parcelable>("VEHICLE") as? FleetList
                            } else {
                                null
                            }
                            if (startDate != null && endDate != null && vehicle != null) {
                                val model = fragment.viewModel()
                                // Clears the previous results before loading the new range
                                model.groupedTrips.update { emptyMap() }
                                fragment.viewModel().loadTrips(startDate, endDate, vehicle)
                            }
                        }
                        "THIRD_BTN" -> fragment.viewModel().saveChanges(BundleAction(bundle, 16, fragment))
                    }
                }
            }
        }
    }
}
