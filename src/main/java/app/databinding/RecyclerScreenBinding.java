/*
 * Holds a toolbar, a RecyclerView, an empty-state TextView and their FrameLayout container, with
 * no variables or binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerScreenBinding extends androidx.databinding.ViewDataBinding {
  public final TextView emptyText;
  public final FrameLayout container;
  public final RecyclerView recyclerView;
  public final Toolbar toolbar;

  /**
   * Parameter order is container, list, text, toolbar, which differs from the field order; each
   * parameter has its own type.
   */
  public RecyclerScreenBinding(Object obj, View view, FrameLayout frameLayout, RecyclerView recyclerView, TextView textView, Toolbar toolbar) {
    super(0, view, obj);
    this.container = frameLayout;
    this.recyclerView = recyclerView;
    this.emptyText = textView;
    this.toolbar = toolbar;
  }
}
