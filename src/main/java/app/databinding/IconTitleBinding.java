package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.q_2;

/**
 * Holds the icon, title and root layout views; each field is final and set once in the
 * constructor.
 */
public abstract class IconTitleBinding extends q_2 {
    @NonNull
    public final AppCompatImageView ivIcon;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView tvTitle;

    public IconTitleBinding(Object bindingComponent, View root, AppCompatImageView ivIcon, ConstraintLayout rootLayout, AppCompatTextView tvTitle) {
        super(0, root, bindingComponent);
        this.ivIcon = ivIcon;
        this.rootLayout = rootLayout;
        this.tvTitle = tvTitle;
    }
}
