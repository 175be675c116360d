/*
 * Keeps the root ConstraintLayout and the RecyclerView of a list layout in final fields, after
 * handing the root view and the object argument to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ContentRecyclerBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final RecyclerView recyclerView;

    public ContentRecyclerBinding(View view, ConstraintLayout constraintLayout, RecyclerView recyclerView, Object obj) {
        super(0, view, obj);
        rootLayout = constraintLayout;
        this.recyclerView = recyclerView;
    }
}
