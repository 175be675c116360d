package com.syleno.enduser.ui.screens.features.carbon_footprint.my_carbon_footprint

import androidx.databinding.ViewDataBinding
import com.syleno.enduser.data.fleet.FleetList
import com.syleno.enduser.ui.base.adapter.recycler_view.NavigationSafeDiffCallback
import com.syleno.enduser.ui.base.adapter.recycler_view.state.GenericStateCardStyling
import com.syleno.enduser.ui.screens.pickers.simple_list.SimpleListPickerAdapter
import velderex.VehicleVM
import com.syleno.enduser.ui.base.adapter.recycler_view.state.GenericCardStateClickAction

/*
 * The carbon footprint screen's vehicle list: the picker adapter the screen builds, and the
 * listener and list calls it makes on it.
 */

/**
 * The picker adapter of the screen's vehicle rows ([layout], one VehicleVM a row, state cards
 * in [styling]); [onBind] runs after a row is bound.
 */
fun SimpleListPickerAdapter(
    layout: Int,
    diffCallback: NavigationSafeDiffCallback<Any>,
    styling: GenericStateCardStyling?,
    onBind: () -> Unit,
): SimpleListPickerAdapter<ViewDataBinding, VehicleVM> =
    SimpleListPickerAdapter<ViewDataBinding, VehicleVM>(layout, diffCallback, styling) { _, _ -> onBind() }

/** A tap on a vehicle row calls [listener] with its vehicle. */
@Suppress("UNCHECKED_CAST")
fun <B : ViewDataBinding, T : Any> SimpleListPickerAdapter<B, T>.setSimpleClickListener(listener: (T) -> Unit) {
    simpleClickListener = { _, item, _ -> listener(item as T) }
}

/** A tap on a state card's button (retry) calls [listener] with the button's action. */
fun SimpleListPickerAdapter<*, *>.setGenericStateClickListener(listener: (GenericCardStateClickAction?) -> Unit) {
    genericStateClickListener = { _, _, action -> listener(action) }
}

/** Shows [list] (vehicles or a state card) and runs [onCommitted] once it is shown. */
fun SimpleListPickerAdapter<*, *>.submitList(list: List<Any>?, onCommitted: () -> Unit) =
    setList(list.orEmpty(), onCommitted)

/** The vehicle's name as the screen's title shows it. */
val FleetList.boldFleetName: String
    get() = registration?.takeIf { it.isNotBlank() } ?: vehicle_name.orEmpty()
