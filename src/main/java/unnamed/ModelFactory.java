package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * Creates view models of a screen by their class, with the creation extras; the library's view
 * model provider calls create, which hands on to getInitializer.
 */
public interface ModelFactory extends ViewModelProvider.Factory {
    ViewModel getInitializer(Class clazz, CreationExtras extras);

    @Override
    @SuppressWarnings("unchecked")
    default <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
        return (T) getInitializer(modelClass, extras);
    }
}
