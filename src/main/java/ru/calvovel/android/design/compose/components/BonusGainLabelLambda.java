/*
 * Restart lambda for BonusGainLabel that replays one call with the captured amount and modifier.
 */
package ru.calvovel.android.design.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BonusGainLabelLambda implements Function2 {
    public final int amount;
    public final Modifier modifier;
    /**
     * Changed mask of the original call; invoke sets bit 0 on it before use.
     */
    public final int $changed;
    /**
     * Default-argument mask, forwarded as is.
     */
    public final int $changed1;

    /**
     * Parameter order is amount, changed, default mask, modifier, which differs from the field
     * order.
     */
    public BonusGainLabelLambda(int amount, int changed, int changedDefault, Modifier modifier) {
        this.amount = amount;
        this.modifier = modifier;
        this.$changed = changed;
        this.$changed1 = changedDefault;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        BonusesGainLabelKt.BonusGainLabel(this.amount, this.modifier, composer, updateChangedFlags, this.$changed1);
        return Unit.INSTANCE;
    }
}
