/*
 * Builds the selection page for a selection-type key and adds it to the activity's view pager.
 * Each known key calls getList with the list kind and the key. Where that list needs them, it also
 * passes the API flag, brand, title and the previous selection from the intent extras. The result
 * becomes defaultPage.
 */
package app.vehicledetail

import com.syleno.enduser.ui.screens.vehicle_detail_selection.VehicleDetailSelectionActivity

class HandleSelectionTypeReference(private val activity: VehicleDetailSelectionActivity)
    : Function1<String?, Unit> {

    override fun invoke(key: String?) {
        if (key == null) return
        when(key) {
            "BRAND", "BRAND_MODEL" -> {
                // BRAND and BRAND_MODEL both start on the brand list. The key passed second keeps
                // them apart.
                activity.defaultPage = getList("BRAND", key,
                    activity.viewModel.useApi.value ?: false,
                    extrasReference = activity.intent.extras?.getString("_e_previous_selection"))
            }
            "MODEL" -> {
                activity.defaultPage = getList("MODEL", key,
                    activity.viewModel.useApi.value ?: false,
                    activity.viewModel.brand.value,
                    extrasReference = activity.intent.extras?.getString("_e_previous_selection"))
            }
            "YEAR_MODEL" -> {
                activity.defaultPage = getList("YEAR_MODEL", key,
                    activity.viewModel.useApi.value ?: false,
                    activity.viewModel.brand.value,
                    activity.viewModel.title.value,
                    activity.intent.extras?.getString("_e_previous_selection"))
            }
            "VEHICLE_LIST" -> {
                activity.defaultPage = getList("VEHICLE_LIST", key,
                    activity.viewModel.useApi.value ?: false,
                    extrasReference = activity.intent.extras?.getString("_e_previous_selection"))
            }
        }
        // An unknown key leaves defaultPage unchanged, so whatever page it already holds is added.
        activity.defaultPage?.let {
            activity.viewpagerAdapter.addFragment(it)
        }
    }

}
