package app.databinding;

import android.view.View;

import androidx.databinding.q_2;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding whose only view is a RecyclerView.
 */
public abstract class RecyclerListBinding2 extends q_2 {
    public final RecyclerView recyclerView;

    public RecyclerListBinding2(Object object, View view, RecyclerView recyclerView) {
        super(0, view, object);
        this.recyclerView = recyclerView;
    }
}
