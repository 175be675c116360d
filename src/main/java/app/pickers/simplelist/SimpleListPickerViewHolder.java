package app.pickers.simplelist;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ListItemAction;

import app.binding.holder.BindingViewHolder;
import app.common.MapUtils2;
import app.country.select.ItemClickAction;

import com.syleno.enduser.ui.screens.pickers.simple_list.SimpleListPickerAdapter;
import com.syleno.mantelematics.BR;

import functions.Function3;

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
        // The binding may be null; the row is then left as it is.
        ViewDataBinding binding = getBinding$app_manRelease();
        if (binding != null) {
            adapter.viewHolderBinder.invoke(binding, item);
        }
    }

    @Override
    public final void bind(
            int position,
            Object item,
            Function3 clickListener,
            ListItemAction listItemAction
    ) {
        ViewDataBinding binding = getBinding$app_manRelease();
        if (binding != null) {
            View root = binding.getRoot();
            // position is captured at bind time, so a click reports the position from the last
            // bind, even if items have moved since.
            MapUtils2.setSafeOnClickListener(root, new ItemClickAction(clickListener, position, item, 9));
            // The item layout must declare an item variable; otherwise setVariable has no effect.
            binding.setVariable(BR.item, item);
        }
    }
}
