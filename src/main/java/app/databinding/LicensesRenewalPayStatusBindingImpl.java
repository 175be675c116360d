/*
 * Binds the license renewal payment status screen: it shows the registration and four price
 * amounts from the renewal view model's pricing, disables the upload and check-status buttons
 * while the pay-status view model reports loading, and routes three button clicks through
 * onClick(). Setters and LiveData callbacks OR bits into dirtyFlags and request a rebind.
 * executeBindings() then snapshots and clears the flags and updates only the views whose mask
 * intersects them. Bit 128 stands for a full rebind and is part of every mask. Clicks reach the
 * screen through paymentInfo, which must be a LicensesRenewalPayStatusFragment.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.async.BindingAdapters;
import androidx.navigation.fragment.NavHostFragment;
import app.common.ResourceStrings;
import app.common.ViewBindingsKt;
import app.listeners.ClickDispatcher;
import app.listeners.ClickHandler;
import app.lanlenia.nav.ActionPayStatusToLanleNiaUpload;
import app.lanlenia.nav.HiltFragmentBase;
import app.lanlenia.nav.LicensePaymentSubmitterKt;
import app.lanlenia.nav.MessageText;
import app.lanlenia.nav.PayStatusActions;

import com.syleno.enduser.network.apimodel.license.LicensePricingRes;
import com.syleno.enduser.network.apimodel.login.LoginModel;
import com.syleno.enduser.ui.screens.licenses.renewal.LicensesRenewalViewModel;
import com.syleno.enduser.ui.screens.licenses.renewal.pay_status.LicensesRenewalPayStatusFragment;
import com.syleno.enduser.ui.screens.licenses.renewal.pay_status.LicensesRenewalPayStatusViewModel;
import com.syleno.mantelematics.R;
import com.google.android.material.button.MaterialButton;

import ct.utils.strings.StringRef;

import java.util.ArrayList;
import java.util.Currency;

public final class LicensesRenewalPayStatusBindingImpl extends LicensesRenewalBinding implements ClickHandler {

    /**
     * Maps view ids that need no binding code to array slots 10 to 21; slots 0 to 9 hold the root
     * and the views passed to the base constructor.
     */
    public static final SparseIntArray viewIdMap;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.licren_paystatus_start_margin, 10);
        sparseIntArray.put(R.id.licren_paystatus_end_margin, 11);
        sparseIntArray.put(R.id.licren_dc_space_1, 12);
        sparseIntArray.put(R.id.licren_dc_card_view, 13);
        sparseIntArray.put(R.id.licren_dc_card_view_start_margin, 14);
        sparseIntArray.put(R.id.licren_dc_card_view_end_margin, 15);
        sparseIntArray.put(R.id.licren_dc_total_label, 16);
        sparseIntArray.put(R.id.licren_dc_card_view_separator, 17);
        sparseIntArray.put(R.id.licren_dc_card_amount_label, 18);
        sparseIntArray.put(R.id.licren_dc_card_service_fee_label, 19);
        sparseIntArray.put(R.id.licren_dc_card_penalty_fee_label, 20);
        sparseIntArray.put(R.id.licren_paystatus_btn_container, 21);
    }

    /**
     * Starts with every bit set so that hasPendingBindings() reports pending work. The constructor's invalidateAll() narrows it
     * to 128, and every mask in executeBindings() includes 128.
     */
    public long dirtyFlags = -1L;

    /**
     * The three dispatchers route clicks to onClick() by id: callback1 sends 1 (pay), callback3
     * sends 2 (upload documents) and callback2 sends 3 (check status), so the numeral in a name is
     * not its id.
     */
    public final ClickDispatcher callback3;

    public final ClickDispatcher callback1;

    public final ClickDispatcher callback2;

    public LicensesRenewalPayStatusBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(root, 22, null, viewIdMap));
    }

    // The layout's views are mapped once and then handed to the base binding.
    private LicensesRenewalPayStatusBindingImpl(View root, Object[] bindings) {
        // After the base stores the views, each bound view's tag is cleared and the root is tagged
        // with this binding so the binding can be found from the view.
        super(null, root, (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[6],
                (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[3],
                (MaterialButton) bindings[7], (MaterialButton) bindings[8], (MaterialButton) bindings[9],
                (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1]);
        this.amountText.setTag(null);
        this.penaltyFeeText.setTag(null);
        this.serviceFeeText.setTag(null);
        this.totalText.setTag(null);
        this.payButton.setTag(null);
        this.uploadDocumentsButton.setTag(null);
        this.checkStatusButton.setTag(null);
        this.titleText.setTag(null);
        this.registrationText.setTag(null);
        ((NestedScrollView) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The dispatchers exist before invalidateAll() schedules the first pass, which attaches
        // them under bit 128.
        this.callback3 = new ClickDispatcher(2, 0, this);
        this.callback1 = new ClickDispatcher(1, 0, this);
        this.callback2 = new ClickDispatcher(3, 0, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        String registration;
        Double penaltyFee;
        Double serviceFee;
        Double disc;
        Double total;
        boolean penaltyMissing;
        boolean serviceFeeMissing;
        boolean discMissing;
        boolean totalMissing;
        long dirtyFlags;
        boolean loadingNegated;
        LiveData titleData;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so changes that arrive during the
            // pass set bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Fields are read once into locals so that one pass works from a consistent set of inputs.
        LicensesRenewalViewModel licensesRenewalViewModel = this.viewModel;
        LifecycleOwner lifecycleOwner = this.lifecycleOwner;
        LicensesRenewalPayStatusViewModel licensesRenewalPayStatusViewModel = this.payStatusViewModel;
        Currency currency = this.currency;
        // Mask 196 is 128 | 64 | 4: a full rebind, a new currency or bit 4 recomputes the price
        // values, and a null view model or pricing response leaves all four null.
        if ((dirtyFlags & ((long) 196)) != 0) {
            LicensePricingRes value = licensesRenewalViewModel != null ? licensesRenewalViewModel.getLicensePricingRes() : null;
            if (value != null) {
                penaltyFee = value.getPricePenalty();
                serviceFee = value.getPriceServiceFee();
                disc = value.getPriceDisc();
                total = value.getPriceTotal();
            } else {
                penaltyFee = null;
                serviceFee = null;
                disc = null;
                total = null;
            }
            penaltyMissing = penaltyFee == null;
            serviceFeeMissing = serviceFee == null;
            discMissing = disc == null;
            totalMissing = total == null;
            // The missing and present bits go only into the local copy of the flags; the view
            // updates below branch on the booleans.
            if ((dirtyFlags & ((long) 196)) != 0) {
                if (penaltyMissing) {
                    dirtyFlags |= 8192;
                } else {
                    dirtyFlags |= 4096;
                }
            }
            if ((dirtyFlags & ((long) 196)) != 0) {
                if (serviceFeeMissing) {
                    dirtyFlags |= 32768;
                } else {
                    dirtyFlags |= 16384;
                }
            }
            if ((dirtyFlags & ((long) 196)) != 0) {
                if (discMissing) {
                    dirtyFlags |= 2048;
                } else {
                    dirtyFlags |= 1024;
                }
            }
            if ((dirtyFlags & ((long) 196)) != 0) {
                if (totalMissing) {
                    dirtyFlags |= 512;
                } else {
                    dirtyFlags |= 256;
                }
            }
            // Registration is fetched only under mask 132 (128 | 4). When just the currency
            // changed it stays null, but the registration view is skipped in that case as well,
            // because its update uses the same mask.
            registration = (dirtyFlags & ((long) 132)) != 0 && value != null ? value.getRegistration() : null;
        } else {
            registration = null;
            penaltyFee = null;
            serviceFee = null;
            disc = null;
            total = null;
            penaltyMissing = false;
            serviceFeeMissing = false;
            discMissing = false;
            totalMissing = false;
        }
        // Mask 171 is the union of 161 and 170, so this block runs whenever the loading or the
        // title part needs work.
        if ((dirtyFlags & ((long) 171)) != 0) {
            if ((dirtyFlags & ((long) 161)) != 0) {
                LiveData loading = licensesRenewalPayStatusViewModel != null ? licensesRenewalPayStatusViewModel.getLoading() : null;
                // Slot 0 pairs this observable with onFieldChange()'s localFieldId 0, which sets bit 1.
                updateLiveDataRegistration(0, loading);
                // A null LiveData or null value unboxes to false, so both buttons are enabled; for
                // example, loading true gives false and disables them.
                loadingNegated = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(loading != null ? (Boolean) loading.getValue() : null));
            } else {
                loadingNegated = false;
            }
            // Mask 170 includes bit 8, so a new lifecycle owner re-fetches and re-registers the
            // title LiveData, while mask 161 leaves the buttons alone.
            if ((dirtyFlags & ((long) 170)) != 0) {
                titleData = licensesRenewalPayStatusViewModel != null ? licensesRenewalPayStatusViewModel.getTitle() : null;
                // Slot 1 pairs the title with onFieldChange()'s localFieldId 1, which sets bit 2.
                updateLiveDataRegistration(1, titleData);
                if ((dirtyFlags & ((long) 162)) != 0 && titleData != null) {
                    StringRef title = (StringRef) titleData.getValue();
                }
            } else {
                titleData = null;
            }
        } else {
            loadingNegated = false;
            titleData = null;
        }
        // Each missing price is shown as 0.0; for example, with getPriceDisc() null, amountText
        // shows zero in the current currency while the other views show their values. amountText
        // receives getPriceDisc(), and totalText receives getPriceTotal().
        if ((dirtyFlags & ((long) 196)) != 0) {
            double totalAmount = ViewDataBinding.safeUnbox(totalMissing ? Double.valueOf(0.0d) : total);
            double discAmount = ViewDataBinding.safeUnbox(discMissing ? Double.valueOf(0.0d) : disc);
            double penaltyAmount = ViewDataBinding.safeUnbox(penaltyMissing ? Double.valueOf(0.0d) : penaltyFee);
            double serviceFeeAmount = ViewDataBinding.safeUnbox(serviceFeeMissing ? Double.valueOf(0.0d) : serviceFee);
            ViewBindingsKt.setAmount(this.amountText, discAmount, currency);
            ViewBindingsKt.setAmount(this.penaltyFeeText, penaltyAmount, currency);
            ViewBindingsKt.setAmount(this.serviceFeeText, serviceFeeAmount, currency);
            ViewBindingsKt.setAmount(this.totalText, totalAmount, currency);
        }
        // Listeners are attached only on a full rebind, and each goes through the debounced helper
        // to onClick().
        if ((dirtyFlags & ((long) 128)) != 0) {
            ViewBindingsKt.setDebouncedClickListener(this.payButton, this.callback1);
            ViewBindingsKt.setDebouncedClickListener(this.uploadDocumentsButton, this.callback3);
            ViewBindingsKt.setDebouncedClickListener(this.checkStatusButton, this.callback2);
        }
        if ((dirtyFlags & ((long) 161)) != 0) {
            this.uploadDocumentsButton.setEnabled(loadingNegated);
            this.checkStatusButton.setEnabled(loadingNegated);
        }
        // The title view is handed the LiveData itself, with the current lifecycle owner and no
        // default, rather than an unwrapped value.
        if ((dirtyFlags & ((long) 170)) != 0) {
            ViewBindingsKt.observeTextViewWithDefault(this.titleText, titleData, null, lifecycleOwner);
        }
        if ((dirtyFlags & ((long) 132)) != 0) {
            BindingAdapters.setText(this.registrationText, registration);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR replaces any pending bits with 128, which already lies in
            // every mask.
            this.dirtyFlags = 128;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(Object variable) {
        return false;
    }

    /**
     * Bit 16 is in none of the masks read by executeBindings(), so a new paymentInfo changes no view. Clicks
     * read the field at the moment they happen.
     */
    @Override
    public final void setPaymentInfo(PayStatusActions payStatusActions) {
        this.paymentInfo = payStatusActions;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    /**
     * Bit 32 lies in masks 161 and 170, so a new view model re-registers its loading and title
     * LiveData and refreshes the buttons and the title.
     */
    @Override
    public final void setPayStatusViewModel(LicensesRenewalPayStatusViewModel vm) {
        this.payStatusViewModel = vm;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(30);
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        // The base binding observes the LiveData fields with this owner.
        super.setLifecycleOwner(owner);
        // Bit 8 re-runs only the title binding (mask 170), because the title helper is the only
        // place the owner is passed.
        this.lifecycleOwner = owner;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }

    /**
     * Bit 64 lies only in mask 196, so a new currency reformats the four amounts and nothing else.
     */
    @Override
    public final void setCurrency(Currency curr) {
        this.currency = curr;
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    /**
     * localFieldId 0 is the loading LiveData and 1 is the title LiveData, matching the
     * registration slots in executeBindings(). Returning true tells the base that the change needs
     * a rebind, and any other id or field is ignored.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object obj) {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            LiveData titleObservable = (LiveData) obj;
            return onChangeDirtyFlag(fieldId);
        }
        LiveData loadingObservable = (LiveData) obj;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks the title as changed with bit 2, which masks 162, 170 and 171 pick up; other field ids
     * report no change.
     */
    public final boolean onChangeDirtyFlag(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    /**
     * paymentInfo must be a LicensesRenewalPayStatusFragment, because each branch casts it; when
     * it is null the click does nothing.
     */
    @Override
    public final void onClick(int id) {
        if (id != 1) {
            if (id != 2) {
                // Id 3 asks the pay-status view model to check the payment, passing the renewal
                // view model from getViewModelForBadge().
                if (id == 3) {
                    PayStatusActions actions = this.paymentInfo;
                    if (actions != null) {
                        LicensesRenewalPayStatusFragment licensesRenewalPayStatusFragment = (LicensesRenewalPayStatusFragment) actions;
                        licensesRenewalPayStatusFragment.getPayStatusViewModel().checkPaymentStatus(licensesRenewalPayStatusFragment.getViewModelForBadge());
                    }
                }
            } else {
                // Id 2 navigates from the fragment to the upload destination.
                PayStatusActions paymentInfo = this.paymentInfo;
                if (paymentInfo != null) {
                    HiltFragmentBase fragment = (LicensesRenewalPayStatusFragment) paymentInfo;
                    NavHostFragment.findNavController(fragment).navigate(new ActionPayStatusToLanleNiaUpload());
                }
            }
        } else {
            PayStatusActions actions = this.paymentInfo;
            if (actions != null) {
                LicensesRenewalPayStatusFragment fragment = (LicensesRenewalPayStatusFragment) actions;
                LicensesRenewalPayStatusViewModel payStatusViewModelForButton = fragment.getPayStatusViewModel();
                LicensesRenewalViewModel viewModelForBadge = fragment.getViewModelForBadge();
                // Id 1 collects the basket id and the session e-mail; a null login model counts as
                // a missing e-mail.
                String[] values = new String[2];
                values[0] = viewModelForBadge.getBasketId();
                LoginModel loginModel = payStatusViewModelForButton.getUserSession().getLoginModel();
                values[1] = loginModel != null ? loginModel.getOut_e_mail() : null;
                boolean allPresent = true;
                // The loop stops at the first null, so payment starts only when both values are
                // present.
                for (String value : values) {
                    if (value == null) {
                        allPresent = false;
                        break;
                    }
                }
                if (allPresent) {
                    String basketId = values[0];
                    String email = values[1];
                    LicensePaymentSubmitterKt.launchLicensePayment(payStatusViewModelForButton, basketId, email);
                    return;
                }
                // When either value is missing, the user gets the generic error through the view
                // model's dialog LiveData instead of a payment attempt; postValue lets this run
                // off the main thread.
                payStatusViewModelForButton.getMutableDialog().postValue(new MessageText(ResourceStrings.fromRes(R.string.generic_error, null)));
            }
        }
    }
}
