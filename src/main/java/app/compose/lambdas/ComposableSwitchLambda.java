/*
 * Dispatches a Composer-and-Integer callback to one of four preview composables chosen by kind.
 * Kinds 0 and 1 and the default branch discard the Integer and call their preview with the
 * captured changed mask, lowest bit set, run through updateChangedFlags. Kind 2 instead forwards
 * the raw mask, the Composer and the Integer to a player menu helper and returns its result.
 */
package app.compose.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.bonusannounce.presentation.common.NumberInCircleKt;
import ru.calvovel.android.playerx.ui.player.compose.menu.PlayerPopUpMenuKt;
import ru.calvovel.android.reader.readernew.ui.components.screen.ReaderScreenContainerKt;
import ru.calvovel.android.subscription.litres.presentation.compose.view.LitresSubscriptionPlanViewKt;

public final class ComposableSwitchLambda implements Function2 {
    public final int kind;
    public final int $$changed;

    /**
     * The first argument is the changed mask and the second the kind, unlike the field order.
     */
    public ComposableSwitchLambda(int changed, int kind) {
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
                // Calling intValue only forces unboxing, so a null argument fails here before any
                // composable runs.
                num.intValue();
                NumberInCircleKt.NumberInCirclePreview(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 1:
                num.intValue();
                LitresSubscriptionPlanViewKt.LitresSubscriptionPlanLayoutPreview(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 2:
                return PlayerPopUpMenuKt.recomposePlayerMenuBottomSheetPreview(changed, composer, num);
            default:
                num.intValue();
                float offset = ReaderScreenContainerKt.screenOffset;
                ReaderScreenContainerKt.ReaderScreenContainerPreview(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
        }
    }
}
