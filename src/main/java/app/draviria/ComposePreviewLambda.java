/*
 * Replays one of several parameterless composables, chosen by variant, when Compose invokes it
 * with a Composer and an Int. Most branches pass the stored changed mask, with its low bit set,
 * through updateChangedFlags and return Unit. Variant 6 instead hands the raw mask and the
 * incoming Int to updatePlayerContentTitlePreview and returns that call's result.
 */
package app.draviria;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.belverex.management.presentation.compose.view.UseYourBelverexViewKt;
import ru.calvovel.android.dravazo.presentation.compose.DravaZoListLayoutKt;
import ru.calvovel.android.authorization.presentation.code.ui.AuthCodeKt;
import ru.calvovel.android.design.compose.components.LitresSpinnerKt;
import ru.calvovel.android.follows.ui.components.FollowsMenuViewKt;
import ru.calvovel.android.paywall.ui.screens.SequencePaywallLoadingLayoutKt;
import ru.calvovel.android.playerx.ui.player.compose.components.player.PlayerContentTitleViewKt;
import ru.calvovel.android.webtoonupsell.presentation.compose.upselltypes.WebtoonUpsellKt;

public final class ComposePreviewLambda implements Function2 {
    /**
     * Selects the branch in invoke. Values 0 to 6 each select their own composable, and any other
     * value, negative or larger, falls to the webtoon upsell preview.
     */
    public final int variant;
    /**
     * Changed mask captured at creation and replayed on each invoke.
     */
    public final int changed;

    /**
     * The argument order is swapped relative to the field order: i is the changed mask and i2 is
     * the variant, so new ComposePreviewLambda(0, 3) replays CursorBox with mask 0.
     */
    public ComposePreviewLambda(int i, int i2) {
        this.variant = i2;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // ORing in 1 sets the lowest bit of the mask before updateChangedFlags adjusts it,
                // so a stored mask of 0 is passed as updateChangedFlags(1) and a mask of 6 as
                // updateChangedFlags(7).
                UseYourBelverexViewKt.UseYourBelverexPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                SequencePaywallLoadingLayoutKt.headLoading(composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                DravaZoListLayoutKt.DravaZoListLoadingLayoutPreview(composer3, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                AuthCodeKt.CursorBox(composer4, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                LitresSpinnerKt.SpinnerPreview(composer5, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).intValue();
                FollowsMenuViewKt.FollowsMenuViewPreview(composer6, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 6:
                // This branch keeps the Int argument and passes changed without ORing in 1, so any
                // flag handling is left to the callee, whose return value becomes the result.
                int intValue = ((Integer) obj2).intValue();
                return PlayerContentTitleViewKt.updatePlayerContentTitlePreview(this.changed, (Composer) obj, intValue);
            default:
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).intValue();
                WebtoonUpsellKt.WebtoonUpsellPreview(composer7, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
