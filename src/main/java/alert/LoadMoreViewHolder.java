/*
 * Binds the load-more footer. The adapter passes the row position, item and click listener, and a
 * press of the button calls that listener with them and AlertType.CARD.
 */
package alert;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.holder.BindingViewHolder;
import app.databinding.ActionButtonBinding2;

public final class LoadMoreViewHolder extends BindingViewHolder
{
    /**
     * The adapter must be non-null but is not stored.
     */
    public LoadMoreViewHolder(final View view, final AlertsAdapter alertsAdapter) {
        super(view);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(alertsAdapter, "adapter");
    }
    
    /**
     * Each bind installs a new click handler, so a recycled footer reports the position and item
     * from its latest bind. If the binding is null, no handler is set.
     */
    public final void bindLoadMore(final int n, final AlertListItem alertListItem, final kotlin.jvm.functions.Function3 clickListener) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(alertListItem, "item");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        final ActionButtonBinding2 actionButtonBinding2 = (ActionButtonBinding2)this.getBinding$app_manRelease();
        if (actionButtonBinding2 != null) {
            final AppCompatButton vLoadMore = actionButtonBinding2.vLoadMore;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(vLoadMore, "holder.vLoadMore");
            vLoadMore.setOnClickListener(view -> clickListener.invoke(n, alertListItem, AlertType.CARD));
        }
    }
    
    /**
     * Generic path; the item must be an AlertListItem or the cast throws.
     */
    @Override
    public final void bind(final int n, final Object o, final kotlin.jvm.functions.Function3 clickListener, final RecyclerView.Adapter adapter) {
        this.bindLoadMore(n, (AlertListItem)o, clickListener);
    }
}
