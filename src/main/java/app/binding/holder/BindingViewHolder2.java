package app.binding.holder;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.b2_2;
import androidx.recyclerview.widget.q1_2;

import jj.o_2;

import yi.j_2;

public abstract class BindingViewHolder2 extends b2_2
{
    public static final int TYPE;
    public final j_2 binding;
    
    static {
        TYPE = 0;
    }
    
    public BindingViewHolder2(final View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "itemView");
        super(view);
        // The binding is wrapped in j_2 over a provider for this item view. getBinding casts
        // whatever value it yields.
        this.binding = new j_2(new ViewBindingProvider(view, 1));
    }
    
    /**
     * Subclasses bind the item at this position, using the click listener passed in.
     */
    public abstract void bind(final int p0, final Object p1, final o_2 p2, final q1_2 p3);
    
    public final ViewDataBinding getBinding$app_manRelease() {
        return (ViewDataBinding)this.binding.getValue();
    }
}
