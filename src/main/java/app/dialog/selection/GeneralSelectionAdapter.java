/*
 * Supplies a RecyclerView with one radio-button row for each SelectionItem in a list. It inflates
 * each row from a data-binding layout and hands the row to SelectionViewHolder. The list, the
 * selected item and the selection callback are public fields that callers assign directly. Each
 * bind reads their current values, so a change affects only rows bound after it.
 */
package app.dialog.selection;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.RadioButtonBinding;
import app.fleet.ui.FleetLambdas;

import com.syleno.mantelematics.R;

import java.util.Collections;

import kotlin.jvm.functions.Function1;

import java.util.List;

/**
 * An Adapter showing a RadioButton and the Label of each {@link SelectionItem}
 */
public final class GeneralSelectionAdapter extends RecyclerView.Adapter<SelectionViewHolder> {

    /**
     * The raw list is cast to SelectionItem on bind. It starts empty, so getItemCount is zero
     * until a list is assigned.
     */
    public List items = Collections.EMPTY_LIST;

    /**
     * May be null, in which case rows with a non-null label show unchecked.
     */
    public SelectionItem selectedItem;
    public Function1 onSelectedListener = FleetLambdas.Companion.getDialogDismissAction();

    @Override
    public final void onBindViewHolder(SelectionViewHolder holder, int position) {
        SelectionItem item = (SelectionItem) items.get(position);
        SelectionItem selectedItem = this.selectedItem;
        Function1 onSelectedListener = this.onSelectedListener;
        holder.bind(item, selectedItem, onSelectedListener);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final SelectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RadioButtonBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.item_general_dialog_selection,
                parent,
                false
        );
        return new SelectionViewHolder(binding);
    }
}
