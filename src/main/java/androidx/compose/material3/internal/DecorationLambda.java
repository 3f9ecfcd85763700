package androidx.compose.material3.internal;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Restarts TextFieldImplKt.a with the captured arguments on recomposition.
public final class DecorationLambda implements Function2 {
    public final long a;
    public final TextStyle b;
    public final Function2 c;
    public final int d;

    /**
     * The color is kept as a packed long and handed back unchanged on restart.
     */
    public DecorationLambda(long color, TextStyle textStyle, Function2 content, int changed) {
        this.a = color;
        this.b = textStyle;
        this.c = content;
        this.d = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The low bit forces the restart to run; the captured flags, not the ones passed to
        // invoke, describe the arguments.
        TextFieldImplKt.a(this.a, this.b, this.c, composer, RecomposeScopeImplKt.updateChangedFlags(this.d | 1));
        return Unit.INSTANCE;
    }
}
