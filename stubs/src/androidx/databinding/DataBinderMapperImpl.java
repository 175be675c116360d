// Stand-in for the app-level androidx.databinding.DataBinderMapperImpl that the data-binding compiler generates next
// to its runtime (neither is available here): it merges the app's own mapper, which pulls in its dependencies.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    public DataBinderMapperImpl() {
        addMapper(new com.syleno.enduser.DataBinderMapperImpl());
    }
}
