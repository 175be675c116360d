/*
 * Binds a tabbed feed screen made of an app bar with an included toolbar, a tab strip and a view
 * pager inside a coordinator root. It keeps no data of its own: each rebind, pending check,
 * invalidation and lifecycle owner is passed on to the toolbar's binding. That binding is linked
 * to this one as its container, so changes inside the toolbar mark this binding dirty through
 * onFieldChange.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import androidx.databinding.ViewDataBinding;

import com.syleno.mantelematics.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Tabbed feed screen with an included toolbar. Dirty bits: 0x1 means the toolbar include changed,
 * and 0x2 is the full rebind set by invalidateAll().
 */
public final class FeedTabsBinding extends TabbedContentBinding {
    /**
     * Seven slots: 0 is the coordinator root, 1 the app bar, 2 the included toolbar, and 3 to 6
     * the views mapped by id below.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(7);
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long dirtyFlags = -1L;

    static {
        // Slot 1 (the app bar) contains the toolbar_layout include, whose binding fills slot 2.
        INCLUDES.setIncludes(1, new String[]{"toolbar_layout"}, new int[]{2}, new int[]{R.layout.toolbar_layout});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.feed_tabs, 3);
        VIEWS_WITH_IDS.put(R.id.feedTabItem, 4);
        VIEWS_WITH_IDS.put(R.id.archiveTabItem, 5);
        VIEWS_WITH_IDS.put(R.id.view_pager, 6);
    }

    public FeedTabsBinding(View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 7, INCLUDES, VIEWS_WITH_IDS));
    }

    private FeedTabsBinding(View root, Object[] bindings) {
      // The array slots are cast in the order the superclass constructor expects its views.
      super(null, root, (AppBarLayout) bindings[1], (TabLayout) bindings[3], (CoordinatorLayout) bindings[0],
              (ToolbarBinding) bindings[2], (ViewPager) bindings[6]);
      // The tags are cleared once mapBindings has used them to find these views.
      this.mAppBar.setTag(null);
      this.mCoordinator.setTag(null);
      // the included toolbar binding is owned by this binding
      androidx.databinding.ViewDataBinding containedBinding = this.mToolbar;
      if (containedBinding != null) {
          containedBinding.mContainingBinding = this;
      }
      // Tagging the root with this binding lets a later lookup on the same view return this
      // instance.
      root.setTag(R.id.dataBinding, this);
      // Runs last, after the include link is set, because it also calls mToolbar.invalidateAll().
      invalidateAll();
    }

    @Override
    public final void executeBindings() {
      synchronized (this) {
          this.dirtyFlags = 0L;
      }
      // There are no views of its own to write, so only the included toolbar's pending bindings
      // are run.
      executeBindingsOn(this.mToolbar);
    }

    @Override
    public final boolean hasPendingBindings() {
      synchronized (this) {
          if (this.dirtyFlags != 0L) {
              return true;
          }
      }
      // Bindings are also pending while the toolbar is dirty, even when this binding's own bits
      // are clear.
      if (this.mToolbar.hasPendingBindings()) {
          return true;
      }
      return false;
    }

    @Override
    public final void invalidateAll() {
      synchronized (this) {
          this.dirtyFlags = 2L;
      }
      this.mToolbar.invalidateAll();
      requestRebind();
    }

    /**
     * Only local field 0, the toolbar include, is watched; any other id is ignored.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
      switch (localFieldId) {
        case 0 :
            return onChangeToolbar(fieldId);
        default:
            return false;
      }
    }

    private boolean onChangeToolbar(int fieldId) {
      if (fieldId != 0) {
        return false;
      }
      synchronized (this) {
          this.dirtyFlags |= 1L;
      }
      return true;
    }

    /**
     * The owner is also given to the toolbar so its lifecycle-aware bindings follow the same
     * owner.
     */
    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner owner) {
      super.setLifecycleOwner(owner);
      this.mToolbar.setLifecycleOwner(owner);
    }

    /**
     * Every variable is reported as handled, and nothing is stored.
     */
    @Override
    public final boolean setVariable(Object variable) {
      return true;
    }
}
