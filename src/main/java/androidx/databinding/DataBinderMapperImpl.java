package androidx.databinding;

/**
 * Loaded by DataBindingUtil; delegates to the app's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new tr.com.cyriro.seatlive.DataBinderMapperImpl());
  }
}
