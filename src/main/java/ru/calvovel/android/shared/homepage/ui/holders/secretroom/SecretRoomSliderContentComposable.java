/*
 * Re-runs the secret-room content composable with a stored title, subtitle, nested content, click
 * callback and loaded state each time it is invoked with a composer. Unlike the inner wrapper in
 * this package, it carries the caller's change flags and passes them on through updateChangedFlags
 * rather than checking whether it should skip.
 */
package ru.calvovel.android.shared.homepage.ui.holders.secretroom;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SecretRoomSliderContentComposable implements Function2<Composer, Integer, Unit> {
    public final String title;
    public final String subtitle;
    public final Function2<Composer, Integer, Unit> content;
    public final Function0<Unit> onClick;
    public final SecretRoomLoadedState state;
    public final int changedFlags;

    public SecretRoomSliderContentComposable(String title,
                                             String subtitle,
                                             Function2<Composer, Integer, Unit> content,
                                             Function0<Unit> onClick,
                                             SecretRoomLoadedState state,
                                             int changedFlags) {
        this.title = title;
        this.subtitle = subtitle;
        this.content = content;
        this.onClick = onClick;
        this.state = state;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Unit invoke(Composer composer, Integer integer){
        // Bit 0 is set on the stored flags before the update, and the integer given to invoke is
        // ignored, so this wrapper never decides on its own to skip.
        SecretRoomSliderKt.secretRoomContent(
                title,
                subtitle,
                content,
                onClick,
                state,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1)
        );
        return Unit.INSTANCE;
    }
}
