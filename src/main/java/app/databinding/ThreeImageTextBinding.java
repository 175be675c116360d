/*
 * Holds three image views and three text views, numbered one to three, with no variables or
 * binding expressions. layoutId is a constant set to 0 in the static block, not a reference to a
 * layout resource.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ThreeImageTextBinding extends ViewDataBinding
{
    public static final int layoutId;
    public final AppCompatImageView imageOne;
    public final AppCompatImageView imageThree;
    public final AppCompatImageView imageTwo;
    public final AppCompatTextView textOne;
    public final AppCompatTextView textThree;
    public final AppCompatTextView textTwo;
    
    static {
        layoutId = 0;
    }
    
    /**
     * All images come before all texts: imageOne, imageTwo, imageThree, then textOne, textTwo,
     * textThree. Same-typed arguments can be swapped without a compile error.
     */
    public ThreeImageTextBinding(final Object o, final View view, final AppCompatImageView imageOne, final AppCompatImageView imageTwo, final AppCompatImageView imageThree, final AppCompatTextView textOne, final AppCompatTextView textTwo, final AppCompatTextView textThree) {
        super(0, view, o);
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
    }
}
