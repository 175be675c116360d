package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syleno.enduser.data.service.ServiceItem;

public abstract class AbstractIconCardBinding extends androidx.databinding.ViewDataBinding {

    public final ConstraintLayout container;

    public final AppCompatImageView iconView;

    /** The service shown on the card, and whether the account has it (the active icon). */
    public ServiceItem item;

    public Boolean itemActive;

    /**
     * Icon comes before container here, the reverse of the field order.
     */
    public AbstractIconCardBinding(Object _bindingComponent, View _root,
        AppCompatImageView icon, ConstraintLayout container) {
        super(0, _root, _bindingComponent);
        this.iconView = icon;
        this.container = container;
    }

}
