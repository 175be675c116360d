/*
 * Writes one text field of the user-detail model's live details whenever the callback receives a
 * string, with the field picked by the index fixed at construction; onProvinceSelected does the
 * same for the province. Each write stores a copy, so observers receive a new value.
 */
package lanlenia

import com.syleno.enduser.network.apimodel.license.LicenseProvincesRes
import com.syleno.enduser.ui.screens.licenses.renewal.user_detail.LicensesUserDetailViewModel

class UserDetailFieldUpdater(
    private val userDetailModel: LicensesUserDetailViewModel,
    private val fieldIndex: Int,
) : (String) -> Unit {
    // The index selects which field of the current user details is replaced by the result.
    override fun invoke(result: String) {
        val liveData = userDetailModel.mutableUserDetails
        val details = liveData.value
        // Indices 0 to 6 pick name through cityOrTown; any other index, including negatives,
        // writes email. Null details stay null.
        when (fieldIndex) {
            0 -> liveData.value = details?.copy(name = result)
            1 -> liveData.value = details?.copy(mobileNumber = result)
            2 -> liveData.value = details?.copy(complexOrBuilding = result)
            3 -> liveData.value = details?.copy(streetAddress = result)
            4 -> liveData.value = details?.copy(suburb = result)
            5 -> liveData.value = details?.copy(postalCode = result)
            6 -> liveData.value = details?.copy(cityOrTown = result)
            else -> liveData.value = details?.copy(email = result)
        }
    }

    fun onProvinceSelected(res: LicenseProvincesRes) {
        val liveData = userDetailModel.mutableUserDetails
        liveData.value = liveData.value?.copy(province = res)
    }
}
