/*
 * Loads activity feed entries from the repository, marks each one against archived entries stored
 * in the local database for the current user and country, and publishes the results through
 * feedsLiveData. prepareFeeds sorts the entries newest first and fills visibleFeeds with those
 * whose registration is a key in DataHelper's vehicle map. It also copies that vehicle's fields
 * onto them. allFeeds keeps the last non-empty raw result, and feeds holds the list last emitted
 * by the archive database observer. Search text enters through searchSubject and reaches
 * searchQueryLiveData after debouncing. A 101 response sets exhausted, and after that fetchFeeds
 * does nothing.
 */
package com.syleno.enduser.ui.screens.feeds

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.syleno.enduser.app.datamodel.DataHelper
import com.syleno.enduser.network.apimodel.ActivityFeed
import com.syleno.enduser.network.apimodel.ActivityFeedResponse
import com.syleno.enduser.network.apimodel.FleetVehicleModel
import com.syleno.enduser.persistency.database.SylenoDatabase
import com.syleno.enduser.ui.base.BaseAndroidViewModel
import dates.DateUtils
import errors.LoginErrors
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import preferences.PreferencesManager
import io.reactivex.disposables.Disposable
import repository.ActivityFeedRepository
import utils.ClickDebouncer
import utils.Logger
import utils.debounced

class ActivityFeedViewModel(mApplication: Application,
                            preferencesManager: PreferencesManager,
                            private val mActivityFeedRepository: ActivityFeedRepository,
                            private val mAppDatabase: SylenoDatabase) :
    BaseAndroidViewModel(mApplication, preferencesManager) {

    private var refreshing = false
    /**
     * Set only by a 101 response and never cleared here, so once true every later fetchFeeds call
     * returns at once.
     */
    private var exhausted = false
    val feedsLiveData = MutableLiveData<List<ActivityFeed>>()
    /**
     * A null or empty result leaves this list's previous contents in place, and toggleArchived
     * flips flags on these objects in place.
     */
    private var allFeeds = ArrayList<ActivityFeed>()
    /**
     * searchFeeds reads only this list, which is rebuilt on each prepareFeeds pass.
     */
    private val visibleFeeds = ArrayList<ActivityFeed>()
    /**
     * filterFeeds and removeFeed work on this copy of the archive database emission.
     */
    private val feeds = ArrayList<ActivityFeed>()
    val searchSubject: PublishSubject<String> = PublishSubject.create()
    var searchQueryLiveData = MutableLiveData<String>("")
        private set
    private var initialLoad = true

    val isRefreshing: Boolean
        get() = refreshing

    val isInitialLoad: Boolean
        get() = initialLoad

    /**
     * Null when there is no login model or its result is missing.
     */
    private val userId: String?
        get() = preferencesManager.getLoginModel()?.result?.get(0)?.out_user_id

    private val countryName: String
        get() = preferencesManager.getCountry()?.name ?: ""

    init {
        // Runs with loadFromDatabase false, so the progress dialog shows and failures go to
        // onError.
        fetchFeeds(false) // load the feeds at start

        // The subscription is added to compositeDisposable, so it is disposed together with the
        // ViewModel's other streams.
        searchSubject
            .debounced()
            .subscribe({ event -> postSearchQuery(event) },
                { error -> logError(error) })
            .addTo(compositeDisposable)
    }

    fun setInitialLoad(initialLoad: Boolean) {
        this.initialLoad = initialLoad
    }

    fun setRefreshing(refreshing: Boolean) {
        this.refreshing = refreshing
    }

    private fun prepareFeeds(result: ArrayList<ActivityFeed>?, userId: String?, country: String?): List<ActivityFeed> {
        val entities = ArrayList<ActivityFeed>()
        // A direct database read on whatever thread calls prepareFeeds.
        val archivedFeeds = mAppDatabase.archiveDao().getArchivedFeeds(userId, country)

        if (archivedFeeds.isNullOrEmpty().not()) {
            // Collects every entry whose timestamp parsed, whatever its archived flag.
            val nonArchivedFeeds = ArrayList<ActivityFeed>()

            result?.forEach { currentFeed ->
                try {
                    val eventDate = DateUtils.parseDate(currentFeed.out_event_ts)
                    // An entry is archived when some archived row has the same registration and an
                    // event time at or before the entry's time. For example, a row at 10:00 marks
                    // an entry at 10:05 as 1, while an entry at 09:55 stays 0. The first match
                    // breaks out of the loop, so its 1 is not overwritten by the 0 set after a
                    // miss.
                    for (archivedFeed in archivedFeeds!!) {
                        val archivedEventDate = DateUtils.parseDate(archivedFeed.out_event_ts)
                        if (archivedFeed.out_registration.equals(currentFeed.out_registration) && eventDate >= archivedEventDate) {
                            currentFeed.isArchived = 1
                            break
                        }
                        currentFeed.isArchived = 0
                    }
                    nonArchivedFeeds.add(currentFeed)

                } catch (e: Exception) {
                    // A parse failure is logged and that entry is left out, because it is never
                    // added to nonArchivedFeeds.
                    Logger.logException(e)
                }
            }

            entities.addAll(nonArchivedFeeds)
        } else {
            // With no archive rows, every entry is unarchived, and a null or empty result leaves
            // entities empty.
            result?.takeIf { it.isNotEmpty() }?.let { resultFeeds ->
                resultFeeds.forEach { it.isArchived = 0 }
                entities.addAll(resultFeeds)
            }
        }

        // Sorting before the vehicle filter keeps visibleFeeds in newest-first order.
        entities.sortByDescending { DateUtils.parseDate(it.out_event_ts).time }

        // The copied fields are set on the same objects held in entities, so they also appear in
        // the returned list, even though that list still includes entries without a vehicle.
        val filteredFeeds = entities.filter { feed ->
            DataHelper.getInstance().mVehicleListHashMap.containsKey(feed.out_registration)
        }.onEach { feed ->
            val vehicleList = DataHelper.getInstance().mVehicleListHashMap[feed.out_registration] as FleetVehicleModel.FleetList?
            feed.apply {
                out_vehicle_type = vehicleList?.out_vehicle_type
                out_colour_code = vehicleList?.out_colour_code
                terminal_event_type_id = vehicleList?.terminal_event_type_id
                ignition = vehicleList?.ignition
                clientVehicleDescription = vehicleList?.clientVehicleDescription
                vehicleDescription = vehicleList?.vehicleDescription
            }
        }

        visibleFeeds.clear()
        visibleFeeds.addAll(filteredFeeds)

        return entities
    }


    /**
     * A null list leaves both feeds and the LiveData untouched.
     */
    private fun publishFeeds(result: ArrayList<ActivityFeed>?) {
        if (result != null) {
            feeds.clear()
            feeds.addAll(result)
            feedsLiveData.l(result)
        }
    }

    /**
     * result is published whenever it is non-null, even when allEntries is empty and allFeeds is
     * kept.
     */
    private fun updateFeeds(result: List<ActivityFeed>?, allEntries: ArrayList<ActivityFeed>?) {
        allEntries?.takeIf { it.size > 0 }?.let {
            allFeeds.clear()
            allFeeds.addAll(allEntries)
        }

        result?.let { feedsLiveData.l(it) }
    }


    private fun postSearchQuery(s: String) {
        searchQueryLiveData.l(s)
    }

    private fun logError(error: Throwable) {
        ClickDebouncer.reportError(error)
    }

    fun onStatusCode(statusCode: Int) {}

    /**
     * singleOrNull yields null when no entry or more than one entry has this registration, so
     * nothing is removed in either case. Only the in-memory list changes.
     */
    fun removeFeed(reg: String?) {
        if (reg == null) return

        val feedToRemove = feeds.singleOrNull { it.out_registration == reg }

        feedToRemove?.let {
            feeds.remove(feedToRemove)
        }
    }

    /**
     * The flags change in place, and nothing is saved or republished.
     */
    fun toggleArchived(reg: String?) {
        reg?.let {
            allFeeds.forEach { feed ->
                if (feed.out_registration == reg) {
                    feed.isArchived = if (feed.isArchived == 0) 1 else 0
                }
            }
        }
    }

    /**
     * Stamping the user and country lets later archive lookups for that pair find the entry.
     * Success is ignored, and only errors are reported.
     */
    fun archiveFeed(activityFeed: ActivityFeed?) {
        activityFeed?.user_id = userId
        activityFeed?.country = countryName
        mAppDatabase.archiveDao().insert(activityFeed).o(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeBy({
            ClickDebouncer.reportError(it)
        }).addTo(compositeDisposable)
    }

    fun deleteFeed(activityFeed: ActivityFeed?) {
        mAppDatabase.archiveDao().delete(activityFeed).o(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeBy({
            ClickDebouncer.reportError(it)
        }).addTo(compositeDisposable)
    }

    /**
     * Archived entries are always dropped. An entry matches when its registration or either
     * description contains the query, ignoring case. For example, "ab" matches registration
     * "XAB12". An empty query returns every unarchived visible entry.
     */
    fun searchFeeds(query: String): ArrayList<ActivityFeed> {
        val searchResult = ArrayList<ActivityFeed>()
        if (TextUtils.isEmpty(query)) {
            try {
                searchResult.addAll(visibleFeeds.filter { it.isArchived == 0 })
            } catch (e: NullPointerException) {
                Logger.logException(e)
            }
        } else {
            searchResult.addAll(visibleFeeds.asSequence()
                .filter { feed ->
                    listOfNotNull(feed.out_registration, feed.clientVehicleDescription, feed.vehicleDescription)
                        .any { it.contains(query, ignoreCase = true) }
                }
                .filter { feed -> feed.isArchived == 0 }
                .toList())
        }

        return searchResult
    }

    private fun showProgressIfNeeded(loadFromDb: Boolean, disposable: Disposable) {
        if (!loadFromDb) showScopedProgressDialog()
    }

    private fun handleResponse(loadFromDb: Boolean, response: ActivityFeedResponse?) {
        // Set on every response, whatever its code.
        setRefreshing(true)

        when (response?.errorCode) {
            1 -> {
                updateFeeds(prepareFeeds(response.result, userId, countryName), response.result)
                if (loadFromDb.not()) hideScopedProgressDialog()
            }

            // Null is published so that observers see an empty state.
            101 -> {
                // Marks the feed as exhausted so that later fetches are skipped
                if (loadFromDb.not()) hideScopedProgressDialog()
                exhausted = true
                feedsLiveData.l(null)
            }

            else -> {
                if (!loadFromDb) hideScopedProgressDialog()
                // ApiError is thrown only when the response carries an error and the fetch is not
                // database-driven. Other unknown codes pass silently.
                response?.error?.let {
                    if (!loadFromDb) {
                        throw LoginErrors.ApiError(it)
                    }
                }
            }
        }
    }

    /**
     * Errors from database-driven fetches are dropped without any report.
     */
    private fun handleError(loadFromDatabase: Boolean, t: Throwable) {
        if (!loadFromDatabase) {
            hideScopedProgressDialog()
            onError(t)
        }
    }

    /**
     * Each call adds another subscription to compositeDisposable. The success value is ignored
     * because handleResponse has already acted on it.
     */
    fun fetchFeeds(loadFromDatabase: Boolean) {
        if (exhausted) return

        mActivityFeedRepository.fetchActivityFeed()
            .singleOrError()
            ?.s(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            ?.g { showProgressIfNeeded(loadFromDatabase, it) }
            ?.o(mi.a_2.a())
            ?.h { handleResponse(loadFromDatabase, it) }
            ?.o(io.reactivex.schedulers.Schedulers.io())?.q({
                ignoreResponse(it)
            }, {
                handleError(loadFromDatabase, it)
            })
            ?.addTo(compositeDisposable)
    }

    /**
     * userId and countryName are read once at subscription, so a later login or country change
     * does not affect this stream. Every emission replaces feeds, and errors are ignored.
     */
    fun loadFeedsFromDatabase() {
        mAppDatabase
            .archiveDao()
            .observeArchivedFeeds(userId, countryName)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            ?.subscribeOn(io.reactivex.schedulers.Schedulers.io())
            ?.subscribe(
                { onFeedsLoaded(it) },
                {
                    ignoreError(it)
                })
            ?.addTo(compositeDisposable)
    }

    /**
     * Uses the same matching as searchFeeds but over feeds, and archived entries are kept. An
     * empty query returns a copy of all of feeds.
     */
    fun filterFeeds(query: String): ArrayList<ActivityFeed> {
        val searchResult = ArrayList<ActivityFeed>()
        return if (TextUtils.isEmpty(query)) {
            searchResult.addAll(feeds)

            searchResult
        } else {
            val filteredList = feeds.filter { feed ->
                listOfNotNull(feed.out_registration, feed.clientVehicleDescription, feed.vehicleDescription)
                    .any { it.contains(query, ignoreCase = true) }
            }
            searchResult.addAll(filteredList)
            searchResult
        }
    }

    private fun onFeedsLoaded(feeds: List<ActivityFeed>) {
        // The cast requires the emitted list to be an ArrayList.
        publishFeeds(feeds as ArrayList<ActivityFeed>)
    }

    private fun ignoreResponse(response: ActivityFeedResponse) {}

    private fun ignoreError(throwable: Throwable?) {}
}
