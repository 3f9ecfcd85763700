/*
 * Replays BonusFaqBlock with a captured Function1 callback and its original changed flags when
 * invoked with a Composer.
 */
package ru.calvovel.android.bonusannounce.presentation.score;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class BonusScoreLayoutLambda implements Function2 {
    public final /* synthetic */ Function1 callback;
    public final /* synthetic */ int changed;

    /**
     * The parameter order is (changed, callback), which differs from the field order, so callers
     * must pass the int first.
     */
    public /* synthetic */ BonusScoreLayoutLambda(int changed, Function1 callback) {
        this.callback = callback;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 0 is ORed into the stored flags before updateChangedFlags, so flags 0 become 1 and
        // flags 6 become 7.
        BonusScoreLayoutKt.BonusFaqBlock(this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
