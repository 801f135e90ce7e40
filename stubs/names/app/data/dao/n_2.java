// Names androidx.lifecycle.ViewModelProvider (a(modelClass, key) = get(key, modelClass)).
package app.data.dao;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

public class n_2 extends ViewModelProvider {
    public n_2(ViewModelStore store, ViewModelProvider.Factory factory, androidx.lifecycle.viewmodel.CreationExtras extras) {
        super(store, factory, extras);
    }

    @SuppressWarnings("unchecked")
    public ViewModel a(F3.d_2 modelClass, String key) {
        return get(key, (Class<ViewModel>) modelClass.jClass);
    }
}
