package com.syleno.enduser.ui.screens.services

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.base.AppComponent
import app.data.FleetListRepository
import app.network.call.JsonRpcApi
import app.preferences.AuthPreferences
import com.syleno.enduser.app.datamodel.DataHelper
import com.syleno.enduser.data.fleet.FleetList
import com.syleno.enduser.ui.screens.services.fines_and_licences.FinesAndLicencesViewModel
import com.syleno.enduser.ui.screens.services.fines_and_licences.LicenceViewModel
import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import preferences.PreferencesManager
import repository.ServicesRepositoryImpl

/**
 * Builds the fines and licences view models, which are not in the app's Hilt view-model map, from
 * the app's singletons (the API, the preferences and the fleet repository) reached through the
 * host activity's component.
 */
class ServicesViewModelFactory(private val activity: FragmentActivity) : ViewModelProvider.Factory {
    private val singletons: AppComponent
        get() = (EntryPoints.get(activity, DefaultViewModelFactories.ActivityEntryPoint::class.java) as app.base.ActivityComponent).singletonComponent

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val application = activity.application
        return when (modelClass) {
            FinesAndLicencesViewModel::class.java -> FinesAndLicencesViewModel(
                application,
                ServicesRepositoryImpl(
                    singletons.generalServiceCallProvider.get() as JsonRpcApi,
                    singletons.preferenceManagerProvider.get() as AuthPreferences
                ),
                PreferencesManager(application)
            )
            LicenceViewModel::class.java -> LicenceViewModel(
                singletons.fleetRepositoryProvider.get() as FleetListRepository,
                PreferencesManager(application)
            )
            else -> modelClass.getDeclaredConstructor().newInstance()
        } as T
    }
}

/** The vehicles of the account as last loaded (the fleet list the app keeps); null before the first load. */
fun FleetListRepository.getFleetList(): List<FleetList>? =
    DataHelper.getInstance().getFleetListModel()?.fleetlist
