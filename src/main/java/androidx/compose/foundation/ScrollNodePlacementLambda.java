/*
 * Placement block for scrolled content: it clamps the scroll node's current value into the range 0
 * to the captured maximum, negates it into an offset on one axis, and hands the placeable and that
 * offset to PlaceAtOffsetLambda inside withMotionFrameOfReferencePlacement.
 */
package androidx.compose.foundation;

import androidx.compose.ui.layout.Placeable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScrollNodePlacementLambda implements Function1 {
    public final ScrollNode a;
    public final int b;
    public final Placeable c;

    public ScrollNodePlacementLambda(ScrollNode scrollNode, int scrollMax, Placeable placeable) {
        this.a = scrollNode;
        this.b = scrollMax;
        this.c = placeable;
    }

    @Override
    public final Object invoke(Object scopeArg) {
        Placeable.PlacementScope placementScope = (Placeable.PlacementScope) scopeArg;
        ScrollNode scrollNode = this.a;
        int coerceIn = scrollNode.o.getValue();
        if (coerceIn < 0) {
            coerceIn = 0;
        }
        if (coerceIn > this.b) {
            coerceIn = this.b;
        }
        // With maximum 100 and value 30, a true p gives -70 and a false p gives -30; q decides
        // which of the two offset arguments receives it, the other getting 0.
        int i = scrollNode.p ? coerceIn - this.b : -coerceIn;
        boolean z = scrollNode.q;
        placementScope.withMotionFrameOfReferencePlacement(new PlaceAtOffsetLambda(this.c, z ? 0 : i, z ? i : 0, 0));
        return Unit.INSTANCE;
    }
}
