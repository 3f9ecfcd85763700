/*
 * Owns a RetainedValuesStoreRegistry whose lifetime follows the retain callbacks. The registry is
 * disposed when the object is retired or goes unused, while the entered, exited and retained
 * callbacks do nothing.
 */
package app.compose.retained;

import androidx.compose.runtime.retain.RetainObserver;
import androidx.compose.runtime.retain.RetainedValuesStoreRegistry;

import org.jetbrains.annotations.NotNull;

public final class FactoryLambda implements RetainObserver {

    /**
     * Final and created with the object, so every caller shares this one registry for the object's
     * whole life.
     */
    @NotNull
    public final RetainedValuesStoreRegistry registry = new RetainedValuesStoreRegistry();

    @Override // androidx.compose.runtime.retain.RetainObserver
    public final void onEnteredComposition() {
    }

    @Override // androidx.compose.runtime.retain.RetainObserver
    public final void onExitedComposition() {
    }

    @Override // androidx.compose.runtime.retain.RetainObserver
    public final void onRetained() {
    }

    @Override // androidx.compose.runtime.retain.RetainObserver
    public final void onRetired() {
        // Disposing on both end callbacks releases the registry whichever of the two the runtime
        // delivers.
        this.registry.dispose();
    }

    @Override // androidx.compose.runtime.retain.RetainObserver
    public final void onUnused() {
        this.registry.dispose();
    }
}
