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
     * Fields follow the constructor order. The first expandable row comes after row six, the
     * drawer layout after row eleven, the second expandable row after row thirteen, and the
     * container comes last.
     */
    public final NavDrawerNormalRow        navRowOne;
    public final NavDrawerNormalRow        navRowTwo;
    public final NavDrawerNormalRow        navRowThree;
    public final NavDrawerNormalRow        navRowFour;
    public final NavDrawerNormalRow        navRowFive;
    public final NavDrawerNormalRow        navRowSix;
    public final NavDrawerExpandableRow    navExpandableRowOne;
    public final NavDrawerNormalRow        navRowSeven;
    public final NavDrawerNormalRow        navRowEight;
    public final NavDrawerNormalRow        navRowNine;
    public final NavDrawerNormalRow        navRowTen;
    public final NavDrawerNormalRow        navRowEleven;
    /**
     * The drawer layout sits between rows eleven and twelve in both the field order and the
     * argument order.
     */
    public final DrawerLayout              drawerLayout;
    public final NavDrawerNormalRow        navRowTwelve;
    public final NavDrawerNormalRow        navRowThirteen;
    /**
     * The second expandable row follows row thirteen, not the last normal row.
     */
    public final NavDrawerExpandableRow    navExpandableRowTwo;
    public final NavDrawerNormalRow        navRowFourteen;
    public final NavDrawerNormalRow        navRowFifteen;
    public final NavDrawerNormalRow        navRowSixteen;
    public final NavDrawerNormalRow        navRowSeventeen;
    public final NavDrawerNormalRow        navRowEighteen;
    /**
     * The container is the final argument and the final field.
     */
    public final LinearLayoutCompat        containerLayout;

    /**
     * Takes twenty-two views after the first two arguments: eighteen normal rows, two expandable
     * rows, the drawer and the container. Most of them share the NavDrawerNormalRow type, so
     * swapping two still compiles but binds the wrong rows. Callers must keep this exact order.
     */
    public NavDrawerBindingBase(Object bindingComponent, View view, NavDrawerNormalRow navRowOne, NavDrawerNormalRow navRowTwo, NavDrawerNormalRow navRowThree, NavDrawerNormalRow navRowFour, NavDrawerNormalRow navRowFive, NavDrawerNormalRow navRowSix, NavDrawerExpandableRow navExpandableRowOne, NavDrawerNormalRow navRowSeven, NavDrawerNormalRow navRowEight, NavDrawerNormalRow navRowNine, NavDrawerNormalRow navRowTen, NavDrawerNormalRow navRowEleven, DrawerLayout drawerLayout, NavDrawerNormalRow navRowTwelve, NavDrawerNormalRow navRowThirteen, NavDrawerExpandableRow navExpandableRowTwo, NavDrawerNormalRow navRowFourteen, NavDrawerNormalRow navRowFifteen, NavDrawerNormalRow navRowSixteen, NavDrawerNormalRow navRowSeventeen, NavDrawerNormalRow navRowEighteen, LinearLayoutCompat containerLayout) {
        // Passes 0, as the other bases without an included binding do.
        super(0, view, bindingComponent);
        this.navRowOne              = navRowOne;
        this.navRowTwo              = navRowTwo;
        this.navRowThree            = navRowThree;
        this.navRowFour             = navRowFour;
        this.navRowFive             = navRowFive;
        this.navRowSix              = navRowSix;
        this.navExpandableRowOne    = navExpandableRowOne;
        this.navRowSeven            = navRowSeven;
        this.navRowEight            = navRowEight;
        this.navRowNine             = navRowNine;
        this.navRowTen              = navRowTen;
        this.navRowEleven           = navRowEleven;
        this.drawerLayout           = drawerLayout;
        this.navRowTwelve           = navRowTwelve;
        this.navRowThirteen         = navRowThirteen;
        this.navExpandableRowTwo    = navExpandableRowTwo;
        this.navRowFourteen         = navRowFourteen;
        this.navRowFifteen          = navRowFifteen;
        this.navRowSixteen          = navRowSixteen;
        this.navRowSeventeen        = navRowSeventeen;
        this.navRowEighteen         = navRowEighteen;
        this.containerLayout       = containerLayout;
    }
}
