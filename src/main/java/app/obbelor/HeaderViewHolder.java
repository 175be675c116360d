/*
 * Holds the text-resource binding for a header row and uses that binding's root view as the
 * RecyclerView item view.
 */
package app.obbelor;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.TextResourceBinding;

public final class HeaderViewHolder extends RecyclerView.ViewHolder {
    public final TextResourceBinding binding;

    public HeaderViewHolder(TextResourceBinding textResourceBinding) {
        super(textResourceBinding.mRoot);
        this.binding = textResourceBinding;
    }
}
