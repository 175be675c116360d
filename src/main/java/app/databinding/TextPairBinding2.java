/*
 * Abstract binding base holding two text views and a String variable, text, for a subclass to bind
 * against.
 */
package app.databinding;

import android.view.View;

public abstract class TextPairBinding2 extends androidx.databinding.ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatTextView firstLabel;
    public final androidx.appcompat.widget.AppCompatTextView secondLabel;

    public String text;

    public TextPairBinding2(Object _bindingComponent, View _root
        , androidx.appcompat.widget.AppCompatTextView firstLabel
        , androidx.appcompat.widget.AppCompatTextView secondLabel
    ) {
        super(0, _root, _bindingComponent);
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }

}
