/*
 * Creates view models for ViewModelProvider by calling each class's public (Application,
 * DataRepository) constructor reflectively. It passes the application and repository captured when
 * the shared instance was first built.
 */
package ai.fw.libcoremodel.base;

import ai.fw.libcoremodel.data.source.DataRepository;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.InvocationTargetException;

/**
 * Builds the app's view models for ViewModelProviders. Every view model takes
 * (Application, DataRepository); the factory finds that constructor by reflection, so it needs no
 * entry per class.
 */
public class ViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    private static volatile ViewModelFactory INSTANCE;

    private final Application mApplication;
    private final DataRepository mRepository;

    public static ViewModelFactory getInstance(Application application) {
        // Double-checked locking on the volatile field builds one factory; later calls ignore
        // their application argument and return the first one.
        if (INSTANCE == null) {
            synchronized (ViewModelFactory.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ViewModelFactory(application, DataRepository.getInstance());
                }
            }
        }
        return INSTANCE;
    }

    private ViewModelFactory(Application application, DataRepository repository) {
        this.mApplication = application;
        this.mRepository = repository;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        try {
            // getConstructor finds only public constructors with exactly these two parameter
            // types, so a view model with just an Application constructor lands in the catch
            // below.
            return modelClass.getConstructor(Application.class, DataRepository.class)
                    .newInstance(mApplication, mRepository);
        } catch (NoSuchMethodException | IllegalAccessException | InstantiationException e) {
            throw new IllegalArgumentException("Cannot create " + modelClass.getName()
                    + ": it needs a public (Application, DataRepository) constructor", e);
        } catch (InvocationTargetException e) {
            // The exception thrown inside the view model's constructor becomes the cause, rather
            // than the reflective wrapper.
            throw new RuntimeException("Cannot create " + modelClass.getName(), e.getCause());
        }
    }
}
