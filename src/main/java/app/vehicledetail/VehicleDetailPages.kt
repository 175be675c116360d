package app.vehicledetail

import androidx.core.os.bundleOf

/**
 * A vehicle-detail page showing the [detailType] list for the [selectionType] the caller asked
 * for; the brand and model (or year) picked so far and the previous selection preset it.
 */
fun getList(
    detailType: String,
    selectionType: String,
    useApi: Boolean,
    brand: String? = null,
    model: Any? = null,
    extrasReference: String? = null,
): VehicleDetailSelectionFragment = VehicleDetailSelectionFragment().apply {
    arguments = bundleOf(
        "_a_detail_type" to detailType,
        "_a_selection_type" to selectionType,
        "_a_use_api" to useApi,
    ).also { args ->
        brand?.let { args.putString("_a_brand", it) }
        (model as? String)?.let { args.putString("_a_model", it) }
        extrasReference?.let { args.putString("_a_previous_selection", it) }
    }
}
