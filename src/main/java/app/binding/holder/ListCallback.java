package app.binding.holder;

import androidx.recyclerview.widget.z0_2;

import java.util.List;

import app.ui.screenactions.BaseListAdapter;
import app.ui.screenactions.GenericStateAdapter;

import jj.n_2;

/**
 * Same one-shot pattern. type chooses the owner's class: 0 is RelayClickHost, 1 is
 * BaseListAdapter, anything else is GenericStateAdapter.
 */
public final class ListCallback implements androidx.recyclerview.widget.f_2
{
    public final int type;
    public final n_2 callback;
    public final z0_2 owner;
    
    /**
     * owner must be an instance of the class that type selects, or the cast in a throws
     * ClassCastException.
     */
    public ListCallback(final n_2 callback, final z0_2 owner, final int type) {
        this.type = type;
        this.callback = callback;
        this.owner = owner;
    }
    
    @Override
    public final void a(final List list, final List list2) {
        // Each branch forwards the change and then removes itself from the differ, so it runs
        // once.
        switch (this.type) {
            case 0: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "previousList");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list2, "currentList");
                this.callback.invoke(list, list2);
                ((RelayClickHost)this.owner).getDiffer$app_manRelease().d.remove(this);
                return;
            }
            case 1: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "previousList");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list2, "currentList");
                this.callback.invoke(list, list2);
                ((BaseListAdapter)this.owner).getDiffer$app_manRelease().d.remove(this);
                return;
            }
            default: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "previousList");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list2, "currentList");
                this.callback.invoke(list, list2);
                ((GenericStateAdapter)this.owner).getDiffer$app_manRelease().d.remove(this);
                return;
            }
        }
    }
}
