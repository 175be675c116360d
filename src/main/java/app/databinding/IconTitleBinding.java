/*
 * Abstract base holding an icon, a title and the ConstraintLayout around them, each set once in
 * the constructor for subclasses such as IconTitleRowBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class IconTitleBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView ivIcon;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Takes the icon first, the layout second and the title last; subclasses must match this
     * order.
     */
    public IconTitleBinding(Object bindingComponent, View root, AppCompatImageView ivIcon, ConstraintLayout rootLayout, AppCompatTextView tvTitle) {
        super(0, root, bindingComponent);
        this.ivIcon = ivIcon;
        this.rootLayout = rootLayout;
        this.tvTitle = tvTitle;
    }
}
