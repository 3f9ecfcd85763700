package androidx.compose.foundation.text.selection;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that re-invokes SelectionContainer with the arguments captured from the previous
 * call.
 */
public final class SelectionContainerRestartLambda implements Function2 {
    public final Modifier a;
    public final Selection b;
    public final Function1 c;
    public final Function2 d;
    public final int e;
    public final int f;

    public SelectionContainerRestartLambda(Modifier modifier2, Selection selection2, Function1 function1, Function2 function2, int i, int i2) {
        this.a = modifier2;
        this.b = selection2;
        this.c = function1;
        this.d = function2;
        this.e = i;
        this.f = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Setting bit 0 of the captured changed flags forces this recomposition to run instead of
        // being skipped; f carries the default-argument mask unchanged.
        SelectionContainerKt.SelectionContainer(this.a, this.b, this.c, this.d, composer, RecomposeScopeImplKt.updateChangedFlags(this.e | 1), this.f);
        return Unit.INSTANCE;
    }
}
