/*
 * Restart lambda for ActionButtonContent. It holds the box scope, state, modifier, color, click
 * handler and changed mask, and each invoke repeats that call on the given Composer.
 */
package ru.calvovel.android.readerbutton.ui;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BuyButtonBoxLambda implements Function2 {
    public final long color;
    public final Function0 onClick;
    public final Modifier modifier;
    public final State state;
    public final BoxScope boxScope;
    public final int changed;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // getClass on the boxed second argument only checks that it is non-null; its value is
        // ignored. Bit 0 is then set in the stored mask, so 6 becomes 7, before
        // updateChangedFlags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        BuyButtonKt.ActionButtonContent(this.boxScope, this.state, this.modifier, this.color, this.onClick, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }

    public BuyButtonBoxLambda(BoxScope boxScope, State state, Modifier modifier, long color, Function0 onClick, int changed) {
        this.color = color;
        this.onClick = onClick;
        this.modifier = modifier;
        this.state = state;
        this.boxScope = boxScope;
        this.changed = changed;
    }
}
