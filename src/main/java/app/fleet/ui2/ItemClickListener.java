/*
 * Forwards a row click to a three-argument callback as (position, item, action). The holder builds
 * it with the row's position, the bound item and a kind. onClick casts the item to that kind's
 * type, null-checks the callback and the item, and invokes the callback with the matching CARD or
 * REGISTRATION_CLICK value.
 */
package app.fleet.ui2;

import android.view.View;

import app.feedback.survey2.SurveyClickAction;
import app.feedback.survey2.SurveySelectionItem;
import app.feedback.survey2.SurveySelectionViewHolder;
import app.fleet.list.ClickAction;
import app.fleet.list.VehicleViewHolder;
import app.hilt.fragment.DownloadOptionsBinder;
import app.hilt.fragment.DownloadOptionAdapterClickAction;
import com.syleno.enduser.data.fleet.FleetUnit;
import com.syleno.enduser.data.map.MapComponent;
import com.syleno.enduser.data.trips.DownLoadOptions;
import kotlin.jvm.functions.Function3;
import geofence.poi.callbacks.MapComponentClickAction;
import geofence.poi.callbacks.PoiComponentBinder;
import checks.Intrinsics;

/**
 * One click listener for several lists. kind picks the item type and the third argument passed to
 * clickListener. Kind 0 takes a SelectedVehicle with VehicleSearchAdapterClickAction.CARD, 1 a SurveySelectionItem, 2 a
 * DownLoadOptions and 3 a MapComponent. Any other kind takes a FleetUnit with REGISTRATION_CLICK.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final Function3 clickListener;
    /**
     * The position is fixed when the listener is created at bind time; it is not looked up at
     * click time.
     */
    public final int position;
    public final Object item;

    /**
     * Must match the item's real type; a mismatch makes the cast in onClick throw
     * ClassCastException.
     */
    public final int kind;

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                SelectedVehicle selectedVehicle = (SelectedVehicle) item;
                // Both checks throw if the callback or the item is null, before anything is
                // invoked.
                Intrinsics.checkNotNullParameter("$clickListener", clickListener);
                Intrinsics.checkNotNullParameter("$item", selectedVehicle);
                // The callback decides what a CARD click does; this class only supplies the
                // arguments.
                this.clickListener.invoke(position, selectedVehicle, VehicleSearchAdapterClickAction.CARD);
                break;
            case 1:
                SurveySelectionItem surveySelectionItem = (SurveySelectionItem) item;
                int viewType = SurveySelectionViewHolder.viewType;
                Intrinsics.checkNotNullParameter("$clickListener", clickListener);
                Intrinsics.checkNotNullParameter("$item", surveySelectionItem);
                clickListener.invoke(position, surveySelectionItem, SurveyClickAction.CARD);
                break;
            case 2:
                DownLoadOptions downLoadOptions = (DownLoadOptions) item;
                int viewType1 = DownloadOptionsBinder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter("$clickListener", clickListener);
                Intrinsics.checkNotNullParameter("$item", downLoadOptions);
                clickListener.invoke(position, downLoadOptions, DownloadOptionAdapterClickAction.CARD);
                break;
            case 3:
                MapComponent mapComponent = (MapComponent) item;
                int viewType3 = PoiComponentBinder.viewType;
                Intrinsics.checkNotNullParameter("$clickListener", clickListener);
                Intrinsics.checkNotNullParameter("$item", mapComponent);
                clickListener.invoke(position, mapComponent, MapComponentClickAction.CARD);
                break;
            // Every kind other than 0 to 3 lands here, so an unknown kind is treated as a fleet
            // unit registration click.
            default:
                FleetUnit vehicleItem = (FleetUnit) item;
                int viewTypen = VehicleViewHolder.unset;
                Intrinsics.checkNotNullParameter("$clickListener", clickListener);
                Intrinsics.checkNotNullParameter("$item", vehicleItem);
                clickListener.invoke(position, vehicleItem, ClickAction.REGISTRATION_CLICK);
                break;
        }
    }


    /**
     * kind1 becomes kind. Nothing is validated here, so a wrong kind or item type only fails when
     * the view is clicked.
     */
    public ItemClickListener(Function3 clickListener, int position, Object item, int kind1) {
        kind = kind1;
        this.clickListener = clickListener;
        this.position = position;
        this.item = item;
    }
}
