/*
 * Places one measured Box child: when run with a placement scope, it hands the captured placeable,
 * its measurable, the width and height, and the value held in f.a to BoxKt's placement helper,
 * together with the layout direction of the captured measure scope.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BoxChildPlacementLambda implements Function1 {
    public final Placeable a;
    public final Measurable b;
    public final MeasureScope c;
    public final int d;
    public final int e;
    public final x_2 f;

    public BoxChildPlacementLambda(Placeable placeable, Measurable measurable, MeasureScope measureScope, int width, int height, x_2 alignmentHolder) {
        this.a = placeable;
        this.b = measurable;
        this.c = measureScope;
        this.d = width;
        this.e = height;
        this.f = alignmentHolder;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        Placeable.PlacementScope placementScope = (Placeable.PlacementScope) p1;
        // The layout direction and f.a are read when placement runs, not when the lambda is built.
        BoxKt._access$placeInBox(placementScope, this.a, this.b, this.c.getLayoutDirection(), this.d, this.e, this.f.a);
        return Unit.INSTANCE;
    }
}
