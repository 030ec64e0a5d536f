package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name (an Android build generates it): the app's mapper
 * and, through it, the libraries' ones.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new cn.edu.dalsano.DataBinderMapperImpl());
    }
}
