package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil loads by this name. It merges the mappers of the app
 * module, which in turn lists the library mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.telnolia.hihealthy.DataBinderMapperImpl());
  }
}
