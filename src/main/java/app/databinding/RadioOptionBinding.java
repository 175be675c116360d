/*
 * Abstract binding for a radio option with title and subtitle text views and a RadioButton, plus a
 * SelectLanguage view model field that starts null.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.ui.language.SelectLanguage;

public abstract class RadioOptionBinding extends ViewDataBinding {

    public final RadioButton radioButton;

    public final AppCompatTextView subtitleView;

    public final AppCompatTextView titleView;
    public SelectLanguage viewModel;

    /**
     * Arguments arrive as title, subtitle, radio button; the 0 passed up means no observed fields.
     */
    public RadioOptionBinding(Object obj, View view, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, RadioButton radioButton) {
        super(0, view, obj);
        this.titleView = appCompatTextView;
        this.subtitleView = appCompatTextView2;
        this.radioButton = radioButton;
    }
}
