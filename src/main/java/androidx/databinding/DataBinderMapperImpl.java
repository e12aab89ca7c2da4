package androidx.databinding;

/**
 * The merged mapper that DataBindingUtil instantiates, written by hand in place of the one the
 * binding compiler generates. It holds the app's mapper; MergedDataBinderMapper.addMapper also
 * adds that mapper's collectDependencies(), i.e. the databinding-adapters library's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.jalvano.easymobile.DataBinderMapperImpl());
  }
}
