/*
 * Holds the views of a full-height state layout: an icon and an image, a loading view, title,
 * subtitle, message and footer texts, and primary and secondary buttons in a button row. It has no
 * binding expressions. The static inflate methods build it from
 * item_generic_view_state_full_height, and the constructor only stores the views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syleno.mantelematics.R;
import com.google.android.material.button.MaterialButton;

import ct.uicomponents.LoadingViewSyleNo;

public abstract class GenericViewStateFullHeightBinding extends ViewDataBinding {

    public final ConstraintLayout contentLayout;
    public final AppCompatImageView icon;
    public final AppCompatImageView imageView;
    public final LoadingViewSyleNo loadingView;
    public final ConstraintLayout buttonLayout;
    public final MaterialButton primaryButton;
    public final AppCompatTextView titleText;
    public final AppCompatTextView messageText;
    public final MaterialButton secondaryButton;
    public final AppCompatTextView footerText;
    public final AppCompatTextView subtitleText;
    public final ConstraintLayout rootLayout;

    /**
     * Parameters are positional and several share a type (four text views, two buttons, two image
     * views, three constraint layouts), so swapping two still compiles but puts views under the
     * wrong names.
     */
    public GenericViewStateFullHeightBinding(
            Object obj, View view, ConstraintLayout rootLayout, AppCompatImageView icon,
            ConstraintLayout contentLayout,
            LoadingViewSyleNo loadingView, MaterialButton primaryButton,
            AppCompatTextView titleText,
            AppCompatTextView messageText, ConstraintLayout buttonLayout,
            MaterialButton secondaryButton,
            AppCompatImageView imageView, AppCompatTextView subtitleText, AppCompatTextView footerText) {
        super(0, view, obj);
        this.rootLayout = rootLayout;
        this.icon = icon;
        this.contentLayout = contentLayout;
        this.loadingView = loadingView;
        this.primaryButton = primaryButton;
        this.titleText = titleText;
        this.messageText = messageText;
        this.buttonLayout = buttonLayout;
        this.secondaryButton = secondaryButton;
        this.imageView = imageView;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    public static GenericViewStateFullHeightBinding inflate(
            LayoutInflater layoutInflater,ViewGroup viewGroup
    ){
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        // Inflates without attaching to viewGroup and with a null binding component. The cast
        // throws ClassCastException if that layout's generated binding is not of this type.
        return (GenericViewStateFullHeightBinding) ViewDataBinding.inflateInternal(layoutInflater,R.layout.item_generic_view_state_full_height,viewGroup,false,null);
    }

    /** The three-argument form the list adapters call; the root is never attached here. */
    public static GenericViewStateFullHeightBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup);
    }
}
