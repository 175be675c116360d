/*
 * Forwards one view's click to a single HomeHandlers method, chosen by the clickId fixed at
 * construction. This lets one class serve many home-screen views. The handlers field must be set
 * before the first click, because onClick calls it with no null check.
 */
package app.databinding;

import android.view.View;

import com.syleno.enduser.ui.screens.home.HomeHandlers;

public final class HomeClickListener implements View.OnClickListener {
    /**
     * Values 0 to 17 each select a named handler. Any other value, including a negative one,
     * reaches onClickReports.
     */
    public final int clickId;
    public HomeHandlers handlers;

    public HomeClickListener(int clickId) {
        this.clickId = clickId;
    }

    @Override
    public final void onClick(View view) {
        // For example, clickId 4 calls onClickMapTiles. Both 18 and -1 fall to the default branch.
        switch (clickId) {
            case 0 -> handlers.onFabClick(view);
            case 1 -> handlers.onResetZoom(view);
            case 2 -> handlers.onAutoRefreshWarningSettings(view);
            case 3 -> handlers.onClickFilter(view);
            case 4 -> handlers.onClickMapTiles(view);
            case 5 -> handlers.onClickProtector(view);
            case 6 -> handlers.onClickEndGroupSearch(view);
            case 7 -> handlers.onClickFilterView(view);
            case 8 -> handlers.onClickFollowMode(view);
            case 9 -> handlers.onClickRefresh(view);
            case 10 -> handlers.onAutoRefreshWarningDismiss(view);
            case 11 -> handlers.onClickTripMode(view);
            case 12 -> handlers.onClickObroVan(view);
            case 13 -> handlers.onClickInsurance(view);
            case 14 -> handlers.onClickTyres(view);
            case 15 -> handlers.onClickSliderDefault(view);
            case 16 -> handlers.onClickTrips(view);
            case 17 -> handlers.onClickVehicleList(view);
            default -> handlers.onClickReports(view);
        }
    }
}
