package androidx.compose.foundation.lazy.layout;

import org.jetbrains.annotations.NotNull;

// Prefetch handle that does nothing.
public final class NoOpPrefetchHandle implements LazyLayoutPrefetchState.PrefetchHandle {

    /**
     * One shared instance. Both calls do nothing, so it can be cancelled or marked any number of
     * times.
     */
    @NotNull
    public static final NoOpPrefetchHandle a = new NoOpPrefetchHandle();

    @Override
    public final void cancel() {

    }

    @Override
    public final void markAsUrgent() {

    }
}
