/*
 * Keeps references to four image views, a settings group layout and two switches, plus the
 * HomeViewModel that subclasses bind against.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;

import com.syleno.enduser.ui.screens.home.HomeViewModel;

public abstract class AbstractHomeSettingsBinding extends androidx.databinding.ViewDataBinding {

    public final AppCompatImageView menuIcon;

    public final AppCompatImageView imgMapDefault;

    public final AppCompatImageView imgMapGoogle;

    public final AppCompatImageView imgMapSatellite;

    public final SwitchCompat locationSwitch;

    public final SwitchCompat notificationSwitch;

    public final LinearLayoutCompat settingsGroup;

    public HomeViewModel homeViewModel;

    /**
     * Views are stored by position, not by parameter name. The four image parameters become
     * menuIcon, imgMapDefault, imgMapGoogle and imgMapSatellite in that order, then settingsGroup,
     * notificationSwitch and locationSwitch, so callers must pass views in exactly this order.
     */
    public AbstractHomeSettingsBinding(Object _bindingComponent, View _root,
        AppCompatImageView iconHelp, AppCompatImageView iconLogout, AppCompatImageView iconMenu,
        AppCompatImageView iconSettings, LinearLayoutCompat settings,
        SwitchCompat notifications, SwitchCompat location) {
        super(2, _root, _bindingComponent);
        this.menuIcon = iconHelp;
        this.imgMapDefault = iconLogout;
        this.imgMapGoogle = iconMenu;
        this.imgMapSatellite = iconSettings;
        this.settingsGroup = settings;
        this.notificationSwitch = notifications;
        this.locationSwitch = location;
    }

}
