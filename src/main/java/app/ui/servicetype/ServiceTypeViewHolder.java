/*
 * Binds a ServiceTypeItem to its row. It gets the row's data binding from itemView and sets a
 * click on the root that reports the position, the item and SERVICETYPE_CARD to the listener. It
 * then stores the item as the binding's variable.
 */
package app.ui.servicetype;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.holder.BindingViewHolder;
import app.common.MapUtils2;
import app.databinding.RadioItemBinding3;
import app.databinding.ServiceTypeItemBinding;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

public final class ServiceTypeViewHolder extends BindingViewHolder {

    public ServiceTypeViewHolder(View view, ServiceTypeAdapter adapter) {
        super(view);
        // The adapter is checked for null but not kept; nothing else in this class uses it.
        Intrinsics.checkNotNullParameter(adapter, "adapter");
    }

    @Override
    public final void bind(int position, Object obj, Function3 clickListener, RecyclerView.Adapter payload) {
        ServiceTypeItem item = (ServiceTypeItem) obj;
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        // getBinding returns null for a view with no data binding; the early return then leaves
        // the row with no click handler and no item.
        RadioItemBinding3 binding = (RadioItemBinding3) androidx.databinding.DataBindingUtil.getBinding(itemView);
        if (binding == null) {
            return;
        }
        View view = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "holder.root");
        // The lambda captures position at bind time, so a row that moves without being rebound
        // reports its old position.
        MapUtils2.setOnClick(view, () -> clickListener.invoke(position, item, ServiceTypeClickAction.SERVICETYPE_CARD));
        ServiceTypeItemBinding serviceTypeItemBinding = (ServiceTypeItemBinding) binding;
        // Assumes the binding is a ServiceTypeItemBinding; any other binding type throws
        // ClassCastException before the item is set.
        serviceTypeItemBinding.setVariable(item);
    }

}
