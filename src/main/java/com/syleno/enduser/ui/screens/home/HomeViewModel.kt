package com.syleno.enduser.ui.screens.home

import analytics.UserAnalytics
import com.syleno.enduser.app.common.dependencyinjection.application.service.network.InternalException
import com.syleno.enduser.ui.base.BaseViewModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.FlowCollector
import logging.ErrorLogger
import app.util2.AnalyticsTracker

internal class HomeViewModel {

    private fun resetVehicleSelection(logReason: String) {
        chosenVehicle.k(null)
        loadAllVehiclesOnMap()
        dailyTrip.stopFetchEvents()
        openVehicleDetails.k(false)
    }

    private suspend fun checkDisabledFlag(showProgressBar: Boolean) {
        if (showProgressBar) showProgressDialog()
        val result = servicesRepository.checkDisabledFlag()
        if (showProgressBar) hideProgressDialog()
        // Posted even when null.
        _shouldLogout.l(result)
        preferencesManager.apply {
            lastDisabledCheckTime = System.currentTimeMillis()
            // The check time is updated even when the result is null. The stored result is only
            // overwritten by a non-null value, so a null keeps the previous one.
            result?.let {
                lastDisabledCheck = it
            }
        }
        UserAnalytics.sendAnalyticsEvent(
            mApplication,
            "shouldLogout",
            "check_disabled_flag", true
        )
    }

    private suspend fun deleteDeviceTokenAndLogOut(
        showProgressBar: Boolean,
        deviceToken: String
    ) {
        // If the deletion throws, the progress is hidden by DeleteLastTokenExceptionHandler, and
        // reqLogout is never reached.
        if (showProgressBar) showProgressDialog()
        mHomeRepository.deleteDeviceToken(deviceToken)
        if (showProgressBar) hideProgressDialog()
        reqLogout()
    }

    private suspend fun fetchGeoFencesData(showProgressBar: Boolean) {
        // A throwing fetch skips the hide below. FetchGeoFencesExceptionHandler hides the progress
        // instead, when showProgressBar is set.
        if (showProgressBar) showProgressDialog()
        val response = mapComponentsRepository.fetchGeofences()
        if (showProgressBar) hideProgressDialog()
        // A null response and an empty first entry both clear the fences to an empty list.
        val geoFenceList = response?.firstOrNull()?.geoFenceList ?: emptyList()
        _geoFences.k(geoFenceList)

        AnalyticsTracker.initFirebaseSession(
            "apiName",
            "get_geofences",
            mApplication,
            "geofences", "apisuccess"
        )
    }

    private suspend fun fetchPoisData(showProgressBar: Boolean) {
        if (showProgressBar) showProgressDialog()
        val pois = mapComponentsRepository.fetchPois()?.firstOrNull()
        if (showProgressBar) hideProgressDialog()

        // A null POI response leaves the previous list in place, unlike geofences.
        pois?.let {
            _pois.k(it.poiList)
        }

        AnalyticsTracker.initFirebaseSession(
            "apiName",
            "get_pois",
            mApplication,
            "pois", "apisuccess"
        )
    }

    private class DeleteLastTokenExceptionHandler(
        key: CoroutineExceptionHandler.Key,
        private val showProgressBar: Boolean,
        private val context: BaseViewModel,
        private val showBaseExceptionError: Boolean,
    ) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        /**
         * This handler never logs out. A failed deletion only hides the progress and, if asked,
         * reports the error.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            if (showProgressBar) {
                // this.context is the view model; the bare context is the coroutine context
                // parameter, which shadows it.
                this.context.hideProgressDialog()
            }

            if (showBaseExceptionError)
                this.context.sendErrorMessage(exception)
        }
    }

    private inner class MandatoryRequestCollector : FlowCollector<Pair<String, () -> Unit>> {
        override suspend fun emit(value: Pair<String, () -> Unit>) {
            val key = value.first
            val clearFlag = value.second

            // retries a pending request up to three times, then gives up
            mandatoryBGReq[key]?.let {
                if (it.count < 3) {
                    it.requestBlock()
                    // The block runs before the new count is stored, so if requestBlock throws,
                    // the count stays where it was. The entry is replaced, not changed in place,
                    // and the new block calls the previous one.
                    mandatoryBGReq[key] = OneOffReqRetries(
                        key,
                        it.count + 1,
                        { it.requestBlock() }
                    )
                } else {
                    clearFlag()
                }
            }
        }
    }

    private class FetchServicesExceptionHandler(
        key: CoroutineExceptionHandler.Key,
        private val showProgressBar: Boolean,
        private val context: BaseViewModel,
        private val showBaseExceptionError: Boolean
    ) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            if (showProgressBar) {
                this.context.hideProgressDialog()
            }
            if (showBaseExceptionError) {
                this.context.sendErrorMessage(exception)
            }
        }
    }

    private class FetchGeoFencesExceptionHandler(
        key: CoroutineExceptionHandler.Key,
        private val showProgressBar: Boolean,
        private val context: BaseViewModel,
        private val showBaseExceptionError: Boolean,
        private val viewModel: HomeViewModel,
    ) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            if (showProgressBar) {
                this.context.hideProgressDialog()
            }
            // The fence list is reset on failure, so fences from an earlier load are not left on
            // screen.
            viewModel._geoFences.k(emptyList())
            // an empty result is not reported as a connection error
            if (exception !is InternalException.TripsEmpty) {
                viewModel.oneOffReqHandleConnError(exception, "get_geofences")
            }

            AnalyticsTracker.initFirebaseSession(
                "apiName",
                "get_geofences",
                viewModel.mApplication,
                "geofences", "apifailed"
            )
            if (showBaseExceptionError) {
                this.context.sendErrorMessage(exception)
            }
        }
    }

    private class FetchPoisExceptionHandler(
        key: CoroutineExceptionHandler.Key,
        private val showProgressBar: Boolean,
        private val context: BaseViewModel,
        private val showBaseExceptionError: Boolean,
        private val viewModel: HomeViewModel
    ) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            if (showProgressBar) {
                this.context.hideProgressDialog()
            }
            viewModel.oneOffReqHandleConnError(exception, "get_pois")
            AnalyticsTracker.initFirebaseSession(
                "apiName",
                "get_pois",
                viewModel.mApplication,
                "pois", "apifailed"
            )

            if (showBaseExceptionError)
                this.context.sendErrorMessage(exception)
        }
    }

    private class CheckShouldLogoutExceptionHandler(
        key: CoroutineExceptionHandler.Key,
        private val showProgressBar: Boolean,
        private val context: BaseViewModel,
        private val showBaseExceptionError: Boolean,
        private val viewModel: HomeViewModel
    ) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            if (showProgressBar) {
                this.context.hideProgressDialog()
            }

            UserAnalytics.sendAnalyticsEvent(
                viewModel.mApplication,
                "shouldLogout",
                "check_disabled_flag", false
            )
            // On failure _shouldLogout is not posted and the stored check time is not updated.
            ErrorLogger.w(exception)

            if (showBaseExceptionError)
                this.context.sendErrorMessage(exception)
        }
    }
}
