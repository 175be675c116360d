/*
 * Holds four text views of a list row (title, subtitle, value and action) with a ListItemModel
 * field for the row's data that the constructor leaves null.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.model.ListItemModel;

public abstract class ListItemTextBinding extends ViewDataBinding {


    public static final int NO_FLAGS = 0;



    public final AppCompatTextView actionText;
    public ListItemModel mListItemModel;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView titleText;
    public final AppCompatTextView valueText;

    /**
     * All four parameters are text views; the order title, subtitle, value, action must be kept,
     * since a swap still compiles.
     */
    public ListItemTextBinding(Object _bindingComponent, View _root, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView valueText, AppCompatTextView actionText) {
        super(0, _root, _bindingComponent);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.actionText = actionText;
    }

}
