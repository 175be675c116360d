/*
 * Abstract binding for a screen that combines an osmdroid MapView, an MPAndroidChart LineChart,
 * image buttons, text labels, an included toolbar binding and an included map selector binding.
 * The constructor receives sixteen views and includes and stores them under two sets of names, so
 * many fields are aliases of one object, and a change made through one name shows through every
 * alias. The two included layouts are kept as their bindings, not as views.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.LineChart;

import org.osmdroid.views.MapView;

public abstract class MapChartBinding extends ViewDataBinding {
    public final LinearLayoutCompat container;
    public final AppCompatTextView legendText;
    public final LineChart lineChart;
    public final AppCompatTextView infoText;
    public final AppCompatTextView detailText;
    public final AppCompatTextView summaryText;
    public final MapView mapView;
    public final AppCompatImageButton primaryButton;
    public final AppCompatImageView iconView;
    public final AppCompatImageButton secondaryButton;
    public final AppCompatImageButton tertiaryButton;
    public final AppCompatImageView secondaryIconView;
    /**
     * navInclude and ixveViaBottomSheet hold the same included binding.
     */
    public final AbstractMapSelectorBinding navInclude;
    public final AppCompatTextView footerText;
    public final ToolbarBinding toolbarInclude;
    public final AppCompatTextView headerText;

    /*
     * The replay screen's names (IxveViaActivity and app.ixvevia): the trip's time, speed and
     * location at the chosen point, the start time label, the play and route buttons, the other
     * buttons and the map type sheet. headerText is the end time label and summaryText the
     * distance.
     */
    public final AppCompatTextView timeText;
    public final AppCompatTextView dateText;
    public final AppCompatTextView statusText;
    public final AppCompatTextView bodyText;
    public final AppCompatImageButton playButton;
    public final AppCompatImageButton refreshButton;
    public final AppCompatImageButton imgCamera;
    public final AppCompatImageView imgMapSelector;
    public final AppCompatImageButton imgPlayPause;
    public final AppCompatImageButton imgTrip;
    public final AppCompatImageView imgTripPause;
    public final AbstractMapSelectorBinding ixveViaBottomSheet;

    public MapChartBinding(Object obj, View view, LinearLayoutCompat linearLayoutCompat, AppCompatImageButton appCompatImageButton, AppCompatImageView appCompatImageView, AppCompatImageButton appCompatImageButton2, AppCompatImageButton appCompatImageButton3, AppCompatImageView appCompatImageView2, ToolbarBinding toolbarBinding, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, MapView mapView, AbstractMapSelectorBinding abstractMapSelectorBinding, LineChart lineChart, AppCompatTextView appCompatTextView5, AppCompatTextView appCompatTextView6) {
        // Reserves two observed-field slots; the base class sizes its per-slot listener array from
        // this count.
        super(2, view, obj);
        this.container = linearLayoutCompat;
        // Image aliases: the first image button is primaryButton and imgCamera, the second is
        // secondaryButton, playButton and imgPlayPause, the third is tertiaryButton, refreshButton
        // and imgTrip, the first image view is iconView and imgMapSelector, and the second is
        // secondaryIconView and imgTripPause.
        this.primaryButton = appCompatImageButton;
        this.iconView = appCompatImageView;
        this.secondaryButton = appCompatImageButton2;
        this.tertiaryButton = appCompatImageButton3;
        this.secondaryIconView = appCompatImageView2;
        this.toolbarInclude = toolbarBinding;
        // The fifth text parameter fills both headerText and legendText, and the sixth fills both
        // footerText and bodyText; summaryText alone takes the first and timeText alone the
        // fourth.
        this.headerText = appCompatTextView5;
        this.infoText = appCompatTextView2;
        this.detailText = appCompatTextView3;
        this.summaryText = appCompatTextView;
        this.mapView = mapView;
        this.navInclude = abstractMapSelectorBinding;
        this.lineChart = lineChart;
        this.legendText = appCompatTextView5;
        this.footerText = appCompatTextView6;
        this.timeText = appCompatTextView4;
        // dateText shares the third text view with detailText, and statusText shares the second
        // with infoText.
        this.dateText = appCompatTextView3;
        this.statusText = appCompatTextView2;
        this.bodyText = appCompatTextView6;
        this.playButton = appCompatImageButton2;
        this.refreshButton = appCompatImageButton3;
        this.imgCamera = appCompatImageButton;
        this.imgMapSelector = appCompatImageView;
        this.imgPlayPause = appCompatImageButton2;
        this.imgTrip = appCompatImageButton3;
        this.imgTripPause = appCompatImageView2;
        this.ixveViaBottomSheet = abstractMapSelectorBinding;
    }
}
