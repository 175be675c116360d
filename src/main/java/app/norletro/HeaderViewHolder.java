/*
 * Holds a header row's TextResourceBinding, whose root view becomes the holder's item view in
 * RecyclerView.
 */
package app.norletro;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.TextResourceBinding;

public final class HeaderViewHolder extends RecyclerView.ViewHolder {
    public final TextResourceBinding binding;

    public HeaderViewHolder(TextResourceBinding binding) {
        super(binding.getRoot());

        this.binding = binding;
    }
}
