/*
 * Abstract binding base for one inhibit status row. It keeps the switch, status icon, container
 * and three text views handed in by a subclass, and a GetInhibitStatusAllModel field for the row's
 * data.
 */
package app.databinding;

import android.view.View;

import com.syleno.enduser.network.apimodel.GetInhibitStatusAllModel;

public abstract class InhibitStatusBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Always 0; it is assigned once in the static block and never changed.
     */
    public static final int DEFAULT_VALUE;
    public final androidx.appcompat.widget.SwitchCompat switchView;
    public final androidx.appcompat.widget.AppCompatImageView statusIcon;
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    public final androidx.appcompat.widget.AppCompatTextView titleView;
    public final androidx.appcompat.widget.AppCompatTextView subtitleView;
    public final androidx.appcompat.widget.AppCompatTextView valueView;

    /**
     * Public and null until assigned. This class only stores it, so any use of it happens in a
     * subclass.
     */
    public GetInhibitStatusAllModel model;

    static {
        DEFAULT_VALUE = 0;
    }

    public InhibitStatusBinding(Object _bindingComponent, View _root
        , androidx.appcompat.widget.SwitchCompat switchView
        , androidx.appcompat.widget.AppCompatImageView statusIcon
        , androidx.constraintlayout.widget.ConstraintLayout container
        , androidx.appcompat.widget.AppCompatTextView titleView
        , androidx.appcompat.widget.AppCompatTextView subtitleView
        , androidx.appcompat.widget.AppCompatTextView valueView
    ) {
        super(0, _root, _bindingComponent);
        this.switchView = switchView;
        this.statusIcon = statusIcon;
        this.container = container;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
    }

}
