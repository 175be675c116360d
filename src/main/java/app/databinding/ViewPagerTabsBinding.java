/*
 * Holds a spinner, a tab layout, a view pager and the binding of an included toolbar. menuButton
 * and spinner are both final and set from one argument, so they always name the same view. There
 * are no variables or setters.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class ViewPagerTabsBinding extends ViewDataBinding
{
    public final AppCompatSpinner spinner;
    public final TabLayout tabLayout;
    public final ToolbarBinding toolbarBinding;
    public final ViewPager pager;
    /** The sort menu item opens the spinner: the spinner under the name the menu handler uses. */
    public final AppCompatSpinner menuButton;
    
    /**
     * Each argument has a distinct type, so the compiler catches misordered views in this
     * constructor.
     */
    public ViewPagerTabsBinding(final Object o, final View view, final AppCompatSpinner spinner, final TabLayout tabLayout, final ToolbarBinding toolbarBinding, final ViewPager pager) {
        super(1, view, o);
        this.spinner = spinner;
        this.tabLayout = tabLayout;
        this.toolbarBinding = toolbarBinding;
        this.pager = pager;
        this.menuButton = spinner;
    }
}
