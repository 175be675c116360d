/*
 * Loads the tour screens for a TourType through the tour repository and publishes them in
 * tourContent, which is also exposed as tourContentView. currentPage starts at page 0.
 */
package com.syleno.enduser.ui.screens.features.tour

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.forms.ViewModelExceptionHandler
import app.auth.fetchTourContent
import com.syleno.enduser.data.tour.TourContentItems
import com.syleno.enduser.ui.base.BaseViewModel
import kotlinx.coroutines.launch
import model.TourType
import app.data.TourRepository

class TourViewModel(val app: Application, val howToTourRepository: TourRepository) : BaseViewModel() {

    /** The application, for analytics. */
    @JvmField val application: Application = app

    @JvmField val currentPage = MutableLiveData(0)
    val tourContent = MutableLiveData<TourContentItems?>()
    @JvmField val tourContentView = tourContent

    fun loadTourContent(tourType: TourType) {

        val data = tourContent.value

        // Only load when no screens are loaded yet
        if (data?.screenList.isNullOrEmpty()) {
            // While no screens are loaded, each call launches a new request, because a request
            // still in flight sets nothing until its response arrives.
            viewModelScope.launch(ViewModelExceptionHandler(this, this, tourType)) {
                val response = howToTourRepository.fetchTourContent(type = tourType.toString())

                // A response whose data is null leaves tourContent unchanged.
                response.data?.let { tourContent.value = it }
            }
        }
    }

}
