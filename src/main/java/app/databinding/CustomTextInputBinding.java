/*
 * Declares the views of a text-input component and exposes several of them under a second set of
 * names used by phone-number selector code. inflate() delegates to DataBindingUtil with a fixed
 * layout. The constructor stores each view once and then points the alias fields at the same
 * objects. No variables are declared, so zero fields are observed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.textfield.TextInputEditText;

import ct.uicomponents.customview.CustomTextInputLayout;

import com.syleno.mantelematics.R;

public abstract class CustomTextInputBinding extends androidx.databinding.ViewDataBinding {

  public static final int DEFAULT_VALUE;

  public final View dividerTop;

  public final TextInputEditText inputField;

  public final View dividerBottom;

  public final AppCompatImageView iconFirst;

  public final AppCompatImageView iconSecond;

  public final CustomTextInputLayout inputLayout;

  public final AppCompatTextView labelFirst;

  public final AppCompatTextView labelSecond;

  /** The phone-number selector's names for the same views. */
  public final TextInputEditText etPhoneNumber;

  public final View countrySelection;

  public final View countryCodeButton;

  public final AppCompatImageView dropdownArrow;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * Inflates view_phone_number_selector (the phone-number selector's content) into parent.
   */
  public static CustomTextInputBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // DataBindingUtil.inflate returns a generic binding type. The binding created for this layout
    // must be an instance of this class, or the implicit cast fails with a ClassCastException.
    return DataBindingUtil.inflate(inflater, R.layout.view_phone_number_selector, parent, attachToParent);
  }

  public CustomTextInputBinding(Object _bindingComponent, View _root, View dividerTop,
        TextInputEditText inputField, View dividerBottom, AppCompatImageView iconFirst,
        AppCompatImageView iconSecond, CustomTextInputLayout inputLayout,
        AppCompatTextView labelFirst, AppCompatTextView labelSecond) {
    super(0, _root, _bindingComponent);
    this.dividerTop = dividerTop;
    this.inputField = inputField;
    this.dividerBottom = dividerBottom;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.inputLayout = inputLayout;
    this.labelFirst = labelFirst;
    this.labelSecond = labelSecond;
    // countrySelection and countryCodeButton both alias dividerTop, and dropdownArrow aliases
    // iconFirst. A change made through either name affects the same view.
    this.etPhoneNumber = inputField;
    this.countrySelection = dividerTop;
    this.countryCodeButton = dividerTop;
    this.dropdownArrow = iconFirst;
  }
}
