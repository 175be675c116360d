/*
 * Holds the view references that several screen bindings share, filled by one of three
 * constructors that accept different widget sets. primaryButtonView and footerView are typed as
 * View, and secondaryButtonView as Object, so each constructor can put a different widget kind in
 * the same slot. For example, the third constructor stores a LinearLayoutCompat as the primary
 * view and an image as the footer.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class ScreenBindingBase extends ViewDataBinding {
    public final AppCompatTextView titleView;

    public final View primaryButtonView;
    /**
     * This is not final, so it can be reassigned later. The second constructor never sets it, so
     * it stays null there.
     */
    public Object secondaryButtonView;

    public final AppCompatTextView subtitleView;
    public final View footerView;

    public ScreenBindingBase(
            View rootView, AppCompatButton primaryButton, AppCompatButton secondaryButton,
            AppCompatTextView title, AppCompatTextView subtitle, AppCompatTextView footer,
            Object bindingComponent) {
        super(0, rootView, bindingComponent);
        this.titleView = title;
        this.primaryButtonView = primaryButton;
        this.secondaryButtonView = secondaryButton;
        this.subtitleView = subtitle;
        this.footerView = footer;
    }

    /**
     * Takes no secondary widget, and the primary view here is a text view.
     */
    public ScreenBindingBase(
            Object bindingComponent, View rootView, AppCompatTextView title,
            AppCompatTextView subtitle, AppCompatTextView footer, AppCompatTextView primary) {
        super(0, rootView, bindingComponent);
        this.titleView = title;
        this.subtitleView = subtitle;
        this.footerView = footer;
        this.primaryButtonView = primary;
    }

    /**
     * The terms container goes into primaryButtonView and the radio button into
     * secondaryButtonView, so code reading these fields must not assume they are buttons.
     */
    public ScreenBindingBase(
            Object bindingComponent, View rootView, AppCompatTextView title,
            AppCompatImageView footer, AppCompatTextView subtitle,
            LinearLayoutCompat terms, AppCompatRadioButton secondary) {
        super(0, rootView, bindingComponent);
        this.titleView = title;
        this.footerView = footer;
        this.subtitleView = subtitle;
        this.primaryButtonView = terms;
        this.secondaryButtonView = secondary;
    }
}
