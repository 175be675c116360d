/*
 * Abstract data-binding base for a layout with a title and a subtitle text view, with a static
 * helper that inflates the chart tooltip.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public abstract class TwoTextBinding extends androidx.databinding.ViewDataBinding {
  public static final int FIELD_COUNT;

  public final AppCompatTextView titleView;

  public final AppCompatTextView subtitleView;

  static {
    FIELD_COUNT = 0;
  }

  public TwoTextBinding(Object _bindingComponent, View _root,
      AppCompatTextView titleView, AppCompatTextView subtitleView) {
    // The 0 tells the base class there are no observable fields to watch, which matches
    // FIELD_COUNT.
    super(0, _root, _bindingComponent);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  /** Inflates the chart tooltip's two rows (view_esg_chart_tooltip) into [parent]. */
  public static TwoTextBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
    // The cast relies on the inflated layout producing a binding of this type. Whether the view is
    // attached to parent follows attachToParent.
    return (TwoTextBinding) androidx.databinding.DataBindingUtil.inflate(inflater, com.syleno.mantelematics.R.layout.view_esg_chart_tooltip, parent, attachToParent);
  }
}
