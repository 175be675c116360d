/*
 * Row holder for the simple-list picker that works on the data binding already attached to its
 * item view. bind stores the item in the binding and makes a click on the row root report
 * position, item and SIMPLELIST_CARD to the listener. viewHolderBinder passes the binding and item
 * to the adapter's own binder function.
 */
package app.pickers.simplelist;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.holder.BindingViewHolder;
import app.common.MapUtils2;

import com.syleno.enduser.ui.screens.pickers.simple_list.SimpleListPickerAdapter;

import kotlin.jvm.functions.Function3;

public final class SimpleListPickerViewHolder extends BindingViewHolder {

    public final SimpleListPickerAdapter adapter;

    public SimpleListPickerViewHolder(
            SimpleListPickerAdapter adapter,
            View itemView,
            SimpleListPickerAdapter viewAdapter
    ) {
        super(itemView);
        this.adapter = adapter;
    }

    @Override
    public final void viewHolderBinder(Object item) {
        ViewDataBinding binding = androidx.databinding.DataBindingUtil.getBinding(itemView);
        // Both methods do nothing when the item view has no attached binding.
        if (binding != null) {
            adapter.getViewHolderBinder().invoke(binding, item);
        }
    }

    @Override
    public final void bind(
            int position,
            Object item,
            Function3 clickListener,
            RecyclerView.Adapter listItemAction
    ) {
        ViewDataBinding binding = androidx.databinding.DataBindingUtil.getBinding(itemView);
        if (binding != null) {
            View root = binding.getRoot();
            // The lambda captures position at bind time, so the reported position is the one from
            // the last bind.
            MapUtils2.setOnSafeClick(root, () -> clickListener.invoke(position, item, SimpleListClickAction.SIMPLELIST_CARD));
            binding.setVariable(item);
        }
    }
}
