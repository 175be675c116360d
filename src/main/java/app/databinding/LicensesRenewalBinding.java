package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.lanlenia.nav.PayStatusActions;

import com.syleno.enduser.ui.screens.licenses.renewal.LicensesRenewalViewModel;
import com.syleno.enduser.ui.screens.licenses.renewal.pay_status.LicensesRenewalPayStatusViewModel;
import com.google.android.material.button.MaterialButton;

import java.util.Currency;

/**
 * Abstract holder for the renewal payment screen. The nine view fields are fixed at construction,
 * while the five model fields stay null until set.
 */
public abstract class LicensesRenewalBinding extends androidx.databinding.ViewDataBinding {
  public final AppCompatTextView titleText;
  public final AppCompatTextView amountText;
  public final AppCompatTextView dueDateText;
  public final AppCompatTextView statusText;
  public final MaterialButton payButton;
  public final MaterialButton cancelButton;
  public final MaterialButton retryButton;
  public final AppCompatTextView feeText;
  public final AppCompatTextView totalText;
  public Currency currency;
  public PayStatusActions paymentInfo;
  public androidx.lifecycle.LifecycleOwner lifecycleOwner;
  public LicensesRenewalPayStatusViewModel payStatusViewModel;
  public LicensesRenewalViewModel viewModel;

  /**
   * The parameters are four text views, three buttons, then two text views. Neighbours of the same
   * type can be swapped without a compile error.
   */
  public LicensesRenewalBinding(Object obj, View view, AppCompatTextView titleText, AppCompatTextView amountText, AppCompatTextView dueDateText, AppCompatTextView statusText, MaterialButton payButton, MaterialButton cancelButton, MaterialButton retryButton, AppCompatTextView feeText, AppCompatTextView totalText) {
    super(2, view, obj);
    this.titleText = titleText;
    this.amountText = amountText;
    this.dueDateText = dueDateText;
    this.statusText = statusText;
    this.payButton = payButton;
    this.cancelButton = cancelButton;
    this.retryButton = retryButton;
    this.feeText = feeText;
    this.totalText = totalText;
  }

  /**
   * Setters are declared for four of the five model fields. viewModel has no abstract setter in
   * this class.
   */
  public abstract void setCurrency(Currency currency);

  public abstract void setPaymentInfo(PayStatusActions paymentInfo);

  public abstract void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner);

  public abstract void setPayStatusViewModel(LicensesRenewalPayStatusViewModel payStatusViewModel);
}
