/*
 * Keeps a header row's TextResourceBinding and gives its root view to RecyclerView, so a later
 * bind can set the text.
 */
package app.obrovan;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.TextResourceBinding;

public final class HeaderViewHolder extends RecyclerView.ViewHolder {
    public final TextResourceBinding binding;

    public HeaderViewHolder(TextResourceBinding textResourceBinding) {
        super(textResourceBinding.mRoot);
        this.binding = textResourceBinding;
    }
}
