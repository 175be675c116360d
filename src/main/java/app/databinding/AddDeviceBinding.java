/*
 * Holds typed references to one form layout's views: two buttons, a help image, a scroll
 * container, a text input, two text views, two layouts and an included toolbar binding. It also
 * holds a view model field that callers set after construction. The constructor stores each view
 * once, and every view field is final, so these references never change for the life of the
 * binding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.syleno.enduser.ui.screens.features.nfc.AddDeviceViewModel;
import com.google.android.material.textfield.TextInputEditText;

public abstract class AddDeviceBinding extends ViewDataBinding {
    public final AppCompatButton addButton;
    public final ConstraintLayout rootLayout;
    public final LinearLayout formLayout;
    public final AppCompatImageView helpImage;
    public final ScrollView scrollContainer;
    public final TextInputEditText inputEditText;
    public final ToolbarBinding toolbarInclude;
    public final AppCompatButton scanButton;
    /**
     * Not final and not set by the constructor, so it stays null until a caller assigns it.
     */
    public AddDeviceViewModel viewModel;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;

    /**
     * The parameter order differs from the field order, so callers must pass views in this order:
     * add button, scan button, help image, scroll view, toolbar binding, text input, title,
     * subtitle, root layout, form layout.
     */
    public AddDeviceBinding(Object obj, View view, AppCompatButton appCompatButton, AppCompatButton appCompatButton2, AppCompatImageView appCompatImageView, ScrollView scrollView, ToolbarBinding toolbarBinding, TextInputEditText textInputEditText, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, ConstraintLayout constraintLayout, LinearLayout linearLayout) {
        super(61, view, obj);
        this.addButton = appCompatButton;
        this.scanButton = appCompatButton2;
        this.helpImage = appCompatImageView;
        this.scrollContainer = scrollView;
        this.toolbarInclude = toolbarBinding;
        this.inputEditText = textInputEditText;
        this.titleText = appCompatTextView;
        this.subtitleText = appCompatTextView2;
        this.rootLayout = constraintLayout;
        this.formLayout = linearLayout;
    }
}
