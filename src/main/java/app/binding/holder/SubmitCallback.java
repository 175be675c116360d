/*
 * Acts as a one-shot differ listener: it relays the previous and current lists to its host's
 * listChangedCallback, then removes itself from that host's differ.
 */
package app.binding.holder;

import java.util.List;

public final class SubmitCallback implements androidx.recyclerview.widget.AsyncListDiffer.ListListener
{
    public final RelayClickHost owner;
    
    public SubmitCallback(final RelayClickHost owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onCurrentListChanged(final List list, final List list2) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "previousList");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list2, "currentList");
        final RelayClickHost owner = this.owner;
        owner.listChangedCallback.invoke(list, list2);
        owner.getDiffer$app_manRelease().removeListListener(this);
    }
}
