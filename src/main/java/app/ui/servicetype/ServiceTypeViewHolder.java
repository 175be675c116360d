package app.ui.servicetype;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.holder.BindingViewHolder;
import app.common.MapUtils2;
import app.country.select.ItemClickAction;
import app.databinding.RadioItemBinding3;
import app.databinding.ServiceTypeItemBinding;

import callbacks.ItemClickCallback;

import checks.Checks;

public final class ServiceTypeViewHolder extends BindingViewHolder {

    public ServiceTypeViewHolder(View view, ServiceTypeAdapter adapter) {
        super(view);
        // A null adapter is rejected even though only the view reaches the base class.
        Checks.checkNotNullParameter("adapter", adapter);
    }

    @Override
    public final void bind(int position, Object obj, ItemClickCallback clickListener, RecyclerView.Adapter payload) {
        ServiceTypeItem item = (ServiceTypeItem) obj;
        Checks.checkNotNullParameter("item", item);
        Checks.checkNotNullParameter("clickListener", clickListener);
        RadioItemBinding3 binding = (RadioItemBinding3) this.getBinding$app_manRelease();
        // Without a binding, bind returns early and leaves no click handler set.
        if (binding == null) {
            return;
        }
        View view = binding.getRoot();
        Checks.checkNotNullExpression("holder.root", view);
        // The handler is rebound on every bind, so it reports this position and item.
        MapUtils2.setOnClick(view, new ItemClickAction(clickListener, position, item, 12));
        ServiceTypeItemBinding serviceTypeItemBinding = (ServiceTypeItemBinding) binding;
        serviceTypeItemBinding.item = item;
        synchronized (serviceTypeItemBinding) {
            // The flag is set under the binding's lock before the rebind request, so the pending
            // rebind sees the new item.
            serviceTypeItemBinding.mDirtyFlags |= 1L;
        }
        serviceTypeItemBinding.notifyPropertyChanged(11);
        // Rebinding is scheduled rather than done here, so the view updates on a later frame.
        serviceTypeItemBinding.requestRebind();
    }

}
