package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class AbstractIconCardBinding extends androidx.databinding.ViewDataBinding {

    public final ConstraintLayout container;

    public final AppCompatImageView icon;

    /**
     * Icon comes before container here, the reverse of the field order.
     */
    public AbstractIconCardBinding(Object _bindingComponent, View _root,
        AppCompatImageView icon, ConstraintLayout container) {
        super(0, _root, _bindingComponent);
        this.icon = icon;
        this.container = container;
    }

}
