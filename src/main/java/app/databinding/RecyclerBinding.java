/*
 * Abstract binding base for a list screen. It stores a title, a subtitle, a content layout and a
 * RecyclerView, and exposes a mutable viewModel field of type SimpleListPickerFragmentArgs.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.pickers.simplelist.SimpleListPickerFragmentArgs;

/* The view fields carry the names the binding (BookTestDriveBinding3) reads. */
public abstract class RecyclerBinding extends androidx.databinding.ViewDataBinding {

    public final AppCompatTextView subtitleTextView;
    public final AppCompatTextView titleTextView;
    public final ConstraintLayout contentLayout;
    public final RecyclerView recyclerView;
    public SimpleListPickerFragmentArgs viewModel;
    /**
     * Unlike the other bases here, this constructor takes the root first and the binding component
     * last. The super call puts them back in the usual order.
     */
    public RecyclerBinding(View _root, AppCompatTextView subtitleTextView,
            AppCompatTextView titleTextView, ConstraintLayout contentLayout,
            RecyclerView recyclerView, Object _bindingComponent) {
        super(0, _root, _bindingComponent);
        this.subtitleTextView = subtitleTextView;
        this.titleTextView = titleTextView;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
    }


}
