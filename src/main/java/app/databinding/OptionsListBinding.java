/*
 * Abstract binding base for a list of three option rows. It holds title, subtitle and value texts,
 * a container, a footer and an included header binding. The constructor only stores the views it
 * is given.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

public abstract class OptionsListBinding extends androidx.databinding.ViewDataBinding {

    public final RelativeLayout rowFirst;
    public final RelativeLayout rowSecond;
    public final RelativeLayout rowThird;
    public final AppCompatTextView titleView;
    public final AppCompatTextView subtitleView;
    public final AppCompatTextView valueView;
    public final LinearLayoutCompat container;
    public final ToolbarBinding headerBinding;
    public final AppCompatTextView footerView;
    public OptionsListBinding(Object _bindingComponent, View _root, RelativeLayout rowFirst,
            RelativeLayout rowSecond, RelativeLayout rowThird, AppCompatTextView titleView,
            AppCompatTextView subtitleView, AppCompatTextView valueView, LinearLayoutCompat container,
            ToolbarBinding headerBinding, AppCompatTextView footerView) {
        // Unlike the other bases in these files, this one passes 1 rather than 0 as the first
        // argument. It is also the one that holds a nested binding, headerBinding.
        super(1, _root, _bindingComponent);
        this.rowFirst = rowFirst;
        this.rowSecond = rowSecond;
        this.rowThird = rowThird;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
        this.container = container;
        this.headerBinding = headerBinding;
        this.footerView = footerView;
    }


}
