/*
 * Holds the views of the navigation drawer: the DrawerLayout, the header layout and twenty rows,
 * of which eighteen are normal and two are expandable. The constructor assigns its arguments to
 * the public fields by position only, so any subclass must pass the views in the exact order of
 * the parameter list.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import ct.uicomponents.navigation_drawer.NavDrawerNormalRow;
import ct.uicomponents.navigation_drawer.expandable_row.NavDrawerExpandableRow;

/**
 * Base binding for the navigation drawer and its rows.
 */
public abstract class NavDrawerBindingBase extends ViewDataBinding {

    /**
     * The fields are declared roughly by name, but the constructor fills them in its own parameter
     * order.
     */
    public final NavDrawerNormalRow        drawerAbout;
    public final NavDrawerNormalRow        drawerActivityfeed;
    public final NavDrawerNormalRow        drawerAddDevice;
    public final NavDrawerNormalRow        drawerAlerts;
    public final NavDrawerNormalRow        drawerBookAService;
    public final NavDrawerNormalRow        drawerBookTestDrive;
    public final NavDrawerExpandableRow    drawerCampaigns;
    public final NavDrawerNormalRow        drawerCarbonFootprint;
    public final NavDrawerNormalRow        drawerContactUs;
    public final NavDrawerNormalRow        drawerGeofences;
    public final NavDrawerNormalRow        drawerGiveusFeedback;
    public final NavDrawerNormalRow        drawerHowTo;
    public final DrawerLayout              drawerLayout;
    public final NavDrawerNormalRow        drawerObroVan;
    public final NavDrawerNormalRow        drawerLogout;
    public final NavDrawerExpandableRow    navExpandableRowTwo;
    public final NavDrawerNormalRow        drawerPoi;
    public final NavDrawerNormalRow        drawerReports;
    public final NavDrawerNormalRow        drawerSettings;
    public final NavDrawerNormalRow        drawerTrips;
    public final NavDrawerNormalRow        drawerVehicleList;
    public final LinearLayoutCompat        menuHeader;

    /**
     * Parameter names count the normal rows separately from the expandable ones, so they drift
     * from argument positions. For example, navRowSeven is the eighth argument after the view and
     * becomes drawerCarbonFootprint, and navRowTwelve is the fourteenth argument and becomes
     * drawerObroVan.
     */
    public NavDrawerBindingBase(Object bindingComponent, View view, NavDrawerNormalRow navRowOne, NavDrawerNormalRow navRowTwo, NavDrawerNormalRow navRowThree, NavDrawerNormalRow navRowFour, NavDrawerNormalRow navRowFive, NavDrawerNormalRow navRowSix, NavDrawerExpandableRow navExpandableRowOne, NavDrawerNormalRow navRowSeven, NavDrawerNormalRow navRowEight, NavDrawerNormalRow navRowNine, NavDrawerNormalRow navRowTen, NavDrawerNormalRow navRowEleven, DrawerLayout drawerLayout, NavDrawerNormalRow navRowTwelve, NavDrawerNormalRow navRowThirteen, NavDrawerExpandableRow navExpandableRowTwo, NavDrawerNormalRow navRowFourteen, NavDrawerNormalRow navRowFifteen, NavDrawerNormalRow navRowSixteen, NavDrawerNormalRow navRowSeventeen, NavDrawerNormalRow navRowEighteen, LinearLayoutCompat containerLayout) {
        // A count of zero observed local fields, so changes to the rows are never tracked by this
        // binding.
        super(0, view, bindingComponent);
        this.drawerAbout              = navRowOne;
        this.drawerActivityfeed              = navRowTwo;
        this.drawerAddDevice            = navRowThree;
        this.drawerAlerts             = navRowFour;
        this.drawerBookAService             = navRowFive;
        this.drawerBookTestDrive              = navRowSix;
        // The first expandable row is the seventh argument after the view.
        this.drawerCampaigns    = navExpandableRowOne;
        this.drawerCarbonFootprint            = navRowSeven;
        this.drawerContactUs            = navRowEight;
        this.drawerGeofences             = navRowNine;
        this.drawerGiveusFeedback              = navRowTen;
        this.drawerHowTo           = navRowEleven;
        // The DrawerLayout is the thirteenth argument, between the eleventh and twelfth normal
        // rows.
        this.drawerLayout           = drawerLayout;
        this.drawerObroVan           = navRowTwelve;
        this.drawerLogout         = navRowThirteen;
        // The second expandable row keeps its parameter name as its field name.
        this.navExpandableRowTwo    = navExpandableRowTwo;
        this.drawerPoi         = navRowFourteen;
        this.drawerReports          = navRowFifteen;
        this.drawerSettings          = navRowSixteen;
        this.drawerTrips        = navRowSeventeen;
        this.drawerVehicleList         = navRowEighteen;
        // The last argument is the header container.
        this.menuHeader       = containerLayout;
    }
}
