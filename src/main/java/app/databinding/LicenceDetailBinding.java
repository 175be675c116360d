/*
 * Binds one licence row: a brand icon, a radio button and a value text. Three setters each store a
 * value, raise their own dirty bit and request a rebind. executeBindings() takes the bits and
 * decides from two strings whether the icon or the radio button shows. It then copies the selected
 * flag and the value from the LicenceDetail when that detail changed.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.syleno.enduser.data.service.LicenceDetail;
import com.syleno.mantelematics.R;

import app.async.BindingAdapters;
import app.adapters.CompoundButtonBindings;

public final class LicenceDetailBinding extends LicenceItemBinding {
    /**
     * Bits 1, 2, 4 and 8 come from the setters and invalidateAll(). Bits 16 to 512 are set only on
     * the local copy inside executeBindings to record which branch was taken.
     */
    public long mDirtyFlags;

    public LicenceDetailBinding(View view) {
        // Four slots, 0 to 3, all found through layout tags, so no id index is needed.
        this(view, ViewDataBinding.mapBindings(view, 4, null, null));
    }

    // Takes the views mapped once by the public constructor.
    private LicenceDetailBinding(View view, Object[] bindings) {
        super((Object) null, view, (ImageView) bindings[3], (RadioButton) bindings[2], (AppCompatTextView) bindings[1]);
        this.mDirtyFlags = -1;
        this.brandIcon.setTag(null);
        this.radioButton.setTag(null);
        this.valueText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Stores into licenceType and raises bit 1. setLicenceDetail raises bit 2, setLicenceType bit
     * 4, and invalidateAll() bit 8.
     */
    @Override
    public final void setLicenceNumber(String str) {
        this.licenceType = str;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    public final void setLicenceDetail(LicenceDetail licenceDetail) {
        this.licence = licenceDetail;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }

    @Override
    public final void setLicenceType(String str) {
        this.licenceNumber = str;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(25);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long j;
        long j2;
        int i;
        boolean z;
        boolean z2;
        int i2;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String str = this.licenceType;
        LicenceDetail licenceDetail = this.licence;
        String str2 = this.licenceNumber;
        String str3 = null;
        boolean z3 = false;
        // Mask 13 covers bits 1, 4 and 8: either string changed, or a full rebind is under way.
        if ((j & 13) != 0) {
            if (str2 != null) {
                // The comparison is exact and case-sensitive; a null string counts as no match.
                z = str2.equals("BRAND");
            } else {
                z = false;
            }
            if ((j & 13) != 0) {
                if (z) {
                    j |= 32;
                } else {
                    j |= 16;
                }
            }
        } else {
            z = false;
        }
        // Bit 32 is set only when licenceNumber equals "BRAND", so licenceType is compared only in
        // that case.
        if ((j & 32) != 0) {
            if (str != null) {
                z2 = str.equals("BRAND_MODEL");
            } else {
                z2 = false;
            }
        } else {
            z2 = false;
        }
        long j5 = 13 & j;
        if (j5 != 0) {
            // The model check only counts for the "BRAND" licence type.
            if (!z) {
                z2 = false;
            }
            if (j5 != 0) {
                if (z2) {
                    j |= 128;
                    j2 = 512;
                } else {
                    j |= 64;
                    j2 = 256;
                }
                j |= j2;
            }
            // For example, licenceNumber "BRAND" with licenceType "BRAND_MODEL" shows the icon and makes
            // the radio invisible; any other pair hides the icon (GONE) and shows the radio.
            if (z2) {
                i = View.VISIBLE;
            } else {
                i = View.GONE;
            }
            if (z2) {
                i2 = View.INVISIBLE;
            } else {
                i2 = View.VISIBLE;
            }
        } else {
            // These zeros are never applied, because the visibility update below uses the same
            // mask 13.
            i2 = 0;
            i = 0;
        }
        // Mask 10 covers bits 2 and 8. A null licence leaves the radio unchecked and the text
        // null.
        if ((j & 10) != 0 && licenceDetail != null) {
            z3 = licenceDetail.getSelected();
            str3 = licenceDetail.getValue();
        }
        if ((j & 13) != 0) {
            this.brandIcon.setVisibility(i);
            this.radioButton.setVisibility(i2);
        }
        if ((j & 10) != 0) {
            CompoundButtonBindings.setChecked(this.radioButton, z3);
            BindingAdapters.setText(this.valueText, str3);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, int i2, Object obj) {
        // The binding observes no fields, so every change callback is ignored.
        return false;
    }

    @Override
    public final boolean setVariable(Object obj) {
        // Every variable is taken as the licence detail; an object of any other type makes the
        // cast throw ClassCastException.
        setLicenceDetail((LicenceDetail) obj);
        return true;
    }
}
