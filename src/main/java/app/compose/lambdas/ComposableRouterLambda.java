/*
 * Routes a Composer-and-Integer callback to one of five composables, with kind choosing which one,
 * and returns the target's result. Kinds 0 to 3 discard the Integer and call a parameterless
 * composable with the captured changed mask after its lowest bit is set and the mask is run
 * through updateChangedFlags. Any other kind hands the raw mask, the Composer and the unboxed
 * Integer to a player-controls helper.
 */
package app.compose.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.authorization.presentation.code.ui.AuthCodeKt;
import ru.calvovel.android.bonusannounce.presentation.common.RowNumberInCircleWithTextKt;
import ru.calvovel.android.solnovio.ui.layout.SolnoVioLoadingLayoutKt;
import ru.calvovel.android.paywall.ui.screens.SequencePaywallLoadingLayoutKt;
import ru.calvovel.android.playerx.ui.player.compose.components.player.PlayerControlsViewKt;

public final class ComposableRouterLambda implements Function2 {
    public final int kind;
    public final int $$changed;

    /**
     * The changed mask comes first and the kind second, the reverse of the field order.
     */
    public ComposableRouterLambda(int changed, int kind) {
        this.kind = kind;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        int changed = this.$$changed;
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        switch (kind) {
            case 0:
                // The unboxed value is dropped, but a null Integer still throws
                // NullPointerException here before any composable runs.
                num.intValue();
                RowNumberInCircleWithTextKt.RowNumberWithTextPreview(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 1:
                num.intValue();
                SequencePaywallLoadingLayoutKt.priceItemLoading(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 2:
                num.intValue();
                AuthCodeKt.AuthCodePreview(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 3:
                num.intValue();
                SolnoVioLoadingLayoutKt.LoadingBox(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            default:
                int value = num;
                return PlayerControlsViewKt.invokePlayerControlsViewPreview(changed, composer, value);
        }
    }
}
