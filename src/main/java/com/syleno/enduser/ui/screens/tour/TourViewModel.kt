/*
 * Keeps a tour's content items and the selected page index in LiveData for the tour screens.
 * loadTourContent asks the repository for content on the io scheduler and handles the result on
 * the main thread. On success it publishes the items; on failure it hands the error to
 * BaseViewModel, and either way it logs an analytics event. The subscription goes into the base
 * class's dispose bag.
 */
package com.syleno.enduser.ui.screens.tour

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.syleno.enduser.data.tour.TourContentItems
import com.syleno.enduser.network.apimodel.NewBaseResponse
import com.syleno.enduser.ui.base.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import repository.TourRepository
import tour.TourType
import util.Analytics
import util.ClickDebouncer

internal class TourViewModel(private val application: Application, private val howToTourRepository: TourRepository) : BaseViewModel() {

    /**
     * This starts at page 0. The mutable instance is handed out by getSelectedIndexLiveData, so
     * outside code can write to it as well.
     */
    private var selectedIndex = MutableLiveData(0)

    private val mutableContentItems = MutableLiveData<TourContentItems>()
    /**
     * This is a read-only view of mutableContentItems for observers.
     */
    private val contentItemsLiveData: LiveData<TourContentItems> = mutableContentItems

    fun getSelectedIndex(): Int? {
        return selectedIndex.value
    }

    // Content is only requested while nothing has been loaded yet
    fun loadTourContent(type: TourType) {
        // A loaded result whose screenList is empty counts as not loaded, so the next call fetches
        // again.
        if (mutableContentItems.value?.screenList.isNullOrEmpty()) {
            // If getTourContent returns null, the ?. chain skips everything, so no progress dialog
            // is shown and no event is logged.
            howToTourRepository.getTourContent(type)
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribeOn(Schedulers.io())
                ?.doOnSubscribe { _: Disposable -> showProgressDialog() }
                ?.subscribe ({ tourContentResponse: NewBaseResponse<TourContentItems?> ->
                    hideProgressDialog()
                    // Only errorCode 1 is treated as success. A success with a null result keeps
                    // the previous items but is still logged as successful.
                    if (tourContentResponse.errorCode == 1) {
                        tourContentResponse.result?.let {
                            mutableContentItems.value = it
                        }
                        Analytics.logEvent(application, type.getEventName(), "get_tour_content", true)
                    } else {
                        // A failure response without an error message sets no message and only
                        // logs the failed event.
                        tourContentResponse.error?.let {
                            setErrorMessage(it)
                        }
                        Analytics.logEvent(application, type.getEventName(), "get_tour_content", false)
                    }
                }, { throwable: Throwable ->
                    hideProgressDialog()
                    // Stream errors go through sendErrorMessage rather than setErrorMessage, after
                    // the progress dialog has been hidden.
                    sendErrorMessage(throwable)
                    ClickDebouncer.logException(throwable)
                    Analytics.logEvent(application, type.getEventName(), "get_tour_content", false)
                })
                ?.let { addToDisposeBag(it) }
        }
    }

    fun getSelectedIndexLiveData(): MutableLiveData<Int> {
        return selectedIndex
    }

    fun getContentItemsLiveData(): LiveData<TourContentItems> {
        return contentItemsLiveData
    }

    /**
     * LiveData.value assignment must run on the main thread.
     */
    fun setSelectedIndex(value: Int) {
        selectedIndex.value = value
    }
}
