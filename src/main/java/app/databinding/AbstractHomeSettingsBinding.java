package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;

import com.syleno.enduser.ui.screens.home.HomeViewModel;

public abstract class AbstractHomeSettingsBinding extends androidx.databinding.ViewDataBinding {

    public final AppCompatImageView iconHelp;

    public final AppCompatImageView iconLogout;

    public final AppCompatImageView iconMenu;

    public final AppCompatImageView iconSettings;

    public final SwitchCompat location;

    public final SwitchCompat notifications;

    public final LinearLayoutCompat settings;

    public HomeViewModel homeViewModel;

    /**
     * Icons come first, then settings, notifications and location, unlike the field order.
     * homeViewModel stays null until set.
     */
    public AbstractHomeSettingsBinding(Object _bindingComponent, View _root,
        AppCompatImageView iconHelp, AppCompatImageView iconLogout, AppCompatImageView iconMenu,
        AppCompatImageView iconSettings, LinearLayoutCompat settings,
        SwitchCompat notifications, SwitchCompat location) {
        super(2, _root, _bindingComponent);
        this.iconHelp = iconHelp;
        this.iconLogout = iconLogout;
        this.iconMenu = iconMenu;
        this.iconSettings = iconSettings;
        this.settings = settings;
        this.notifications = notifications;
        this.location = location;
    }

}
