package app.databinding;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Wraps a single ViewPager2 and declares no variables.
 */
public abstract class ViewPagerBinding extends androidx.databinding.ViewDataBinding {

  public final ViewPager2 viewPager;

  public ViewPagerBinding(Object _bindingComponent, View _root, ViewPager2 viewPager) {
    super(0, _root, _bindingComponent);
    this.viewPager = viewPager;
  }

  /** The host activity and its view model, as the activity hands them to the layout. */
  public Object data;
  public Object viewModel;

  public void setData(Object data) {
    this.data = data;
  }

  public void setViewModel(Object viewModel) {
    this.viewModel = viewModel;
  }
}
