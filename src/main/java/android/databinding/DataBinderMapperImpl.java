/*
 * Gives the merged mapper exactly one child, added in the package-private constructor, so every
 * layout lookup starts at the app module's mapper.
 */
package android.databinding;

/**
 * The app's merged mapper, looked up by DataBindingUtil: it hands every layout to the app module's
 * mapper and, through that one's dependencies, to the library modules' mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.valvatro.ca.intelligentplatform.DataBinderMapperImpl());
  }
}
