/*
 * Holds the same captures as BuyButtonBoxLambda and makes the same ActionButtonContent call. It
 * replays that call on the Composer passed to invoke whenever Compose restarts the scope.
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

public final class BuyButtonBoxWithModifierLambda implements Function2 {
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
        // The boxed second argument is only null-checked through getClass. The mask with bit 0
        // set, so 2 gives 3, is passed through updateChangedFlags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        BuyButtonKt.ActionButtonContent(this.boxScope, this.state, this.modifier, this.color, this.onClick, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }

    /**
     * The parameter order matches the ActionButtonContent call, not the order in which the fields
     * are assigned.
     */
    public BuyButtonBoxWithModifierLambda(BoxScope boxScope, State state, Modifier modifier, long color, Function0 onClick, int changed) {
        this.color = color;
        this.onClick = onClick;
        this.modifier = modifier;
        this.state = state;
        this.boxScope = boxScope;
        this.changed = changed;
    }
}
