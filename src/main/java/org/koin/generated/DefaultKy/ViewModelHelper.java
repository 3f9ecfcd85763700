/*
 * Gets view models from a ViewModelStore through a provider built with a ViewModelFactory, and
 * unwraps a view model held in Compose state.
 */
package org.koin.generated.DefaultKy;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public abstract class ViewModelHelper {

    public static final ViewModel provideViewModel(KClass clazz, ViewModelStore viewModelStore, String key) {
        Class jClazz = JvmClassMappingKt.getJavaClass(clazz);
        ViewModelFactory factory = new ViewModelFactory(clazz);
        ViewModelProvider provider = new ViewModelProvider(viewModelStore, factory, CreationExtras.Empty.INSTANCE);
        
        // With a key, the store keeps one instance per key, so one class under two keys gives two
        // objects; with null, the provider's default key for the class is used and any instance
        // already stored is reused.
        return (ViewModel) (key != null ? provider.get(key, jClazz) : provider.get(jClazz));
    }

    public static final ViewModel stateViewModel(MutableState $this$stateViewModel) {
        return (ViewModel) $this$stateViewModel.getValue();
    }
}
