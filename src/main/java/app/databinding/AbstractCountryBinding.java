/*
 * Base binding for a list item made of four text views, each stored as a final field. One extra
 * untyped field is left for a subclass to fill after construction.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The four text views of item_dealership; DealershipBinding keeps its bound dealership in secondaryButtonView.
 */
public abstract class AbstractCountryBinding extends androidx.databinding.ViewDataBinding {

    public final AppCompatTextView footerView;

    public final AppCompatTextView primaryButtonView;

    public final AppCompatTextView subtitleView;

    public final AppCompatTextView titleView;

    /**
     * Not final and not set by this constructor, so it stays null until a subclass assigns it.
     */
    public Object secondaryButtonView;

    public AbstractCountryBinding(Object _bindingComponent, View _root, AppCompatTextView footerView,
        AppCompatTextView primaryButtonView, AppCompatTextView subtitleView, AppCompatTextView titleView) {
        // Passes 0 with the root; this base observes no LiveData.
        super(0, _root, _bindingComponent);
        this.footerView = footerView;
        this.primaryButtonView = primaryButtonView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }
}
