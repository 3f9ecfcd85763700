/*
 * Stores the arguments of TooltipKt.TooltipBox and calls it again with the Composer handed to
 * invoke, returning Unit. The arguments are a popup position provider, a Function3, a tooltip
 * state, a modifier, two booleans and a Function2. The boxed Integer is unboxed and ignored.
 */
package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.window.PopupPositionProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TooltipBoxLambda implements Function2 {
    public final PopupPositionProvider f$0;
    public final Function3 f$1;
    public final TooltipState f$2;
    public final Modifier f$3;
    public final boolean f$4;
    public final boolean f$5;
    public final Function2 f$6;
    public final int f$7;
    public final int f$8;

    /**
     * The two booleans are stored in order as f$4 and f$5, so swapping them would compile yet
     * change which parameter each feeds. The TooltipState is kept by reference, so the replayed
     * call sees the same state object.
     */
    public /* synthetic */ TooltipBoxLambda(PopupPositionProvider popupPositionProvider, Function3 function3, TooltipState tooltipState, Modifier modifier, boolean z, boolean z2, Function2 function2, int i, int i2) {
        this.f$0 = popupPositionProvider;
        this.f$1 = function3;
        this.f$2 = tooltipState;
        this.f$3 = modifier;
        this.f$4 = z;
        this.f$5 = z2;
        this.f$6 = function2;
        this.f$7 = i;
        this.f$8 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        float f = TooltipKt.a;
        // f$7 has its lowest bit set before updateChangedFlags, while f$8 goes through unchanged.
        TooltipKt.TooltipBox(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, composer, RecomposeScopeImplKt.updateChangedFlags(this.f$7 | 1), this.f$8);
        return Unit.INSTANCE;
    }
}
