/*
 * Abstract base for a tabbed screen binding; it holds the app bar, tab layout, coordinator,
 * toolbar binding and view pager that a subclass constructor passes in, and keeps each one as a
 * final field.
 */
package app.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class TabbedContentBinding extends ViewDataBinding {

   public final AppBarLayout mAppBar;
   public final TabLayout mTabLayout;
   public final CoordinatorLayout mCoordinator;
   /**
    * The toolbar is held as a nested binding, not as a view.
    */
   public final ToolbarBinding mToolbar;
   public final ViewPager mViewPager;

   public TabbedContentBinding(Object view, View root,
                               AppBarLayout appBarLayout,
                               TabLayout tabLayout,
                               CoordinatorLayout coordinatorLayout,
                               ToolbarBinding toolbar,
                               ViewPager viewPager) {
      super(1, root, view);
      this.mAppBar = appBarLayout;
      this.mTabLayout = tabLayout;
      this.mCoordinator = coordinatorLayout;
      this.mToolbar = toolbar;
      this.mViewPager = viewPager;
   }
}
