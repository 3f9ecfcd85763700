/*
 * Restart lambda for FlowRow: it captures every argument of one FlowRow call together with its
 * changed and default masks, and when the composer reruns it, it calls FlowRow again with the same
 * values. The Int argument is unboxed and dropped because the stored masks, not the incoming one,
 * describe the original call.
 */
package androidx.compose.foundation.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class FlowRowRestartLambda implements Function2 {
    public final Modifier a;
    public final Arrangement.Horizontal b;
    public final Arrangement.Vertical c;
    public final Alignment.Vertical d;
    public final int e;
    public final int f;
    public final Function3 g;
    public final int h;
    public final int i;

    public FlowRowRestartLambda(Modifier modifier, Arrangement.Horizontal horizontalArrangement, Arrangement.Vertical verticalArrangement, Alignment.Vertical verticalAlignment, int maxItemsInEachRow, int maxLines, Function3 content, int changed, int defaults) {
        this.a = modifier;
        this.b = horizontalArrangement;
        this.c = verticalArrangement;
        this.d = verticalAlignment;
        this.e = maxItemsInEachRow;
        this.f = maxLines;
        this.g = content;
        this.h = changed;
        this.i = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        CrossAxisAlignment crossAxisAlignment = FlowLayoutKt.a;
        // The changed mask gets bit 0 set so the rerun executes instead of skipping, and the
        // default mask passes through untouched so parameters that took defaults still take them.
        FlowLayoutKt.FlowRow(this.a, this.b, this.c, this.d, this.e, this.f, this.g, composer, RecomposeScopeImplKt.updateChangedFlags(this.h | 1), this.i);
        return Unit.INSTANCE;
    }
}
