package app.ui.sticky;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The app's merged list-data observers. Kind 2: the trips day list's sticky header; any change
 * of the list drops the cached header, so the next draw rebuilds it.
 */
public final class StickyHeaderDataObserver extends RecyclerView.AdapterDataObserver {
    public final int kind;
    public final Object target;

    public StickyHeaderDataObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onChanged() {
        if (kind == 2) {
            ((StickyHeaderDecoration) target).stickyHeader = null;
        }
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        onChanged();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        onChanged();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        onChanged();
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        onChanged();
    }
}
