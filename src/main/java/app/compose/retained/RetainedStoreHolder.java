/*
 * Holds a ManagedRetainedValuesStore tied to the retain callbacks of this object. The store is
 * disposed on retirement or when the object goes unused, and the other three callbacks are empty.
 */
package app.compose.retained;

import androidx.compose.runtime.retain.ManagedRetainedValuesStore;
import androidx.compose.runtime.retain.RetainObserver;

import org.jetbrains.annotations.NotNull;

public final class RetainedStoreHolder implements RetainObserver {

    /**
     * Created once with the holder and never reassigned, so the dispose calls below always act on
     * this same store.
     */
    @NotNull
    public final ManagedRetainedValuesStore store = new ManagedRetainedValuesStore();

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
        // Each end-of-life path disposes the store, so it is released however the holder leaves
        // use.
        this.store.dispose();
    }

    @Override // androidx.compose.runtime.retain.RetainObserver
    public final void onUnused() {
        this.store.dispose();
    }
}
