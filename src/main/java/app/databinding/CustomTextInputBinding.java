package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.textfield.TextInputEditText;

import ct.uicomponents.customview.CustomTextInputLayout;

/**
 * Holds views only, with no bound variables.
 */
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

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * The dividers are plain Views, and the icons and labels come in same-typed pairs. Only argument
   * order decides which view each field gets, so a swap still compiles.
   */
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
  }
}
