/*
 * Replays a BuyButton call for Compose when its scope restarts. It captures two states, a
 * modifier, a color, a click handler, the changed mask and the defaults mask, and each invoke
 * passes them back in the same order with the current Composer.
 */
package ru.calvovel.android.readerbutton.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BuyButtonLambda implements Function2 {
    public final int changed;
    public final int defaults;
    public final long color;
    public final Function0 onClick;
    public final Modifier modifier;
    public final State state;
    public final State otherState;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // Only changed is recomputed, with bit 0 set before updateChangedFlags. defaults goes
        // through untouched as the last argument, after the changed flags.
        BuyButtonKt.BuyButton_uDo3WH8(this.state, this.otherState, this.modifier, this.color, this.onClick, composer, updateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }

    public BuyButtonLambda(State state, State otherState, Modifier modifier, long color, Function0 onClick, int changed, int defaults) {
        this.state = state;
        this.otherState = otherState;
        this.modifier = modifier;
        this.color = color;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }
}
