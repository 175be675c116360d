/*
 * Abstract base for a list screen. It keeps a header text view, the LinearLayoutCompat container
 * and the RecyclerView, set once in the constructor. Subclasses fill these fields from their
 * mapped views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding extends ViewDataBinding {
    /**
     * Passed as the first super argument. TextResourceBinding declares its own constant with the
     * same value.
     */
    public static final int DEFAULT_ID = 0;

    @NonNull
    public final AppCompatTextView headerView;

    @NonNull
    public final LinearLayoutCompat listContainer;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Only the view references are stored; no adapter or layout manager is set on the RecyclerView
     * here.
     */
    public RecyclerListBinding(
            Object bindingComponent,
            View root,
            AppCompatTextView headerView,
            LinearLayoutCompat listContainer,
            RecyclerView recyclerView
    ) {
        super(DEFAULT_ID, root, bindingComponent);
        this.headerView = headerView;
        this.listContainer = listContainer;
        this.recyclerView = recyclerView;
    }
}
