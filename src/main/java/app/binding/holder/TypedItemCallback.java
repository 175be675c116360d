package app.binding.holder;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.reflect.KClass;

/**
 * Diff callback for one item kind. A pair counts as the same only when itemClass.isInstance accepts both
 * objects.
 */
@SuppressWarnings("unchecked")
public abstract class TypedItemCallback<T> extends DiffUtil.ItemCallback<Object>
{
    public final KClass itemClass;
    
    public TypedItemCallback(final KClass itemClass) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemClass, "itemClass");
        this.itemClass = itemClass;
    }
    
    @Override
    public final boolean areContentsTheSame(final Object o, final Object o2) {
        final KClass itemClass = this.itemClass;
        // The class checks run first, so subclasses only ever compare items that passed
        // itemClass.isInstance, and mismatched kinds are reported as different.
        return itemClass.isInstance(o) && itemClass.isInstance(o2) && this.contentsTheSame((T) o, (T) o2);
    }
    
    @Override
    public final boolean areItemsTheSame(final Object o, final Object o2) {
        final KClass itemClass = this.itemClass;
        return itemClass.isInstance(o) && itemClass.isInstance(o2) && this.itemsTheSame((T) o, (T) o2);
    }
    
    public abstract boolean contentsTheSame(final T p0, final T p1);
    
    public abstract boolean itemsTheSame(final T p0, final T p1);
}
