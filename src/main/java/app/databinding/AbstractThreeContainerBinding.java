/*
 * Holds three ConstraintLayout containers and a PaymentDialogHost state holder. No setters are
 * declared, so the state holder is assigned directly and any rebinding is left to subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import talroto.PaymentDialogHost;

public abstract class AbstractThreeContainerBinding extends androidx.databinding.ViewDataBinding {

    public final ConstraintLayout firstContainer;

    public final ConstraintLayout secondContainer;

    public final ConstraintLayout thirdContainer;

    public PaymentDialogHost stateHolder;

    public AbstractThreeContainerBinding(Object _bindingComponent, View _root,
        ConstraintLayout firstContainer, ConstraintLayout secondContainer,
        ConstraintLayout thirdContainer) {
        super(0, _root, _bindingComponent);
        this.firstContainer = firstContainer;
        this.secondContainer = secondContainer;
        this.thirdContainer = thirdContainer;
    }

}
