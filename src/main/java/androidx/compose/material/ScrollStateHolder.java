/*
 * Bundles a ScrollState, the CoroutineScope used alongside it and a mutable selected index.
 */
package androidx.compose.material;

import androidx.compose.foundation.ScrollState;

import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ScrollStateHolder {

    @NotNull
    public final ScrollState scrollState;

    @NotNull
    public final CoroutineScope coroutineScope;

    /**
     * Starts null until a caller assigns it, and any user of the holder may change it.
     */
    @Nullable
    public Integer selectedIndex;

    public ScrollStateHolder(@NotNull ScrollState scrollState, @NotNull CoroutineScope scope) {
        this.scrollState = scrollState;
        this.coroutineScope = scope;
    }
}
