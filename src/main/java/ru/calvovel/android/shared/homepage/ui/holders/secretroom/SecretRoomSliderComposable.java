/*
 * Captures a slider state, a title, a subtitle, a nested content composable, three callbacks and
 * the change flags, then replays them into the secret-room slider composable each time it is
 * invoked with a composer. The content field has the same composer-taking function shape as this
 * class, so a content wrapper from this package fits there for the slider to invoke.
 */
package ru.calvovel.android.shared.homepage.ui.holders.secretroom;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SecretRoomSliderComposable implements Function2<Composer, Integer, Unit> {
    public final SecretRoomBlockState state;
    public final String title;
    public final String subtitle;
    public final Function2<Composer, Integer, Unit> content;
    public final Function0<Unit> onClick;
    public final Function0<Unit> onRetry;
    public final Function0<Unit> onViewAll;
    public final int changedFlags;

    public SecretRoomSliderComposable(SecretRoomBlockState state,
                                      String title, String subtitle,
                                      Function2<Composer, Integer, Unit> content,
                                      Function0<Unit> onClick,
                                      Function0<Unit> onRetry,
                                      Function0<Unit> onViewAll,
                                      int changedFlags) {
        this.state = state;
        this.title = title;
        this.subtitle = subtitle;
        this.content = content;
        this.onClick = onClick;
        this.onRetry = onRetry;
        this.onViewAll = onViewAll;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Unit invoke(Composer composer, Integer integer) {
        // Bit 0 is set on the stored flags before they go through updateChangedFlags, and the
        // integer passed to invoke is dropped.
        SecretRoomSliderKt.SecretRoomSlider(
                state,
                title,
                subtitle,
                content,
                onClick,
                onRetry,
                onViewAll,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1)
        );
        return Unit.INSTANCE;
    }
}
