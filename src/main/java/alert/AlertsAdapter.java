/*
 * Backs the alerts list, which mixes three row kinds: alerts, a load-more footer and an
 * empty-state row. itemViewType turns each item into a type number, and layoutViewType inflates
 * the layout and holder for that number. getBindViewHolder then hands the item to the matching
 * holder. Clicks come back through relayClickListener, which routes alert rows to onItemClick and
 * footer rows to onLoadMoreClick; both do nothing until replaced. Diffing uses the
 * AlertsDiffCallback returned by getAdapterDiff.
 */
package alert;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function3;
import app.databinding.ActionButtonBinding2;
import app.databinding.AlertDetailsBinding;
import app.databinding.EmptyBinding;
import app.binding.holder.TypedItemCallback;
import app.ui.screenactions.BaseListAdapter;

import com.syleno.mantelematics.R;

import kotlin.Unit;

public final class AlertsAdapter extends BaseListAdapter
{
    /**
     * Called with the row position, the AlertItem and a null type when an alert row is clicked.
     */
    public kotlin.jvm.functions.Function3 onItemClick = (position, item, type) -> Unit.INSTANCE;
    /**
     * Not final, so it can be replaced after construction, like onItemClick.
     */
    public kotlin.jvm.functions.Function3 onLoadMoreClick = (position, item, type) -> Unit.INSTANCE;
    /**
     * View type numbers are 0 for alerts, 1 for the footer and 2 for the empty row. itemViewType
     * and layoutViewType must agree on them, or a row would get the wrong holder.
     */
    public final int FOOTER_VIEW_TYPE;
    public final int EMPTY_VIEW_TYPE;
    public final AlertsDiffCallback adapterDiff;
    
    public AlertsAdapter() {
        this.FOOTER_VIEW_TYPE = 1;
        this.EMPTY_VIEW_TYPE = 2;
        this.adapterDiff = new AlertsDiffCallback();
    }
    
    @Override
    public final TypedItemCallback getAdapterDiff() {
        return this.adapterDiff;
    }
    
    @Override
    public final void getBindViewHolder(final RecyclerView.ViewHolder holder, final int n, final Object o, final kotlin.jvm.functions.Function3 clickListener) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
        // An EmptyStateViewHolder matches neither branch and is shown as inflated.
        if (holder instanceof AlertViewHolder) {
            ((AlertViewHolder)holder).bindAlert((AlertItem)o, clickListener);
        }
        else if (holder instanceof LoadMoreViewHolder) {
            ((LoadMoreViewHolder)holder).bindLoadMore(n, (AlertListItem)o, clickListener);
        }
    }
    
    @Override
    public final int itemViewType(final Object o) {
        int n;
        // Anything that is neither an AlertItem nor a LoadMoreItem, for example
        // EmptyItem.INSTANCE, gets the empty-state type.
        if (o instanceof AlertItem) {
            n = 0;
        }
        else if (o instanceof LoadMoreItem) {
            n = this.FOOTER_VIEW_TYPE;
        }
        else {
            n = this.EMPTY_VIEW_TYPE;
        }
        return n;
    }
    
    @Override
    public final RecyclerView.ViewHolder layoutViewType(final ViewGroup viewGroup, final int n) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "parent");
        RecyclerView.ViewHolder holder;
        // Every type other than 0 and the footer type, including unknown numbers, inflates the
        // empty-record layout.
        if (n == 0) {
            final LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
            final View view = ((AlertDetailsBinding)ViewDataBinding.inflateInternal(from, R.layout.item_alert_adapter, viewGroup, false, null)).mRoot;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "inflate(\n               \u2026              false).root");
            holder = new AlertViewHolder(view, this);
        }
        else if (n == this.FOOTER_VIEW_TYPE) {
            final View view = ((ActionButtonBinding2)ViewDataBinding.inflateInternal(LayoutInflater.from(viewGroup.getContext()), R.layout.footer_alert_adapter, viewGroup, false, null)).mRoot;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "inflate(\n               \u2026              false).root");
            holder = new LoadMoreViewHolder(view, this);
        }
        else {
            final EmptyBinding emptyBinding = (EmptyBinding)ViewDataBinding.inflateInternal(LayoutInflater.from(viewGroup.getContext()), R.layout.empty_record_state, viewGroup, false, null);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(emptyBinding, "inflate(\n               \u2026      false\n            )");
            // Unlike the other two holders, the empty holder takes the binding itself rather than
            // only its root view.
            holder = new EmptyStateViewHolder(emptyBinding);
        }
        return holder;
    }
    
    /**
     * Item and type must be non-null; items of other kinds, such as the empty row, are ignored.
     */
    @Override
    public final void relayClickListener(final int n, final Object o, final Enum enum1) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(o, "item");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(enum1, "type");
        if (o instanceof AlertItem) {
            // The position is boxed to fit the Function3 object parameters.
            Integer n2 = n;
            // The row type is not passed on: alert rows have a single kind of click.
            this.onItemClick.invoke(n2, o, null);
        }
        else if (o instanceof LoadMoreItem) {
            // The type must be an AlertType or the cast throws; the footer holder always sends
            // AlertType.CARD.
            this.onLoadMoreClick.invoke(n, o, (AlertType)enum1);
        }
    }
}
