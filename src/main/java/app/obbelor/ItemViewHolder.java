/*
 * Holds the inhibit-status binding for one vehicle row, rooted at the binding's root view.
 */
package app.obbelor;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.InhibitStatusBinding;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    /**
     * The adapter that created this holder, kept so row code can call back into it.
     */
    public final InhibitListAdapter adapter;
    public final InhibitStatusBinding binding;

    public ItemViewHolder(InhibitListAdapter inhibitListAdapter, InhibitStatusBinding inhibitStatusBinding) {
        super(inhibitStatusBinding.mRoot);
        this.adapter = inhibitListAdapter;
        this.binding = inhibitStatusBinding;
    }
}
