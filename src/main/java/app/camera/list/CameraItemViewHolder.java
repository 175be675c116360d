/*
 * Holds one list row's view together with its data binding, so the adapter can rebind text without
 * looking views up again.
 */
package app.camera.list;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.TextPairBinding2;

public final class CameraItemViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE;
    public final TextPairBinding2 binding;

    static {
        VIEW_TYPE = 0;
    }

    public CameraItemViewHolder(TextPairBinding2 textPairBinding2) {
        super(textPairBinding2.mRoot);
        this.binding = textPairBinding2;
    }
}
