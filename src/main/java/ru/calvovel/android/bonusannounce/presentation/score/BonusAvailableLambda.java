/*
 * Re-runs BonusAvailableLayout with a captured bonus count and changed-flags word when it is
 * invoked with a Composer, in the (Composer, Int) shape Compose uses for restart callbacks.
 */
package ru.calvovel.android.bonusannounce.presentation.score;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class BonusAvailableLambda implements Function2 {
    public final /* synthetic */ int bonusCount;
    /**
     * These are the flags the layout was first called with. invoke ORs in bit 0 and passes them
     * through updateChangedFlags before handing them back.
     */
    public final /* synthetic */ int changed;

    public /* synthetic */ BonusAvailableLambda(int bonusCount, int changed) {
        this.bonusCount = bonusCount;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // A first argument that is not a Composer, or a second that is not an Integer, makes these
        // casts throw. The call below forwards the stored flags, not the incoming int.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        LoyaltyStatusLayoutsKt.BonusAvailableLayout(this.bonusCount, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
