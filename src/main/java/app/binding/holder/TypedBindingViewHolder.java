/*
 * Base class for a typed list row. Subclasses implement bind for items of type T, and getBinding
 * returns the row's binding, which is built on first use from the item view.
 */
package app.binding.holder;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.Adapter;

import kotlin.jvm.functions.Function3;

import kotlin.Lazy;

public abstract class TypedBindingViewHolder<T> extends RecyclerView.ViewHolder
{
    public static final int TYPE;
    public final Lazy binding;
    
    static {
        TYPE = 0;
    }
    
    public TypedBindingViewHolder(final View view) {
        super(view);
        // The provider runs only on the first getBinding call, and later calls reuse that value.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "itemView");
        // The binding is a lazy value over a provider for this item view. getBinding casts
        // whatever value it yields.
        this.binding = kotlin.LazyKt.lazy(new ViewBindingProvider(view, 1));
    }
    
    public abstract void bind(final int p0, final T p1, final Function3<Object, Object, Object, Object> p2, final Adapter p3);
    
    /**
     * Throws ClassCastException if the provider yields something other than a ViewDataBinding; a
     * null result comes back as null.
     */
    public final ViewDataBinding getBinding$app_manRelease() {
        return (ViewDataBinding)this.binding.getValue();
    }
}
