package com.syleno.enduser.ui.screens.home

import android.view.View

/**
 * Represents the interactions that can be done for the HomeFragment View.
 */
interface HomeHandlers {
    /**
     * Reset zoom button is clicked
     */
    fun onResetZoom(view: View)

    /**
     * Trip mode selector icon is clicked
     */
    fun onClickTripMode(view: View)

    /**
     * Main map tile selector icon is clicked
     */
    fun onClickMapTiles(view: View)

    /**
     * User has clicked or entered a search term
     */
    fun onClickEndGroupSearch(view: View)

    /**
     * Main refresh is clicked
     */
    fun onClickRefresh(view: View)

    /**
     * Floating action button is clicked
     */
    fun onFabClick(view: View)

    /**
     * User taps on the default slider icon
     */
    fun onClickSliderDefault(view: View)

    /**
     * User taps on to navigate to the Vehicle List Fragment
     */
    fun onClickVehicleList(view: View)

    /**
     * User taps on the filter checkbox
     */
    fun onClickFilter(view: View)

    /**
     * User taps on the filter title bar / three dots
     */
    fun onClickFilterView(view: View)

    /**
     * User taps live vision icon
     */
    fun onClickObroVan(view: View)

    /**
     * User taps reports icon
     */
    fun onClickReports(view: View)

    /**
     * User taps trips icon
     */
    fun onClickTrips(view: View)

    /**
     * User taps follow mode icon
     */
    fun onClickFollowMode(view: View)

    /**
     * User requests the logbook download
     */
    fun onDownloadLogBook()

    /**
     * User taps obbelor icon
     */
    fun onClickImmobolise(view: View)

    /**
     * User taps service icon
     */
    fun onClickService(view: View)

    /**
     * User taps protector icon
     */
    fun onClickProtector(view: View)

    /**
     * User taps insurance icon
     */
    fun onClickInsurance(view: View)

    /**
     * User taps norletro icon
     */
    fun onClickNorleTro(view: View)

    /**
     * User taps tyres icon
     */
    fun onClickTyres(view: View)

    /**
     * User taps the settings link on the auto refresh warning banner.
     */
    fun onAutoRefreshWarningSettings(view: View)

    /**
     * User dismisses the auto refresh warning banner.
     */
    fun onAutoRefreshWarningDismiss(view: View)
}
