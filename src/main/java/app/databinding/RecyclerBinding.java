package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.pickers.simplelist.SimpleListPickerFragmentArgs;

/**
 * Base for a titled list screen. Unlike its siblings, the binding component is the last
 * constructor parameter.
 */
public abstract class RecyclerBinding extends androidx.databinding.ViewDataBinding {

    public final AppCompatTextView titleView;
    public final AppCompatTextView subtitleView;
    public final ConstraintLayout contentLayout;
    public final RecyclerView recyclerView;
    /**
     * Not set by the constructor, so it stays null until assigned.
     */
    public SimpleListPickerFragmentArgs viewModel;
    public RecyclerBinding(View _root, AppCompatTextView titleView,
            AppCompatTextView subtitleView, ConstraintLayout contentLayout,
            RecyclerView recyclerView, Object _bindingComponent) {
        super(0, _root, _bindingComponent);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
    }


}
