package alert;

import androidx.recyclerview.widget.b2_2;

import app.databinding.EmptyBinding;

public final class EmptyStateViewHolder extends b2_2
{
    /**
     * Holds only the binding's root view. Nothing is bound to this row later.
     */
    public EmptyStateViewHolder(final EmptyBinding emptyBinding) {
        super(emptyBinding.mRoot);
    }
}
