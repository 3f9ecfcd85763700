/*
 * Calls one of four composables that need nothing beyond the composer and changed mask, chosen by
 * kind. Kinds 0 to 2 select the head text, the DravaZo item preview and the dark-theme
 * pay-by-balance button preview, and any other value falls through to the landing benefits loading
 * layout. No payload is stored, so instances differ only in kind and mask.
 */
package app.paywall.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.dravazo.presentation.compose.DravaZoItemLayoutsKt;
import ru.calvovel.android.checkout.core.presentation.compose.checkout.layout.content.PayButtonUiModelViewKt;
import ru.calvovel.android.paywall.ui.screens.ArtPaywallDataLayoutKt;
import ru.calvovel.android.subscription.ui.compose.LitresSubscriptionLandingLoadingLayoutKt;

public final class PreviewComposeLambda implements Function2 {
    public final int changedFlags;
    // Selects which composable this shared lambda renders.
    public final int kind;

    public PreviewComposeLambda(int changedFlags, int kind) {
        this.kind = kind;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        int changedFlags = this.changedFlags;
        // Both casts run before the switch, so a wrong argument type fails the same way for every
        // kind.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (kind) {
            case 0:
                // The stored mask with bit 0 set (0 becomes 1) is converted by updateChangedFlags
                // and passed on. The incoming changed value is never consulted.
                ArtPaywallDataLayoutKt.HeadText(composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            case 1:
                DravaZoItemLayoutsKt.DravaZoItemLayoutsPreview(composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            case 2:
                PayButtonUiModelViewKt.PayByBalanceButtonDarkThemePreview(composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            // Kind 3 and every value above 3 or below 0 reach this branch.
            default:
                LitresSubscriptionLandingLoadingLayoutKt.LandingBenefitsLoadingLayout(composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
