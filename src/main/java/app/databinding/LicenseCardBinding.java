/*
 * Binds one license record and a currency to a card of text views: an amount, a formatted expiry
 * date, a status and a vehicle registration. setLicense, or setVariable through it, stores the
 * record, sets dirty bit 1 and schedules a rebind. invalidateAll sets bit 4, which also triggers
 * the one-time title spacing. executeBindings takes and clears the flags under the lock, then
 * rebuilds only the views whose bits are set. It logs parse failures and blanks the view instead
 * of throwing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.async.BindingAdapters;
import app.common.ErrorLogger;
import app.common.ViewBindingsKt;
import app.util3.MiscUtils;

import com.syleno.enduser.network.apimodel.license.LicensesRes;
import com.syleno.mantelematics.R;

import java.time.DateTimeException;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;

import java.util.Currency;

public final class LicenseCardBinding extends AbstractLicenseItemBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The values are slot indexes into the array that ViewDataBinding.mapBindings fills. Slots 6 to 8
        // are looked up by id and kept only as locals, and every index must stay below the count
        // of 9 at line 42.
        sparseIntArray.put(R.id.licren_dc_card_view_start_margin, 6);
        sparseIntArray.put(R.id.licren_dc_card_view_end_margin, 7);
        sparseIntArray.put(R.id.licren_dc_card_discount_label, 8);
    }

    /**
     * Nine slots: the card root at 0, five tagged text views at 1 to 5, and three id-mapped views
     * at 6 to 8.
     */
    public LicenseCardBinding(View view) {
        this(view, ViewDataBinding.mapBindings(view, 9, null, sViewsWithIds));
    }

    private LicenseCardBinding(View view, Object[] objArr) {
        // Views are passed in the parent's parameter order, not slot order: slots 4, 5 and 3, then
        // the card at 0, then 2 and 1.
        super(null, view, (AppCompatTextView) objArr[4], (AppCompatTextView) objArr[5], (AppCompatTextView) objArr[3], (CardView) objArr[0], (AppCompatTextView) objArr[2], (AppCompatTextView) objArr[1]);
        this.mDirtyFlags = -1L;
        AppCompatTextView titleText1 = (AppCompatTextView) objArr[8];
        Guideline licenRenDCContentEG = (Guideline) objArr[7];
        Guideline licenRenDCContentSG = (Guideline) objArr[6];
        this.titleText.setTag(null);
        this.amountText.setTag(null);
        this.dateText.setTag(null);
        this.cardView.setTag(null);
        this.expiryText.setTag(null);
        this.statusText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // app.databinding.AbstractLicenseItemBinding
    public void setLicense(LicensesRes licensesRes) {
        this.license = licensesRes;
        synchronized (this) {
            // Bit 1 marks the license as changed; executeBindings tests it through the masks 5 and
            // 7.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long j;
        // The flags are read and cleared in one locked step, so a change arriving during the pass
        // sets a fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        LicensesRes licensesRes = this.license;
        Currency currencySymbol = this.currency;
        String amount = null;
        // Mask 7 covers bit 1, bit 2 and bit 4; with none of them set, every value below stays
        // null and no view is touched.
        long j2 = j & 7L;
        String licenseExpirationDate;
        String vehicleRegistration;
        String totalAmount;
        boolean isTotalAmountNull;
        String status;
        if (j2 != 0L) {
            // Date, status and registration are read only when bit 1 or bit 4 is set, while the
            // total is read for any bit in mask 7.
            if ((j & 5L) != 0L && licensesRes != null) {
                licenseExpirationDate = licensesRes.getLicenseExpirationDate();
                vehicleRegistration = licensesRes.getVehicleRegistration();
                status = licensesRes.getStatus();
            } else {
                licenseExpirationDate = null;
                vehicleRegistration = null;
                status = null;
            }
            if (licensesRes != null) {
                totalAmount = licensesRes.getTotalAmount();
            } else {
                totalAmount = null;
            }
            isTotalAmountNull = totalAmount == null;
            if (j2 != 0L) {
                j |= isTotalAmountNull ? 16L : 8L;
            }
        } else {
            totalAmount = null;
            licenseExpirationDate = null;
            vehicleRegistration = null;
            status = null;
            isTotalAmountNull = false;
        }
        long j3 = 7L & j;
        if (j3 != 0L) {
            // A null total becomes "0", so a card without a total shows zero in the currency. A
            // total of "150" is parsed to 150 and passed with the currency to formatAmount.
            amount = isTotalAmountNull ? String.valueOf(0) : totalAmount;
        }
        if ((4L & j) != 0L) {
            // Only invalidateAll sets bit 4, so setLicense alone does not repeat this.
            ViewBindingsKt.collapseSpacesIfTrue(this.titleText, Boolean.TRUE);
        }
        if (j3 != 0L) {
            TextView amountText = this.amountText;
            // A total that is not a whole number, such as "12.50", throws NumberFormatException.
            // It is logged and amountText is cleared.
            try {
                amountText.setText(MiscUtils.formatAmount(Integer.parseInt(amount), currencySymbol));
            } catch (NumberFormatException e) {
                ErrorLogger.log(e);
                amountText.setText("");
            }
        }
        if ((j & 5L) != 0L) {
            TextView dateText = this.dateText;
            DateTimeFormatter parseFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
            DateTimeFormatter displayFormatter = DateTimeFormatter.ofPattern("dd/MM/yyyy");
            ZoneOffset offset = ZoneOffset.UTC;
            try {
                // The expiry must match year-month-day hour:minute:second exactly; it is read at
                // UTC and printed as day/month/year. A null date, as after invalidateAll with no
                // license set, makes parse throw NullPointerException, which is logged and leaves
                // the date blank.
                OffsetDateTime time = LocalDateTime.parse(licenseExpirationDate, parseFormatter).atOffset(offset);
                String formatted;
                try {
                    formatted = time.format(displayFormatter);
                } catch (DateTimeException e) {
                    ErrorLogger.log(e);
                    formatted = "";
                }
                dateText.setText(formatted);
            } catch (DateTimeException | NullPointerException e) {
                ErrorLogger.log(e);
                dateText.setText("");
            }
            // The status goes to expiryText and the registration to statusText, and both are
            // skipped when only bit 2 is set.
            BindingAdapters.setText(this.expiryText, status);
            BindingAdapters.setText(this.statusText, vehicleRegistration);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is inside masks 7 and 5 and is the only bit tested alone, so a full refresh
            // rebuilds every view and runs the title spacing.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(Object obj) {
        // The variable is not checked, so any object is cast to LicensesRes; another type throws
        // ClassCastException.
        setLicense((LicensesRes) obj);
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, int i2, Object obj) {
        return false;
    }
}
