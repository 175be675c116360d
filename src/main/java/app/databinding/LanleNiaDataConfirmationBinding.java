/*
 * Binds a license-renewal confirmation screen to a pricing response and a currency, and turns its
 * two buttons into navigation. setPricing and setCurrency each store a value, set a dirty bit and
 * request a rebind, while invalidateAll sets the bit for a full refresh. executeBindings snapshots
 * and clears the bits, then updates only the view groups those bits select: click listeners and
 * labels, the four amounts, or the expiry, province and registration texts. Clicks come back
 * through onClick, which navigates from the host fragment held in navigator.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.async.BindingAdapters;
import androidx.navigation.fragment.NavHostFragment;
import app.common.ErrorLogger;
import app.common.ViewBindingsKt;
import app.listeners.ClickDispatcher;
import app.listeners.ClickHandler;
import androidx.navigation.ActionOnlyNavDirections;

import com.syleno.enduser.network.apimodel.license.LicensePricingRes;
import com.syleno.enduser.ui.screens.licenses.renewal.LicensesRenewalViewModel;
import com.syleno.enduser.ui.screens.licenses.renewal.data_confirmation.LicensesRenewalDataConfirmationFragment;
import com.syleno.mantelematics.R;
import com.google.android.material.button.MaterialButton;

import java.time.DateTimeException;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;

import java.util.Currency;

public final class LanleNiaDataConfirmationBinding extends LicensePricingBinding implements ClickHandler {

    public static final SparseIntArray sparseIds;

    /**
     * callback1 and callback2 are built with 1 and 2, the same ids onClick switches on; callback1
     * goes on cancelButton and callback2 on confirmButton.
     */
    public final ClickDispatcher callback1;
    /**
     * Bit 2 means pricing changed, bit 4 means currency changed and bit 8 means a full refresh; it
     * starts at -1, all bits set, until invalidateAll replaces it with 8.
     */
    public long dirtyFlags;
    public final ClickDispatcher callback2;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sparseIds = sparseIntArray;
        // The table starts at 12 because the constructor reads slots 0 to 11 itself: slot 0 is the
        // root NestedScrollView and slots 1 to 11 go to the superclass. That is why mapBindings is
        // asked for 23 slots.
        sparseIntArray.put(R.id.licren_dc_start_margin, 12);
        sparseIntArray.put(R.id.licren_dc_end_margin, 13);
        sparseIntArray.put(R.id.licren_dc_title, 14);
        sparseIntArray.put(R.id.licren_dc_card_view, 15);
        sparseIntArray.put(R.id.licren_dc_card_view_start_margin, 16);
        sparseIntArray.put(R.id.licren_dc_card_view_end_margin, 17);
        sparseIntArray.put(R.id.licren_dc_total_label, 18);
        sparseIntArray.put(R.id.licren_dc_card_view_separator, 19);
        sparseIntArray.put(R.id.licren_dc_card_amount_label, 20);
        sparseIntArray.put(R.id.licren_dc_card_service_fee_label, 21);
        sparseIntArray.put(R.id.licren_dc_card_penalty_fee_label, 22);
    }

    public LanleNiaDataConfirmationBinding(View view) {
        this(view, ViewDataBinding.mapBindings(view, 23, null, sparseIds));
    }

    private LanleNiaDataConfirmationBinding(View view, Object[] bindings) {
        super((Object) null, view, (MaterialButton) bindings[11], (MaterialButton) bindings[10], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[1]);
        this.dirtyFlags = -1L;
        this.confirmButton.setTag(null);
        this.cancelButton.setTag(null);
        this.periodText.setTag(null);
        this.priceText.setTag(null);
        this.monthlyText.setTag(null);
        this.discountText.setTag(null);
        this.taxText.setTag(null);
        this.totalText.setTag(null);
        this.textView2.setTag(null);
        this.renewalText.setTag(null);
        this.dcCardViewOutcome.setTag(null);
        ((NestedScrollView) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Both callbacks are assigned before invalidateAll, so they already exist when the bit-8
        // pass attaches them.
        this.callback1 = new ClickDispatcher(1, 0, this);
        this.callback2 = new ClickDispatcher(2, 0, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 8 falls inside both masks 14 and 10 and passes the bit-8 test, so a full refresh
            // re-renders listeners, labels, amounts and dates.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldIndex, int fieldId, Object source) {
        return false;
    }

    @Override
    public final boolean setVariable(Object value) {
        // Rejects every variable; pricing and currency arrive only through their typed setters.
        return false;
    }

    @Override
    public final void setCurrency(Currency currency) {
        // The field is written before the bit, so the pass that sees bit 4 reads the new currency.
        // Bit 4 is in mask 14 but not in mask 10, so a currency change alone re-renders the four
        // amounts and leaves dates, labels and listeners untouched.
        this.currency = currency;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public final void setPricing(LicensePricingRes licensePricingRes) {
        // Bit 2 is in both masks 14 and 10, so a new pricing re-renders the amounts and the
        // expiry, province and registration texts, but not the listeners.
        this.pricing = licensePricingRes;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(15);
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId) {
        // Only ids 1 and 2 act, and nothing happens when navigator is null. navigator must be a
        // LicensesRenewalDataConfirmationFragment, or the cast throws ClassCastException.
        if (sourceId != 1) {
            if (sourceId != 2) {
                return;
            }
            if (this.navigator != null) {
                LicensesRenewalDataConfirmationFragment fragment = (LicensesRenewalDataConfirmationFragment) this.navigator;
                // Id 2 clears the renewal view model's saved state before navigating to the
                // licenses screen; id 1 navigates to the user detail screen without clearing it.
                fragment.getRenewalViewModel().clearSavedState();
                NavHostFragment.findNavController(fragment).navigate(new ActionOnlyNavDirections(R.id.action_open_lanleNiaLicensesFragment));
            }
        } else if (this.navigator != null) {
            LicensesRenewalDataConfirmationFragment fragment = (LicensesRenewalDataConfirmationFragment) this.navigator;
            fragment.getClass();
            NavHostFragment.findNavController(fragment).navigate(new ActionOnlyNavDirections(R.id.action_open_lanleNiaUserDetailFragment));
        }
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // Reading and zeroing the bits under the lock means a setter that runs during the pass
            // sets a fresh bit and schedules another pass, so its change is not lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LicensePricingRes licensePricingRes = this.pricing;
        Currency currency = this.currency;
        boolean penaltyMissing = false;
        Long expiry = null;
        String province = null;
        Double serviceFee = null;
        // Mask 14 matches any of bits 2, 4 or 8. When none is set, the else branch leaves every
        // value null, false or 0.
        long pricingFlags = flags & 14L;
        Double priceTotal;
        Double priceDisc;
        Double pricePenalty;
        boolean totalMissing;
        boolean discMissing;
        boolean serviceFeeMissing;
        long expiryMillis;
        String registration;
        if (pricingFlags != 0L) {
            // A null pricing response is handled like one whose four amounts are all null.
            if (licensePricingRes != null) {
                priceTotal = licensePricingRes.getPriceTotal();
                priceDisc = licensePricingRes.getPriceDisc();
                serviceFee = licensePricingRes.getPriceServiceFee();
                pricePenalty = licensePricingRes.getPricePenalty();
            } else {
                priceTotal = null;
                priceDisc = null;
                serviceFee = null;
                pricePenalty = null;
            }
            totalMissing = priceTotal == null;
            discMissing = priceDisc == null;
            serviceFeeMissing = serviceFee == null;
            penaltyMissing = pricePenalty == null;
            if (pricingFlags != 0L) {
                flags |= totalMissing ? 512L : 256L;
            }
            if ((flags & 14L) != 0L) {
                flags |= discMissing ? 2048L : 1024L;
            }
            if ((flags & 14L) != 0L) {
                flags |= serviceFeeMissing ? 32L : 16L;
            }
            if ((flags & 14L) != 0L) {
                flags |= penaltyMissing ? 128L : 64L;
            }
            // Mask 10 leaves out bit 4, so these fields are read only on a pricing change or a
            // full refresh; with a null response, expiry stays null.
            if ((flags & 10L) != 0L) {
                if (licensePricingRes != null) {
                    province = licensePricingRes.getProvince();
                    registration = licensePricingRes.getRegistration();
                    expiry = licensePricingRes.getExpiry();
                } else {
                    province = null;
                    registration = null;
                }
                // Expiry 86,400,000 becomes 86400000 here and is shown as 02/01/1970, while a null
                // expiry becomes 0 and is shown as 01/01/1970.
                expiryMillis = expiry == null ? 0L : expiry.longValue();
            } else {
                expiryMillis = 0L;
                registration = null;
            }
        } else {
            expiryMillis = 0L;
            priceTotal = null;
            priceDisc = null;
            registration = null;
            pricePenalty = null;
            province = null;
            penaltyMissing = false;
            totalMissing = false;
            discMissing = false;
            serviceFeeMissing = false;
        }
        long amountFlags = 14L & flags;
        double penaltyAmount;
        double discAmount;
        double totalAmount;
        double serviceFeeAmount;
        if (amountFlags != 0L) {
            // Each missing amount becomes 0.0 before unboxing. For example, a response with
            // priceTotal 120.0 and priceDisc null yields totalAmount 120.0 and discAmount 0.0.
            Double serviceFeeValue = serviceFeeMissing ? Double.valueOf(0.0) : serviceFee;
            Double penaltyValue = penaltyMissing ? Double.valueOf(0.0) : pricePenalty;
            Double totalValue = totalMissing ? Double.valueOf(0.0) : priceTotal;
            Double discValue = discMissing ? Double.valueOf(0.0) : priceDisc;
            serviceFeeAmount = ViewDataBinding.safeUnbox(serviceFeeValue);
            penaltyAmount = ViewDataBinding.safeUnbox(penaltyValue);
            totalAmount = ViewDataBinding.safeUnbox(totalValue);
            discAmount = ViewDataBinding.safeUnbox(discValue);
        } else {
            penaltyAmount = 0.0;
            discAmount = 0.0;
            totalAmount = 0.0;
            serviceFeeAmount = 0.0;
        }
        // Bit 8 comes only from invalidateAll, so listeners and the two labels are set once per
        // full refresh and not on every pricing or currency change.
        if ((flags & 8L) != 0L) {
            ViewBindingsKt.setDebouncedClickListener(this.confirmButton, this.callback2);
            ViewBindingsKt.setDebouncedClickListener(this.cancelButton, this.callback1);
            // Going by the string resources, discountText receives the expiration-date label and
            // totalText the province label, each followed by a colon.
            BindingAdapters.setText(this.discountText, this.discountText.getResources().getString(R.string.global_expiration_date) + ":");
            BindingAdapters.setText(this.totalText, this.totalText.getResources().getString(R.string.global_province) + ":");
        }
        if (amountFlags != 0L) {
            // periodText shows the discount, priceText the penalty, monthlyText the service fee
            // and renewalText the total. Each uses the current currency, which is still null if
            // setCurrency has not run.
            ViewBindingsKt.setAmount(this.periodText, discAmount, currency);
            ViewBindingsKt.setAmount(this.priceText, penaltyAmount, currency);
            ViewBindingsKt.setAmount(this.monthlyText, serviceFeeAmount, currency);
            ViewBindingsKt.setAmount(this.renewalText, totalAmount, currency);
        }
        if ((flags & 10L) != 0L) {
            TextView expiryView = this.taxText;
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern("dd/MM/yyyy");
            ZoneOffset offset = ZoneOffset.UTC;
            // Expiry is in epoch milliseconds and is shown as a UTC date.
            try {
                LocalDateTime time = LocalDateTime.ofInstant(Instant.ofEpochMilli(expiryMillis), offset);
                expiryView.setText(formatter.format(time));
            } catch (DateTimeException e) {
                // An instant outside LocalDateTime's range throws DateTimeException; the error is
                // logged, taxText keeps its previous text, and province and registration are still
                // set.
                ErrorLogger.log(e);
            }
            // textView2 shows the province and dcCardViewOutcome the registration; both values are
            // null when the response is null.
            BindingAdapters.setText(this.textView2, province);
            BindingAdapters.setText(this.dcCardViewOutcome, registration);
        }
    }
}
