package androidx.databinding;

/**
 * The mapper that DataBindingUtil creates by this name; it hands layout lookups to the app's
 * AppDataBinderMapper, which adds its own dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper
{
    DataBinderMapperImpl()
    {
        addMapper(new com.eldebex.yogadaily.AppDataBinderMapper());
    }
}
