/*
 * ViewPager2 adapter whose pages are fragments kept in a list and served by index, in the order
 * they were added.
 */
package app.fragments;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import checks.Checks;

import com.syleno.enduser.ui.base.BaseBindingFragment;

import java.util.ArrayList;

public final class FragmentListAdapter extends FragmentStateAdapter {
    public final ArrayList<Fragment> fragments;

    public FragmentListAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
        this.fragments = new ArrayList<>();
    }

    @Override
    public final Fragment createFragment(int position) {
        // Returns the same stored instance on every call rather than creating a new fragment; a
        // position outside the list throws IndexOutOfBoundsException.
        ArrayList arrayList = this.fragments;
        Object fragment = arrayList.get(position);
        Checks.checkNotNullExpressionValue("arrayList[position]", fragment);
        return (Fragment) fragment;
    }

    @Override
    public final int getItemCount() {
        return this.fragments.size();
    }

    public final void addFragment(BaseBindingFragment fragment) {
        // Appends without notifying the adapter, so a page added after the pager has read the
        // count is not announced by this method.
        this.fragments.add(fragment);
    }
}
