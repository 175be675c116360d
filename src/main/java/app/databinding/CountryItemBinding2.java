/*
 * Binds one selectable country row, where a SelectCountry item supplies the phone code, the
 * country name and whether the radio button is checked. The constructor maps the row's five views,
 * tags itself on the root and calls invalidateAll(), which queues a rebind. executeBindings()
 * takes the dirty flags under the lock, clears them, and pushes the item's values to the views
 * only when a bit in mask 3 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.adapters.CompoundButtonBindings;
import app.async.BindingAdapters;
import app.country.select.SelectCountry;

import com.syleno.enduser.data.country.Country;
import com.syleno.mantelematics.R;

/**
 * Country row binding. Mask 3 covers bit 1, for item state changes, and bit 2, the initial full
 * rebind set by invalidateAll().
 */
public final class CountryItemBinding2 extends AbstractCountryRadioBinding {
    public long mDirtyFlags;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_country_flag, 4);
    }

    public CountryItemBinding2(View view) {
        // Slots 0 to 3 hold the root and the three bound views; slot 4, the flag image, is found
        // through the id table above.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(view, 5, null, sViewsWithIds));
    }

    private CountryItemBinding2(View view, Object[] objArr) {
        super(null,view, (AppCompatTextView) objArr[3], (AppCompatTextView) objArr[2], (AppCompatRadioButton) objArr[1], (AppCompatImageView) objArr[4]);
        // Starts with every bit set; the invalidateAll() call at the end replaces this with bit 2.
        this.mDirtyFlags = -1L;
        this.tvCountryAbv.setTag(null);
        this.countryName.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        this.radioSelect.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        String str;
        String str2;
        boolean v;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The item is read after the lock is released, so the values applied are whatever it holds
        // when the pass runs.
        SelectCountry selectCountry = this.item;
        long j2 = j & 3;
        boolean z = false;
        // A null item or a null country leaves both texts null and the radio unchecked, and that
        // is still applied. z first carries isSelected, then, once copied to v, becomes the flag
        // that the views must be updated. For example, flags of 2 give 2 & 3 = 2, so both texts
        // and the checked state are set, while flags of 0 skip all three calls.
        if (j2 != 0) {
            if (selectCountry != null) {
                z = selectCountry.isSelected;
                Country country = selectCountry.country;
                if (country != null) {
                    str2 = country.getName();
                    str = country.getPhoneCode();
                } else {
                    str = null;
                    str2 = null;
                }
            } else {
                str2 = null;
                str = null;
            }
            v = z;
            z = true;
        } else {
            str = null;
            v = false;
            str2 = null;
        }
        if (z) {
            // tvCountryAbv shows the phone code and countryName the country name.
            BindingAdapters.setText(this.tvCountryAbv, str);
            BindingAdapters.setText(this.countryName, str2);
            CompoundButtonBindings.setChecked(this.radioSelect, v);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 2 is the full-rebind bit, so the first executeBindings() always applies the texts and the checked
            // state.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, int i2, Object obj) {
        return false;
    }

    @Override
    public final boolean setVariable(Object obj) {
        return false;
    }
}
