/*
 * Groups three trip screen callbacks that all act on one IxveViaActivity: map marker clicks, the
 * info dialog's result and the chart's fill limit. A marker click either refreshes the vehicle
 * marker or links a trip point on the map to the same x value on the line chart, so the map and
 * chart show one selection. The dialog result can close the screen, and the fill formatter anchors
 * the chart's shaded area to its left axis.
 */
package app.ixvevia;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import com.syleno.enduser.ui.base.BaseActivity2;
import com.syleno.enduser.ui.screens.features.trips.simulator.IxveViaActivity;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import app.databinding.MapChartBinding;
import infodialog.InfoDialog;

import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker.OnMarkerClickListener;
import org.osmdroid.views.overlay.Marker;

/**
 * One instance serves one role: onMarkerClick() branches on callbackType, while the dialog-result
 * and fill callbacks ignore it and only use the activity.
 */
public final class IxveViaCallbacks implements OnMarkerClickListener, FragmentResultListener, IFillFormatter {
    public final int callbackType;
    public final IxveViaActivity activity;

    public IxveViaCallbacks(IxveViaActivity ixveViaActivity, int i) {
        this.callbackType = i;
        this.activity = ixveViaActivity;
    }

    @Override // org.osmdroid.views.overlay.Marker.OnMarkerClickListener
    public final boolean onMarkerClick(Marker marker, MapView mapView) {
        int i = IxveViaActivity.NO_SELECTION;
        IxveViaActivity activity = this.activity;
        switch (this.callbackType) {
            case 0:
                // Vehicle marker clicked: refresh it and redraw the map.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.updateVehicleMarker();
                activity.getBinding().mapView.invalidate();
                // Returning true marks the click as handled, so osmdroid does not run its default
                // marker behaviour, such as opening an info window.
                return true;
            default:
                // Trip point marker clicked: its id is the chart x value to highlight.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                Chart chart = activity.getBinding().lineChart;
                String id = marker.getId();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(id, "marker.id");
                // The id must parse as a float, or this throws NumberFormatException; for id "12"
                // the point at x 12 in dataset 0 is highlighted, and true makes the chart call its
                // selection listener.
                chart.highlightValue(Float.parseFloat(id), 0, true);
                return true;
        }
    }

    @Override // androidx.fragment.app.FragmentResultListener
    public final void onFragmentResult(String str, Bundle bundle) {
        int i = IxveViaActivity.NO_SELECTION;
        Activity activity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "<anonymous parameter 0>");
        // Only the first button's relay result closes the activity; any other result leaves it
        // open.
        if (kotlin.jvm.internal.Intrinsics.areEqual(InfoDialog.DEFAULT_STYLE.getRelayResult(bundle), "FIRST_BTN")) {
            activity.finish();
        }
    }

    @Override // com.github.mikephil.charting.formatter.IFillFormatter
    public final float getFillLinePosition(ILineDataSet iLineDataSet, LineDataProvider lineDataProvider) {
        int i = IxveViaActivity.NO_SELECTION;
        BaseActivity2 activity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        // Filling down to the left axis minimum makes the shaded area reach the chart's bottom
        // edge even when that minimum is above or below zero.
        return ((MapChartBinding) activity.getBinding()).lineChart.getAxisLeft().getAxisMinimum();
    }
}
