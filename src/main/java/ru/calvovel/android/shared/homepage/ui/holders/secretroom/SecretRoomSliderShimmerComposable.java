/*
 * Re-runs the secret-room shimmer placeholder composable, carrying only the caller's change flags
 * because the placeholder takes no other arguments.
 */
package ru.calvovel.android.shared.homepage.ui.holders.secretroom;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SecretRoomSliderShimmerComposable implements Function2<Composer, Integer, Unit> {
    public final int changedFlags;

    public SecretRoomSliderShimmerComposable(int changedFlags) {
        this.changedFlags = changedFlags;
    }

    @Override
    public final Unit invoke(Composer composer, Integer integer) {
        // The stored flags get bit 0 set before updateChangedFlags, and the integer passed to
        // invoke is unused.
        SecretRoomSliderKt.secretRoomShimmerPlaceholder(
                composer,
                RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1)
        );
        return Unit.INSTANCE;
    }
}
