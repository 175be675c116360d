/*
 * Abstract binding base that exposes a single ConstraintLayout, stored once from the constructor
 * argument; a subclass maps the layout and passes it in.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ContainerBinding2 extends androidx.databinding.ViewDataBinding {


    public final ConstraintLayout contentLayout;
    public ContainerBinding2(Object _bindingComponent, View _root, ConstraintLayout contentLayout
    ) {
        super(0, _root, _bindingComponent);
        this.contentLayout = contentLayout;
    }


}
