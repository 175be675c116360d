/*
 * Holds a title, a message and an action text view inside a ConstraintLayout, together with the
 * binding of an included toolbar layout. The constructor only stores the references, and the
 * toolbar's views are reached through includedToolbar's own fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TextPairBinding extends ViewDataBinding
{
    public final AppCompatTextView actionView;
    public final ToolbarLayoutBinding includedToolbar;
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView messageView;
    public final AppCompatTextView titleView;
    
    /**
     * Arguments are positional: title, message, root, toolbar, action. Title, message and action
     * share a type, so misordering them compiles.
     */
    public TextPairBinding(final Object o, final View view, final AppCompatTextView titleView, final AppCompatTextView messageView, final ConstraintLayout rootLayout, final ToolbarLayoutBinding includedToolbar, final AppCompatTextView actionView) {
        super(1, view, o);
        this.titleView = titleView;
        this.messageView = messageView;
        this.rootLayout = rootLayout;
        this.includedToolbar = includedToolbar;
        this.actionView = actionView;
    }
}
