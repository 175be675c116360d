/*
 * Immutable row model pairing a province with a selected flag. withSelected produces a changed
 * copy instead of mutating the item. Equality covers both fields, so changing the selection makes
 * a row compare unequal to its old state.
 */
package app.fragments2;

import checks.Checks;

import com.syleno.enduser.network.apimodel.license.LicenseProvincesRes;

public final class ProvinceItem {
    public final LicenseProvincesRes province;
    public final boolean selected;

    public ProvinceItem(LicenseProvincesRes licenseProvincesRes, boolean z) {
        Checks.checkNotNullParameter("province", licenseProvincesRes);
        this.province = licenseProvincesRes;
        this.selected = z;
    }

    /**
     * Keeps the same province object and only swaps the flag.
     */
    public static ProvinceItem withSelected(ProvinceItem item, boolean z) {
        LicenseProvincesRes licenseProvincesRes = item.province;
        item.getClass();
        Checks.checkNotNullParameter("province", licenseProvincesRes);
        return new ProvinceItem(licenseProvincesRes, z);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProvinceItem)) {
            return false;
        }
        ProvinceItem other = (ProvinceItem) obj;
        if (!Checks.areEqual(this.province, other.province)) {
            return false;
        }
        if (this.selected != other.selected) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = 1;
        // The result is the province hash times 31, plus 1 when selected or 0 when not, so a
        // province hashing to 10 gives 311 when selected and 310 when not.
        int hashCode = this.province.hashCode() * 31;
        boolean z = this.selected;
        if (!z) {
            i = 0;
        }
        return hashCode + i;
    }

    @Override
    public final String toString() {
        return "ProvinceVM(province=" + this.province + ", selected=" + this.selected + ")";
    }
}
