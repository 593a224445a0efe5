/*
 * The constructor registers the app's mapper once, so merged lookups find the app's layouts.
 */
package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads: it hands on to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.qualcomm.qti.leaudio.auracast.DataBinderMapperImpl());
  }
}
