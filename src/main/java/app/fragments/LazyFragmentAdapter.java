/*
 * ViewPager2 adapter whose pages come from factories that produce FragmentConfig values, resolved
 * only when the pager asks for a page.
 */
package app.fragments;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

public final class LazyFragmentAdapter extends FragmentStateAdapter {
    public final FragmentManager fragmentManager;
    /**
     * The caller's list, kept by reference; each element must be a Function0 returning a
     * FragmentConfig, or the casts in createFragment throw ClassCastException.
     */
    public final ArrayList configs;

    public LazyFragmentAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, ArrayList arrayList) {
        super(fragmentManager, lifecycle);
        this.fragmentManager = fragmentManager;
        this.configs = arrayList;
    }

    // Reuses a fragment already attached under the config's tag before creating a new one
    @Override
    public final Fragment createFragment(int position) {
        // The factory runs again on every createFragment call, and its tag is looked up in the
        // FragmentManager given at construction.
        FragmentConfig fragmentConfig = (FragmentConfig) ((Function0) this.configs.get(position)).invoke();
        String tag = fragmentConfig.tag;
        Fragment it = this.fragmentManager.findFragmentByTag(tag);
        return it == null ? fragmentConfig.fragment : it;
    }

    @Override
    public final int getItemCount() {
        return this.configs.size();
    }
}
