/*
 * Data-binding mapper for this module. It turns an inflated view into the binding class that
 * matches its layout. layoutIds maps each layout resource to a case number, and getDataBinder then
 * checks the view's tag against that layout before building the binding. collectDependencies names
 * the mappers of other modules that this one relies on. getLayoutId goes the other way, turning a
 * tag string into a layout id through LayoutIdLookup.
 */
package ct.uicomponents;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.syleno.mantelematics.R;

import java.util.ArrayList;
import java.util.List;

import strings.ComposeChecks;

import app.ui.binding.LayoutIdLookup;

import app.ui.bindings.RowBinding;
import app.ui.bindings.LoadingBinding;
import app.ui.bindings.EmptyErrorBinding;
import app.ui.bindings.DialogBinding;
import app.ui.bindings.NavRowBinding;
import app.ui.bindings.TextRowBinding;
import app.ui.bindings.ViewErrorMessageBinding;
import app.ui.bindings.SyleNoLoadingBinding;
import app.ui.bindings.ViewNavigationalNormalRowBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The table is read-only after the static block fills it. Its case numbers 1 to 9 must match
     * the switch cases in getDataBinder, and 0 is kept free to mean "not a layout of this module".
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(9);

    static {
        layoutIds.put(R.layout.comp_checkable_row, 1);
        layoutIds.put(R.layout.comp_image_state, 2);
        layoutIds.put(R.layout.comp_ui_api_state, 3);
        layoutIds.put(R.layout.dialog_info, 4);
        layoutIds.put(R.layout.navigation_drawer_expandable_row, 5);
        layoutIds.put(R.layout.navigation_drawer_normal_row, 6);
        layoutIds.put(R.layout.view_error_message, 7);
        layoutIds.put(R.layout.view_loading_syleno, 8);
        layoutIds.put(R.layout.view_navigational_normal_row, 9);
    }

    @Override
    public final List collectDependencies() {
        // Each mapper listed here is created new on every call.
        ArrayList list = new ArrayList(4);
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        list.add(new ct.platform_services.DataBinderMapperImpl());
        list.add(new ct.resources.DataBinderMapperImpl());
        list.add(new ct.utils.DataBinderMapperImpl());
        return list;
    }

    @Override
    public final ViewDataBinding getDataBinder(View view, int layoutId) {
        // SparseIntArray.get returns 0 for an unknown key, so a layout that belongs to no entry
        // here gives null rather than an exception.
        int index = layoutIds.get(layoutId);
        if (index <= 0) {
            return null;
        }
        // A known layout with no tag is treated as an error and throws RuntimeException, not as a
        // miss.
        Object tag = view.getTag();
        if (tag != null) {
            switch (index) {
                case 1: {
                    // The tag must be the exact "layout/<name>_0" string for this layout. A view
                    // inflated from one layout but passed with another layout's id therefore
                    // throws IllegalArgumentException instead of getting the wrong binding.
                    if ("layout/comp_checkable_row_0".equals(tag)) {
                        return new RowBinding(view);
                    }
                    throw new IllegalArgumentException(ComposeChecks.concat("The tag for comp_checkable_row is invalid. Received: ", tag));
                }
                case 2: {
                    if ("layout/comp_image_state_0".equals(tag)) {
                        return new LoadingBinding(view);
                    }
                    throw new IllegalArgumentException(ComposeChecks.concat("The tag for comp_image_state is invalid. Received: ", tag));
                }
                case 3: {
                    if ("layout/comp_ui_api_state_0".equals(tag)) {
                        return new EmptyErrorBinding(view);
                    }
                    throw new IllegalArgumentException(ComposeChecks.concat("The tag for comp_ui_api_state is invalid. Received: ", tag));
                }
                case 4: {
                    if ("layout/dialog_info_0".equals(tag)) {
                        return new DialogBinding(view);
                    }
                    throw new IllegalArgumentException(ComposeChecks.concat("The tag for dialog_info is invalid. Received: ", tag));
                }
                case 5: {
                    if ("layout/navigation_drawer_expandable_row_0".equals(tag)) {
                        return new NavRowBinding(view);
                    }
                    throw new IllegalArgumentException(ComposeChecks.concat("The tag for navigation_drawer_expandable_row is invalid. Received: ", tag));
                }
                case 6: {
                    if ("layout/navigation_drawer_normal_row_0".equals(tag)) {
                        return new TextRowBinding(view);
                    }
                    throw new IllegalArgumentException(ComposeChecks.concat("The tag for navigation_drawer_normal_row is invalid. Received: ", tag));
                }
                case 7: {
                    if ("layout/view_error_message_0".equals(tag)) {
                        return new ViewErrorMessageBinding(view);
                    }
                    throw new IllegalArgumentException(ComposeChecks.concat("The tag for view_error_message is invalid. Received: ", tag));
                }
                case 8: {
                    if ("layout/view_loading_syleno_0".equals(tag)) {
                        return new SyleNoLoadingBinding(view);
                    }
                    throw new IllegalArgumentException(ComposeChecks.concat("The tag for view_loading_acme is invalid. Received: ", tag));
                }
                case 9: {
                    if ("layout/view_navigational_normal_row_0".equals(tag)) {
                        return new ViewNavigationalNormalRowBinding(view);
                    }
                    throw new IllegalArgumentException(ComposeChecks.concat("The tag for view_navigational_normal_row is invalid. Received: ", tag));
                }
            }
        } else {
            throw new RuntimeException("view must have a tag");
        }
        // This line is reached only if the table holds a case number with no matching switch
        // branch.
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(View[] views, int layoutId) {
        // No layout here has a multi-root binding, so this variant always returns null. It still
        // throws when the first view of a known layout lacks a tag; an empty array skips the
        // check.
        if (views.length != 0 && layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        // A null tag and an unknown tag both map to 0, the same "no layout" value used by
        // getDataBinder.
        if (tag == null) {
            return 0;
        }
        Integer value = LayoutIdLookup.keys.get(tag);
        return (value != null) ? value : 0;
    }
}
