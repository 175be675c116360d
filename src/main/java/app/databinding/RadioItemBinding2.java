package app.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.tripstatus.TripTypeStatusState;

public abstract class RadioItemBinding2
extends ViewDataBinding {
    public static final int sDefaultIndex = 0;
    /**
     * mPresenter has no setter in this class and starts null.
     */
    public TripTypeStatusState mPresenter;
    public final RadioButton radioButton;
    public final AppCompatTextView labelText;

    /**
     * The radio button comes before its label. The two have different types, so a swap fails to
     * compile.
     */
    public RadioItemBinding2(Object object, View view, RadioButton radioButton, AppCompatTextView appCompatTextView) {
        super(0, view, (Object)object);
        this.radioButton = radioButton;
        this.labelText = appCompatTextView;
    }
}
