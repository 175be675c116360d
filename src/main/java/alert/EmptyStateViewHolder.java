/*
 * Holds the root of the empty-record layout; it has no bind step, so the layout shows as inflated.
 */
package alert;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.EmptyBinding;

public final class EmptyStateViewHolder extends RecyclerView.ViewHolder
{
    public EmptyStateViewHolder(final EmptyBinding emptyBinding) {
        super(emptyBinding.mRoot);
    }
}
