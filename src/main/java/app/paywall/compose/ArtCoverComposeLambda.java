/*
 * Wraps one call to the AudioBook composable so Compose can run it again with the same arguments.
 * The constructor captures the art id, cover, callback and changed mask, and each invoke replays
 * them with the composer it is given and returns Unit.
 */
package app.paywall.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.core.models.book.domain.ArtCover;
import ru.calvovel.android.paywall.ui.screens.ArtPaywallDataLayoutKt;

public final class ArtCoverComposeLambda implements Function2 {
    public final long artId;
    public final Function1 callback;
    public final int changedFlags;
    public final ArtCover cover;

    public ArtCoverComposeLambda(long artId, ArtCover cover, Function1 callback, int changedFlags) {
        this.artId = artId;
        this.cover = cover;
        this.callback = callback;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 0 of the stored mask is set before conversion, so 0 becomes 1. The changed value
        // passed to invoke is unboxed but does not feed into this.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ArtPaywallDataLayoutKt.AudioBook(this.artId, this.cover, this.callback, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
