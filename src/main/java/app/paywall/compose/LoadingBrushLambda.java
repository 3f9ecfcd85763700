/*
 * Draws one of two composables that take only a Modifier, chosen by kind. The stored modifier and
 * changed mask are replayed on each invoke: kind 0 draws the paywall loading layout and any other
 * kind draws the Logo block.
 */
package app.paywall.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.paywall.ui.screens.ArtPaywallLoadingLayoutKt;
import ru.calvovel.android.softhardupdate.presentation.common.SoftHardUpdateImageBlockKt;

public final class LoadingBrushLambda implements Function2 {
    public final int changedFlags;
    // Selects which composable this shared lambda renders.
    public final int kind;
    /**
     * Passed as-is to whichever composable runs, and the same instance is reused on every invoke.
     */
    public final Modifier modifier;

    public LoadingBrushLambda(Modifier modifier, int changedFlags, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        int changedFlags = this.changedFlags;
        Modifier modifier = this.modifier;
        Composer composer = (Composer) composerArg;
        Integer changedValue = (Integer) changedArg;
        switch (kind) {
            case 0:
                changedValue.intValue();
                // Bit 0 of the stored mask is forced on, so a mask of 2 becomes 3 before
                // updateChangedFlags.
                ArtPaywallLoadingLayoutKt.ArtPaywallLoadingLayout(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            // Any kind other than 0, including negative values, lands here.
            default:
                changedValue.intValue();
                SoftHardUpdateImageBlockKt.Logo(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
