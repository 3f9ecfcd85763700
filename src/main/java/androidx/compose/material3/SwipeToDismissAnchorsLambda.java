package androidx.compose.material3;

import androidx.compose.foundation.gestures.AnchoredDraggableKt;
import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.unit.IntSize;

import kotlin.TuplesKt;
import kotlin.jvm.functions.Function2;

public final class SwipeToDismissAnchorsLambda implements Function2 {
    public final SwipeToDismissBoxState a;
    public final boolean b;
    public final boolean c;

    public SwipeToDismissAnchorsLambda(SwipeToDismissBoxState swipeToDismissBoxState, boolean startToEndEnabled, boolean endToStartEnabled) {
        this.a = swipeToDismissBoxState;
        this.b = startToEndEnabled;
        this.c = endToStartEnabled;
    }

    @Override
    public final Object invoke(Object sizeArgument, Object constraintsArgument) {
        IntSize intSize = (IntSize) sizeArgument;
        Constraints constraints = (Constraints) constraintsArgument;
        float ignored = SwipeToDismissBoxKt.a;
        // Anchors are built from the measured size and the two direction switches. The state's
        // current target value is paired with them so the box stays on the same anchor when it is
        // measured again. The constraints are not used.
        return TuplesKt.to(AnchoredDraggableKt.DraggableAnchors(new yl_2(intSize, this.b, this.c)), this.a.getTargetValue());
    }
}
