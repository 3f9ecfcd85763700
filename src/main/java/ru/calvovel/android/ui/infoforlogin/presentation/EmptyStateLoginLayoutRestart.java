/*
 * Replays the empty-state login layout on recomposition, passing the click callback and loading
 * flag captured when the scope was recorded back into
 * EmptyStateLoginLayoutKt.EmptyStateLoginLayout.
 */
package ru.calvovel.android.ui.infoforlogin.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class EmptyStateLoginLayoutRestart implements Function2<Composer, Integer, Unit> {
    public final int changed;
    public final boolean isLoading;
    public final Function0<Unit> onClick;

    public EmptyStateLoginLayoutRestart(boolean isLoading, int changed, Function0<Unit> onClick) {
        this.onClick = onClick;
        this.isLoading = isLoading;
        this.changed = changed;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        // Setting bit 0 of the stored flags makes this call run its body instead of being skipped.
        EmptyStateLoginLayoutKt.EmptyStateLoginLayout(this.onClick, this.isLoading, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
