/*
 * Abstract binding that only stores the RecyclerView passed to its constructor; it declares no
 * variables, so callers work with the list through this field.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding2 extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public RecyclerListBinding2(Object object, View view, RecyclerView recyclerView) {
        super(0, view, object);
        this.recyclerView = recyclerView;
    }
}
