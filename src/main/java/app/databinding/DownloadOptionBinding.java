package app.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.syleno.enduser.data.trips.DownLoadOptions;

/**
 * downloadOptions starts null until assigned. The separator is the second View passed in, after
 * the radio button and text.
 */
public abstract class DownloadOptionBinding extends ViewDataBinding {
    public DownLoadOptions downloadOptions;
    public final View mSeparator;
    public final RadioButton mRadioButton;
    public final AppCompatTextView mTextView;

    public DownloadOptionBinding(Object object, View view, RadioButton radioButton, AppCompatTextView textView, View view2) {
        super(0, view, object);
        this.mRadioButton = radioButton;
        this.mTextView = textView;
        this.mSeparator = view2;
    }

    /** Binds [options] to the row (the row holder sets it). */
    public final void setDownloadOptions(DownLoadOptions options) {
        setVariable(options);
    }
}
