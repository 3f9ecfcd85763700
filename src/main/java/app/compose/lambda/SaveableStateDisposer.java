/*
 * Setup step of a DisposableEffect for one saveable-state key. It rejects a key that is already
 * live, moves the key from the saved states to the live registries, and returns the disposal
 * handle built from the same holder, key and registry.
 */
package app.compose.lambda;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.saveable.SaveableStateHolderImpl;
import androidx.compose.runtime.saveable.SaveableStateHolderImpl$SaveableStateProvider$lambda$0$1$0$$inlined$onDispose$1;
import androidx.compose.runtime.saveable.SaveableStateRegistryWrapper;

import kotlin.jvm.functions.Function1;

public final class SaveableStateDisposer implements Function1 {
    public final SaveableStateHolderImpl holder;
    public final Object key;
    public final SaveableStateRegistryWrapper registry;

    public SaveableStateDisposer(SaveableStateHolderImpl saveableStateHolderImpl, Object obj, SaveableStateRegistryWrapper saveableStateRegistryWrapper) {
        this.holder = saveableStateHolderImpl;
        this.key = obj;
        this.registry = saveableStateRegistryWrapper;
    }

    @Override
    public final Object invoke(Object o) {
        DisposableEffectScope DisposableEffect = (DisposableEffectScope) o;
        // The duplicate check runs before any change, so a repeated key throws
        // IllegalArgumentException and leaves savedStates and registries untouched.
        boolean isNewKey = !this.holder.registries.contains(this.key);
        Object key = this.key;
        if (!isNewKey) {
            throw new IllegalArgumentException(("Key " + key + " was used multiple times ").toString());
        }
        // The saved entry is dropped when the live registry takes over the key, so after this step
        // the key is held only in registries.
        this.holder.savedStates.remove(key);
        this.holder.registries.set(this.key, this.registry);
        return new SaveableStateHolderImpl$SaveableStateProvider$lambda$0$1$0$$inlined$onDispose$1(this.holder, this.key, this.registry);
    }
}
