/*
 * Holds the views of a searchable list: a container, a RecyclerView and the search edit text. Each
 * is stored in a final field after the root view and the object argument go to ViewDataBinding;
 * DEFAULT is set to 0 in a static block.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchListBinding extends ViewDataBinding {
    public static final int DEFAULT;
    public final LinearLayoutCompat container;
    public final RecyclerView recyclerView;
    public final AppCompatEditText searchEditText;

    static {
        DEFAULT = 0;
    }

    public SearchListBinding(Object obj, View view, LinearLayoutCompat linearLayoutCompat, RecyclerView recyclerView, AppCompatEditText appCompatEditText) {
        super(0, view, obj);
        container = linearLayoutCompat;
        this.recyclerView = recyclerView;
        searchEditText = appCompatEditText;
    }
}
