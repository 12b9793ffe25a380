// This project's stand-in for androidx.databinding.DataBinderMapperImpl, the app-wide mapper that the data binding
// compiler would generate (it does not run in this build): it merges the app's mapper and its dependencies.
package androidx.databinding;

class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.galtedor.aicut.DataBinderMapperImpl());
    }
}
