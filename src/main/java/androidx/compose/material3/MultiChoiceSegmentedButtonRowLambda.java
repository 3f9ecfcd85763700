package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class MultiChoiceSegmentedButtonRowLambda implements Function2 {
    public final Modifier a;
    public final float b;
    public final Function3 c;
    public final int d;
    public final int e;

    public MultiChoiceSegmentedButtonRowLambda(Modifier modifier, float space, Function3 content, int changed, int defaults) {
        this.a = modifier;
        this.b = space;
        this.c = content;
        this.d = changed;
        this.e = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changedArgument) {
        ((Integer) changedArgument).intValue();
        float ignored = SegmentedButtonKt.a;
        // Re-invokes the multi-choice row with the same modifier, spacing and content. The lowest
        // bit is set in the changed flags to force recomposition, and the defaults mask goes
        // through unchanged.
        SegmentedButtonKt.MultiChoiceSegmentedButtonRow_uFdPcIQ(this.a, this.b, this.c, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.d | 1), this.e);
        return Unit.INSTANCE;
    }
}
