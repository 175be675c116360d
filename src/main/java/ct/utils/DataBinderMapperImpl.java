/*
 * Data-binding mapper for a module with no layouts of its own. Its empty layoutIds table makes
 * every lookup miss. collectDependencies lists the other module mappers it relies on, and
 * getLayoutId resolves tags through BrLookup.
 */
package ct.utils;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import lookup.BrLookup;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    public static final SparseIntArray layoutIds = new SparseIntArray(0);

    @Override
    public final List collectDependencies() {
        ArrayList list = new ArrayList(3);
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        list.add(new ct.platform_services.DataBinderMapperImpl());
        list.add(new ct.resources.DataBinderMapperImpl());
        return list;
    }

    @Override
    public final ViewDataBinding getDataBinder(View view, int layoutId) {
        // Because the table is empty, get returns 0 for every id, so this condition always holds
        // and the method returns null.
        if (layoutIds.get(layoutId) <= 0 || view.getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public final ViewDataBinding getDataBinder(View[] views, int layoutId) {
        // With the empty table the middle condition is never true, so this variant also returns
        // null for every input.
        if (views.length != 0 && layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        // A null or unmatched tag yields 0, meaning no layout.
        if (tag == null) {
            return 0;
        }
        Integer value = BrLookup.keys.get(tag);
        return (value != null) ? value : 0;
    }
}
