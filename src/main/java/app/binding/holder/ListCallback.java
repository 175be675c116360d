/*
 * Acts as a one-shot AsyncListDiffer listener. On the first list change it passes the previous and
 * current lists to its callback, then removes itself from the owner's differ. The type number
 * decides how the owner is cast: 0 means a RelayClickHost, 1 a BaseListAdapter, and any other
 * value a GenericStateAdapter. The owner must match its type, or the cast throws after the
 * callback has already run.
 */
package app.binding.holder;

import androidx.recyclerview.widget.AsyncListDiffer;

import java.util.List;

import app.ui.screenactions.BaseListAdapter;
import app.ui.screenactions.GenericStateAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ListCallback implements AsyncListDiffer.ListListener
{
    public final int type;
    public final Function2 callback;
    public final Object owner;
    
    public ListCallback(final Function2 callback, final Object owner, final int type) {
        this.type = type;
        this.callback = callback;
        this.owner = owner;
    }
    
    /**
     * The form GenericStateAdapter.setList uses: onReady runs once the list is shown.
     */
    public ListCallback(final Function0 onReady, final Object owner) {
        // Wraps a no-argument action as a two-list callback that ignores both lists, with type 2
        // so the owner is read as a GenericStateAdapter.
        this((previousList, currentList) -> onReady.invoke(), owner, 2);
    }

    @Override
    public final void onCurrentListChanged(final List list, final List list2) {
        switch (this.type) {
            case 0: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "previousList");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list2, "currentList");
                // The callback runs before the listener is removed, and removal makes it fire for
                // one list change only.
                this.callback.invoke(list, list2);
                ((RelayClickHost)this.owner).getDiffer$app_manRelease().removeListListener(this);
                return;
            }
            case 1: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "previousList");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list2, "currentList");
                this.callback.invoke(list, list2);
                ((BaseListAdapter)this.owner).getDiffer$app_manRelease().removeListListener(this);
                return;
            }
            default: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "previousList");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list2, "currentList");
                this.callback.invoke(list, list2);
                ((GenericStateAdapter)this.owner).getDiffer$app_manRelease().removeListListener(this);
                return;
            }
        }
    }
}
