/*
 * A fixed table, filled once when the class loads, maps each data-binding layout tag to its
 * generated layout resource id. Callers read the public map by tag, and HashMap.get returns null
 * for any tag not listed.
 */
package app.ui.binding;

import com.syleno.mantelematics.R;

import java.util.HashMap;

/** Layout tag ("layout/<name>_0") -> layout id of the ct.uicomponents data-binding layouts, for DataBinderMapperImpl.getLayoutId. */
public final class LayoutIdLookup {
    /**
     * The initial capacity of 9 matches the nine entries put below.
     */
    public static final HashMap<String, Integer> keys = new HashMap<>(9);

    static {
        // Each key is the layout's file name wrapped in the "layout/" prefix and the "_0" suffix.
        keys.put("layout/comp_checkable_row_0", R.layout.comp_checkable_row);
        keys.put("layout/comp_image_state_0", R.layout.comp_image_state);
        keys.put("layout/comp_ui_api_state_0", R.layout.comp_ui_api_state);
        keys.put("layout/dialog_info_0", R.layout.dialog_info);
        keys.put("layout/navigation_drawer_expandable_row_0", R.layout.navigation_drawer_expandable_row);
        keys.put("layout/navigation_drawer_normal_row_0", R.layout.navigation_drawer_normal_row);
        keys.put("layout/view_error_message_0", R.layout.view_error_message);
        keys.put("layout/view_loading_syleno_0", R.layout.view_loading_syleno);
        keys.put("layout/view_navigational_normal_row_0", R.layout.view_navigational_normal_row);
    }

    private LayoutIdLookup() {
    }
}
