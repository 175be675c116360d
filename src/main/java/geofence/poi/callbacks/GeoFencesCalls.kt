package geofence.poi.callbacks

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.Navigation
import kotlinx.coroutines.flow.MutableStateFlow
import com.syleno.enduser.data.map.GeoFenceData
import com.syleno.enduser.data.map.MapComponent
import com.syleno.enduser.data.map.PoiData
import com.syleno.enduser.ui.screens.geofences_pois.GeoFencesPoisActivity
import com.syleno.mantelematics.R
import com.syleno.enduser.ui.screens.geofences_pois.GeoFencePoiDetailsFragment
import com.syleno.enduser.ui.screens.geofences_pois.GeoFencesPoisFragment
import com.syleno.enduser.ui.screens.geofences_pois.GeoFencesPoisViewModel
import sheets.MapTypeSheetController

/*
 * The geofence screens' calls and the names their callbacks use for the fragments' members.
 */

/** The list fragment's adapter (set in onCreated, before any list arrives). */
val GeoFencesPoisFragment.mapComponentsAdapter: MapComponentDelegate
    get() = adapter!!

/** The list fragment's view model, with its list holders typed as the callbacks read them. */
val GeoFencesPoisFragment.geoFencesViewModel: GeoFencesListModel
    get() = GeoFencesListModel(poisViewModel)

@Suppress("UNCHECKED_CAST")
class GeoFencesListModel(val viewModel: GeoFencesPoisViewModel) {
    val mutableGeoFences: MutableLiveData<Any?> get() = viewModel.mutableGeoFences
    val mutableFenceFilter: MutableLiveData<Any?> get() = viewModel.mutableFenceFilter
    val geoFences: LiveData<List<GeoFenceData>?> get() = viewModel.geoFences as LiveData<List<GeoFenceData>?>
    val fenceFilter: LiveData<List<PoiData>?> get() = viewModel.fenceFilter as LiveData<List<PoiData>?>
}

/** The activity's chosen-component flow (the list's taps and the start intent emit into it). */
val GeoFencesPoisActivity.mapComponentFlow: MutableStateFlow<Any?>
    get() = flows

/** The details fragment's map-type sheet. */
val GeoFencePoiDetailsFragment.mapTypeSheetViewHandler: MapTypeSheetController
    get() = mapTypeSheetHandler

/** The details fragment builds its sheet openers with the fragment first. */
fun MapTypeSheetOpener(fragment: GeoFencePoiDetailsFragment, kind: Int): MapTypeSheetOpener =
    MapTypeSheetOpener(kind, fragment)

/**
 * Shows [component] on the details screen (the activity's selection): its geofence goes to the
 * view model's `error` holder and its POI to `directions` (drawn by MapResultHandler kinds 0/1),
 * and the bottom sheet shows its name and address.
 */
fun GeoFencePoiDetailsFragment.showMapComponent(component: Any?) {
    val mapComponent = component as? MapComponent ?: return
    detailsViewModel.details.value = mapComponent
    detailsViewModel.selectedComponent.value = mapComponent
    detailsViewModel.loadingState.value = false
    mapComponent.geoFenceData?.let { detailsViewModel.error.value = it }
    mapComponent.poiData?.let { detailsViewModel.directions.value = it }
    binding.geofencePoiBottomSheet.setMapComponent(mapComponent)
    binding.geofencePoiBottomSheet.setPresenter(this)
}

/** Opens the details screen for a chosen [component] (list tap or the start intent). */
fun GeoFencesPoisActivity.openMapComponent(component: Any?) {
    if (component !is MapComponent) return
    val navController = Navigation.findNavController(this, R.id.geofences_navHostFragment)
    if (navController.currentDestination?.id == R.id.geoFencesPoisFragment) {
        navController.navigate(R.id.action_geoFencesPoisFragment_to_geoFencePoiDetailsFragment)
    }
}

/**
 * The list's search: names containing [query] (ignoring case). Geofences (type 0) go to `pois`,
 * POIs to `searchQuery` (MapResultHandler kinds 4 and 5); a blank query gives null, which shows
 * the whole list again.
 */
fun GeoFencesPoisViewModel.filterMapComponents(query: Any?) {
    if (query == null) return
    val text = query.toString().trim()
    if ((mapComponentType.value ?: 0) == 0) {
        val all = (geoFences.value as? List<*>).orEmpty().filterIsInstance<GeoFenceData>()
        mutablePois.value = if (text.isEmpty()) null else all.filter { it.geofence_name.contains(text, ignoreCase = true) }
    } else {
        val all = (fenceFilter.value as? List<*>).orEmpty().filterIsInstance<PoiData>()
        mutableSearchQuery.value = if (text.isEmpty()) null else all.filter { it.name.contains(text, ignoreCase = true) }
    }
}
