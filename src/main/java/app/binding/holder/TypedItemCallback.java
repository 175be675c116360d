package app.binding.holder;

import androidx.recyclerview.widget.u_2;

import app.util3.d_2;

/**
 * Diff callback for one item kind. A pair counts as the same only when itemClass.b accepts both
 * objects.
 */
public abstract class TypedItemCallback extends u_2
{
    public final d_2 itemClass;
    
    public TypedItemCallback(final d_2 itemClass) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemClass, "itemClass");
        super();
        this.itemClass = itemClass;
    }
    
    @Override
    public final boolean areContentsTheSame(final Object o, final Object o2) {
        final d_2 itemClass = this.itemClass;
        // The class checks run first, so subclasses only ever compare items that passed
        // itemClass.b, and mismatched kinds are reported as different.
        return itemClass.b(o) && itemClass.b(o2) && this.contentsTheSame(o, o2);
    }
    
    @Override
    public final boolean areItemsTheSame(final Object o, final Object o2) {
        final d_2 itemClass = this.itemClass;
        return itemClass.b(o) && itemClass.b(o2) && this.itemsTheSame(o, o2);
    }
    
    public abstract boolean contentsTheSame(final Object p0, final Object p1);
    
    public abstract boolean itemsTheSame(final Object p0, final Object p1);
}
