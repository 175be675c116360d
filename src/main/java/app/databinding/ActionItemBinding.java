/*
 * Holds the views of an item layout with a title, icon, subtitle, action button and footer; a
 * concrete subclass passes them to the constructor, which stores each in a public final field that
 * callers read directly.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ActionItemBinding extends ViewDataBinding {


    public static final int NO_FLAGS = 0;



    public final AppCompatButton actionButton;
    public final AppCompatTextView footerText;
    public final AppCompatImageView iconImage;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView titleText;

    /**
     * Arguments arrive as title, icon, subtitle, button, footer; three are text views, so swapping
     * two of them still compiles but wires the wrong widget.
     */
    public ActionItemBinding(Object _bindingComponent, View _root, AppCompatTextView titleText, AppCompatImageView iconImage, AppCompatTextView subtitleText, AppCompatButton actionButton, AppCompatTextView footerText) {
        super(0, _root, _bindingComponent);
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.actionButton = actionButton;
        this.footerText = footerText;
    }


}
