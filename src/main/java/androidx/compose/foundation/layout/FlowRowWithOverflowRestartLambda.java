/*
 * Restart lambda for the FlowRow overload that also takes a FlowRowOverflow. It differs from the
 * plain FlowRow restart only in capturing that overflow value and forwarding it ahead of the
 * content. When the composer reruns it, it calls FlowRow again with the same stored arguments and
 * masks and discards the Int it is handed.
 */
package androidx.compose.foundation.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class FlowRowWithOverflowRestartLambda implements Function2 {
    public final Modifier a;
    public final Arrangement.Horizontal b;
    public final Arrangement.Vertical c;
    public final Alignment.Vertical d;
    public final int e;
    public final int f;
    public final FlowRowOverflow g;
    public final Function3 h;
    public final int i;
    public final int j;

    public FlowRowWithOverflowRestartLambda(Modifier modifier, Arrangement.Horizontal horizontalArrangement, Arrangement.Vertical verticalArrangement, Alignment.Vertical verticalAlignment, int maxItemsInEachRow, int maxLines, FlowRowOverflow overflow, Function3 content, int changed, int defaults) {
        this.a = modifier;
        this.b = horizontalArrangement;
        this.c = verticalArrangement;
        this.d = verticalAlignment;
        this.e = maxItemsInEachRow;
        this.f = maxLines;
        this.g = overflow;
        this.h = content;
        this.i = changed;
        this.j = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        CrossAxisAlignment crossAxisAlignment = FlowLayoutKt.a;
        // Arguments must stay in this overload's order, with overflow before content; the changed
        // mask gets bit 0 set to force the rerun, and the default mask goes through unchanged.
        FlowLayoutKt.FlowRow(this.a, this.b, this.c, this.d, this.e, this.f, this.g, this.h, composer, RecomposeScopeImplKt.updateChangedFlags(this.i | 1), this.j);
        return Unit.INSTANCE;
    }
}
