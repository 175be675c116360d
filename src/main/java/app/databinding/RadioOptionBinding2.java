/*
 * Holds a label and radio button for one option row, plus a public model field that nothing here
 * reads. The parent registers zero observed fields, so changing model schedules no rebind from
 * this class.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatTextView;

import app.fragments2.ProvinceItem;

public abstract class RadioOptionBinding2 extends androidx.databinding.ViewDataBinding {

  public static final int DEFAULT_VALUE;

  public final AppCompatTextView labelText;

  public final RadioButton radioButton;

  public ProvinceItem model;

  static {
    DEFAULT_VALUE = 0;
  }

  public RadioOptionBinding2(Object _bindingComponent, View _root,
        AppCompatTextView labelText, RadioButton radioButton) {
    super(0, _root, _bindingComponent);
    this.labelText = labelText;
    this.radioButton = radioButton;
  }
}
