/*
 * Abstract base keeping two CardView fields and a label text view. They are assigned once in the
 * constructor, and subclasses supply the cast views and the binding cycle.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class DualCardBinding extends ViewDataBinding {
    @NonNull
    public final CardView firstCard;

    @NonNull
    public final CardView secondCard;

    @NonNull
    public final AppCompatTextView labelView;

    /**
     * firstCard and secondCard share a type, so passing them swapped still compiles.
     */
    public DualCardBinding(
            Object bindingComponent,
            View root,
            CardView firstCard,
            CardView secondCard,
            AppCompatTextView labelView
    ) {
        super(0, root, bindingComponent);
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.labelView = labelView;
    }
}
