/*
 * Binds one SelectCountry row. It pushes the item into the generated binding, draws the country's
 * flag and attaches a click listener that carries the position and the item.
 */
package app.country.select;

import android.view.View;

import androidx.recyclerview.widget.q1_2;

import app.binding.holder.TypedBindingViewHolder;
import app.common.MapUtils2;
import app.databinding.AbstractCountryRadioBinding;
import app.databinding.CountryItemBinding2;

import jj.o_2;

public final class CountryViewHolder extends TypedBindingViewHolder {

    @Override
    public final void bind(int position, Object item, o_2 clickListener, q1_2 payloads) {
        SelectCountry itemState = (SelectCountry) item;
        AbstractCountryRadioBinding binding = (AbstractCountryRadioBinding) getBinding$app_manRelease();
        // Without a binding, nothing is bound and no click listener is set.
        if (binding != null) {
            // Sets the item variable on the generated binding and requests a rebind
            CountryItemBinding2 bindingImpl = (CountryItemBinding2) binding;
            bindingImpl.item = itemState;
            // The dirty bit is set under the binding's lock. notifyPropertyChanged and
            // requestRebind then make the binding refresh on its next pass.
            synchronized (bindingImpl) {
                bindingImpl.dirtyFlags |= 1L;
            }
            bindingImpl.notifyPropertyChanged(5);
            bindingImpl.requestRebind();
            int flagRes = itemState.country.getFlagRes();
            binding.flagView.setImageResource(flagRes);
            View itemView = this.itemView;
            MapUtils2.setClickListener(itemView, new CountryClickListener(clickListener, position, itemState, 0));
        }
    }

    protected CountryViewHolder() {
        super(null);
    }
}
