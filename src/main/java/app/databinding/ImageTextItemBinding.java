package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of a list item with leading and trailing icons and two lines of text.
 */
public abstract class ImageTextItemBinding extends ViewDataBinding {
    public static final int unusedFlag = 0;
    public final AppCompatImageView leadingIcon;
    public final AppCompatImageView trailingIcon;
    public final ConstraintLayout itemContainer;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;

    /**
     * The two icons share a type, as do the two texts, so their order matters.
     */
    public ImageTextItemBinding(Object object, View view, AppCompatImageView leadingIcon,
            AppCompatImageView trailingIcon, ConstraintLayout itemContainer,
            AppCompatTextView titleText, AppCompatTextView subtitleText) {
        super(0, view, object);
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.itemContainer = itemContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
