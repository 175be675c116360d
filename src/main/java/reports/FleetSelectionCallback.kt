/*
 * Applies a picked value to the ReportsFragment, with the constructor's mode deciding whether the
 * untyped argument is read as a fleet entry or a calendar. Fleet picks set the fragment's fleet,
 * show its registration and refresh the report; in mode 0 a calendar becomes the start date and
 * the end date is made to follow it.
 */
package reports

import com.syleno.enduser.data.fleet.FleetList
import com.syleno.enduser.ui.screens.features.reports.ReportsViewModel
import util.MiscUtils
import java.util.Calendar

internal class FleetSelectionCallback(fragment: ReportsFragment, type: Int) :
    Function1<Any?, Unit> {

    private val mFragment: ReportsFragment = fragment
    private val mType: Int = type

    override fun invoke(p1: Any?) {
        when (mType) {
            1 -> {
                val fleet: FleetList? = p1 as FleetList?
                onFleetSelected(fleet)
            }
            0 -> {
                val endDate: Calendar? = p1 as Calendar?
                endDate?.let {
                    MiscUtils.setDateText(
                        mFragment.binding.startDate,
                        it
                    )
                    mFragment.mStartDate = it
                    mFragment.updateEndDate(it)
                }
            }
            else -> onFleetSelected(p1 as FleetList)
        }
    }

    private fun onFleetSelected(fleet: FleetList?) {
        when (mType) {
            1 -> {
                // Mode 1 ignores a null pick, so the current fleet stays.
                if (fleet != null) {
                    mFragment.binding.inputField.setText(fleet.registration)
                    mFragment.mFleet = fleet
                    mFragment.refreshContent()
                }
            }
            else -> {
                // Other modes store even a null pick, cache it and close the search dialog first.
                mFragment.mFleet = fleet
                ReportsViewModel.sSecondStaticData.setValue(fleet) // Cache Selected Vehicle
                mFragment.binding.inputField.setText(fleet?.registration)
                mFragment.mCustomSearch.dismiss()
                mFragment.refreshContent()
            }
        }
    }
}
