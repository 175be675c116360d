// Stand-in for androidx.databinding's runtime (databinding-runtime is not served by the registry): DataBinderMapper,
// the base of the generated *DataBinderMapperImpl classes. The shapes follow the app's generated mappers, which take
// no DataBindingComponent.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    /** The binding for a layout with one root view, or null when the layout is not this mapper's. */
    public abstract ViewDataBinding getDataBinder(View view, int layoutId);

    /** The binding for a merge layout with several root views, or null when the layout is not this mapper's. */
    public abstract ViewDataBinding getDataBinder(View[] views, int layoutId);

    /** The layout id for a root tag such as "layout/login_0", or 0. */
    public abstract int getLayoutId(String tag);

    /** The mappers of the modules this one depends on. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
