package androidx.compose.material;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that calls the slot layout in a again with the same modifier, five slots and
 * changed flags.
 */
public final class FiveSlotLayoutRestartLambda implements Function2 {
    public final bf_2 a;
    public final Modifier b;
    public final Function2 c;
    public final Function2 d;
    public final Function2 e;
    public final Function2 f;
    public final Function2 g;
    public final int h;

    public FiveSlotLayoutRestartLambda(bf_2 slots, Modifier modifier2, Function2 function2, Function2 function22, Function2 function23, Function2 function24, Function2 function25, int i) {
        this.a = slots;
        this.b = modifier2;
        this.c = function2;
        this.d = function22;
        this.e = function23;
        this.f = function24;
        this.g = function25;
        this.h = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // Bit 0 is added so this restarted call is forced; unlike the others it is passed no
        // separate defaults mask.
        this.a.a(this.b, this.c, this.d, this.e, this.f, this.g, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.h | 1));
        return Unit.INSTANCE;
    }
}
