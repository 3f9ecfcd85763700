package androidx.compose.material3.internal;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Restarts TextFieldImplKt.b with the captured arguments on recomposition.
public final class DecorationLambda2 implements Function2 {
    public final long a;
    public final Function2 b;
    public final int c;

    /**
     * Captures the color and content so a recomposition can rerun TextFieldImplKt.b with identical
     * inputs.
     */
    public DecorationLambda2(long color, Function2 content, int changed) {
        this.a = color;
        this.b = content;
        this.c = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // updateChangedFlags on changed | 1 forces execution while keeping the stability bits
        // recorded at the first call.
        TextFieldImplKt.b(this.a, this.b, composer, RecomposeScopeImplKt.updateChangedFlags(this.c | 1));
        return Unit.INSTANCE;
    }
}
