package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import velderex.VehicleItem;

/**
 * Binding with one title view; mHelper stays null until assigned.
 */
public abstract class HeaderBinding extends ViewDataBinding {
    public final AppCompatTextView titleView;
    public VehicleItem mHelper;

    public HeaderBinding(Object componentBase, View binderRoot, AppCompatTextView titleView) {
        super(0, binderRoot, componentBase);
        this.titleView = titleView;
    }
}
