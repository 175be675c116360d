/*
 * Holds references to a layout with two buttons and three text views. Only the constructor assigns
 * them, and every view field is final.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonPairBinding extends ViewDataBinding {
    /**
     * A constant of this class that no method shown here reads.
     */
    public static final int NO_FLAG = 0;
    public final AppCompatButton firstButton;
    public final AppCompatTextView firstLabel;
    public final AppCompatTextView firstText;
    public final AppCompatButton secondButton;
    public final AppCompatTextView secondLabel;

    /**
     * Unlike the sibling bindings, the root view comes first and the binding component comes last;
     * of the three texts, the first goes to firstText, the second to firstLabel and the third to
     * secondLabel.
     */
    public ButtonPairBinding(View view, AppCompatButton appCompatButton, AppCompatButton appCompatButton2, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, Object obj) {
        super(0, view, obj);
        this.firstButton = appCompatButton;
        this.firstText = appCompatTextView;
        this.secondButton = appCompatButton2;
        this.firstLabel = appCompatTextView2;
        this.secondLabel = appCompatTextView3;
    }
}
