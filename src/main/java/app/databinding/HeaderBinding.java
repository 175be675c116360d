/*
 * Abstract binding base that keeps the header's title text view in a final field and a VehicleVM
 * in the public mHelper field, which stays null until assigned.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import velderex.VehicleVM;

public abstract class HeaderBinding extends ViewDataBinding {
    public final AppCompatTextView titleView;
    public VehicleVM mHelper;

    public HeaderBinding(Object componentBase, View binderRoot, AppCompatTextView titleView) {
        super(0, binderRoot, componentBase);
        this.titleView = titleView;
    }
}
