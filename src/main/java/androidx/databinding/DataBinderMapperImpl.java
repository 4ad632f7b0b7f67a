package androidx.databinding;

/**
 * Stands in for the class that the data-binding compiler (part of the Android Gradle plugin)
 * generates for the app; DataBindingUtil loads it. It hands the app's layouts, and through
 * collectDependencies those of its libraries, to the app's mapper.
 */
class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new ai.fw.oneiromancy.DataBinderMapperImpl());
    }
}
