/*
 * Binds the reports screen, made of an app bar, tabs and a ViewPager2, with an included
 * toolbar_layout binding inside the app bar. It has no variables of its own. Its work is keeping
 * the included toolbar binding in step: pending checks, full invalidation, binding passes and the
 * lifecycle owner all pass through to appBarContent.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import androidx.databinding.ViewDataBinding;

import com.syleno.mantelematics.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class ReportsBinding extends TabbedPagerBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);

  public static final SparseIntArray sViewsWithIds;

  static {
    // The toolbar_layout include sits inside the view at slot 1 and is placed at slot 2, so
    // bindings[2] holds a ToolbarLayoutBinding rather than a View.
    sIncludes.setIncludes(1,
        new String[] {"toolbar_layout"},
        new int[] {2},
        new int[] {R.layout.toolbar_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.reportsTabs, 3);
    sViewsWithIds.put(R.id.reportsContainer, 4);
  }

  public long mDirtyFlags = -1L;

  public ReportsBinding(View root) {
    this(root, ViewDataBinding.mapBindings(root, 5, sIncludes, sViewsWithIds));
  }

  private ReportsBinding(View root, Object[] bindings) {
    super(null, root, (AppBarLayout) bindings[1], (ToolbarLayoutBinding) bindings[2],
        (LinearLayoutCompat) bindings[0], (ViewPager2) bindings[4], (TabLayout) bindings[3]);
    this.appBar.setTag(null);
    ViewDataBinding includedToolbar = this.appBarContent;
    if (includedToolbar != null) {
      // Marks this binding as the container, so the included binding's rebind requests are routed
      // through this binding.
      includedToolbar.mContainingBinding = this;
    }
    this.tabContainer.setTag(null);

    root.setTag(R.id.dataBinding, this);
    this.invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0L;
    }
    // Runs the toolbar's own pending bindings inside this binding's pass.
    executeBindingsOn(appBarContent);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Also reports pending work when only the included toolbar has changes waiting.
    if (appBarContent.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    appBarContent.invalidateAll();
    this.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
    if (localFieldId != 0) {
      return false;
    }
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the owner on, so LiveData used by the toolbar layout is observed with the same
    // lifecycle.
    appBarContent.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final boolean setVariable(Object variable) {
    return true;
  }
}
