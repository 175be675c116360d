/*
 * Binds a LicensesRes to a license card row. bind wires a row click that reports the position, the
 * item and LICENSE_CARD. It then derives a Currency from the country chosen in AuthPreferences,
 * pushes it into the card binding, and finally sets the license. The adapter argument is only
 * checked for null and is not kept.
 */
package app.licenses;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.holder.BindingViewHolder;
import app.common.MapUtils2;
import app.databinding.AbstractLicenseItemBinding;
import app.databinding.LicenseCardBinding;
import app.preferences.AuthPreferences;

import com.syleno.enduser.data.country.Country;
import com.syleno.enduser.network.apimodel.license.LicensesRes;

import app.locale.CurrencyCodes;

import java.util.Currency;

import kotlin.jvm.functions.Function3;

public final class LicenseViewHolder extends BindingViewHolder {

    public final AuthPreferences preferences;

    public LicenseViewHolder(View itemView, LicensesRenewalAdapter adapter, AuthPreferences preferencesManager) {
        super(itemView);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "adapter");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(preferencesManager, "preferencesManager");
        this.preferences = preferencesManager;
    }

    @Override
    public final void bind(int position, Object item, Function3 clickListener, RecyclerView.Adapter payloads) {
        LicensesRes license = (LicensesRes) item;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(license, "item");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        // With no binding on the item view, nothing is bound and no click listener is set.
        AbstractLicenseItemBinding binding = (AbstractLicenseItemBinding) androidx.databinding.DataBindingUtil.getBinding(itemView);
        if (binding != null) {
            View root = binding.mRoot;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(root, "holder.root");
            MapUtils2.setClickListener(root, () -> clickListener.invoke(position, license, LicenseCardType.LICENSE_CARD));
            Country choosenCountry = this.preferences.getChoosenCountry();
            String countryName;
            // A missing country or name becomes an empty string. Whatever code CurrencyCodes
            // returns must be a valid ISO 4217 code, or Currency.getInstance throws
            // IllegalArgumentException.
            if (choosenCountry == null || (countryName = choosenCountry.getName()) == null) {
                countryName = "";
            }
            Currency currency = Currency.getInstance(CurrencyCodes.forCountry(countryName));
            // Casts the binding to LicenseCardBinding so the currency field can be set directly,
            // which requires every row binding to be that class.
            LicenseCardBinding licenseCardBinding = (LicenseCardBinding) binding;
            licenseCardBinding.currency = currency;
            // Flag the currency variable as changed and request a rebind
            synchronized (licenseCardBinding) {
                licenseCardBinding.mDirtyFlags |= 2L;
            }
            licenseCardBinding.notifyPropertyChanged(4);
            licenseCardBinding.requestRebind();
            binding.setLicense(license);
        }
    }
}
