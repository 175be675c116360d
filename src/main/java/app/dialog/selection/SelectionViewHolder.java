/*
 * Binds one SelectionItem to a radio-button row. The button is checked when the item's label
 * equals the selected item's label, and a click anywhere on the row hands the item to the
 * listener.
 */
package app.dialog.selection;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;

import app.common.MapUtils2;
import app.compose.effects.ComposeSwitchLambda;
import app.databinding.RadioButtonBinding;
import app.ui.screenactions.ScreenActionHandler;

import kotlin.jvm.functions.Function1;

import java.util.Objects;

import lazyinit.LazyProvider;

public final class SelectionViewHolder extends RecyclerView.ViewHolder {

    public static final int VIEW_TYPE = 0;

    public final LazyProvider radioButton;

    public SelectionViewHolder(RadioButtonBinding binding) {
        super(binding.getRoot());
        radioButton = new LazyProvider(new ScreenActionHandler(3, binding));
    }

    public final void bind(SelectionItem item, SelectionItem selectedItem, Function1 onSelectedListener) {
        AppCompatRadioButton button = (AppCompatRadioButton) radioButton.getValue();
        // The button itself takes no clicks, so its checked state comes only from bind.
        button.setClickable(false);
        // Matching is by label, not identity, so items with equal labels all show checked. A null
        // selectedItem leaves the row unchecked unless the item's own label is also null.
        button.setChecked(Objects.equals(item.getLabel(), selectedItem != null ? selectedItem.getLabel() : null));
        button.setText(item.getLabel());
        MapUtils2.setOnSafeClick(itemView, new ComposeSwitchLambda(6, this, onSelectedListener, item));
    }
}
