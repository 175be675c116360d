/*
 * Abstract binding base for a row with three icons, a title and a subtitle inside a
 * ConstraintLayout. The constructor stores each view it is given in a final field, and a subclass
 * does the view lookup and any data binding.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ImageRowBinding extends androidx.databinding.ViewDataBinding {

    public final AppCompatImageView iconFirst;
    public final AppCompatImageView iconSecond;
    public final AppCompatImageView iconThird;
    public final ConstraintLayout contentLayout;
    public final AppCompatTextView titleView;
    public final AppCompatTextView subtitleView;
    public ImageRowBinding(Object _bindingComponent, View _root, AppCompatImageView iconFirst,
            AppCompatImageView iconSecond, AppCompatImageView iconThird,
            ConstraintLayout contentLayout, AppCompatTextView titleView, AppCompatTextView subtitleView) {
        // Each field keeps exactly the view passed in; nothing here looks up or checks the views.
        super(0, _root, _bindingComponent);
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }


}
