/*
 * Abstract base that keeps nine views, set once by the constructor, and five mutable variables for
 * a renewal payment summary: amount, fee and total lines plus action buttons. Setters are declared
 * for currency, paymentInfo and payStatusViewModel, and a subclass implements them. lifecycleOwner
 * and viewModel have no setter here and are assigned directly.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.lanlenia.nav.PayStatusActions;

import com.syleno.enduser.ui.screens.licenses.renewal.LicensesRenewalViewModel;
import com.syleno.enduser.ui.screens.licenses.renewal.pay_status.LicensesRenewalPayStatusViewModel;
import com.google.android.material.button.MaterialButton;

import java.util.Currency;

/*
 * The view fields carry the names the binding (LicensesRenewalPayStatusBindingImpl) reads: the amount, penalty fee,
 * service fee and total lines, the registration, the status title and the pay / upload documents / check status
 * buttons.
 */
public abstract class LicensesRenewalBinding extends androidx.databinding.ViewDataBinding {
  public final AppCompatTextView amountText;
  public final AppCompatTextView penaltyFeeText;
  public final AppCompatTextView serviceFeeText;
  public final AppCompatTextView totalText;
  public final MaterialButton payButton;
  public final MaterialButton uploadDocumentsButton;
  public final MaterialButton checkStatusButton;
  public final AppCompatTextView titleText;
  public final AppCompatTextView registrationText;
  /**
   * None of the five variables is set by the constructor, so each stays null until assigned.
   */
  public Currency currency;
  public PayStatusActions paymentInfo;
  public androidx.lifecycle.LifecycleOwner lifecycleOwner;
  public LicensesRenewalPayStatusViewModel payStatusViewModel;
  public LicensesRenewalViewModel viewModel;

  /**
   * Parameters arrive in the same order as the fields, and each is stored by position. Swapping
   * two text views or two buttons still compiles but attaches the wrong views.
   */
  public LicensesRenewalBinding(Object obj, View view, AppCompatTextView amountText, AppCompatTextView penaltyFeeText, AppCompatTextView serviceFeeText, AppCompatTextView totalText, MaterialButton payButton, MaterialButton uploadDocumentsButton, MaterialButton checkStatusButton, AppCompatTextView titleText, AppCompatTextView registrationText) {
    super(2, view, obj);
    this.amountText = amountText;
    this.penaltyFeeText = penaltyFeeText;
    this.serviceFeeText = serviceFeeText;
    this.totalText = totalText;
    this.payButton = payButton;
    this.uploadDocumentsButton = uploadDocumentsButton;
    this.checkStatusButton = checkStatusButton;
    this.titleText = titleText;
    this.registrationText = registrationText;
  }

  public abstract void setCurrency(Currency currency);

  public abstract void setPaymentInfo(PayStatusActions paymentInfo);


  public abstract void setPayStatusViewModel(LicensesRenewalPayStatusViewModel payStatusViewModel);
}
