/*
 * Runs as the body of a DisposableEffect and registers a saveable-state registry wrapper under a
 * key in a SaveableStateHolderImpl. It removes the key from the holder's map a, stores the wrapper
 * under it in map b, and returns the onDispose handle built from the same holder, key and wrapper.
 * A key already present in b throws, so each key can be active only once at a time.
 */
package app.compose;

import androidx.collection.MutableScatterMap;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.saveable.SaveableStateHolderImpl;
import androidx.compose.runtime.saveable.SaveableStateHolderImpl$SaveableStateProvider$lambda$7$lambda$6$lambda$5$$inlined$onDispose$1;
import androidx.compose.runtime.saveable.SaveableStateRegistryWrapper;

import kotlin.jvm.functions.Function1;

public final class SaveableProviderDisposable implements Function1 {
    public final SaveableStateHolderImpl holder;
    public final Object key;
    public final SaveableStateRegistryWrapper registryWrapper;

    public SaveableProviderDisposable(SaveableStateHolderImpl saveableStateHolderImpl, Object obj, SaveableStateRegistryWrapper saveableStateRegistryWrapper) {
        this.holder = saveableStateHolderImpl;
        this.key = obj;
        this.registryWrapper = saveableStateRegistryWrapper;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object effectScope) {
        DisposableEffectScope DisposableEffect = (DisposableEffectScope) effectScope;
        SaveableStateHolderImpl saveableStateHolderImpl = this.holder;
        MutableScatterMap mutableScatterMap = saveableStateHolderImpl.b;
        Object key = this.key;
        // The duplicate check runs before any map is changed, so a call that throws leaves both
        // maps as they were.
        boolean keyInUse = mutableScatterMap.contains(key);
        SaveableStateRegistryWrapper saveableStateRegistryWrapper = this.registryWrapper;
        if (!keyInUse) {
            // Removing the key from a before storing it in b means that, after this call, the key
            // is found only in b.
            saveableStateHolderImpl.a.remove(key);
            saveableStateHolderImpl.b.set(key, saveableStateRegistryWrapper);
            return new SaveableStateHolderImpl$SaveableStateProvider$lambda$7$lambda$6$lambda$5$$inlined$onDispose$1(saveableStateHolderImpl, key, saveableStateRegistryWrapper);
        }
        StringBuilder message = new StringBuilder().append("Key ");
        message.append(key);
        message.append(" was used multiple times ");
        throw new IllegalArgumentException(message.toString().toString());
    }
}
